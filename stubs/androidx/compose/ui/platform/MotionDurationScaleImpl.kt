// Stand-in for androidx.compose.ui.platform.MotionDurationScaleImpl (ui AAR only): keeps its scale factor.
package androidx.compose.ui.platform

class MotionDurationScaleImpl {
    var scaleFactor = 1f
}
