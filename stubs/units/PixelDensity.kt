// Stand-in for androidx.compose.ui.unit.Density (AAR only): dp to pixels.
package units

class PixelDensity(val density: Float) {
    fun toPixels(dp: Float): Float = dp * density
}
