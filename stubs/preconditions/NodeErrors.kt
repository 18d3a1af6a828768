// Stand-in for Compose UI throwIllegalStateException (ui AAR only).
package preconditions

object NodeErrors {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
