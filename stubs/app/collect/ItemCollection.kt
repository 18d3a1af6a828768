// Stand-in for Guava ImmutableList and ImmutableList.Builder (not on the compile class path).
package app.collect

open class ItemList<T>(items: List<T>) : List<T> by items

object ItemCollection {
    fun <T> builder(): Builder<T> = Builder()

    class Builder<T> {
        private val items = ArrayList<T>()

        fun add(item: T): Builder<T> {
            items.add(item)
            return this
        }

        fun build(): ItemList<T> = ItemList(ArrayList(items))
    }
}
