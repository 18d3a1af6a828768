// Stand-in for material3 / foundation internals used by the app.callbacks lambdas (AAR only).
package tracking

import indicators.ScrollAnimator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pointer.InputEvent
import state.MutableValue

/** AnchoredDraggableState: the current offset and the delta conversion. */
class Tracker(var value: Float, private val factor: Float) {
    fun convert(delta: Float): Float = delta * factor
}

class Holder3(val tracker: Tracker)

object TrackerUpdates {
    /** dragTo(value + delta) */
    @JvmStatic
    fun apply(current: Any?, delta: Float): Float = (current as Float) + delta
}

/** MutableWindowInsets: its insets state. */
class InsetsHolder(val state: MutableValue)

/** predictiveBackProgress.snapTo(event.progress) */
class UpdateTask(private val event: InputEvent, private val animator: ScrollAnimator, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animator.value = event.progress
    }
}
