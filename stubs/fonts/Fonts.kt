// Stand-ins for androidx.core.provider CallbackWithHandler pieces (AAR only): the executor, the result and the failure runnable.
package fonts

import android.graphics.Typeface
import typeface.TypefaceCallback

typealias CallbackExecutor = java.util.concurrent.Executor

/** FontRequestWorker.TypefaceResult: a typeface with result code 0, or a failure code. */
class TypefaceResult(val typeface: Typeface?, val resultCode: Int)

/** Tells the callback the request failed with code. */
class FailureRunnable(private val code: Int, private val kind: Int, private val callback: TypefaceCallback) : Runnable {
    override fun run() = callback.onTypefaceRequestFailed(code)
}
