// Stand-in for Compose ui graphics types (ui-graphics AAR only).
package graphics

import node.DrawingScope

object ColorValue {
    const val UNSPECIFIED: Long = 16L

    @JvmStatic
    fun same(a: Long, b: Long): Boolean = a == b
}

/** Brush */
open class Tint

/** Shape: builds an outline for a size. */
fun interface Fill {
    fun outline(size: Long, layoutDirection: Any?, scope: DrawingScope): Any?
}

/** Path */
class DrawStyle

/** Brush */
class Rect

/** Outline.Generic: its path. */
class Layer(val style: DrawStyle)

/** GraphicsLayerScope: the layer size and its transform. */
class LayerScope(var size: Long) {
    val transform = FloatArray(2) { 1f }
    var origin = 0L

    fun setScaleX(value: Float) { transform[0] = value }
    fun setScaleY(value: Float) { transform[1] = value }
    fun setTransformOrigin(value: Long) { origin = value }
}

object TransformOrigins {
    /** Packs the two fractions into a Long. */
    @JvmStatic
    fun of(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
