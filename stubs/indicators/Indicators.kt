// Stand-in for material3 bottom-sheet predictive-back internals (material3 AAR only).
package indicators

import graphics.LayerScope

class AnchorOffset(var value: Float) {
    fun floatValue(): Float = value
}

class AnchorPosition(val offset: AnchorOffset)

/** SheetState: the sheet's current offset. */
class IndicatorState(val position: AnchorPosition)

/** Animatable for the back-gesture progress. */
class ScrollAnimator(var value: Float)

/** calculatePredictiveBackScaleX/Y: shrinks by up to 48 (x) or 24 (y) pixels at full progress. */
object IndicatorScales {
    @JvmStatic
    fun scaleX(layer: LayerScope, progress: Float): Float {
        val width = Float.fromBits((layer.size shr 32).toInt())
        return if (width.isNaN() || width == 0f) 1f else 1f - minOf(48f, width) * progress / width
    }

    @JvmStatic
    fun scaleY(layer: LayerScope, progress: Float): Float {
        val height = Float.fromBits((layer.size and 0xFFFFFFFFL).toInt())
        return if (height.isNaN() || height == 0f) 1f else 1f - minOf(24f, height) * progress / height
    }
}
