// Stand-in for kotlinx-coroutines CancellableContinuationImpl.resumeUndispatched (internal); TaskItem is the HandlerContext dispatcher.
package dispatch

import kotlin.coroutines.Continuation

typealias TaskItem = HandlerDispatcher

class TaskSinkImpl(private val continuation: Continuation<Any?>) {
    // Resumes right here instead of posting to the dispatcher.
    fun submit(item: TaskItem, value: Any?) {
        continuation.resumeWith(Result.success(value))
    }
}
