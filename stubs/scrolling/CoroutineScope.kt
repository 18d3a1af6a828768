// Stand-in for Compose foundation ScrollScope.
package scrolling

interface CoroutineScope {
    fun scrollBy(pixels: Float): Float
}
