// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl and an atomic counter (runtime AAR only).
package composables

import java.util.concurrent.atomic.AtomicInteger

/** A composable block with its group key; [content] is the composable lambda. */
class ComposableBlock(val key: Int, val content: Any?, val tracked: Boolean)

/** An atomic count of pending work. */
class Counter(initial: Int = 0) {
    val value = AtomicInteger(initial)

    fun get(): Int = value.get()
}
