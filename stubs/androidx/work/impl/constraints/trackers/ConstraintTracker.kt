// Stand-in for androidx.work.impl.constraints.trackers.ConstraintTracker (work-runtime AAR only); a = the listener notification lambda.
package androidx.work.impl.constraints.trackers

fun interface ConstraintListener<T> {
    fun onConstraintChanged(newValue: T)
}

abstract class ConstraintTracker<T> {
    /**
     * Assigning this notifies nobody; ConstraintTracker's state setter notifies its listeners when
     * the value changes.
     */
    @JvmField var state: T? = null

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun a(listeners: List<*>, tracker: ConstraintTracker<*>) {
            for (listener in listeners) {
                (listener as ConstraintListener<Any?>).onConstraintChanged(tracker.state)
            }
        }
    }
}
