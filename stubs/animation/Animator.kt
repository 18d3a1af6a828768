// Stand-in for Compose foundation snapping ApproachAnimation, AnimationResult and animateDecay.
package animation

import scrolling.CoroutineScope

interface Animator {
    suspend fun animateValue(coroutineScope: CoroutineScope, f: Float, f2: Float, function1: Function1<Any?, Unit>): AnimationResult
}

class AnimationResult(@JvmField val remainingOffset: Float, @JvmField val currentAnimationState: Any?)

object DecayAnimations {
    // Decays toward the spec's target, but never beyond the requested offset; each scrolled step is reported.
    @JvmStatic
    suspend fun animate(scope: CoroutineScope, offset: Float, state: Any, spec: DecaySpec, onStep: Function1<Any?, Unit>): AnimationResult {
        val animationState = state as AnimationStates.State
        val target = spec.targetValue(animationState.value, animationState.velocity)
        val delta = if (Math.abs(target) > Math.abs(offset)) offset else target
        val consumed = scope.scrollBy(delta)
        onStep(consumed)
        animationState.value += consumed
        animationState.velocity = 0f
        return AnimationResult(offset - consumed, animationState)
    }
}
