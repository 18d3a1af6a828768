// Stand-in for the gms Tasks listeners and Task (Play services AAR only); the success and failure listeners are the real-named gms ones.
package tasks

typealias SuccessListener = com.google.android.gms.tasks.OnSuccessListener<Any?>

typealias FailureListener = com.google.android.gms.tasks.OnFailureListener

interface CanceledListener {
    fun onCanceled()
}

interface CompleteListener {
    fun onComplete(task: PendingTask)
}

interface PendingTask {
    fun failure(): Exception?

    fun result(): Any?
}

/** zzw: a task completed with a result, a failure or cancellation. */
class TaskImpl(private val value: Any?, private val exception: Exception?, val canceled: Boolean) : PendingTask {
    override fun failure(): Exception? = exception

    override fun result(): Any? = value
}
