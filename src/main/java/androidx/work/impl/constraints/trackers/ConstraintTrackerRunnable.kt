/*
 * Packs many unrelated deferred actions into one Runnable. The constructor stores an integer kind
 * plus an untyped target and argument, and run() switches on kind, casts both to the types that
 * branch expects and performs one action. Each branch touches only state reachable from its own
 * target and argument, so a caller must pair the kind with objects of exactly the cast types, or
 * run() throws ClassCastException. Kinds 16 and 18 start a new thread running a fresh instance of
 * kind 17 or 19, which makes each pair a two-step lock release. Any kind outside 0 to 19 falls to
 * the last branch, which merges a playback info update into a list context.
 */
package androidx.work.impl.constraints.trackers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.util.LongSparseArray
import androidx.room.TransactionExecutor
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.CancelWorkRunnable
import audio.AudioManagerHolder
import background.ReleaseRequest
import app.bridge3.WebScreenState
import buffers.PooledBuffer
import com.onesignal.internal.c_2
import com.onesignal.user.internal.d_2
import common.StateHolder
import dispatch.TaskItem
import dispatch.TaskSinkImpl
import effects.MessageBuilder
import fragments.PendingOperation
import fragments.TransitionHost
import hooks.LifecycleHook
import locks.LockHolder
import media.AudioReadyCallback
import media.ConnectivityReceiver
import media.HandlerWrapper
import media.NetworkWatcher
import media.StateUpdateTask
import media.TelephonyProbe
import player.CompositeTimeline
import player.ItemHolder
import player.ListContext
import player.PlaybackSnapshot
import pooling.RecyclePool
import screens.BackNavigator
import screens.LifecycleScreen
import shared.Utilities
import timelines.TimelineModel
import transforms.StateTransform
import updates.InfoUpdate
import views.SparseStateOwner
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The kind alone fixes which types target and argument must have, because run() casts them without
 * checking.
 */
class ConstraintTrackerRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable
{
    override fun run()
    {
        when (this.kind)
        {
            0  -> {
                ConstraintTracker.a(this.target as List<*>, this.argument as ConstraintTracker<*>)
            }
            1  -> CancelWorkRunnable.d(this.target as WorkManagerImpl, this.argument as UUID)
            2  -> CancelWorkRunnable.f(this.target as WorkDatabase, this.argument as WorkManagerImpl)
            3  -> (this.target as TaskSinkImpl).submit(this.argument as TaskItem, Unit)
            4  -> c_2.a(this.target as c_2, this.argument as com.onesignal.user.internal.e_2.a_2)
            5  -> c_2.b(this.target as c_2, this.argument as d_2.a_2)
            // The hook is built with selector 1 and receives both the navigator and the screen,
            // and it is added to that same screen's lifecycle.
            6  -> (this.target as LifecycleScreen).lifecycle.addObserver(LifecycleHook(1, this.argument as BackNavigator, this.target as LifecycleScreen))
            7  ->
            {
                val arr = this.target as ArrayList<Any?>
                val param = this.argument as PendingOperation

                // The contains check stops a second run with the same operation from applying its
                // final state again, because the first run has already removed it from the list.
                if (arr.contains(param))
                {
                    arr.remove(param)
                    MessageBuilder.apply(param.fragment.rootView, param.finalState)
                }
            }
            8  -> {
                val scheduler = this.target as TransactionExecutor
                val r = this.argument as Runnable
                // finally runs scheduler.scheduleNext() even when r throws, and the exception still
                // propagates.
                try {
                    r.run()
                } finally {
                    scheduler.scheduleNext()
                }
            }
            9  -> {
                val screen = this.target as WebScreenState
                val channelUrl = this.argument as String
                // Failure to load the activity class by name, or to start it, is printed and
                // swallowed, so run() returns normally when that class is absent.
                try {
                    val intent = Intent(
                        screen.activity,
                        Class.forName("com.evrodex.feature_send_bird.SendBirdChannelActivity")
                    )
                    intent.putExtra("KEY_CHANNEL_URL", channelUrl)
                    // Assigning flags replaces any flags already on the intent rather than adding
                    // to them.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    screen.activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            10 -> {
                val pool = this.target as RecyclePool
                val buffer = this.argument as PooledBuffer
                // The buffer is reset before it is added back, so other threads polling the deque
                // only ever see it after the reset.
                buffer.reset()
                (pool.queue as ConcurrentLinkedDeque<Any?>).add(buffer)
            }
            11 -> Utilities.applySparse(this.target as SparseStateOwner, this.argument as LongSparseArray<*>)
            12 -> {
                val ctx = this.target as Context
                val cb = this.argument as AudioReadyCallback
                // A null result from the service lookup is stored as it is, and the callback fires
                // in either case.
                AudioManagerHolder.audioManager = ctx.getSystemService("audio") as AudioManager?
                cb.onReady()
            }
            13 -> {
                val holder = this.target as StateHolder
                // The transformed state is stored in holder.state before the task is built, and
                // the task captures this value rather than reading holder.state later.
                val state = (this.argument as StateTransform).apply(holder.state)
                holder.state = state
                val task = StateUpdateTask(holder, state, 0)
                val wrapper = holder.callbackHandler as HandlerWrapper
                // If the handler's looper thread has died, the new state is still kept, but no
                // StateUpdateTask is posted.
                if (wrapper.handler.looper.thread.isAlive) {
                    wrapper.post(task)
                }
            }
            14 -> {
                val watcher = this.target as NetworkWatcher
                val ctx = this.argument as Context
                val filter = IntentFilter()
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                // Every run of this branch registers a new ConnectivityReceiver, and each one
                // reports to the same watcher.
                ctx.registerReceiver(ConnectivityReceiver(watcher), filter)
            }
            15 ->
            {
                val receiver = this.target as ConnectivityReceiver
                val ctx = this.argument as Context
                val watcher = receiver.watcher
                val cs = ctx.getSystemService("connectivity") as ConnectivityManager?
                // Stays 0 when the connectivity state cannot be read.
                var netType = 0
                // The labelled run block lets the case with no ConnectivityManager and the
                // SecurityException case leave early with netType unchanged.
                run lookup@{
                    if (cs == null) return@lookup
                    @Suppress("DEPRECATION")
                    val ni: NetworkInfo? = try {
                        cs.activeNetworkInfo
                    } catch (secEx: SecurityException) {
                        return@lookup
                    }
                    // A missing or disconnected network gives 1. Otherwise the type decides: Wi-Fi
                    // gives 2, and a mobile network with subtype LTE gives 5, HSPA gives 4 and an
                    // unlisted subtype gives 6. An unlisted top-level type gives 8.
                    netType = if (ni == null || !ni.isConnected) {
                        1
                    } else when (ni.type) {
                        ConnectivityManager.TYPE_WIFI -> 2
                        ConnectivityManager.TYPE_WIMAX -> 5
                        ConnectivityManager.TYPE_ETHERNET -> 7
                        ConnectivityManager.TYPE_MOBILE,
                        ConnectivityManager.TYPE_MOBILE_DUN,
                        ConnectivityManager.TYPE_MOBILE_HIPRI -> {
                            when (ni.subtype)
                            {
                                TelephonyManager.NETWORK_TYPE_GPRS,
                                TelephonyManager.NETWORK_TYPE_EDGE -> 3

                                TelephonyManager.NETWORK_TYPE_UMTS,
                                TelephonyManager.NETWORK_TYPE_CDMA,
                                TelephonyManager.NETWORK_TYPE_EVDO_0,
                                TelephonyManager.NETWORK_TYPE_EVDO_A,
                                TelephonyManager.NETWORK_TYPE_1xRTT,
                                TelephonyManager.NETWORK_TYPE_HSDPA,
                                TelephonyManager.NETWORK_TYPE_HSUPA,
                                TelephonyManager.NETWORK_TYPE_HSPA,
                                TelephonyManager.NETWORK_TYPE_IDEN,
                                TelephonyManager.NETWORK_TYPE_EVDO_B,
                                TelephonyManager.NETWORK_TYPE_EHRPD,
                                TelephonyManager.NETWORK_TYPE_HSPAP,
                                TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 4

                                TelephonyManager.NETWORK_TYPE_LTE -> 5

                                TelephonyManager.NETWORK_TYPE_IWLAN -> 2

                                // NR maps to 9 only on API 29 and above, and to 0 below it.
                                TelephonyManager.NETWORK_TYPE_NR ->
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        9
                                    } else 0

                                else -> 6
                            }
                        }
                        else -> 8
                    }
                }

                // Only a netType of 5 on API 31 and above takes the telephony path. There,
                // updateNetworkType(5) is called here only if registering or unregistering the
                // callback throws a RuntimeException. Every other value goes straight to
                // updateNetworkType.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && netType == 5) try {
                            val tm = ctx.getSystemService("phone") as TelephonyManager
                            val tcb = TelephonyProbe(watcher)
                            tm.registerTelephonyCallback(watcher.executor, tcb)
                    tm.unregisterTelephonyCallback(tcb)
                        } catch (e: RuntimeException) {
                            watcher.updateNetworkType(5)
                        } else watcher.updateNetworkType(netType)

            }
            16 -> {
                val request = this.target as ReleaseRequest
                val flag = this.argument as AtomicBoolean
                val holder = request.holder as LockHolder
                // The flag is checked here and again under the holder's lock in kind 17. The
                // release happens only if the flag is still set when the new thread gets the lock,
                // and never on the caller's thread.
                if (flag.get()) {
                    Thread(ConstraintTrackerRunnable(17, holder, flag), "ExoPlayer:WakeLockManager").start()
                }
            }
            17 -> {
                val holder = this.target as LockHolder
                val flag = this.argument as AtomicBoolean
                // Locking on holder serializes this release with any other code that synchronizes
                // on the same holder, and a null lock is skipped.
                synchronized(holder) {
                    if (flag.get()) {
                        (holder.lock as PowerManager.WakeLock?)?.release()
                    }
                }
            }
            18 -> {
                val request = this.target as ReleaseRequest
                val flag = this.argument as AtomicBoolean
                val holder = request.holder as LockHolder
                // This works like kind 16 but hands the Wi-Fi lock release to kind 19.
                if (flag.get()) {
                    Thread(ConstraintTrackerRunnable(19, holder, flag), "ExoPlayer:WifiLockManager").start()
                }
            }
            19 -> {
                val holder = this.target as LockHolder
                val flag = this.argument as AtomicBoolean
                synchronized(holder) {
                    if (flag.get()) {
                        (holder.lock as WifiManager.WifiLock?)?.release()
                    }
                }
            }
            else -> {
                val owner = this.target as ListContext
                val update = this.argument as InfoUpdate
                // pendingAcks counts acknowledgements still owed. Each update subtracts its
                // ackCount, and the snapshot is applied only when the count reaches exactly 0. For
                // example, with pendingAcks 3, an update with ackCount 2 leaves 1 and applies
                // nothing, and a later ackCount of 1 reaches 0 and applies.
                owner.pendingAcks -= update.ackCount
                val remaining = owner.pendingAcks
                // A change flagged by any update in the batch survives until it is applied, and
                // the latest reason wins, even if the update that reaches zero carries no change.
                if (update.hasChange)
                {
                    owner.pendingReason = update.reason
                    owner.hasPendingChange = true
                }

                if (remaining == 0)
                {
                    val timeline = (update.info as PlaybackSnapshot).timeline
                    var windowIndex = -1

                    val wasEmpty = owner.currentInfo.timeline.isEmpty()

                    // When the timeline goes from non-empty to empty, the mask index and position
                    // reset to -1 and 0.
                    if (!wasEmpty && timeline.isEmpty())
                    {
                        owner.maskIndex = -1
                        owner.maskPositionMs = 0L
                    }

                    if (!timeline.isEmpty())
                    {
                        val timelines: List<TimelineModel> = (timeline as CompositeTimeline).parts.asList()
                        // The composite timeline needs exactly one part per holder. Otherwise
                        // checkState throws IllegalStateException before any holder is changed.
                        androidx.media3.common.util.Assertions.checkState(timelines.size == owner.holders.size)
                        for (x in timelines.indices)
                        {
                            (owner.holders[x] as ItemHolder).timeline = timelines[x]
                        }
                    }
                    var positionDiscontinuity = true
                    // This value equals Long.MIN_VALUE + 1 and stays in place whenever no
                    // discontinuity time is computed.
                    var timeAtDiscontinuityMs: Long = -9223372036854775807L

                    if (owner.hasPendingChange)
                    {
                        val bothEmpty = (update.info as PlaybackSnapshot).timeline.isEmpty() && owner.currentInfo.timeline.isEmpty()
                        val periodEquals = (update.info as PlaybackSnapshot).periodKey == owner.currentInfo.periodKey
                        val positionEquals = (update.info as PlaybackSnapshot).startPositionUs == owner.currentInfo.currentPositionUs
                        // There is no discontinuity if both timelines are empty, or if the period
                        // key and the start position both match the current info. Note that &&
                        // binds tighter than ||.
                        if (bothEmpty || periodEquals && positionEquals) {
                            positionDiscontinuity = false
                        }

                        if (positionDiscontinuity)
                        {
                            windowIndex = owner.currentIndex()
                            // For a non-ad period in a non-empty timeline, the period's offset is
                            // added to the start position, so a start of 2,000,000 with an offset
                            // of 500,000 gives 2,500,000. Otherwise the raw start position is
                            // used.
                            if (!timeline.isEmpty() && !(update.info as PlaybackSnapshot).periodKey.isAd())
                            {
                                val snapshot = update.info as PlaybackSnapshot
                                val periodUid = snapshot.periodKey.uid
                                val startUs = snapshot.startPositionUs
                                val period = owner.scratchPeriod
                                // scratchPeriod is shared and overwritten by lookupPeriod, so its
                                // offsetUs holds this period's value only right after this call.
                                timeline.lookupPeriod(periodUid, period)
                                timeAtDiscontinuityMs = startUs + period.offsetUs
                            }
                            else
                            {
                                timeAtDiscontinuityMs = (update.info as PlaybackSnapshot).startPositionUs
                            }
                        }
                    }
                    else
                    {
                        windowIndex = -1
                        timeAtDiscontinuityMs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // The pending flag is cleared before applyUpdate, so the next batch starts
                    // clean, but pendingReason is left as it is.
                    owner.hasPendingChange = false
                    owner.applyUpdate(update.info as PlaybackSnapshot, 1, positionDiscontinuity, owner.pendingReason, timeAtDiscontinuityMs, windowIndex)
                }
            }
        }
    }
    // This constructor fixes kind 7, so run() takes the pending-operation branch with the given
    // list and operation.
    constructor(
        target: ArrayList<*>?,
        argument: PendingOperation?,
        unused: TransitionHost?,
    ) : this(7, target, argument)
}
