// Stand-in for Compose SaveableStateRegistry and SaveableStateHolder as used by LazySaveableStateHolder (runtime-saveable AAR only).
package registry

/** Keys of the items currently composed. */
open class Registry {
    val tracked = LinkedHashSet<Any?>()

    fun track(key: Any?) {
        tracked.add(key)
    }

    fun untrack(key: Any?) {
        tracked.remove(key)
    }
}

class RegistryCallback
