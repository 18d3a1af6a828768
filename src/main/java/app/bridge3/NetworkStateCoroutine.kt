/*
 * Turns the activity's network observer into a flow of connectivity states and applies each one
 * through StateCollector kind 0. ConnectivityProducer feeds a callbackFlow, repeated equal states
 * are dropped, and conflation keeps only the newest state while the collector is busy.
 */
package app.bridge3

import com.evrodex.MainActivity
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.coroutines.EmptyCoroutineContext

/** Collects connectivity changes of the activity's observer into [StateCollector]. */
class NetworkStateCoroutine(private val activity: MainActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        val mer = activity
        val flowHolder = mer.networkObserver
        // Without an observer the method returns at once and nothing is collected.
        if (flowHolder != null) {
            val controller = ConnectivityProducer(flowHolder, null)
            val source = kotlinx.coroutines.flow.callbackFlow(controller)
            val snapshot = source.distinctUntilChanged()
            val cd = snapshot.conflate()
            val d1: kotlinx.coroutines.flow.Flow<Any?>? = cd
            if (d1 != null) {
                // collect suspends here until the flow ends or the coroutine is cancelled.
                d1.collect(StateCollector(0, mer))
            }
        }
    }
}
