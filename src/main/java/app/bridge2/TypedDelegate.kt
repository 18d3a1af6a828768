package app.bridge2

import android.content.ClipDescription
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import androidx.recyclerview.widget.RecyclerView
import animation.AnimationStates
import animation.DecaySpec
import boundary.ProxyFactory
import okio.ByteString
import okio.BufferedSink
import callbacks.TaggedCallback
import cipher.CipherEngine
import cipher.StringTransformer
import app.shared.TaggedHolder
import kotlinx.coroutines.CancellableContinuation
import datastore.ClosedState
import datastore.LoadedState
import datastore.PreferenceStore
import datastore.ReadFailedState
import datastore.StoreState
import datastore.UninitializedState
import factories.TaggedFactory
import flowinternal.NullMarker
import flows.DataFlow
import flows.DataFlows
import flows.MutableDataFlow
import gestures.BringIntoViewRequest
import gestures.ScrollingScope
import inputcontent.ContentInfoImpl
import insets.InsetsControllerImpl
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import lazygrid.GridMeasureResult
import lazygrid.GridState
import lazylist.ListMeasureResult
import lazylist.ListState
import metrics.Counter
import metrics.CounterBuilder
import metricsdk.CounterInstrument
import metricsdk.InstrumentKind
import metricsdk.InstrumentSpecBuilder
import metricsdk.MeterState
import nodes.DepthComparator
import nodes.NodeSortedSet
import nodes.UiNode
import preconditions.NodeErrors
import prefetch.PrefetchHandle
import premeasure.GridLineCallback
import premeasure.ListItemCallback
import recycler.AdapterUpdate
import recycler.ItemHolder
import recycler.ItemLayoutParams
import recycler.ViewRecycler
import requests.RequestErrors
import runtime.RuntimeHandle
import snapping.AnimationOutcome
import snapping.ApproachAnimator
import snapping.ApproachContinuation
import snapping.SnapAnimations
import snapshots.Snapshots
import sqlite.SqlConnection
import sqlite.SqlDriver
import sqlitesupport.SupportConnection
import storeupdate.UpdateTransform
import supportdb.OpenHelper
import tasks.CanceledListener
import tasks.CompleteListener
import tasks.FailureListener
import tasks.PendingTask
import tasks.SuccessListener
import tasks.TaskImpl
import units.PackedConstraints
import vectors.ObjectVector
import webapp.DataObjects
import webapp.ObserverAdapter
import webkit.ProviderFactory
import wire.WireEncoding
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.Continuation
import javax.crypto.NoSuchPaddingException
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

open class TypedDelegate(
    val kind: Int,
    val delegate: Any?
) : StringTransformer, SuccessListener, FailureListener, CanceledListener, CounterBuilder,
    ApproachAnimator, SqlDriver, PreferenceStore, ProviderFactory, CompleteListener {
    /**
     * Chooses a default delegate by kind: 6 gets an empty request vector of capacity 16, 18 a node
     * set ordered by DepthComparator, 20 a state holding false, 21 a flow starting in
     * UninitializedState, and 27 a Room helper chosen by SDK level. Any other kind gets a
     * CountDownLatch of count 1, which the task listener methods below release.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            6 -> ObjectVector(arrayOfNulls<BringIntoViewRequest>(16))
            18 -> NodeSortedSet(DepthComparator.INSTANCE)
            20 -> androidx.compose.runtime.mutableStateOf(false)
            21 -> DataFlows.mutable(UninitializedState.INSTANCE)
            27 -> {
                if (Build.VERSION.SDK_INT >= 28) androidx.room.e0_2(4)
                else androidx.room.Z_2(5)
            }
            else -> CountDownLatch(1)
        }
    )
    /**
     * The map is copied into a new HashMap before being wrapped, so later changes to the holder's
     * map do not show through this read-only view.
     */
    constructor(tagged: TaggedHolder) : this(26,
        Collections.unmodifiableMap(HashMap(tagged.value as HashMap<Any?, Any?>))
    )

    /**
     * On SDK 30 and above the view is held by an InsetsControllerImpl with its hostView set; below
     * that, the view is only wrapped in a TaggedHolder.
     */
    constructor(view: View) : this(15,
        if (Build.VERSION.SDK_INT >= 30) InsetsControllerImpl(16, view).also { it.hostView = view }
        else TaggedHolder(16, view)
    )

    /**
     * Wraps an existing WindowInsetsController in an InsetsControllerImpl with no host view, under
     * the same kind 15 as the View constructor.
     */
    constructor(insetsController: WindowInsetsController?) : this(15,
        InsetsControllerImpl(16, null).also {
            it.insetsController = insetsController
        }
    )

    constructor(openHelper: OpenHelper) : this(10, openHelper)
    /**
     * When the holder and its live data both exist, this instance starts observing that live data
     * for the activity's lifecycle through a TaggedCallback wrapping it. If either is null,
     * nothing is observed.
     */
    constructor(dataObjects: DataObjects) : this(11, dataObjects) {
        val stateHolder = dataObjects.stateHolder
        if (stateHolder != null) {
            val liveData = stateHolder.liveData
            if (liveData != null) {
                val activity = dataObjects.activity
                val callback = TaggedCallback(3, this)
                liveData.observe(activity, ObserverAdapter(0, callback))
            }
        }
    }
    constructor(context: Context) : this(12,
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    /**
     * Starts a counter spec with the given meter state and name; setDescription, setUnit and build
     * then read or write this builder.
     */
    constructor(t: MeterState?, name: String?) : this(5, InstrumentSpecBuilder(name, InstrumentKind.COUNTER, 1, t))
    constructor(sink: BufferedSink) : this(9, sink)
    /**
     * On SDK 25 and above the two URIs and the description go into a ContentInfoImpl; older levels
     * use a CompositeHelper tagged 14.
     */
    constructor(uri: Uri?, description: ClipDescription?, uri1: Uri?) : this(
        17,
        if (Build.VERSION.SDK_INT >= 25) ContentInfoImpl(
            uri,
            description,
            uri1
        ) else CompositeHelper(uri, description, uri1, 14)
    )

    /**
     * Packs the field number above the three low bits that hold the wire type and writes the
     * result as a varint. For example, field 1 with wire type 2 gives 1 shl 3 or 2 = 10, a single
     * byte.
     */
    fun writeTag(i: Int, fieldEncoding: WireEncoding) {
        writeVarint32(i shl 3 or fieldEncoding.wireType)
    }

    /**
     * Writes seven bits per byte, low bits first, and sets the top bit on every byte except the
     * last. For example, 300 is written as 172 (44 | 128) and then 2. Because ushr shifts in
     * zeros, a negative value ends after five bytes.
     */
    fun writeVarint32(i: Int) {
        var i2 = i
        val sink = delegate as BufferedSink
        while (true) {
            // Masking with -0x80 keeps every bit above the low seven, so zero here means the rest
            // fits in one final byte.
            if (i2 and -0x80 == 0) {
                sink.writeByte(i2)
                return
            } else {
                sink.writeByte(i2 and 127 or 128)
                i2 = i2 ushr 7
            }
        }
    }

    /**
     * Works like writeVarint32 for a Long. Since ushr shifts in zeros, -1 takes ten bytes: nine
     * with the top bit set and a final 1.
     */
    fun writeVarint64(l: Long) {
        var l2 = l
        val sink = delegate as BufferedSink
        while (true) {
            if (l2 and -0x80L == 0L) {
                sink.writeByte(l2.toInt())
                return
            } else {
                sink.writeByte(l2.toInt() and 127 or 128)
                l2 = l2 ushr 7
            }
        }
    }

    /**
     * Kind 5 describes the instrument builder using this class's simple name, and kind 18 shows
     * the node set's contents. Every other kind falls back to the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            5 -> (delegate as InstrumentSpecBuilder).let { builder ->
                builder.describe(javaClass.simpleName)
            }
            18 -> (delegate as NodeSortedSet).toString()
            else -> super.toString()
        }
    }

    /**
     * The converter object from the provider factory is wrapped by ProxyFactory so it can be
     * called through the boundary interface type.
     */
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return ProxyFactory.create(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return ProxyFactory.create(
            StaticsBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    /**
     * Returns the provider factory's feature list directly, without wrapping or copying it.
     */
    override fun supportedFeatures(): Array<String>? {
        return (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * The three listener callbacks each release the count-1 latch, so a thread waiting on it wakes
     * on success, failure or cancellation alike.
     */
    override fun onSuccess(o: Any?) {
        (delegate as CountDownLatch).countDown()
    }
    override fun onCanceled() {
        (delegate as CountDownLatch).countDown()
    }
    override fun onFailure(e: Exception?) {
        (delegate as CountDownLatch).countDown()
    }

    companion object {
        @JvmStatic
        fun resolveRequest(p: TypedDelegate, i: Int): PrefetchHandle {
            val listState = p.delegate as ListState
            val snapshot = Snapshots.current()
            val observer = snapshot?.readObserver()
            val nonObservable = Snapshots.makeCurrentNonObservable(snapshot)
            val layout = try {
                listState.layoutInfoState.value as ListMeasureResult
            } finally {
                Snapshots.restoreNonObservable(snapshot, nonObservable, observer)
            }
            return listState.prefetchScheduler.schedule(
                i,
                layout.childConstraints,
                listState.prioritizePrefetch,
                ListItemCallback(i, layout))
        }
    }

    /**
     * Turns a finished task into the outcome of the waiting continuation. A failure resumes it
     * with that exception. Otherwise a canceled task cancels it, and any other task resumes it
     * with the task's result.
     */
    override fun onComplete(task: PendingTask) {
        val exception = task.failure()
        if (exception == null) {
            if ((task as TaskImpl).canceled) {
                (delegate as CancellableContinuation<Any?>).cancel(null)
                return
            } else {
                (delegate as CancellableContinuation<Any?>).resumeWith(Result.success(task.result()))
                return
            }
        } else {
            (delegate as CancellableContinuation<Any?>).resumeWith(Result.failure(exception))
            return
        }
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun transform(s: String?): Any? {
        var value: Any? = (delegate as CipherEngine).process(s, null)
        return value
    }
    /**
     * Wraps the caller's two-argument transform in an UpdateTransform before passing it to the
     * wrapped store. The returned value may be a suspension marker rather than a result.
     */
    override fun updateData(e: (Any?, Any?) -> Any?, i: Continuation<Any?>): Any? {
        var useTwoLanes = (delegate as PreferenceStore).updateData(UpdateTransform(e, null), i)
        return useTwoLanes
    }
    override fun setDescription(s: String?): CounterBuilder {
        (delegate as InstrumentSpecBuilder).description = s
        return this
    }
    override fun setUnit(s: String?): CounterBuilder {
        (delegate as InstrumentSpecBuilder).unit = s
        return this
    }
    override fun getData(): DataFlow {
        var returnedResult: DataFlow = (delegate as PreferenceStore).getData()
        return returnedResult
    }
    /**
     * fileName is not read; each call wraps the helper's writable database in a new
     * SupportConnection.
     */
    override fun openConnection(fileName: String): SqlConnection {
        return SupportConnection((delegate as OpenHelper).writableDatabase())
    }
    /**
     * Forwards an adapter update to the layout manager according to the command: 1 means added, 2
     * removed, 4 updated and 8 moved. Any other command value does nothing.
     */
    fun dispatchUpdate(expectedModCount: AdapterUpdate) {
        val recyclerView: RecyclerView = delegate as RecyclerView
        when (expectedModCount.command) {
            1 -> recyclerView.mLayout.onItemsAdded(expectedModCount.start, expectedModCount.count)
            2 -> recyclerView.mLayout.onItemsRemoved(expectedModCount.start, expectedModCount.count)
            4 -> recyclerView.mLayout.onItemsUpdated(expectedModCount.start, expectedModCount.count)
            8 -> recyclerView.mLayout.onItemsMoved(expectedModCount.start, expectedModCount.count)
        }
    }

    /**
     * Only attached nodes may be removed; an unattached one is reported through NodeErrors before
     * the set is touched.
     */
    fun removeNode(node: UiNode): Boolean {
        if (!node.isAttached()) {
            NodeErrors.fail("DepthSortedSet.remove called on an unattached node")
        }
        return (delegate as NodeSortedSet).remove(node)
    }

    /**
     * The same attachment rule as removeNode applies, checked before inserting into the
     * depth-ordered set.
     */
    fun addNode(node: UiNode) {
        if (!node.isAttached()) {
            NodeErrors.fail("DepthSortedSet.add called on an unattached node")
        }
        (delegate as NodeSortedSet).add(node)
    }
    /**
     * Runs a decay animation from a fresh state whose starting velocity is the given one. The
     * target distance keeps the offset's size but takes the velocity's sign; for example, offset
     * -120 with velocity 800 gives a target of 120.
     */
    override fun approach(
        scope: ScrollingScope,
        offset: Float,
        velocity: Float,
        onRemainingDistanceUpdated: (Any?) -> Any?,
        continuation: ApproachContinuation
    ): Any? {
        val animationState = AnimationStates.createState(0.0f, velocity, 28)
        val abs = Math.abs(offset)
        val outcome = SnapAnimations.animateDecay(
            scope,
            Math.signum(velocity) * abs,
            offset,
            animationState,
            delegate as DecaySpec,
            onRemainingDistanceUpdated,
            continuation
        )
        // If the animation suspends, the marker is passed back unchanged so the caller suspends
        // too; only a finished run is cast to an outcome.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        else {
            return outcome as AnimationOutcome
        }
    }

    /**
     * Flags every item whose position is in [i, i + i2); for example, i = 3 and i2 = 2 covers
     * positions 3 and 4. Attached holders that are not ignored get flags 2 and 1024 and have their
     * insets marked dirty. Cached holders in range get flag 2 and are passed to
     * recycleCachedViewAt.
     */
    fun markItemsUpdated(i: Int, i2: Int) {
        val recyclerView: RecyclerView = delegate as RecyclerView
        val childHelper: CompositeHelper = recyclerView.mChildHelper
        val childCount: Int = childHelper.unfilteredChildCount()
        val i3: Int = i2 + i
        for (i4 in 0 until childCount) {
            val view: View? = childHelper.unfilteredChildAt(i4)
            val holder: ItemHolder? = RecyclerView.getChildViewHolderInt(view)
            if (holder != null) {
                if (!holder.shouldIgnore()) {
                    val position: Int = holder.position
                    if (position >= i) {
                        if (position < i3) {
                            holder.addFlags(2)
                            holder.addFlags(1024)
                            (view!!.layoutParams as ItemLayoutParams).insetsDirty = true
                        }
                    }
                }
            }
        }
        val recycler: ViewRecycler = recyclerView.mRecycler
        val cachedViews: ArrayList<*> = recycler.cachedViews
        var i5: Int = cachedViews.size - 1
        // Walks from the end of the cache, so if recycling drops the entry at i5, the indices
        // still to visit do not shift.
        while (i5 >= 0) {
            val cached: ItemHolder? = cachedViews[i5] as ItemHolder?
            if (cached != null) {
                val position: Int = cached.position
                if (position >= i) {
                    if (position < i3) {
                        cached.addFlags(2)
                        recycler.recycleCachedViewAt(i5)
                    }
                }
            }
            i5--
        }
        recyclerView.mItemsChanged = true
    }

    /**
     * Shifts every holder at or after position i by i2, both attached and cached, and marks the
     * structure as changed only when an attached holder moved. For example, inserting 2 items at 5
     * moves a holder at 7 to 9. A holder at 4 stays where it is.
     */
    fun offsetPositionsForAdding(i: Int, i2: Int) {
        val recyclerView: RecyclerView = delegate as RecyclerView
        val childHelper: CompositeHelper = recyclerView.mChildHelper
        val childCount: Int = childHelper.unfilteredChildCount()
        for (i3 in 0 until childCount) {
            val holder: ItemHolder? = RecyclerView.getChildViewHolderInt(childHelper.unfilteredChildAt(i3))
            if (holder != null) {
                if (!holder.shouldIgnore()) {
                    if (holder.position >= i) {
                        holder.offsetPosition(i2, false)
                        recyclerView.mState.structureChanged = true
                    }
                }
            }
        }
        val cachedViews: ArrayList<*> = recyclerView.mRecycler.cachedViews
        val size: Int = cachedViews.size
        for (i4 in 0 until size) {
            val cached: ItemHolder? = cachedViews[i4] as ItemHolder?
            if (cached != null && cached.position >= i) {
                cached.offsetPosition(i2, false)
            }
        }
        recyclerView.requestLayout()
        recyclerView.mItemsAddedOrRemoved = true
    }

    /**
     * Moves one item from i to i2 and shifts everything between them by one toward the gap it
     * left. For a move from 2 to 5, the item at 2 becomes 5 and those at 3..5 become 2..4. For a
     * move from 5 to 2, the item at 5 becomes 2 and those at 2..4 become 3..5.
     */
    fun offsetPositionsForMoving(i: Int, i2: Int) {
        val recyclerView: RecyclerView = delegate as RecyclerView
        val childHelper: CompositeHelper = recyclerView.mChildHelper
        val childCount: Int = childHelper.unfilteredChildCount()
        var cachedOffset = -1
        val start: Int
        val end: Int
        val inBetweenOffset: Int
        if (i < i2) {
            start = i
            end = i2
            inBetweenOffset = -1
        }
        else {
            end = i
            start = i2
            inBetweenOffset = 1
        }
        for (i5 in 0 until childCount) {
            val holder: ItemHolder? = RecyclerView.getChildViewHolderInt(childHelper.unfilteredChildAt(i5))
            if (holder != null) {
                val position: Int = holder.position
                if (position >= start) {
                    if (position <= end) {
                        if (position == i) {
                            holder.offsetPosition(i2 - i, false)
                        }
                        else {
                            holder.offsetPosition(inBetweenOffset, false)
                        }
                        recyclerView.mState.structureChanged = true
                    }
                }
            }
        }
        val cachedViews: ArrayList<*> = recyclerView.mRecycler.cachedViews
        val cachedStart: Int
        val cachedEnd: Int
        // For the cache, the shift for in-between items stays -1 for a forward move and becomes 1
        // for a backward move, matching inBetweenOffset above.
        if (i < i2) {
            cachedStart = i
            cachedEnd = i2
        }
        else {
            cachedEnd = i
            cachedStart = i2
            cachedOffset = 1
        }
        val size: Int = cachedViews.size
        for (i8 in 0 until size) {
            val cached: ItemHolder? = cachedViews[i8] as ItemHolder?
            if (cached != null) {
                val position: Int = cached.position
                if (position >= cachedStart) {
                    if (position <= cachedEnd) {
                        if (position == i) {
                            cached.offsetPosition(i2 - i, false)
                        }
                        else {
                            cached.offsetPosition(cachedOffset, false)
                        }
                    }
                }
            }
        }
        recyclerView.requestLayout()
        recyclerView.mItemsAddedOrRemoved = true
    }

    /**
     * A matching holder that is not hidden is taken at once. A hidden match is only remembered
     * while the search continues, and the final check returns null for it, so only a non-hidden
     * holder is ever returned.
     */
    fun findViewHolderForPosition(i: Int): ItemHolder? {
        var found: ItemHolder? = null
        val recyclerView: RecyclerView = delegate as RecyclerView
        val childHelper: CompositeHelper = recyclerView.mChildHelper
        val childCount: Int = childHelper.unfilteredChildCount()
        for (i2 in 0 until childCount) {
            val child: View? = childHelper.unfilteredChildAt(i2)
            val holder: ItemHolder? = RecyclerView.getChildViewHolderInt(child)
            if (holder != null) {
                if (!holder.isRemoved()) {
                    if (holder.position == i) {
                        if (!(childHelper.hiddenViews as ArrayList<*>).contains(holder.itemView)) {
                            found = holder
                            break
                        }
                        else {
                            found = holder
                        }
                    }
                }
            }
        }
        if (found != null) {
            if (!(recyclerView.mChildHelper.hiddenViews as ArrayList<*>).contains(found.itemView)) {
                return found
            }
        }
        return null
    }

    override fun build(): Counter {
        return resolveInstance()
    }

    /**
     * Collects every pending request's continuation into an array before cancelling any of them,
     * so the cancel loop does not read the vector while cancellations run. The vector is then
     * expected to be empty; if entries remain, RequestErrors reports uncancelled requests.
     */
    fun cancelRequests(e: CancellationException?) {
        var sum = 0
        var i = 0
        val vector: ObjectVector = delegate as ObjectVector
        val count: Int = vector.size
        val continuations: Array<CancellableContinuation<Unit>?> = arrayOfNulls(count)
        while (i < count) {
            continuations[i] = (vector.content[i] as BringIntoViewRequest).continuation
            i++
        }
        while (sum < count) {
            continuations[sum]!!.cancel(e)
            sum++
        }
        if (vector.size == 0) {
            return
        }
        RequestErrors.fail("uncancelled requests present")
    }

    /**
     * Resumes each pending request with Unit in order, then empties the vector in one step.
     */
    fun resumeRequests() {
        val vector: ObjectVector = delegate as ObjectVector
        for (index in 0 until vector.size) {
            (vector.content[index] as BringIntoViewRequest).continuation.resumeWith(Result.success(Unit))
        }
        vector.clear()
    }

    /**
     * Chooses the approach result when useApproachResult is set, or the resolved measure result
     * otherwise, and reads it without observing the snapshot, as resolveRequest does. Each (index,
     * constraints) pair for line i is scheduled, and all callbacks share one line counter that
     * starts at 1. If there is no result, the returned list is empty.
     */
    fun scheduleLinePrefetch(i: Int): ArrayList<PrefetchHandle> {
        val list = ArrayList<PrefetchHandle>()
        val gridState = delegate as GridState
        val snapshot = Snapshots.current()
        val observer = if (snapshot != null) snapshot.readObserver() else null
        val nonObservable = Snapshots.makeCurrentNonObservable(snapshot)
        try {
            val result: GridMeasureResult? =
                if (gridState.useApproachResult) gridState.approachResult
                else gridState.resultState.value as GridMeasureResult?
            if (result != null) {
                val lineIndex = kotlin.jvm.internal.Ref.IntRef()
                lineIndex.element = 1
                val spans = result.prefetchInfoRetriever.invoke(i) as List<*>
                val size = (spans as Collection<*>).size
                for (i1 in 0 until size) {
                    val span = spans[i1] as Pair<*, *>
                    val scheduler = gridState.prefetchScheduler
                    val index = (span.first as Number).toInt()
                    val constraints = (span.second as PackedConstraints).packed
                    val stateSaver = GridState.stateSaver
                    list.add(scheduler.schedule(index, constraints, false, GridLineCallback(null, lineIndex, spans, i, result)))
                }
            }
        } finally {
            Snapshots.restoreNonObservable(snapshot, nonObservable, observer)
        }
        return list
    }

    /**
     * Builds the counter synchronously from the spec builder using a TaggedFactory tagged 24;
     * build() returns the same thing.
     */
    fun resolveInstance(): CounterInstrument {
        return (delegate as InstrumentSpecBuilder).buildSynchronous(TaggedFactory(24)) as CounterInstrument
    }

    fun release() {
        (delegate as RuntimeHandle).javaClass
        return
    }

    fun currentState(): StoreState {
        return (delegate as MutableDataFlow).value as StoreState
    }

    /**
     * Replaces the stored state in a compare-and-set loop, so a concurrent writer makes it retry
     * against the newer value. A read-failed or uninitialized state is always replaced. A loaded
     * state is replaced only by a higher version, so loaded v3 becomes v5, but v2 leaves v3 in
     * place. A closed state is kept, and any other type throws.
     */
    fun updateState(newState: StoreState) {
        val flow = delegate as MutableDataFlow
        var value: Any?
        var next: Any?
        do {
            value = flow.value
            val current = value as StoreState?
            next = current
            if (next !is ReadFailedState && next != UninitializedState.INSTANCE) {
                if (next !is LoadedState) {
                    if (next !is ClosedState) {
                        throw NoWhenBranchMatchedException()
                    }
                } else if (newState.version > current!!.version) {
                    next = newState
                }
            } else {
                next = newState
            }
            // The flow stores nulls as a marker object
            val nullMarker = NullMarker.NULL
            // Nulls are swapped for the flow's marker on both sides, so compareAndSet compares the
            // values the flow actually stores.
            if (value == null) {
                value = nullMarker
            }
            if (next == null) {
                next = nullMarker
            }
        } while (!flow.compareAndSet(value, next))
    }

    /**
     * Appends the given bytes to the wrapped sink as they are, without a length prefix or tag.
     */
    fun withVersion(value: ByteString) {
        (delegate as BufferedSink).write(value)
        return
    }
}
