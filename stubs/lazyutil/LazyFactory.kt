// Stand-in for the shrunk kotlin.LazyKt entry (stdlib): a synchronized lazy value.
package lazyutil

object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
