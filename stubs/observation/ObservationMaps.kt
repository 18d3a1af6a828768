// Stand-in for Compose runtime ScopeMap helpers (runtime AAR only).
package observation

object ObservationMaps {
    /** Removes [scope] from the scopes observing [key]; a key left with none is removed. */
    @JvmStatic
    fun removeEntry(map: MutableMap<Any?, MutableSet<Any?>>, key: Any?, scope: Any?) {
        val scopes = map[key] ?: return
        scopes.remove(scope)
        if (scopes.isEmpty()) map.remove(key)
    }

    @JvmStatic
    fun removeKey(map: MutableMap<Any?, MutableSet<Any?>>, key: Any?) {
        map.remove(key)
    }
}
