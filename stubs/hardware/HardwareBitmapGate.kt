// Stand-in for coil3 HardwareBitmapService and its implementations (AAR only): whether hardware bitmaps may be used.
package hardware

import android.graphics.Bitmap
import android.os.Build
import java.io.File
import sizing.TargetSize

interface HardwareBitmapGate {
    /** Main-thread check for a target size. */
    fun allowsFor(size: TargetSize): Boolean

    /** Worker-thread check. */
    fun allows(): Boolean
}

/** ImmutableHardwareBitmapService: the same answer every time. */
class HardwareGateImpl(private val kind: Int, private val allow: Boolean) : HardwareBitmapGate {
    override fun allowsFor(size: TargetSize) = allow
    override fun allows() = allow
}

/** LimitedFileDescriptorHardwareBitmapService (API 26 and 27): small targets and a crowded fd table disallow. */
class LegacyHardwareGate : HardwareBitmapGate {
    override fun allowsFor(size: TargetSize) = size.width > 100 && size.height > 100

    override fun allows(): Boolean = (File("/proc/self/fd").list()?.size ?: 0) < 800
}

/** Whether this device's hardware bitmaps are known broken; the stand-in blocks no device. */
object HardwareDeviceList {
    @JvmField
    val blocked: Boolean = false
}

/** The bitmap configs that transformations can output. */
object BitmapConfigs {
    @JvmField
    val supported: Set<Bitmap.Config?> =
        if (Build.VERSION.SDK_INT >= 26) setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
        else setOf(Bitmap.Config.ARGB_8888)
}
