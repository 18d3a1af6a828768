// Stand-in for Compose animation-core AnimationState and DecayAnimationSpec<Float> (AAR only).
package animation

object AnimationStates {
    class State(var value: Float, var velocity: Float)

    /** The mask 28 leaves the last frame time and finished flag at their defaults. */
    @JvmStatic
    fun createState(initialValue: Float, initialVelocity: Float, mask: Int): State = State(initialValue, initialVelocity)
}

/** Exponential decay: the value comes to rest at initialValue + velocity / rate. */
class DecaySpec(val frictionRate: Float) {
    fun targetValue(initialValue: Float, initialVelocity: Float): Float = initialValue + initialVelocity / frictionRate
}
