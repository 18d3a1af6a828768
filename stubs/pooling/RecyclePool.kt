// Stand-in for a library buffer pool: buffers go back to the queue after use.
package pooling

import java.util.concurrent.ConcurrentLinkedDeque

class RecyclePool {
    @JvmField val queue = ConcurrentLinkedDeque<Any?>()
}
