// Stand-in for androidx.core InputContentInfoCompat.InputContentInfoCompatImpl (AAR only).
package app.inputcontent

import android.content.ClipDescription
import android.net.Uri

/**
 * Has no releasePermission, unlike InputContentInfoCompat's impl.
 */
interface InputContentSource {
    fun requestAccess()

    fun unwrapped(): Any?

    fun getDescription(): ClipDescription

    fun contentUri(): Uri

    fun linkUri(): Uri?
}
