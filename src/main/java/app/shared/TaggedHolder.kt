/*
 * Wraps one object, target, behind a single class that implements many unrelated interfaces, with
 * kind recording which constructor built it. Each constructor puts into target the object that its
 * matching methods expect. Each method casts target to that type, so calling a method on an
 * instance built for another kind fails at the cast. The most involved path is readTag, which
 * peeks through an input for back-to-back ID3 tags, decodes the first one and skips the rest. A
 * companion object keeps one shared instance backed by preferences.
 */
package app.shared

import telemetry.MetricOptions
import telemetry.MetricRecord
import telemetry.MetricType
import telemetry.Span
import scrolling.CoroutineScope
import animation.AnimationResult
import animation.Animator
import animation.DecayAnimations
import recycler.BoundsCallback
import recycler.ChildLayout
import recycler.LayoutParamsHost
import kotlin.Function1
import metrics.Metric
import metrics.MetricBuilder
import viewcompat.FocusRunnable
import viewcompat.ViewCompat
import accessibility.FrameSink
import timing.TimeSource
import lifecycle.Closeable
import producers.Disposable
import animationcore.AnimationStates
import animationcore.SpringState
import crypto.CipherFactory
import crypto.Provider2
import runtime.StateHolder
import runtime.ValueStore
import diagnostics.ErrorReporter
import histogram.BucketBoundaries
import advice.AdviceBuilder
import functions.InstrumentFactory
import sorting.ListComparator
import drm.DrmError
import drm.EventDispatcher
import drmconfig.CryptoConfig
import media.MediaConstants
import media.TagMetadata
import extractor.PeekInput
import extractor.SyncHeaders
import id3.FrameFilter
import id3.TagDecoder
import buffers.ScratchBuffer
import reader.SourceReader
import items.Item
import headers.Headers
import vectors.ObjectVector
import nodes.Node

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.HttpAuthHandler
import android.webkit.WebView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.behavior.SwipeDismissBehavior
import com.evrodex.MainActivity

import java.io.EOFException
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import javax.crypto.NoSuchPaddingException

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import org.json.JSONException

class TaggedHolder : Provider2, MetricBuilder, Animator, BoundsCallback, FrameSink, StateHolder, Disposable, Closeable {

    /**
     * This is the shared object that every method casts and uses; its type depends on the
     * constructor, and as a public var it can be replaced from outside after construction.
     */
    @JvmField
    var target: Any? = null

    // Selects which of the behaviours below this instance provides.
    @JvmField
    val kind: Int

    /**
     * Copies the header multimap into a LinkedHashMap that keeps the headers' iteration order,
     * turning each value collection into a new mutable list, so putCacheControl later edits the
     * copy and not headers.values; a value that is not a Collection fails the cast.
     */
    constructor(headers: Headers) {
        kind = 5
        val a1 = headers.values
        val map = LinkedHashMap<Any?, Any?>()
        for (entry in a1.entries) {
            map[entry.key] = (entry.value as Collection<*>).toMutableList()
        }
        target = map
    }
    /**
     * Builds the default target for the given kind; any kind not listed gets an empty
     * CopyOnWriteArrayList, and kind 21 leaves target null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // An ObjectVector over a 16-slot Node array whose slots all start null.
            17 -> {this.target = ObjectVector(arrayOfNulls<Node>(16))}
            20 -> {
                val helperAboveMainThreadDisclaimerCallback = ValueStore()
                target = helperAboveMainThreadDisclaimerCallback
                // The enter step runs only while the store is not finished; if the store is
                // already marked entered, an error is reported and onEnter still runs again.
                if (!helperAboveMainThreadDisclaimerCallback.finished) {
                    if (helperAboveMainThreadDisclaimerCallback.entered) {
                        ErrorReporter.report("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    helperAboveMainThreadDisclaimerCallback.onEnter()
                    helperAboveMainThreadDisclaimerCallback.entered = true
                }
            }
            21 -> { target = null }
            27 -> { target = HashMap<Any?, Any?>() }
            23 -> { this.target = AtomicInteger(0) }
            // This is the kind readTag needs, since it casts target to ScratchBuffer and starts
            // with a ten-byte header window.
            18 -> { target = ScratchBuffer(10) }
            else -> { target = CopyOnWriteArrayList<Any?>() }
        }
    }
    /**
     * Sets only kind, so target stays null until it is assigned from outside.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }
    constructor(flag: Boolean) {
        kind = 25
        target = AtomicBoolean(flag)
    }
    /**
     * Kind 11 wraps a SourceReader, which getSize, getItem and skip use.
     */
    constructor(reader: SourceReader) {
        kind = 11
        ArrayList<Any>()
        target = reader
    }
    /**
     * Kind 6 wraps a histogram MetricRecord named s, which setDescription, setUnitSeconds,
     * setBucketBoundariesAdvice, build, createRecord and toString all work on.
     */
    constructor(t: MetricOptions, s: String) {
        kind = 6
        target = MetricRecord(s, MetricType.HISTOGRAM, 2, t)
    }
    /**
     * Loads the store before reading it; only a non-empty default account id leads to the lookup
     * of that account's sign-in options, whose key keyFor builds per account.
     */
    constructor(context: Context) {
        kind = 0
        val store: PrefsStore = PrefsStore.getInstance(context)
        this.target = store
        store.load()
        val accountId = store.getString("defaultGoogleSignInAccount")
        if (!TextUtils.isEmpty(accountId)) {
            val optionsJson = store.getString(PrefsStore.keyFor("googleSignInOptions", accountId))
            if (optionsJson != null) {
                try {
                    GoogleSignInOptions.zab(optionsJson)
                } catch (e: JSONException) {
                    // stored options that fail to parse are ignored
                }
            }
        }
    }
    /**
     * Kind 14 keeps only the auth handler; the WebView argument is not stored.
     */
    constructor(view: WebView, feature: HttpAuthHandler) {
        kind = 14
        target = feature
    }
    /**
     * Kind 15 holds the activity's "cookie_prefs" shared preferences, opened with mode 0, which is
     * Context.MODE_PRIVATE.
     */
    constructor(mainActivity: MainActivity) {
        kind = 15
        target = mainActivity.getSharedPreferences("cookie_prefs", 0)
    }

    override fun getChildView(i: Int): View? {
        return (target as ChildLayout).childAt(i)
    }
    override fun setDescription(): MetricBuilder {
        (target as MetricRecord).description = "The duration of exporting a batch of telemetry records"
        return this
    }
    /**
     * Sorts the given list in place with the ListComparator target and returns the same list
     * object, so obj must be a mutable list.
     */
    override fun apply(obj: Any?): Any? {
        val list = obj as MutableList<Any?>
        Collections.sort(list, target as ListComparator)
        return list
    }
    /**
     * Acts only when the behaviour allows the dismiss: it shifts the view sideways by its own
     * width and makes it fully transparent. Layout direction 1 is right-to-left. Swipe direction 0
     * in RTL, or 1 in LTR, gives a negative offset, so a 200-pixel view in LTR with direction 1
     * moves by -200; all other cases move it by +200.
     */
    override fun dismissView(view: View): Boolean {
        val swipeDismissBehavior = target as SwipeDismissBehavior<*>
        if (swipeDismissBehavior.canSwipeDismissView(view)) {
            var z = false
            if (view.layoutDirection == 1) {
                z = true
            }
            val i = swipeDismissBehavior.swipeDirection
            val width = if (i == 0 && z || i == 1 && !z) -view.width else view.width
            val viewMap = ViewCompat.viewMap
            view.offsetLeftAndRight(width)
            view.alpha = 0.0f
            return true
        }
        return false
    }
    /**
     * Goes through createRecord, so it needs the kind 6 MetricRecord.
     */
    override fun build(): Metric {
        return createRecord()
    }
    fun isSupported(s: String?): Boolean {
        return false
    }
    /**
     * Replaces every existing Cache-Control value with a one-element list holding s, under the
     * lowercase key; Locale.ROOT keeps the lowercasing the same on every device locale.
     */
    fun putCacheControl(s: String?) {
        val m1 = target as LinkedHashMap<String?, Any?>
        val s1 = "Cache-Control".lowercase(Locale.ROOT)
        m1.put(s1, mutableListOf(s))
    }
    /**
     * Clears any running animation on the child before removing it; a null child skips the clear,
     * but removeViewAt is still called with i.
     */
    fun removeItemAt(i: Int) {
        val recyclerView = target as RecyclerView
        val childAt = recyclerView.getChildAt(i)
        if (childAt != null) {
            RecyclerView.getChildViewHolderInt(childAt)
            childAt.clearAnimation()
        }
        recyclerView.removeViewAt(i)
    }
    override fun setUnitSeconds(): MetricBuilder {
        (target as MetricRecord).unit = "s"
        return this
    }
    /**
     * Validates an empty boundary list. On IllegalArgumentException or NullPointerException it
     * logs a warning and returns without touching the advice. Otherwise it stores an unmodifiable
     * copy, so later changes to the source list cannot reach the advice.
     */
    override fun setBucketBoundariesAdvice(): MetricBuilder {
        val list = Collections.EMPTY_LIST
        try {
            Objects.requireNonNull(list, "bucketBoundaries must not be null")
            BucketBoundaries.validate(list)
        } catch (e: IllegalArgumentException) {
            Span.logger.warning("Error setting explicit bucket boundaries advice: " + e.message)
            return this
        } catch (e: NullPointerException) {
            Span.logger.warning("Error setting explicit bucket boundaries advice: " + e.message)
            return this
        }
        ((target as MetricRecord).adviceBuilder as AdviceBuilder).explicitBucketBoundaries = Collections.unmodifiableList(ArrayList(list))
        return this
    }
    fun getSize(): Long {
        return (target as SourceReader).size()
    }
    /**
     * Space left after the end padding; for example, size 100 with end padding 8 gives 92.
     */
    override fun getRemaining(): Int {
        val layout = target as ChildLayout
        return layout.size - layout.endPadding()
    }
    override fun getTimestamp(): Long {
        return (target as TimeSource).timestamp
    }
    fun enableWebAuthn() {
        (target as WebSettingsBoundaryInterface).setWebauthnSupport(1)
    }
    /**
     * Delegates to DecayAnimations.animate, using target as the SpringState and a state built from
     * 0, f2 and 28; function1 receives the callbacks.
     */
    override suspend fun animateValue(coroutineScope: CoroutineScope, f: Float, f2: Float, function1: Function1<Any?, Unit>): AnimationResult {
        return DecayAnimations.animate(
            coroutineScope,
            f,
            AnimationStates.create(
                0.0f,
                f2,
                28
            ),
            target as SpringState<Any?>, function1
        )
    }
    /**
     * Stores any object under the given kind, for methods whose target type no other constructor
     * builds, such as ChildLayout, RecyclerView, View or CipherFactory.
     */
    constructor(kind: Int, obj: Any?) {
        this.kind = kind
        this.target = obj
    }

    fun onRecordEnd(dispatcher: EventDispatcher?) {

    }
    fun getVersion(): Int {
        return 1
    }
    companion object {
        @JvmField
        var sInstance: TaggedHolder? = null

        /**
         * Builds the instance from the application context rather than ctx, and the synchronized
         * block on the class makes the null check and the creation one step, so concurrent first
         * callers all get the same instance.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(ctx: Context): TaggedHolder {
            val appContext = ctx.applicationContext
            synchronized(TaggedHolder::class.java) {
                return sInstance ?: TaggedHolder(appContext).also { sInstance = it }
            }
        }
    }
    fun onProcessed(dispatcher: EventDispatcher?) {
    }
    fun getExporter(): DrmError {
        return target as DrmError
    }
    /**
     * j is narrowed to Int before the lookup, so values outside the Int range wrap around instead
     * of failing here.
     */
    fun getItem(j: Long): Item {
        return (target as SourceReader).item(j.toInt())
    }
    /**
     * Reads the ChildLayout's start padding, the counterpart of the end padding that getRemaining
     * subtracts.
     */
    override fun getSpanCount(): Int {
        return (target as ChildLayout).startPadding()
    }
    fun getEmpty(): CryptoConfig? {
        return null
    }
    /**
     * Collects the named providers that are installed, keeping their order, and returns the first
     * cipher any of them creates. If neither is installed or both attempts throw, it asks
     * cipherFactory again with a null provider, and any exception from that call propagates.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getCipher(str: String?): Any? {
        val cipherFactory = target as CipherFactory
        val strArr = arrayOf<String>("GmsCore_OpenSSL", "AndroidOpenSSL")
        val arrayList = ArrayList<Provider>()
        for (i in 0..1) {
            val provider: Provider? = Security.getProvider(strArr[i])
            if (provider != null) {
                arrayList.add(provider)
            }
        }
        var exc: Exception? = null
        for (st2 in arrayList) {
            try {
                return cipherFactory.getInstance(str, st2)
            } catch (e: Exception) {
                if (exc == null) {
                    exc = e
                }
            }
        }
        return cipherFactory.getInstance(str, null as Provider?)
    }

    fun createRecord(): Span {
        return (target as MetricRecord).buildInstrument(
            InstrumentFactory(23)) as Span
    }
    /**
     * Bottom edge plus the decoration inset and the margin; for example, bottom 300, inset 4 and
     * margin 8 give 312.
     */
    override fun getBottomWithInset(view: View): Int {
        return view.bottom + (view.layoutParams as LayoutParamsHost).decorInsets.bottom + (view.layoutParams as LayoutParamsHost).bottomMargin
    }

    /**
     * Holds both this object's monitor and the store's lock while clearing, so the clear cannot
     * interleave with other holders of that lock; apply() then writes to disk asynchronously.
     */
    @Synchronized
    fun clearPreferences() {
        val prefsStore = target as PrefsStore
        val reentrantLock = prefsStore.lock
        reentrantLock.lock()
        try {
            prefsStore.prefs.edit().clear().apply()
        } finally {
            reentrantLock.unlock()
        }
    }

    /**
     * Hides the soft keyboard for the target view's window; a null target does nothing.
     */
    fun hideKeyboard() {
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
                view.windowToken, 0
            )
        }
    }

    fun getUuid(): UUID {
        return MediaConstants.defaultUuid
    }

    /**
     * The mirror of getBottomWithInset: top 100, inset 4 and margin 8 give 88.
     */
    override fun getTopWithInset(view: View): Int {
        return view.top - (view.layoutParams as LayoutParamsHost).decorInsets.top - (view.layoutParams as LayoutParamsHost).topMargin
    }
    /**
     * Picks the view to focus: an editor view, or any view in edit mode, requests focus itself;
     * otherwise the focused view under the root is used, falling back to the root's content view.
     * The runnable is posted only when that view's window has focus.
     */
    fun requestFocusOnRoot() {
        val view = target as View?
        if (view != null) {
            val findFocus = (if (view.isInEditMode || view.onCheckIsTextEditor()) {
                view.requestFocus()
                view
            } else {
                view.rootView.findFocus()
            }) ?: view.rootView.findViewById<View>(android.R.id.content)
            if (findFocus != null && findFocus.hasWindowFocus()) {
                findFocus.post(FocusRunnable(findFocus, 0))
            }
        }
    }

    @Throws(IOException::class)
    fun skip(i: Int) {
        (target as SourceReader).skip(i)
    }
    /**
     * Only kind 6 uses its record's formatter; every other kind keeps the default Object text.
     */
    override fun toString(): String {
        if (kind == 6) {
            return (target as MetricRecord).toStringHelper(javaClass.simpleName)
        }
        return super.toString()
    }

    // Grows the tag buffer only as far as the input actually delivers bytes.
    private fun peekTagData(input: PeekInput, header: ByteArray, offset: Int, payloadSize: Int): ByteArray {
        // Starts with room for the 10 header bytes, copied from header at offset, plus at most
        // 4096 payload bytes, so a 10000-byte payload starts with room for 4096.
        var data = ByteArray(minOf(payloadSize, 4096) + 10)
        System.arraycopy(header, offset, data, 0, 10)
        var read = 0
        while (read < payloadSize) {
            // When the buffer is full, the payload room doubles, capped at payloadSize: 4096, then
            // 8192, then 10000. Each peek fills exactly the free room, so read ends equal to
            // payloadSize, and a zero payload returns just the header.
            if (data.size - 10 == read) {
                data = data.copyOf(minOf(payloadSize.toLong(), read.toLong() * 2).toInt() + 10)
            }
            val count = data.size - 10 - read
            input.peekFully(data, 10 + read, count)
            read += count
        }
        return data
    }

    /**
     * Returns the first tag decoded, or null if none is found. Each outer round looks for one more
     * tag, sliding a ten-byte window one byte at a time. A round stops at the first window that
     * could start an audio frame, or after sizeLimit shifts. Every exit resets the peek position
     * to just after the last tag found.
     */
    fun readTag(input: PeekInput, filter: FrameFilter?, sizeLimit: Int): TagMetadata? {
        val scratch = target as ScratchBuffer
        var metadata: TagMetadata? = null
        var readMetadataSize = 0
        while (true) {
            var lastSyncPos = 0
            while (true) {
                // The window slides through a 20-byte array. For positions 1 to 9, each new byte
                // lands at index 9 plus the position. At each multiple of 10 the front is
                // refilled, so the window is always the latest ten bytes peeked.
                val startOffset = lastSyncPos % 10
                val endOffset = startOffset + 10
                if (startOffset == 0 && lastSyncPos != 0) {
                    // move the last nine peeked bytes to the front before peeking the next one
                    val data = scratch.data
                    System.arraycopy(data, 10, data, 0, 9)
                }
                // The first window peeks all ten bytes; each later window peeks only the new byte.
                val requiredReadCount = (if (lastSyncPos == 0) 10 else 1)
                try {
                    input.peekFully(scratch.data, endOffset - requiredReadCount, requiredReadCount)
                } catch (e: EOFException) {
                    input.resetPeekPosition()
                    input.advancePeekPosition(readMetadataSize)
                    return metadata
                }
                scratch.setPosition(startOffset)
                scratch.setLimit(endOffset)
                if (scratch.bytesLeft() < 3) {
                    throw IndexOutOfBoundsException("position=" + scratch.position + ", limit=" + scratch.limit)
                }
                val intF = scratch.readUnsignedInt24()
                // Steps back to the start of the header, so skipping six bytes reaches the
                // four-byte size field.
                scratch.position -= 3
                val position = scratch.position
                // 4801587 is 0x494433, the "ID3" marker
                if (intF == 4801587) {
                    scratch.skipBytes(6)
                    // Synchsafe bytes carry 7 bits each, so the bytes 00 00 02 01 give 2*128+1 =
                    // 257.
                    val payloadSize = scratch.readSynchSafeInt()
                    val frameHeaderSize = payloadSize + 10
                    // Only the first tag is decoded, from its header plus payload; later tags just
                    // advance the peek position past their payload, because their header is
                    // already peeked.
                    if (metadata == null) {
                        val frameData = peekTagData(input, scratch.data, position, payloadSize)
                        metadata = TagDecoder(filter).decode(frameHeaderSize, frameData)
                    } else {
                        input.advancePeekPosition(payloadSize)
                    }
                    // The bytes skipped before the marker count too, so the peek position ends
                    // after the tag.
                    readMetadataSize += lastSyncPos + frameHeaderSize
                    // Returns to the outer loop, which restarts the window at lastSyncPos 0 to
                    // look for another tag directly after this one.
                    break
                }
                if (SyncHeaders.frameSize(scratch.readInt()) == -1) {
                    if (lastSyncPos == 0) {
                        // The first miss grows the scratch array to the 20 bytes the sliding
                        // window needs.
                        scratch.ensureCapacity(20)
                    }
                    // Allows at most sizeLimit one-byte shifts, so sizeLimit 0 checks only the
                    // first window.
                    if (++lastSyncPos <= sizeLimit) {
                        continue
                    }
                }
                input.resetPeekPosition()
                input.advancePeekPosition(readMetadataSize)
                return metadata
            }
        }
    }

    // The name TypedDelegate reads target by.
    val value: Any?
        get() = target
}
