// Stand-in for Compose Animatable<Float> (animation-core AAR only): current() = value.
package animation

class AnimatedFloat(var value: Float) {
    fun current(): Any = value
}
