// Stand-in names for androidx.activity ActivityResultCallback and ActivityResult (activity AAR only).
package app.result

typealias ResultCallback = androidx.activity.result.ActivityResultCallback<Any?>

typealias ActivityResultData = androidx.activity.result.ActivityResult
