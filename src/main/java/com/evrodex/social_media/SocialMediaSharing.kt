package com.evrodex.social_media

import android.app.Activity
import android.content.Intent
import app.bridge3.WebScreenState

/** Platforms the page can share to, each with its app's package. */
enum class SocialPlatform(val packageName: String) {
    WHATSAPP("com.whatsapp"),
    FACEBOOK("com.facebook.katana"),
    INSTAGRAM("com.instagram.android"),
    TWITTER("com.twitter.android"),
    TELEGRAM("org.telegram.messenger"),
    LINKEDIN("com.linkedin.android"),
}

enum class ShareType { TEXT, IMAGE }

object SocialMediaSharing {
    /**
     * Sends the text (and, for an image share, the image link) to the platform's app, or through
     * the share sheet when that app is not installed.
     */
    @JvmStatic
    fun shareToSocial(
        activity: Activity,
        platform: SocialPlatform,
        type: ShareType,
        imageUrl: String,
        extension: String?,
        screen: WebScreenState,
        text: String?,
    ) {
        val body = listOfNotNull(text, imageUrl.takeIf { type == ShareType.IMAGE && it.isNotEmpty() }).joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, body)
        intent.setPackage(platform.packageName)
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            intent.setPackage(null)
            activity.startActivity(Intent.createChooser(intent, null))
        }
    }
}
