// Stand-in for androidx.core ContentInfoCompat.BuilderCompat31Impl (AAR only).
package app.content

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import app.view.ContentBuilder

class ContentBuilder31(clip: ClipData, source: Int) : ContentBuilder {
    private val builder = ContentInfo.Builder(clip, source)

    override fun setLinkUri(uri: Uri?) {
        builder.setLinkUri(uri)
    }

    override fun setExtras(extras: Bundle?) {
        builder.setExtras(extras)
    }

    /**
     * Gives the bare ContentInfo; androidx wraps it in a ContentInfoCompat.
     */
    override fun build(): Any = builder.build()
}
