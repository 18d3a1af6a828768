/*
 * Runs one native action picked by an integer kind, using a single string payload that may be
 * null. Depending on the kind, the action changes messaging topic subscriptions, passes values to
 * the connect handler, opens a link or a share, switches to the passcode screen, opens the chat
 * widget, sets the theme colour, or runs JavaScript in the screen's WebView. Each task holds its
 * host, payload and kind, and run() branches on the kind exactly once. Kind 8 is the only branch
 * that replies, by building a JSONObject and passing it to host.sendResponse.
 */
package app.bridge3

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import app.bridge.MultiCallbackAdapter
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.evrodex.common_method_util.CommonMethodsUtil
import org.json.JSONObject

internal class BridgeTask(
    private val host: ActionHost,
    private val payload: String?,
    private val kind: Int
) : Runnable {

    /**
     * Takes the same three values in a different order and forwards them, so both argument orders
     * build the same task.
     */
    constructor(payload: String?, host: ActionHost, kind: Int) : this(host, payload, kind)

    override fun run() {
        val s = payload
        when (kind) {
            0 -> {
                // Unsubscribing is skipped while the live preview activity is visible or when
                // there is no messaging holder; the cast on the holder's secondary throws
                // ClassCastException if it holds some other type.
                if (!CommonMethodsUtil.getLivePreviewActivityVisibleState()) {
                    val holder = host.screen.messagingHolder
                    if (holder != null) {
                        val mh = holder.secondary as MessagingHolder
                        when (s) {
                            // A null topic does nothing, because there is no name to unsubscribe
                            // from.
                            null -> {}
                            else -> mh.messaging.unsubscribeFromTopic(s)
                                .addOnSuccessListener(
                                    MultiCallbackAdapter(22, object : OnSuccessListener<Void> {
                                        override fun onSuccess(unused: Void?) {
                                        }
                                    })
                                )
                                .addOnFailureListener(
                                    OnFailureListener {
                                        // A failure is only printed to standard output, with the
                                        // topic and the exception message; nothing goes back to
                                        // the page.
                                        println("error - unsubscribeFromTopic - $s - ${it.message}")
                                    })
                        }
                    }
                }
            }

            // Kinds 1, 6, 11, 13, 14 and 15 pass the raw payload, which can be null, to
            // connectHandler, and do nothing when there is no connect handler.
            1 -> host.connectHandler?.widgetLogin(s)
            2 -> ImageLoader.load(s, host.activity, host.screen)
            3 -> {
                try {
                    // A null payload gives a null Uri; any failure to start the view intent, such
                    // as no app to handle it, is caught and printed.
                    val uri = s?.let { Uri.parse(it) }
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    host.activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            4 -> {
                try {
                    Log.e("SocialMediaShare", "data - $s")
                    // The payload must be a JSON object with platform and type, plus optional
                    // imageUrl, text and extension; platform and type are matched to enum names
                    // ignoring case, so a lower-case value still matches an upper-case constant.
                    if (!payload.isNullOrEmpty()) {
                        val json = org.json.JSONObject(payload)
                        val platformStr = json.optString("platform")
                        val platform = com.evrodex.social_media.SocialPlatform.values()
                            .firstOrNull { it.name.equals(platformStr, ignoreCase = true) }
                        val typeStr = json.optString("type")
                        val shareType = com.evrodex.social_media.ShareType.values()
                            .firstOrNull { it.name.equals(typeStr, ignoreCase = true) }
                        val imageUrl = json.optString("imageUrl")
                        // Because a null fallback is given, a missing text or extension arrives as
                        // null, while a missing imageUrl arrives as the empty string.
                        val text = json.optString("text", null)
                        val extension = json.optString("extension", null)
                        // An unknown platform or share type skips sharing silently.
                        if (platform != null && shareType != null) {
                            com.evrodex.social_media.SocialMediaSharing.shareToSocial(
                                host.screen.activity,
                                platform,
                                shareType,
                                imageUrl,
                                extension,
                                host.screen,
                                text
                            )
                        }
                    }
                } catch (e: Exception) {
                    Log.e("SocialMediaShare", "error - socialMediaShare - ${e.message}")
                    e.printStackTrace()
                }
            }
            5 -> {
                if (!CommonMethodsUtil.getLivePreviewActivityVisibleState()) {
                    val holder = host.screen.messagingHolder
                    if (holder != null) {
                        val mh = holder.secondary as MessagingHolder
                        when (s) {
                            null -> {}
                            else -> mh.messaging.subscribeToTopic(s)
                                .addOnSuccessListener(
                                    MultiCallbackAdapter(23, object : OnSuccessListener<Void> {
                                        override fun onSuccess(unused: Void?) {
                                        }
                                    })
                                )
                                .addOnFailureListener(object : OnFailureListener {
                                    override fun onFailure(exception: Exception) {
                                    }
                                })
                        }
                    }
                }
            }
            6 -> host.connectHandler?.setExternalUserid(s)
            7 -> {
                // The screen switches only when the active screen is mainScreen and parseBoolean
                // accepts the payload; it returns true only for "true" in any case, so null, "1"
                // or "yes" leave the screen unchanged.
                if (host.screen.getActiveScreenName() != "passcodeScreen" &&
                    host.screen.getActiveScreenName() == "mainScreen") {
                    try {
                        if (java.lang.Boolean.parseBoolean(s)) host.screen.setScreen("passcodeScreen")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // The reply always has type openConnectWidget, and isSuccess is false when the chat
            // widget is not enabled in the config (null counts as not enabled) or there is no chat
            // handler.
            8 -> {
                val res = JSONObject()
                res.put("type", "openConnectWidget")
                val chatWidgetEnabled = host.screen.getAppConfig().chatWidget?.state?.enabled
                if (chatWidgetEnabled != true || host.screen.chatHandler == null) {
                    res.put("isSuccess", false)
                } else {
                    if (s != null) {
                        // A payload that is not JSON opens the widget without a chat id.
                        val j = try { JSONObject(s) } catch (e: Exception) { JSONObject() }
                        val data = if (j.has("data")) j.getString("data") else null
                        // For example, {"data":"abc"} sets the chat id abc before the conversation
                        // opens, while {"data":""} or {"data":"{}"} opens it without a chat id.
                        if (data != null && data.isNotEmpty() && data != "{}") {
                            host.screen.chatHandler?.setChatId(data)
                        }
                    }
                    host.screen.chatHandler?.showConversation(host.screen.activity)
                    res.put("isSuccess", true)
                }
                host.sendResponse(res)
            }
            9 -> {
                // A missing or malformed payload carries no colour, so nothing changes.
                val obj = try { JSONObject(s) } catch (e: Exception) { JSONObject() }
                val hex = if (obj.has("color")) obj.getString("color") else null
                if (!hex.isNullOrEmpty()) {
                    try {
                        hex.replace("#", "")
                        // Adds a leading "#" only when it is missing, so "FF0000" becomes
                        // "#FF0000" and "#FF0000" is stored as it is.
                        val value = if (hex.startsWith("#")) hex else "#$hex"
                        host.screen.themeColor.value = value
                        // The screen is refreshed by hand only below API 35.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                            ScreenRefresher.refresh(host.screen)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            10 -> {
                if (host.screen.pendingValue != null) {
                    s!!
                }
            }
            11 -> host.connectHandler?.setAppId(s)
            // The payload goes into the script text unquoted, so it must already be a valid
            // JavaScript expression; a null webView throws here, outside any try.
            12 -> host.screen.webView!!.loadUrl(
                "javascript:window.WebToNativeInterface.smsCodeResult(" + s + ");"
            )
            13 -> host.connectHandler?.setUserDetails(s)
            14 -> host.connectHandler?.setWidgetConfig(s)
            15 -> host.connectHandler?.sendChatMessage(s)
            16 -> {
                try {
                    // A null payload or a null webView throws NullPointerException, which the
                    // catch prints.
                    host.screen.webView!!.loadUrl(s!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> host.screen.webView!!.loadUrl(
                "javascript:window.WebToNativeInterface.androidAdMobCBHook(" +
                    JSONObject.quote(payload.toString()) + ");"
            )
        }
    }
}
