// Stand-in for androidx.datastore-core internals (State, Data, ReadException, Final, UnInitialized) and DataStore<T> (AAR only).
package datastore

import flows.DataFlow

open class StoreState(val version: Int)

/**
 * Unlike datastore's Data, this keeps no hash code to detect a mutated value.
 */
class LoadedState(val value: Any?, version: Int) : StoreState(version)

class ReadFailedState(val error: Throwable, version: Int) : StoreState(version)

class ClosedState(val error: Throwable) : StoreState(Int.MAX_VALUE)

class UninitializedState private constructor() : StoreState(-1) {
    companion object {
        @JvmField
        val INSTANCE = UninitializedState()
    }
}

interface PreferenceStore {
    fun getData(): DataFlow

    fun updateData(e: (Any?, Any?) -> Any?, i: kotlin.coroutines.Continuation<Any?>): Any?
}
