package app.bridge

import android.content.Intent
import app.bridge3.WebAppInterface

/** Kind 15: opens the share sheet for what the page passed (a link or text). */
class ShareTask(private val kind: Int, private val payload: String?, private val owner: Any) : Runnable {
    override fun run() {
        val bridge = owner as WebAppInterface
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, payload)
        bridge.activity.startActivity(Intent.createChooser(intent, null))
    }
}
