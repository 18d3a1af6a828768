// Stand-in for RxJava2 FlowableCreate.BufferAsyncEmitter (package-private in the jar).
package app.rxinternal

import app.rx.ValueEmitter
import java.util.concurrent.ConcurrentLinkedQueue

class BufferEmitter : ValueEmitter {
    val queue = ConcurrentLinkedQueue<Any>()

    override fun onNext(value: Any?) {
        if (value != null) queue.offer(value)
    }
}
