// Stand-in for androidx.collection.SimpleArrayMap (AAR-side internals): parallel key and value lists with index access.
package collections

class KeyedArrayMap<K, V>(capacity: Int) {
    private val keys = ArrayList<K>(capacity)
    private val vals = ArrayList<V>(capacity)

    fun indexOfKey(key: K): Int = keys.indexOf(key)

    fun valueAt(index: Int): V = vals[index]

    fun removeAt(index: Int): V {
        keys.removeAt(index)
        return vals.removeAt(index)
    }

    operator fun get(key: K): V? {
        val index = keys.indexOf(key)
        return if (index >= 0) vals[index] else null
    }

    fun remove(key: K): V? {
        val index = keys.indexOf(key)
        return if (index >= 0) removeAt(index) else null
    }

    fun put(key: K, value: V): V? {
        val index = keys.indexOf(key)
        if (index >= 0) return vals.set(index, value)
        keys.add(key)
        vals.add(value)
        return null
    }
}
