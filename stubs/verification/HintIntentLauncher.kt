// Stand-in for a shrinker-merged Function1 class; kind 9 is the success listener that launches the phone-number hint's PendingIntent.
package verification

import android.app.PendingIntent
import androidx.activity.result.ActivityResultLauncher
import app.bridge2.TransportRequest

class HintIntentLauncher(val kind: Int, val target: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val request = target as TransportRequest
        (request.launcher as ActivityResultLauncher<Any?>).launch((value as PendingIntent).intentSender)
    }
}
