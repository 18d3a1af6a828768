package handlers

import app.bridge.DelegateHolder
import app.bridge3.WebScreenState
import org.json.JSONObject

/**
 * The reply callback of a DelegateHolder built on the web screen: kind 4 for push, kind 6 for the
 * phone-number request. Either way a JSON reply goes to the page through the screen's bridge.
 */
class HolderAction(private val kind: Int, val holder: DelegateHolder) : (Any?) -> Unit {
    override fun invoke(reply: Any?) {
        if (reply is JSONObject) {
            (holder.primary as WebScreenState).bridgeSender?.send(reply)
        }
    }
}
