// Stand-in for Compose ui Placeable / Placeable.PlacementScope (ui AAR only): records placements.
package placement

open class Placeable

open class Placement(private val density: Float = 1f) {
    var isActive = false
    val placed = ArrayList<Triple<Placeable, Int, Int>>()

    fun roundToPx(value: Float): Int = Math.round(value * density)

    fun place(placeable: Placeable, x: Int, y: Int, zIndex: Float) {
        placed.add(Triple(placeable, x, y))
    }

    companion object {
        /** placeRelative$default: left-to-right layout, so the same as place. */
        @JvmStatic
        fun placeRelative(placement: Placement, placeable: Placeable, x: Int, y: Int) {
            placement.place(placeable, x, y, 0f)
        }
    }
}
