// Stand-in for coil3.Extras.Key and the image request keys (AAR only): bitmapConfig, allowRgb565, allowHardware, transformations.
package request

import android.graphics.Bitmap

class ExtraKey(val default: Any?)

object ExtraKeys {
    @JvmField
    val BITMAP_CONFIG = ExtraKey(Bitmap.Config.ARGB_8888)

    @JvmField
    val RGB565_ALLOWED = ExtraKey(false)

    @JvmField
    val HARDWARE_ALLOWED = ExtraKey(true)
}

object TransformationKeys {
    @JvmField
    val LIST = ExtraKey(emptyList<Any?>())
}
