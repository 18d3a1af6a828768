// Stand-in for the chat widget SDK (an outside service): the session state it would send, the chat id and whether
// the conversation was shown (its own screen is not rebuilt), kept in memory.
package chatwidget

import java.util.UUID

object ChatWidgetSdk {
    var appId: String? = null
    var loginToken: String? = null
    var externalUserId: String? = null
    var userDetails: String? = null
    var widgetConfig: String? = null
    var pushToken: String? = null
    var chatId: String? = null
    var conversationShown = false
    val sentMessages: MutableList<String> = ArrayList()
    private val restoreIds = HashMap<String, String>()

    /** The id that restores the conversation of the current external user, null before one is set. */
    fun getRestoreId(): String? = externalUserId?.let { restoreIds.getOrPut(it) { UUID.randomUUID().toString() } }
}
