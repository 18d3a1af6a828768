// Stand-in for coil3.request.Options (AAR only): the values a decoder works with.
package request

import android.content.Context
import imageloader.ExtrasBundle
import sizing.TargetSize

class DecodeOptions(
    val context: Context,
    val size: TargetSize,
    val scale: Any?,
    val precision: Any?,
    val diskCacheKey: String?,
    val headers: Any?,
    val memoryCachePolicy: Any?,
    val diskCachePolicy: Any?,
    val networkCachePolicy: Any?,
    val extras: ExtrasBundle
)
