/*
 * Runs one of several unrelated deferred jobs, chosen by an integer kind, so that one Runnable
 * class can carry many small closures. Each job reads its inputs from the three untyped slots by
 * casting them, so the kind and the argument types must agree when the task is built. Kind 0
 * shares a lock, a pending-release counter and an executor in AudioPlayerState with other
 * releases. Kind 1 chains a kind 2 task onto a shutdown future. Kind 6 is built through the
 * secondary constructor, which also fills the event context field.
 */
package app.bridge2

import app.playback.RequestState

import app.effects.AnimationState
import app.lifecycle.ShutdownTask
import app.media.ItemEntry
import app.media.ResultHolder
import app.fontconfig.FontResult
import app.callbacks.EventContext
import app.sending.SendEventTask
import app.printing.PrintHelper
import app.backends.BackendFactory
import app.transport.EventPayload
import app.transport.EventRequest
import app.transportapi.TransportBackend
import app.scheduling.EventScheduler
import app.persistence.ExecutorHolder
import app.sync.ExecutorField
import app.state.ValueHolder
import app.fontlookup.FontLookup
import app.bridge.MessageTask
import app.bridge.StateBinder
import app.bridge3.ActionHost
import app.bridge3.PrintWebViewClient
import app.bridge3.ReportSender
import app.bridge3.WebScreenState
import app.emoji.EmojiCompatImpl
import app.emoji.EmojiLoader
import app.emoji.FontCallback
import app.emoji.FontProvider
import app.transitions.AnimationInfo
import app.transitions.TransitionHost
import app.collections.ItemCollection
import app.collections.ItemList
import app.collections.ItemSource
import app.work.WorkRequest
import app.store.StoreHelper
import app.datastore.DataContext
import app.datastore.DataStore
import app.audio.AudioHolder
import app.futures.TaskFuture
import app.session.SessionData
import app.session.SessionRef
import app.session.SessionUser
import app.player.CellHolder
import app.player.ListContext
import app.player.ViewHolder

import android.media.AudioTrack
import android.os.Handler
import android.util.Pair
import android.view.View
import android.webkit.WebView

import androidx.work.WorkerParameters
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkerWrapper

import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Logger

/**
 * The meaning of first, second and third depends only on taskKind; a wrong pairing fails with
 * ClassCastException when run, not when the task is built.
 */
class DeferredTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val taskKind: Int
) : java.lang.Runnable {
    override fun run() {
        when (taskKind) {
            0 -> {
                val audioTrack = first as AudioTrack
                val handler = second as Handler
                val holder = third as AudioHolder
                // Kind 0: the finally block makes the holder notification and the counter
                // decrement happen even if flush or release throws.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // Posting is skipped once the handler's looper thread has died, because a
                    // message posted there would never be handled.
                    if (handler.looper.thread.isAlive) {
                        handler.post(MessageTask(2, holder))
                    }
                    // The counter and executor are read and changed only under this lock. The
                    // release that brings the count to zero shuts the executor down and clears it.
                    // For example, with two releases pending, the first leaves the count at 1 and
                    // the second shuts the executor down.
                    synchronized(AudioPlayerState.releaseLock) {
                        if (--AudioPlayerState.pendingReleaseCount == 0) {
                            val executor: ExecutorService = AudioPlayerState.releaseExecutor!!
                            executor.shutdown()
                            AudioPlayerState.releaseExecutor = null
                        }
                    }
                }
            }
            1 -> {
                val task = first as ShutdownTask
                val done = second as TaskFuture
                val result = third as TaskFuture
                // Kind 1: the task is marked not running before its service is asked to shut down.
                task.running = false
                val shutdownFuture: TaskFuture = task.service.shutdown()
                // The new kind 2 task checks both done and the shutdown future, and settles result
                // once it runs as the shutdown future's listener.
                shutdownFuture.addListener(DeferredTask(done, shutdownFuture, result, 2))
            }
            2 -> {
                val t1 = first as TaskFuture
                val t2 = second as TaskFuture
                val result = third as TaskFuture
                // Kind 2: result completes only when both futures succeeded; any other mix fails
                // it with a null cause.
                if (t1.isSuccess() && t2.isSuccess()) {
                    result.complete()
                } else {
                    result.fail(null)
                }
            }
            3 -> {
                val helper = first as PrintHelper
                val type = second as String
                val content = third as String
                // Kind 3: the WebView is built from the helper's context, and its client receives
                // the page events. A type other than "html" or "url" leaves the view with nothing
                // loaded.
                val view = WebView(helper.context)
                view.webViewClient = PrintWebViewClient(helper)
                if (type == "html") {
                    // No base URL or history URL is given, so the content loads as plain inline
                    // HTML in UTF-8.
                    view.loadDataWithBaseURL(null, content, "text/HTML", "UTF-8", null)
                } else if (type == "url") {
                    view.loadUrl(content)
                }
            }
            4 -> {
                val target = first as String?
                val host = second as ActionHost
                val message = third as String?
                ReportSender.send(target, host.label, message, null, host.callback, null)
            }
            5 -> {
                val state = first as WebScreenState
                val url = second as String
                val valueHolder = third as ValueHolder
                // Kind 5: the store is updated with the new URL before the session route is
                // checked.
                StoreHelper.update(state, url)
                val session: SessionRef? = state.session
                val data: SessionData? = session?.currentData()
                val user: SessionUser? = data?.user
                // Any missing link among session, data or user leaves route null, which skips the
                // branch below.
                val route: String? = if (user != null) user.details.route as String? else null
                // The session only goes back, and the holder is set to an empty string, when the
                // user's route is "mainScreen" and the URL does not contain the auth path.
                if (route == "mainScreen" && !url.contains("__/auth")) {
                    state.session?.back()
                    valueHolder.setValue("")
                }
            }
            6 -> {
                val scheduler = first as EventScheduler
                val request = second as EventRequest
                val backendName = request.backendName
                val payload = third as EventPayload
                val logger: Logger = EventScheduler.logger
                // Every exception, including one for an unregistered backend, is logged and handed
                // to the event context, which also learns of a successful schedule.
                try {
                    // Kind 6: the backend is looked up by the request's backend name.
                    val backend: TransportBackend? = scheduler.backendRegistry.get(backendName)
                    if (backend == null) {
                        val s = "Transport backend '" + backendName + "' is not registered"
                        logger.warning(s)
                        eventContext?.onSchedule(IllegalArgumentException(s))
                    } else {
                        // The payload is decorated by the backend and sent through a kind 1
                        // SendEventTask run under the guard. Success is reported only after
                        // runCritical returns.
                        val decorated = (backend as BackendFactory).decorate(payload)
                        val guard: ExecutorField = scheduler.guard
                        val task = SendEventTask(scheduler, request, decorated, 1)
                        (guard as ExecutorHolder).runCritical(task)
                        eventContext?.onSchedule(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    eventContext?.onSchedule(e)
                }
            }
            // Kinds 7, 8 and 9 pass their three slots, cast, straight to static methods of the
            // named classes.
            7 -> Processor.c(
                first as Processor,
                second as WorkRequest, third as WorkerWrapper
            )
            8 -> WorkLauncherImpl.a(
                first as WorkLauncherImpl, second as StartStopToken,
                third as WorkerParameters.RuntimeExtras?
            )
            9 -> com.onesignal.core.internal.application.impl.a_2.b(
                first as com.onesignal.core.internal.application.impl.a_2, second as Runnable,
                third as com.onesignal.core.internal.application.impl.a_2
            )
            10 -> {
                val loader = first as EmojiLoader
                val callback = second as androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback
                val executor = third as ThreadPoolExecutor
                try {
                    // Kind 10: a null lookup result is turned into an exception so that the catch
                    // block reports it like any other failure.
                    val fontResult: FontResult? = FontLookup.create(loader.context)
                    if (fontResult == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val impl = fontResult.loader as EmojiCompatImpl
                    // The executor is stored under the implementation's own lock, so that readers
                    // holding that lock see it.
                    synchronized(impl.lock) {
                        impl.executor = executor
                    }
                    (fontResult.loader as FontProvider).load(FontCallback(callback, executor))
                } catch (e: Throwable) {
                    // Any failure, whether a missing provider or a load error, is reported to the
                    // callback, and the executor is shut down so it takes no more tasks.
                    callback.onFailed(e)
                    executor.shutdown()
                }
            }
            11 -> {
                val host = first as TransitionHost
                val view = second as View
                val info: AnimationState = third as AnimationInfo
                // Kind 11: the view's transition is ended on the container before the animation
                // state is marked complete.
                host.container.endViewTransition(view)
                info.complete()
            }
            12 -> {
                val holder = first as CellHolder
                val source = second as ItemSource
                val readingEntry = third as ItemEntry?
                val binder: StateBinder = holder.binder
                val list: ItemList = source.items()
                val state: RequestState = binder.requestState
                val store: DataStore = binder.store!!
                // Kind 12: the items are copied into the state. For a non-empty list, the first
                // item becomes the playing entry, and readingEntry must then be non-null or the !!
                // throws.
                state.items = ItemCollection.copyOf(list)
                if (!list.isEmpty()) {
                    state.playingEntry = list.get(0) as ItemEntry
                    state.readingEntry = readingEntry!!
                }
                // The current entry is resolved only when unset, from the store, the copied items,
                // the playing entry and the period, so an existing choice is kept.
                if (state.currentEntry == null) {
                    state.currentEntry = RequestState.resolve(
                        store, state.items as ItemCollection,
                        state.playingEntry as ItemEntry?, state.period as DataContext?
                    )
                }
                // The timeline update runs last, after items and entries are in place.
                state.update((store as ListContext).currentTimeline())
            }
            else -> {
                // Every kind not matched above, including negative values, is handled here: the
                // pair's Int and entry are sent with the result to the owner's listener.
                val holder = first as ViewHolder
                val pair = second as Pair<*, *>
                val result = third as ResultHolder
                (holder.owner.listener as StateBinder).dispatch(
                    pair.first as Int?, pair.second as ItemEntry?, result
                )
            }
        }
    }

    // Told how scheduling ended (kind 6).
    private var eventContext: EventContext? = null

    /**
     * Builds a kind 6 task. The payload takes the third slot, so the event context is kept in its
     * own field instead.
     */
    constructor(
        eventScheduler: EventScheduler,
        eventRequest: EventRequest,
        eventContext: EventContext,
        eventPayload: EventPayload
    ) : this(eventScheduler, eventRequest, eventPayload, 6) {
        this.eventContext = eventContext
    }

}
