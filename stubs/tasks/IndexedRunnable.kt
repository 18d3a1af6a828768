// Stand-in for a merged androidx.core lambda (AAR only); kind 7 hands a retrieved typeface to its callback.
package tasks

import android.graphics.Typeface
import typeface.TypefaceCallback

class IndexedRunnable(private val kind: Int, private val target: Any?, private val value: Any?, private val flag: Boolean) : Runnable {
    override fun run() {
        (target as TypefaceCallback).onTypefaceRetrieved(value as Typeface?)
    }
}
