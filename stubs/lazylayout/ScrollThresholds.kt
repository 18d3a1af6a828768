// Stand-in for DeltaThresholdForScrollAnimation of androidx.compose.foundation.lazy.layout (AAR only): 1.dp.
package lazylayout

object ScrollThresholds {
    @JvmField
    val minimum: Float = 1f
}
