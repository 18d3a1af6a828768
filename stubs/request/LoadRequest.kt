// Stand-in for coil3.request.ImageRequest (AAR only): the fields that decode options are built from.
package request

import android.content.Context
import imageloader.ExtrasBundle

class LoadRequest(
    val context: Context,
    val scale: Any?,
    val precision: Any?,
    val headers: Any?,
    val memoryCachePolicy: Any?,
    val diskCachePolicy: Any?,
    val networkCachePolicy: Any?,
    val extras: ExtrasBundle,
    val defaults: Defaults
) {
    /** Stand-in for coil3.request.ImageRequest.Defaults: the loader-wide extras. */
    class Defaults(val extras: ExtrasBundle)
}
