// Stand-in for androidx.datastore.core internals (AAR only): DataStoreImpl with its in-memory cache, and the cache states State, Data and Final.
package androidx.datastore.core

open class State<T>

class Data<T>(val value: T) : State<T>()

/** The closed store's state; no more reads happen. */
class Final<T>(val finalException: Throwable) : State<T>()

class DataStoreInMemoryCache<T> {
    var currentState: State<T> = State()
}

class DataStoreImpl<T>(private val read: () -> T) {
    val inMemoryCache = DataStoreInMemoryCache<T>()

    /** Reads the data again and caches it, unless the store is closed. */
    fun readDataAndUpdateCache(requireLock: Boolean) {
        if (inMemoryCache.currentState !is Final<*>) inMemoryCache.currentState = Data(read())
    }
}
