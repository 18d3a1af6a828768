/*
 * Adapts one object to many single-method callback interfaces, so one class can stand in for many
 * small listeners. The `kind` code picks the branch inside the methods that have more than one
 * behaviour, and `target` is the object each callback casts and then reads, mutates or forwards
 * to. Methods with no `when` ignore `kind` and cast `target` straight away, so a caller must pair
 * each callback with a target of the type it expects, or a ClassCastException follows. The adapter
 * keeps no state of its own; any lasting effect lands on the target, such as the inset
 * dispatcher's cached values or the event store's tables.
 */
package app.bridge

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.WindowInsets
import androidx.lifecycle.viewModelScope
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.gms.tasks.OnSuccessListener
import app.backend.BackendResponse
import app.bridge3.ScopeLauncher
import app.bridge3.ScrollUpAwareLayout
import app.bridge3.WebScreenState
import app.callbacks.DispatchingCallback
import app.campaigns.CampaignFetchResponse
import app.collect.ItemCollection
import app.collect.ItemList
import app.content.ContentBuilder31
import kotlinx.coroutines.launch
import app.decoder.BufferCounters
import app.functions.StoreFunction
import app.graphics.EdgeInsets
import app.holders.InputContentHolder
import app.holders.RecordBuilder
import app.bridge2.TransportRequest
import app.identity.PhoneNumberClient
import app.identityoptions.ClientOptions
import app.inputcontent.InputContentSource
import app.insets.InsetsDispatcher
import app.insets.InsetsObserver
import app.media.RequestBatch
import app.media.SessionRecord
import app.metrics.DropReason
import app.metrics.MetricsReport
import app.persistence.SqliteEventStore
import app.reactive.EmitterSource
import app.refresh.RefreshListener
import app.result.ActivityResultData
import app.result.ResultCallback
import app.rx.ValueConsumer
import app.rx.ValueEmitter
import app.rxinternal.BufferEmitter
import app.scheduling.StartupScheduler
import app.scheduling.Uploader
import app.seek.TimestampConverter
import app.seek.TransportClock
import app.sync.GuardedTask
import app.tasks.FailureListener
import app.tasks.SuccessListener
import app.tracks.CursorMapper
import app.tracks.TrackEntry
import app.tracks.TrackInfoFactory
import app.tracks.TrackParameters
import app.transport.UploadBackend
import app.transportapi.EventTransport
import app.transportmodel.LogBatch
import app.transportmodel.LogResponse
import app.transportruntime.TransportTarget
import app.util.ListenerEvent
import app.util.MathUtils
import app.view.ContentBuilder
import app.view.LegacyContentBuilder
import app.view.OnApplyInsetsListener
import app.view.ViewSupport
import app.view.WindowInsetsApplied
import app.widget.ContentEditText
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector
import com.google.firebase.inappmessaging.internal.TestDeviceHelper
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.evrodex.MainActivity
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.json.JSONObject
import verification.HintIntentLauncher

/**
 * Kind codes tested below: 0 and 1 in invoke, 10 in onApplyWindowInsets, 11 in onActivityResult,
 * 17 to 19 in executeDatabaseTask, 22 and 23 in onSuccess, and 24 and 25 in accept. Any other
 * value takes each method's last branch.
 */
class MultiCallbackAdapter(
    // Selects which callback behaviour this instance provides.
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : ListenerEvent,
    ValueConsumer,
    ProgramaticContextualTriggers.Listener,
    MetricsLoggerClient.EngagementMetricsLoggerInterface,
    TrackInfoFactory,
    OnApplyInsetsListener,
    ResultCallback,
    RefreshListener,
    GuardedTask,
    TimestampConverter,
    SuccessListener,
    EmitterSource,
    Deferred.DeferredHandler<AnalyticsConnector>,
    FailureListener {

    constructor(origin: Origin, target: Any?, kind: Int) : this(kind, target)

    /**
     * Always builds kind 2, whatever value is passed, so every multi-branch method takes its
     * fallback branch.
     */
    constructor(origin: Origin, target: Any?, value: Long) : this(2, target)

    override fun scaleTimestamp(timestamp: Long): Long {
        // Maps a time in microseconds to a tick index clamped to the stream length.
        val clock = target as TransportClock
        // The product is divided by a million to turn microseconds into ticks, then clamped. For
        // example, 2_500_000 µs at 48_000 ticks per second gives 120_000, which becomes 99_999
        // when tickCount is 100_000. Negative inputs clamp to 0.
        return MathUtils.constrain(timestamp * clock.ticksPerSecond / 1_000_000L, 0L, clock.tickCount - 1L)
    }

    override fun accept(obj: Any?) {
        when (kind) {
            // The campaign-fetch branches both cast obj to CampaignFetchResponse, so the emitted
            // value must match the kind or the cast fails.
            24 -> FirebaseInAppMessaging.a(target as FirebaseInAppMessaging, obj as TriggeredInAppMessage)
            25 -> (target as AnalyticsEventsManager).updateContextualTriggers(obj as CampaignFetchResponse)
            else -> (target as TestDeviceHelper).processCampaignFetch(obj as CampaignFetchResponse)
        }
    }

    override fun buildTasks(index: Int, batch: RequestBatch, ints: IntArray): ItemList<TrackEntry> {
        val parameters = target as TrackParameters
        val tasks = ItemCollection.builder<TrackEntry>()
        // Builds one TrackEntry per batch position, each paired with the int at the same index.
        // The ints array therefore needs at least batch.length entries, and an empty batch yields
        // an empty list.
        for (position in 0 until batch.length) {
            tasks.add(TrackEntry(index, batch, position, parameters, ints[position]))
        }
        return tasks.build()
    }

    override fun onSuccess(callbackResult: Any?) {
        when (kind) {
            // Kinds 22 and 23 forward the result unchanged to a wrapped Play Services listener.
            // Every other kind hands it to a HintIntentLauncher.
            22, 23 -> (target as OnSuccessListener<Any?>).onSuccess(callbackResult)
            else -> (target as HintIntentLauncher).invoke(callbackResult)
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsApplied,
    ): WindowInsetsApplied {
        when (kind) {
            10 -> {
                val session = target as BridgeSession
                val impl = insets.impl
                // subject must hold a WebScreenState for this kind; the session acts as both the
                // coroutine's context and the source of screen state.
                val screen = session.subject as WebScreenState
                // Re-hides the system bars when they show up outside fullscreen mode.
                if (screen.uiModel.fullscreenState.current() == false &&
                    (screen.displaySettings().hidesSystemBars() || screen.appConfig().immersiveMode == true) &&
                    (impl.isVisible(WindowInsets.Type.navigationBars()) || impl.isVisible(WindowInsets.Type.statusBars()))
                ) {
                    // Re-hiding runs asynchronously on the view model's scope, so the insets are
                    // still passed on below in this frame.
                    screen.viewModel.viewModelScope.launch(block = ScopeLauncher(session, null))
                }
                return ViewSupport.onApplyWindowInsets(view, insets)
            }
            else -> {
                val dispatcher = target as InsetsDispatcher
                val observers = dispatcher.observers
                val impl = insets.impl
                // Each value takes the larger of two inset readings. The first pair is limited to
                // visible bars and the second ignores visibility, which gives a current and a
                // stable figure.
                val visibleInsets = EdgeInsets.max(impl.insetsOf(519), impl.insetsOf(64))
                val stableInsets = EdgeInsets.max(impl.insetsIgnoringVisibility(519), impl.insetsIgnoringVisibility(64))
                // Observers are only touched when either value differs from the last one
                // dispatched, so repeated identical inset passes cost nothing beyond the
                // comparison.
                if (visibleInsets != dispatcher.lastInsets || stableInsets != dispatcher.lastStableInsets) {
                    dispatcher.lastInsets = visibleInsets
                    dispatcher.lastStableInsets = stableInsets
                    // Walks the observers from last to first, so the most recently added observer
                    // is notified first.
                    var index = observers.size - 1
                    while (-1 < index) {
                        val observer = observers[index] as InsetsObserver
                        observer.insets = visibleInsets
                        observer.stableInsets = stableInsets
                        observer.dispatch()
                        index--
                    }
                }
                // The insets are returned unconsumed, so child views still receive them.
                return insets
            }
        }
    }

    override fun clearRefreshing() {
        (target as ScrollUpAwareLayout).setRefreshing(false)
    }

    @Throws(IOException::class)
    fun postRequest(transportRequest: TransportRequest): BackendResponse {
        val backend = target as UploadBackend
        val url = transportRequest.primary as URL
        val tag = Logging.getTag("CctTransportBackend")
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val httpURLConnection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 s, while the read timeout comes from the backend.
        httpURLConnection.connectTimeout = 30000
        httpURLConnection.readTimeout = backend.readTimeout
        httpURLConnection.doOutput = true
        // Redirects are not followed automatically; the 301, 302 and 307 handling below returns
        // the Location to the caller instead.
        httpURLConnection.instanceFollowRedirects = false
        httpURLConnection.requestMethod = "POST"
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
        // The key header is sent only when the request's extra slot holds a string.
        val apiKey = transportRequest.extra as String?
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The batch is encoded as JSON straight into a gzip stream. Both `use` blocks close
            // the gzip stream before the connection stream, which finishes the compressed body
            // before the status is read.
            httpURLConnection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gZIPOutputStream ->
                    backend.encoder.encode(
                        transportRequest.body as LogBatch,
                        BufferedWriter(OutputStreamWriter(gZIPOutputStream)),
                    )
                }
            }
        } catch (e: IOException) {
            // Failing to reach the host maps to 500, while any other I/O error while writing maps
            // to 400. Neither case throws, so the caller only sees a status code.
            if (e is ConnectException || e is UnknownHostException) {
                Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                return BackendResponse(500, null, 0L)
            }
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        } catch (e: EncodingException) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        }
        // Reading the status can still throw IOException, which leaves this method because only
        // the write step is guarded.
        val responseCode = httpURLConnection.responseCode
        val statusTag = Logging.getTag("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        Logging.d("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"))
        Logging.d("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"))
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            // Non-redirect, non-200 codes come back without a body parse and with a wait of 0.
            if (responseCode != 200) {
                return BackendResponse(responseCode, null, 0L)
            }
            httpURLConnection.inputStream.use { inputStream ->
                val stream = if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use { responseStream ->
                    val nextRequestMillis = LogResponse.parse(BufferedReader(InputStreamReader(responseStream))).nextRequestWaitMillis
                    return BackendResponse(responseCode, null, nextRequestMillis)
                }
            }
        }
        val headerField = httpURLConnection.getHeaderField("Location")
        // Redirect responses carry the Location header as a URL and a wait of 0.
        return BackendResponse(responseCode, URL(headerField), 0L)
    }

    fun onCommitContent(
        holder: InputContentHolder,
        flags: Int,
        bundle: Bundle?,
    ): Boolean {
        var extras = bundle
        val editText = target as ContentEditText
        val sdkInt = Build.VERSION.SDK_INT
        // On API 25 and later, when the lowest flag bit is set, read access to the content is
        // requested before anything is inserted. If that request throws, the commit is refused.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (holder.info as InputContentSource).requestAccess()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = (holder.info as InputContentSource).unwrapped() as Parcelable?
            extras = if (extras == null) Bundle() else Bundle(extras)
            // Attaches the unwrapped platform content info under the androidx extra key so the
            // receiving view can reach it.
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val info = holder.info as InputContentSource
        val data = ClipData(info.getDescription(), ClipData.Item(info.contentUri()))
        // API 31 and later use the platform-backed builder; older versions fill the legacy
        // builder's fields directly. Both carry the same clip and source value.
        val builder: ContentBuilder = if (sdkInt >= 31) {
            ContentBuilder31(data, 2)
        } else {
            LegacyContentBuilder().apply {
                clip = data
                source = 2
            }
        }
        builder.setLinkUri(info.linkUri())
        builder.setExtras(extras)
        // Returns true only when performReceiveContent returns null.
        return ViewSupport.performReceiveContent(editText, builder.build()) == null
    }

    override fun onFailure(ex: Exception) {
        (target as TransportRequest).reportError("api_unavailable", ex.message)
    }

    override fun handle(provider: Provider<AnalyticsConnector>) {
        ProxyAnalyticsConnector.a(target as ProxyAnalyticsConnector, provider)
    }

    override fun onActivityResult(obj: Any?) {
        when (kind) {
            11 -> {
                val screen = target as WebScreenState
                val handler = screen.resultHandler
            }
            else -> {
                val session = target as BridgeSession
                val result = obj as ActivityResultData
                // -1 is the platform's RESULT_OK. Any other code is treated as a cancel or
                // failure.
                if (result.resultCode == -1) {
                    val req = session.subject as TransportRequest?
                    if (req != null) {
                        val data = result.data
                        val jsonResult = JSONObject()
                        jsonResult.put("type", "getDevicePhoneNumber")
                        try {
                            val activity = req.primary as MainActivity
                            // Extracts the number from the result intent using the request's
                            // activity. A failure at any point in this block, including in the
                            // callback, is reported as "extraction_failed".
                            val phoneNumber = PhoneNumberClient(activity, ClientOptions()).phoneNumberFrom(data)
                            jsonResult.put("success", true)
                            jsonResult.put("phoneNumber", phoneNumber)
                            (req.extra as DispatchingCallback).invoke(jsonResult)
                        } catch (e: Exception) {
                            req.reportError("extraction_failed", e.message)
                        }
                    }
                } else {
                    val jsonResult = JSONObject()
                    jsonResult.put("type", "getDevicePhoneNumber")
                    jsonResult.put("success", false)
                    jsonResult.put("error", "User cancelled or failed")
                    (session.screen as WebScreenState).bridgeSender?.send(jsonResult)
                }
            }
        }
    }

    override fun invoke(stats: Any?) {
        when (kind) {
            // Kind 0 attaches the session record to the stats.
            0 -> (stats as SessionStats).session = target as SessionRecord
            1 -> (stats as SessionStats).apply {
                // Kind 1 adds to the running totals instead of replacing them, so each call
                // accumulates one more buffer-counter snapshot.
                totalDropped += (target as BufferCounters).droppedBufferCount
                totalRendered += (target as BufferCounters).renderedOutputBufferCount
            }
            else -> (stats as SessionStats).javaClass
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun executeDatabaseTask(): Any? {
        when (kind) {
            17 -> {
                val store = target as SqliteEventStore
                val marker = MetricsReport.MARKER
                // Builder and map are filled by the cursor mapper as each dropped-event row is
                // read, and the mapper then yields the report.
                val builder = RecordBuilder(5, false)
                builder.start = null
                builder.items = ArrayList<Any?>()
                builder.summary = null
                builder.namespace = ""
                val map = HashMap<Any?, Any?>()
                val database = store.database()
                // The read runs inside a transaction. endTransaction in finally ends it whether or
                // not reading succeeds, and it is only marked successful when no exception occurs.
                database.beginTransaction()
                val report: MetricsReport
                try {
                    report = SqliteEventStore.readCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>(),
                        ),
                        CursorMapper(store, map, builder, 4),
                    ) as MetricsReport
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return report
            }
            18 -> {
                val store = target as SqliteEventStore
                // The cutoff is now minus the maximum age. For example, a time of 1_000_000 with a
                // max age of 600_000 gives 400_000, and every event stamped below that is expired.
                val cutoff = store.wallClock.getTime() - store.config.maxAgeMillis
                val database = store.database()
                database.beginTransaction()
                val deleted: Int
                try {
                    // The count query and the delete reuse the same argument array, so both use
                    // the same cutoff.
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args,
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            // Each transport's expired events are recorded as dropped for being
                            // too old before the rows are removed, so the drop metrics reflect
                            // what the delete removes.
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Returns the number of rows the delete removed.
                return deleted
            }
            19 -> {
                val store = (target as Uploader).eventStore as SqliteEventStore
                val database = store.database()
                database.beginTransaction()
                try {
                    // Clears the dropped-event counts and stamps the upload time in one
                    // transaction, so both changes commit together or not at all.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.wallClock.getTime(),
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val scheduler = target as StartupScheduler
                // Loads the transport targets in a store transaction, then asks the work scheduler
                // to schedule each one.
                val targets = (scheduler.store as SqliteEventStore).runInTransaction(StoreFunction(15)) as Iterable<TransportTarget>
                for (transportTarget in targets) {
                    scheduler.workScheduler.schedule(transportTarget, 1, false)
                }
                return null
            }
        }
    }

    override fun logEvent(content: ByteArray?) {
        // Forwards the payload, which may be null, together with the target transport.
        TransportClientModule.a(target as EventTransport, content)
    }

    override fun onEventTrigger(eventId: String) {
        // Passes the event id to the emitter held as the target.
        ProgrammaticContextualTriggerFlowableModule.a(target as ValueEmitter, eventId)
    }

    override fun subscribe(emitter: ValueEmitter) {
        // The emitter must be a BufferEmitter, or the cast fails before anything is forwarded.
        ProgrammaticContextualTriggerFlowableModule.b(
            target as ProgrammaticContextualTriggerFlowableModule,
            emitter as BufferEmitter,
        )
    }
}
