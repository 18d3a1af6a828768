package app.callbacks

/** Sends a JSON reply to the web page. */
typealias DispatchingCallback = (org.json.JSONObject) -> Unit
