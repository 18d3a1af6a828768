// Stand-in for Compose runtime State / MutableState / MutableIntState / DisposableEffectScope under readable names (runtime AAR only).
package state

open class ValueHolder(protected var held: Any?) {
    fun getValue(): Any? = held
}

class MutableValue(initial: Any?) : ValueHolder(initial) {
    fun setValue(value: Any?) {
        held = value
    }
}

class IntState(private var value: Int) {
    fun update(newValue: Int) {
        value = newValue
    }

    fun current(): Int = value
}

class EffectScope
