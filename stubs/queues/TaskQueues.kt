// Stand-in for OkHttp TaskQueue.execute$default: runs each task in order on the own thread of the queue.
package queues

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TaskQueue {
    val executor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }
}

object TaskQueues {
    @JvmStatic
    fun execute(queue: TaskQueue, name: String, block: () -> Any?) {
        queue.executor.execute { block() }
    }
}
