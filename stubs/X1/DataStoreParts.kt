// Stand-in for androidx.datastore.core (AAR only): N_2 = DataStoreImpl (s = its in-memory cache, e = readDataAndUpdateCache), Y_2 = the cache's Final state.
package X1

open class CacheState<T>

class DataState<T>(val value: T) : CacheState<T>()

/** The closed store's state; no more reads happen. */
class Y_2<T>(val finalException: Throwable) : CacheState<T>()

class InMemoryCache<T> {
    var current: CacheState<T> = CacheState()

    /** The current cached state. */
    fun q(): CacheState<T> = current
}

class N_2<T>(private val read: () -> T) {
    @JvmField
    val s = InMemoryCache<T>()

    fun close(cause: Throwable) {
        s.current = Y_2(cause)
    }

    companion object {
        /** Reads the data again and caches it, unless the store is closed. */
        @JvmStatic
        fun e(store: N_2<*>, requireLock: Boolean) = store.readAndCache()
    }

    private fun readAndCache() {
        if (s.current !is Y_2<*>) s.current = DataState(read())
    }
}
