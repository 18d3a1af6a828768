// Stand-in for the LazyLayoutScrollDeltaBetweenPasses animation lambda of Compose foundation (AAR only): animates
// the pending scroll delta held in the holder's AnimState back to 0.
package lazylayout

import animation.AnimState
import app.bridge.DelegateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class OffsetAnimationJob(private val holder: DelegateHolder, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = holder.secondary as AnimState
        state.isRunning = true
        try {
            var value = (state.valueState.value as Number).toFloat()
            // Halves the delta each frame until it is under half a pixel.
            while (kotlin.math.abs(value) >= 0.5f) {
                delay(16)
                value /= 2
                state.valueState.value = value
            }
            state.valueState.value = 0f
        } finally {
            state.isRunning = false
        }
    }
}
