package app.bridge3

import com.evrodex.MainActivity
import kotlinx.coroutines.channels.BufferOverflow
import kotlin.coroutines.EmptyCoroutineContext

/** Collects connectivity changes of the activity's observer into [StateCollector]. */
class NetworkStateCoroutine(private val activity: MainActivity) {
    suspend fun invokeSuspend() {
        val mer = activity
        val flowHolder = mer.networkObserver
        // Without an observer nothing is collected and the function returns at once.
        if (flowHolder != null) {
            val controller = ConnectivityProducer(flowHolder, null)
            val source = Wc.c_2(controller, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)
            val snapshot = Wc.p_2(W.D0_2(3), source, null)
            val cd = Wc.Q_2(2, snapshot)
            val d1 = Wc.V_2.h(cd)
            if (d1 != null) {
                // Suspends while the flow emits; each state goes to StateCollector kind 0.
                d1.collect(StateCollector(0, mer))
            }
        }
    }
}
