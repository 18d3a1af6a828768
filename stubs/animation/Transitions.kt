// Stand-in for Compose animation-core SeekableTransitionState, its total-duration observer, AnimationVector1D/2D and a transition scope (AAR only).
package animation

typealias Vector1D = AnimVector

class Vector2D(@JvmField var x: Float, @JvmField var y: Float)

class TransitionScope

fun interface Easing {
    fun valueAt(fraction: Int): Double
}

class SeekState(@JvmField val startNanos: Long, @JvmField val easing: Easing) {
    @JvmField var duration = 0L
    @JvmField var target: Any? = null
    @JvmField var remaining = 0L
}

/** Snapshot read observer: runs the block and remembers which callback the scope's reads report to. */
class ReadObserver {
    val scopes = HashMap<Any, (Any) -> Unit>()

    fun observeReads(scope: Any, onChanged: (Any) -> Unit, block: () -> Unit) {
        scopes[scope] = onChanged
        block()
    }
}

class TransitionState(@JvmField var durationNanos: Long) {
    @JvmField var observer: ReadObserver? = null
    @JvmField var seekState: SeekState? = null
    @JvmField var running = false
    @JvmField val onChange: () -> Unit = {}

    fun resetSeek() {
        seekState = null
    }

    fun startAnimation() {
        running = true
    }
}

object Callbacks {
    // SeekableStateObserver.onTotalDurationChanged: re-runs the duration check of DispatchFunction kind 22.
    @JvmField
    val durationChanged: (Any) -> Unit = { androidx.work.impl.model.DispatchFunction(22).invoke(it) }
}
