// Stand-in for Media3 ListenerSet.Event and Util.constrainValue (AAR only).
package app.util

interface ListenerEvent {
    fun invoke(stats: Any?)
}

object MathUtils {
    @JvmStatic
    fun constrain(value: Long, min: Long, max: Long): Long = Math.max(min, Math.min(value, max))
}
