package queue

/** Events waiting for the current page to be ready. */
class PendingQueue {
    private val items = ArrayDeque<Any?>()

    fun isEmpty(): Boolean = items.isEmpty()

    fun clear() = items.clear()
}
