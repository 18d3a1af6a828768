// Stand-in for kotlin's Collection.toMutableList (shrinker-renamed static).
package collections

object CollectionUtils {
    @JvmStatic
    fun toMutableList(collection: Collection<*>): MutableList<Any?> = ArrayList(collection)
}
