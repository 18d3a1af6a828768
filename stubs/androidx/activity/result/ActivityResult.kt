// Stand-in for androidx.activity.result contract / callback / launcher types (activity AAR only).
package androidx.activity.result

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}

abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I)
}

/** A result code and data intent delivered to an activity-result callback. */
class ActivityResult(val resultCode: Int, val data: android.content.Intent?)
