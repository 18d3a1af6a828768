// Stand-in for androidx.recyclerview.widget.ViewBoundsCheck.BoundFlags (AAR only): compares child edges with parent edges.
package shared

class BoundsQuery {
    var flags = 0
    var rangeStart = 0
    var rangeEnd = 0
    var viewStart = 0
    var viewEnd = 0

    /** Each 4-bit group of flags lists the allowed outcomes (1 greater, 2 equal, 4 less) of one edge comparison. */
    fun matches(): Boolean {
        val checks = intArrayOf(
            compare(viewStart, rangeStart), compare(viewStart, rangeEnd),
            compare(viewEnd, rangeStart), compare(viewEnd, rangeEnd)
        )
        for (i in 0 until 4) {
            val shift = i * 4
            if ((flags and (7 shl shift)) != 0 && (flags and (checks[i] shl shift)) == 0) return false
        }
        return true
    }

    private fun compare(x: Int, y: Int) = if (x > y) 1 else if (x == y) 2 else 4
}
