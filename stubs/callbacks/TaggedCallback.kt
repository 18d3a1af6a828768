// Stand-in for a shrinker-merged Function1 class; kind 3 is the live-data handler of TypedDelegate kind 11.
package callbacks

class TaggedCallback(val kind: Int, val target: Any?) : (Any?) -> Unit {
    var lastValue: Any? = null

    override fun invoke(value: Any?) {
        lastValue = value
    }
}
