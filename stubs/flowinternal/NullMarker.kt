// Stand-in for kotlinx.coroutines.internal NULL (internal symbol standing for a null value).
package flowinternal

object NullMarker {
    @JvmField
    val NULL = Any()
}
