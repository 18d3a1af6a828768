// Stand-in for Compose runtime internals (CompositionImpl, RecomposeScopeImpl, DerivedState, RememberObserverHolder; runtime AAR only).
package runtime

import tables.ObjectIntTable

interface ComputedState {
    val value: Any?
}

fun interface PendingAction {
    operator fun invoke(): Any?
}

open class CompositionHandle

/** Composition: which scopes observe each value, and the same for derived states. */
open class CompositionCore : CompositionHandle() {
    val observations = HashMap<Any?, MutableSet<Any?>>()
    val stateObservations = HashMap<Any?, MutableSet<Any?>>()
    val written = ArrayList<Any?>()

    /** recordWriteOf */
    fun process(value: Any?) {
        written.add(value)
    }
}

class ScopeRecord(var token: Int, var trackedValues: ObjectIntTable?, var trackedStates: MutableSet<Any?>?)

class StateHandle

class ValueHolder(private val wrapped: Any?) {
    fun value(): Any? = wrapped
}
