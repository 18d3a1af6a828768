// Stand-in for androidx.media3.common.util.Assertions (Media3 AAR only): checkState.
package androidx.media3.common.util

object Assertions {
    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }
}
