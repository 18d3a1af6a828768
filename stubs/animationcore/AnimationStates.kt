// Stand-in for Compose animation-core under a second shrinker package: the same AnimationState and DecayAnimationSpec as animation.AnimationStates / animation.DecaySpec.
package animationcore

@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias SpringState<T> = animation.DecaySpec

object AnimationStates {
    @JvmStatic
    fun create(initialValue: Float, initialVelocity: Float, mask: Int): Any = animation.AnimationStates.createState(initialValue, initialVelocity, mask)
}
