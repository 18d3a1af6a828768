// Stand-in for androidx.core InputContentInfoCompatApi25Impl (AAR only).
package inputcontent

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

class ContentInfoImpl(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) {
    val info = InputContentInfo(contentUri!!, description!!, linkUri)
}
