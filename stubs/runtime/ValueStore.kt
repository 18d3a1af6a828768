// Stand-in for Compose runtime ManagedRetainedValuesStore and a merged marker interface of TaggedHolder.
package runtime

interface StateHolder

class ValueStore {
    @JvmField var finished: Boolean = false
    @JvmField var entered: Boolean = false
    @JvmField val exitedValues = ArrayList<Any?>()

    // Values retained while outside the composition are dropped once the content enters it.
    fun onEnter() {
        exitedValues.clear()
    }
}
