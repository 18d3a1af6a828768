// Stand-in for androidx.core.graphics.Insets (AAR only).
package app.graphics

import android.graphics.Insets

data class EdgeInsets(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    companion object {
        @JvmStatic
        fun of(insets: Insets): EdgeInsets = EdgeInsets(insets.left, insets.top, insets.right, insets.bottom)

        @JvmStatic
        fun max(a: EdgeInsets, b: EdgeInsets): EdgeInsets =
            EdgeInsets(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom))
    }
}
