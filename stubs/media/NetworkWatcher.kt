// Stand-in for Media3 NetworkTypeObserver with its Receiver and Api31 DisplayInfoCallback, AudioManagerCompat's ready signal, HandlerWrapper and BackgroundThreadStateHandler's update task (AAR only).
package media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import androidx.work.impl.constraints.trackers.ConstraintTrackerRunnable
import common.StateHolder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class NetworkWatcher(@JvmField val executor: Executor) {
    @JvmField var networkType = 0
    /**
     * Listeners are held strongly and never dropped in this stub; Media3 keeps them as weak
     * references, so collected listeners stop being called.
     */
    @JvmField val listeners = CopyOnWriteArrayList<(Int) -> Unit>()

    fun updateNetworkType(type: Int) {
        if (networkType == type) return
        networkType = type
        for (listener in listeners) listener(type)
    }
}

class ConnectivityReceiver(@JvmField val watcher: NetworkWatcher) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        watcher.executor.execute(ConstraintTrackerRunnable(15, this, context))
    }
}

class TelephonyProbe(private val watcher: NetworkWatcher) : TelephonyCallback(), TelephonyCallback.DisplayInfoListener {
    // 5G non-standalone shows up as an LTE network with an NR override.
    override fun onDisplayInfoChanged(displayInfo: TelephonyDisplayInfo) {
        val override = displayInfo.overrideNetworkType
        watcher.updateNetworkType(if (override == 3 || override == 4 || override == 5) 10 else 5)
    }
}

fun interface AudioReadyCallback {
    fun onReady()
}

class HandlerWrapper(@JvmField val handler: Handler) {
    fun post(runnable: Runnable): Boolean = handler.post(runnable)
}

class StateUpdateTask(private val holder: StateHolder, private val state: Any?, private val kind: Int) : Runnable {
    override fun run() {
        holder.onStateChanged(state)
    }
}
