// Stand-in for androidx.collection.MutableObjectIntMap (internals used by Compose): keys with Int values by index.
package collections

class ObjectIntMap<K> {
    private val keys = ArrayList<K>()
    var values = IntArray(8)

    fun clear() = keys.clear()

    fun indexOf(key: K): Int = keys.indexOf(key)

    fun setCount(count: Int, key: K) {
        var index = keys.indexOf(key)
        if (index < 0) {
            keys.add(key)
            index = keys.size - 1
            if (index >= values.size) values = values.copyOf(values.size * 2)
        }
        values[index] = count
    }
}
