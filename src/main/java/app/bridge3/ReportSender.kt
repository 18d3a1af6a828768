package app.bridge3

import app.callbacks.DispatchingCallback
import org.json.JSONObject

object ReportSender {
    /** Passes a report from the page (its target, the host's label and the message) to the callback as JSON. */
    @JvmStatic
    fun send(target: String?, label: String?, message: String?, extras: Any?, callback: Any?, options: Any?) {
        val json = JSONObject()
        json.put("type", target)
        json.put("label", label)
        json.put("message", message)
        (callback as DispatchingCallback?)?.invoke(json)
    }
}
