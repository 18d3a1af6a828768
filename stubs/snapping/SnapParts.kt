// Stand-in for Compose foundation snapping (ApproachAnimation, AnimationResult, animateDecay; AAR only).
package snapping

import animation.AnimationStates
import animation.DecaySpec
import gestures.ScrollingScope

typealias ApproachContinuation = kotlin.coroutines.Continuation<Any?>

class AnimationOutcome(val remainingOffset: Float, val state: AnimationStates.State)

interface ApproachAnimator {
    fun approach(scope: ScrollingScope, offset: Float, velocity: Float, onRemainingDistanceUpdated: (Any?) -> Any?, continuation: ApproachContinuation): Any?
}

object SnapAnimations {
    /** Decays toward targetOffset (at most the decay's own rest point), scrolling as it goes. */
    @JvmStatic
    fun animateDecay(
        scope: ScrollingScope,
        targetOffset: Float,
        offset: Float,
        state: AnimationStates.State,
        spec: DecaySpec,
        onRemainingDistanceUpdated: (Any?) -> Any?,
        continuation: ApproachContinuation,
    ): Any? {
        val rest = spec.targetValue(state.value, state.velocity)
        val distance = if (Math.abs(rest) < Math.abs(targetOffset)) rest else targetOffset
        // Scrolls once and then zeroes the velocity; Compose runs the decay frame by frame,
        // scrolling on each frame.
        val consumed = scope.scrollBy(distance)
        state.value += consumed
        state.velocity = 0f
        val remaining = targetOffset - consumed
        onRemainingDistanceUpdated(remaining)
        return AnimationOutcome(remaining, state)
    }
}
