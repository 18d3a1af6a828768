// Stand-in for com.google.firebase.messaging.RemoteMessage (AAR only): a message's data and optional notification
// part. From FCM intent extras, "gcm.n.<field>" (or "gcm.notification.<field>") keys form the notification part and
// the other keys that do not start with "google." or "gcm." the data.
package com.google.firebase.messaging

import android.net.Uri
import android.os.Bundle

class RemoteMessage(val data: Map<String, String>, val notification: Notification?) {

    constructor(bundle: Bundle) : this(
        bundle.keySet().filter { !it.startsWith("google.") && !it.startsWith("gcm.") && it != "from" &&
            it != "message_type" && it != "collapse_key" && bundle.getString(it) != null }
            .associateWith { bundle.getString(it)!! },
        if (bundle.keySet().any { it.startsWith("gcm.n.") || it.startsWith("gcm.notification.") }) {
            val get = { field: String -> bundle.getString("gcm.n.$field") ?: bundle.getString("gcm.notification.$field") }
            Notification(
                get("title"), get("body"), get("image"), get("android_channel_id"), get("link_android") ?: get("link"),
                get("icon"), get("sound2") ?: get("sound"), get("tag"), get("color"), get("click_action"), get("ticker")
            )
        } else {
            null
        }
    )

    class Notification(
        val title: String?,
        val body: String?,
        imageUrl: String?,
        val channelId: String?,
        link: String?,
        val icon: String? = null,
        val sound: String? = null,
        val tag: String? = null,
        val color: String? = null,
        val clickAction: String? = null,
        val ticker: String? = null
    ) {
        val imageUrl: Uri? = imageUrl?.let { Uri.parse(it) }
        val link: Uri? = link?.let { Uri.parse(it) }
    }
}
