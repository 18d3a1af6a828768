/*
 * A coroutine job that hides the system bars through the screen's insets controller.
 */
package screen

import android.view.WindowInsets
import app.bridge.DelegateHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Hides the system bars of the full-screen controller's screen. */
class InsetsJob(private val holder: DelegateHolder, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * A secondary that is not a ParsedConfig makes the cast throw; a null insets controller does
     * nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (holder.secondary as ParsedConfig).insetsController?.hide(WindowInsets.Type.systemBars())
    }
}
