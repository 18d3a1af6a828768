package com.evrodex

import android.app.Activity
import android.content.Context

import app.bridge3.ChatHandler
import chatwidget.ChatWidgetSdk
import com.evrodex.feature_fcm.NotificationUtil
import org.json.JSONObject

/**
 * Passes the page's chat widget calls, the FCM token and chat pushes to the chat widget SDK.
 * The (Context) constructor and setFcmToken are found by reflection. It is also the screen's chat handler.
 */
class OrufyConnectHandlerUtil(val context: Context) : ChatHandler {

    fun setFcmToken(token: String) {
        ChatWidgetSdk.pushToken = token
    }

    fun widgetLogin(token: String?) {
        ChatWidgetSdk.loginToken = token
    }

    fun setExternalUserid(id: String?) {
        ChatWidgetSdk.externalUserId = id
    }

    fun setAppId(appId: String?) {
        ChatWidgetSdk.appId = appId
    }

    fun setUserDetails(json: String?) {
        ChatWidgetSdk.userDetails = json
    }

    fun setWidgetConfig(json: String?) {
        ChatWidgetSdk.widgetConfig = json
    }

    fun sendChatMessage(message: String?) {
        message?.let { ChatWidgetSdk.sentMessages.add(it) }
    }

    override fun setChatId(chatId: String) {
        ChatWidgetSdk.chatId = chatId
    }

    override fun showConversation(activity: Activity) {
        ChatWidgetSdk.conversationShown = true
    }

    /** The restore id, also sent to the page as the reply "getRestoreID". */
    fun getRestoreID(): String? = ChatWidgetSdk.getRestoreId().also {
        (context as? MainActivity)?.dataObject?.webAppInterface
            ?.sendResponse(JSONObject().put("type", "getRestoreID").put("restoreId", it))
    }

    /** Shows a chat push {title, body, deepLink} as a notification on the default channel. */
    fun handleNotification(data: Map<String, Any?>) {
        NotificationUtil.showNotification(data["title"].toString(), data["body"].toString(), "", data["deepLink"] as String?, context, null, null)
    }
}
