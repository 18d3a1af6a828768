// Stand-in for Compose ui DrawScope.drawPath$default (ui-graphics AAR only): records the path drawn.
package painting

import drawing.Canvas
import graphics.DrawStyle
import graphics.Rect

object ShapeDrawing {
    @JvmStatic
    fun drawStyled(canvas: Canvas, path: DrawStyle, brush: Rect, alpha: Float, style: Any?, mask: Int) {
        canvas.commands.add(Pair(path, brush))
    }
}
