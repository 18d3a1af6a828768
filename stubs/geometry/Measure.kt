// Stand-in for Compose ui Offset packing helpers (ui AAR only): two floats packed in a Long.
package geometry

object Measure {
    /** Multiplies both packed floats by [factor]. */
    @JvmStatic
    fun scale(packed: Long, factor: Float): Long {
        val x = Float.fromBits((packed shr 32).toInt()) * factor
        val y = Float.fromBits((packed and 0xFFFFFFFFL).toInt()) * factor
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** Keeps only the x (1) or y (2) component of the packed offset. */
    @JvmStatic
    fun axis(which: Int, packed: Long): Long =
        if (which == 1) packed and (0xFFFFFFFFL shl 32) else packed and 0xFFFFFFFFL
}
