// Stand-in for coil3's Bitmap.Config.isHardware extension (AAR only).
package bitmaps

import android.graphics.Bitmap
import android.os.Build

object ConfigChecks {
    @JvmStatic
    fun isHardware(config: Bitmap.Config?): Boolean = Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
}
