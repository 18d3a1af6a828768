package app.bridge3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.U
import com.evrodex.MainActivity
import kotlinx.coroutines.coroutineScope

class LifecycleCoroutine(private val activity: MainActivity) {
    suspend fun invokeSuspend() {
        val mer = activity
        val collector = NetworkStateCoroutine(mer)
        val obj = mer.lifecycle
        // Network updates are only collected while the activity is not destroyed.
        if (obj.currentState != Lifecycle.State.DESTROYED) {
            // coroutineScope returns only after the block and all its child coroutines finish or
            // fail.
            coroutineScope(U(obj, collector, null))
        }
    }
}
