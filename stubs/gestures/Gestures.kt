// Stand-in for Compose foundation gesture internals (foundation AAR only).
package gestures

enum class Orientation { Vertical, Horizontal }

class State(val orientation: Orientation)

/** A drag or scroll delta (two packed floats) and its direction. */
class Input(val delta: Long, val reversed: Boolean)

object GestureDefaults {
    @JvmField
    val current: Any? = null
}

/** Receives the scroll deltas. */
open class DeltaDispatcher {
    val dispatched = ArrayList<Long>()

    fun dispatch(source: Int, delta: Long) {
        dispatched.add(delta)
    }
}

class GestureConfig(val orientation: Orientation)

class Accumulator(var pending: Float)

class Item

/** Compose ScrollScope: scrolls by a delta and returns what was consumed. */
fun interface ScrollingScope {
    fun scrollBy(pixels: Float): Float
}

/** ContentInViewNode.Request: a bring-into-view request waiting on its continuation. */
class BringIntoViewRequest(val continuation: kotlinx.coroutines.CancellableContinuation<Unit>)
