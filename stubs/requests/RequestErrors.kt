// Stand-in for Compose foundation throwIllegalStateException (foundation AAR only).
package requests

object RequestErrors {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
