// Stand-in for the Runnable kotlinx-coroutines-android posts to resume a delayed continuation (coroutines internals).
package tasks

class DelayedTask(private val block: () -> Unit) : Runnable {
    override fun run() = block()
}
