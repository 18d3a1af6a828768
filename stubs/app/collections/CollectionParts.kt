// Stand-in for Guava ImmutableList (not on the compile class path) and the media-source queue's item source.
package app.collections

open class ItemList(items: List<Any?>) : List<Any?> by items

class ItemCollection(items: List<Any?>) : ItemList(items) {
    companion object {
        @JvmStatic
        fun copyOf(list: List<Any?>): ItemCollection = ItemCollection(ArrayList(list))
    }
}

interface ItemSource {
    fun items(): ItemList
}
