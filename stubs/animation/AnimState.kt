// Stand-in for androidx.compose.animation.core.AnimationState, AnimationVector1D and Float.VectorConverter (AAR only).
package animation

import kotlinx.coroutines.flow.MutableStateFlow

class AnimVector(var value: Float)

class AnimState(
    val converter: Converters.FloatConverter,
    initialValue: Float,
    velocityVector: AnimVector?,
    var lastFrameTimeNanos: Long,
    var finishedTimeNanos: Long,
    var isRunning: Boolean
) {
    val valueState = MutableStateFlow<Any?>(initialValue)
    var velocityVector: AnimVector = velocityVector ?: AnimVector(0f)

    /** The defaults form: bits 2 to 5 of mask leave velocity, both times and the running flag at their defaults. */
    constructor(converter: Converters.FloatConverter, initialValue: Float, velocityVector: AnimVector?, mask: Int) :
        this(converter, initialValue, velocityVector, Long.MIN_VALUE, Long.MIN_VALUE, false)
}

object Converters {
    class FloatConverter(val toVector: (Float) -> AnimVector, val fromVector: (AnimVector) -> Float)

    @JvmField
    val FLOAT = FloatConverter({ AnimVector(it) }, { it.value })

    /** AnimationState.copy with the value given and, per mask bits 1 to 4, the rest taken from state. */
    @JvmStatic
    fun copy(state: AnimState, value: Float, velocity: Float, mask: Int): AnimState = AnimState(
        state.converter,
        value,
        if (mask and 2 != 0) AnimVector(state.velocityVector.value) else AnimVector(velocity),
        if (mask and 4 != 0) state.lastFrameTimeNanos else Long.MIN_VALUE,
        if (mask and 8 != 0) state.finishedTimeNanos else Long.MIN_VALUE,
        if (mask and 16 != 0) state.isRunning else false
    )
}
