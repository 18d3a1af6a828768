// Stand-in for androidx.core ViewCompat, OnApplyWindowInsetsListener, WindowInsetsCompat and ContentInfoCompat.Builder (AAR only).
package app.view

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsets
import app.graphics.EdgeInsets

interface OnApplyInsetsListener {
    fun onApplyWindowInsets(view: View, insets: WindowInsetsApplied): WindowInsetsApplied
}

class WindowInsetsApplied(val insets: WindowInsets) {
    val impl = Impl(insets)

    class Impl(private val insets: WindowInsets) {
        fun isVisible(type: Int): Boolean = insets.isVisible(type)

        fun insetsOf(type: Int): EdgeInsets = EdgeInsets.of(insets.getInsets(type))

        fun insetsIgnoringVisibility(type: Int): EdgeInsets = EdgeInsets.of(insets.getInsetsIgnoringVisibility(type))
    }
}

/**
 * A payload that is not a ContentInfo comes back whole, unlike ViewCompat, which hands older
 * payloads to the view's receive-content listener and fallback.
 */
object ViewSupport {
    @JvmStatic
    fun onApplyWindowInsets(view: View, insets: WindowInsetsApplied): WindowInsetsApplied =
        WindowInsetsApplied(view.onApplyWindowInsets(insets.insets))

    /** Returns the part of the payload the view did not consume, or null. */
    @JvmStatic
    fun performReceiveContent(view: View, payload: Any): Any? =
        if (payload is ContentInfo) view.performReceiveContent(payload) else payload
}

interface ContentBuilder {
    fun setLinkUri(uri: Uri?)

    fun setExtras(extras: Bundle?)

    fun build(): Any
}

/** The pre-31 builder: the payload is a plain holder of its parts. */
class LegacyContentBuilder : ContentBuilder {
    lateinit var clip: ClipData
    var source = 0
    private var linkUri: Uri? = null
    private var extras: Bundle? = null

    override fun setLinkUri(uri: Uri?) {
        linkUri = uri
    }

    override fun setExtras(extras: Bundle?) {
        this.extras = extras
    }

    override fun build(): Any = Payload(clip, source, linkUri, extras)

    class Payload(val clip: ClipData, val source: Int, val linkUri: Uri?, val extras: Bundle?)
}
