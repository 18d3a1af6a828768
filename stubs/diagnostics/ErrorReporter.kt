// Stand-in for Compose runtime throwIllegalStateException.
package diagnostics

object ErrorReporter {
    @JvmStatic
    fun report(message: String): Nothing = throw IllegalStateException(message)
}
