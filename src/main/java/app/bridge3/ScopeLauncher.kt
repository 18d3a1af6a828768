package app.bridge3

import android.view.WindowInsets
import app.bridge.BridgeSession
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Hides the status and navigation bars again after they showed up outside fullscreen mode. */
class ScopeLauncher(private val session: BridgeSession, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val screen = session.subject as WebScreenState
        screen.activity.window.insetsController?.hide(WindowInsets.Type.systemBars())
    }
}
