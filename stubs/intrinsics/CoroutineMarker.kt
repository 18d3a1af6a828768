// Stand-in name for kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED as the shrinker left it.
package intrinsics

object CoroutineMarker {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
