// Stand-in for androidx.compose.ui.platform.MotionDurationScaleImpl under its shrunk name x0_2 (ui AAR only): n_2 = its scale factor state.
package R0

import Z.f0_2

class x0_2 {
    @JvmField
    val n_2 = f0_2(1f)
}
