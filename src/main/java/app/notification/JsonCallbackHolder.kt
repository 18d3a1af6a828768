package app.notification

import org.json.JSONObject

/** Receives a foreground push payload instead of the notification tray. */
class JsonCallbackHolder(val onJson: (JSONObject) -> Unit)
