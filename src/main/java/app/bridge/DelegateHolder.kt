/*
 * Holds a kind code and two untyped slots, primary and secondary, and reuses that one shape for
 * many unrelated roles. The roles are a MediaCodec adapter, gap and span bookkeeping, backend
 * lookup from manifest meta-data, audio offload probing, a file lock, view search by bounds,
 * per-holder info records, image decode options, an animated scroll offset, window inset and
 * system bar setup, and two composable overlays. Each constructor stores the objects one role
 * needs. Most methods then cast the slots to that role's types without checking kind, so a method
 * called on a holder built for another role fails with ClassCastException at a cast.
 * getBackendFactory and getOffloadSupport fill secondary lazily on their first call and reuse it
 * afterwards.
 */
package app.bridge

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.media.AudioFormat
import android.media.AudioManager
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.SparseIntArray
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.view.WindowInsetsAnimation
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import animation.AnimState
import animation.AnimVector
import animation.Converters
import apiclient.CallBuilder
import audio.CodecSessionHelper
import audio.OffloadSupport
import audio.OffloadSupportBuilder
import bitmaps.ConfigChecks
import callbacks.FullScreenTapForwarder
import calls.ClientCall
import clients.ApiClient
import codec.CodecAdapter
import codec.FrameRenderedAdapter
import coil3.util.toImmutableMap
import collections.IndexedArray
import collections.KeyedArrayMap
import collections.Markers
import collections.ObjectIntMap
import collections.OrderedSet
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.evrodex.MainActivity
import com.evrodex.common_method_util.CommonMethodsUtil
import com.evrodex.feature_fcm.FirebaseNotificationViewModel
import compat.DisplayCutoutHelper
import composition.Effects
import composition.EmptySlots
import composition.GroupComposer
import composition.IntState
import crypto.CryptoData
import fonts.CallbackExecutor
import fonts.FailureRunnable
import fonts.TypefaceResult
import foundation.RestartAction
import graphics.InsetValues
import handlers.HolderAction
import hardware.BitmapConfigs
import hardware.HardwareBitmapGate
import hardware.HardwareDeviceList
import hardware.HardwareGateImpl
import hardware.LegacyHardwareGate
import imageloader.ExtrasAccess
import imageloader.ExtrasBundle
import imageloader.LoaderComponents
import indicator.IndicatorBar
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import layout.SlotIdSet
import layout.SlotReusePolicy
import lazylayout.OffsetAnimationJob
import lazylayout.ScrollThresholds
import lazylayout.SlotTypeProvider
import media.AudioAttrs
import media.MediaFormatInfo
import media.MimeTypeUtil
import mediautil.MathUtils
import model.IndicatorData
import model.PreviewData
import options.ClientOptions
import options.ResultHolder
import overlay.OverlayState
import preview.PreviewState
import push.NotificationSetupJob
import push.PushManager
import push.TokenSyncJob
import records.ParsedRecord
import records.RecordEntry
import records.RecordParseException
import request.DecodeOptions
import request.ExtraKeys
import request.LoadRequest
import request.TransformationKeys
import screen.IndicatorContent
import screen.IndicatorEffect
import screen.InsetsJob
import screen.ObserverAdapter
import screen.ParsedConfig
import screen.PreviewAction
import screen.PreviewEffect
import screen.ResultContract
import screen.ScreenEventHandler
import screen.UiRunnable
import shared.BoundsCallback
import shared.BoundsQuery
import shared.InfoRecord
import shared.ItemHolder
import shared.SpanItem
import sizing.TargetSize
import snapshots.SnapshotSupport
import tasks.IndexedRunnable
import tasks.TaskRunners
import textfield.FieldController
import textfield.FieldOwner
import textfield.FieldState
import tracking.EntryList
import typeface.TypefaceCallback
import units.PixelDensity
import util.Components
import verification.HintIntentLauncher
import verification.VerificationClient
import verification.VerificationFeatures
import video.FrameRenderListener
import video.PreviewStateProvider
import viewsupport.InsetsListenerSupport

/**
 * The kind code picks which role a holder plays, and primary and secondary hold different objects
 * for each kind. Apart from toString, no method here reads kind, so only the callers keep each
 * constructor paired with its methods. The CodecAdapter overrides expect a MediaCodec in primary,
 * and the SlotReusePolicy overrides expect a SlotTypeProvider there.
 */
class DelegateHolder(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?
) : CodecAdapter, SlotReusePolicy {

    /**
     * The flag is ignored. Both slots start null, and the role depends on whatever the caller
     * stores later.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null, null)

    /**
     * Kind 19 keeps the activity in primary. Secondary is a Lazy whose initializer, the tap
     * forwarder, runs only on the first read of its value.
     */
    constructor(activity: MainActivity) : this(19, activity, null) {
        this.secondary = lazy(FullScreenTapForwarder(8, this))
    }

    /**
     * Kind 24 leaves primary null and keeps the provider in secondary.
     */
    constructor(provider: PreviewStateProvider) : this(24, null, null) {
        this.secondary = provider
    }

    constructor(waypoints: CodecSessionHelper) : this(25, waypoints, null)

    /**
     * Kind 11 keeps one BoundsQuery in secondary. findFocusableView and checkViewVisibility both
     * overwrite it on every call, so those calls must not overlap across threads.
     */
    constructor(waypoints: BoundsCallback) : this(11, waypoints, null) {
        val array = BoundsQuery()
        array.flags = 0
        this.secondary = array
    }

    /**
     * Kind 13 stores the lock path in secondary, so "data/store" becomes "data/store.lck". Primary
     * stays null until lockFile opens the channel.
     */
    constructor(commands: String) : this(13, null, null) {
        this.secondary = "${commands}.lck"
    }

    constructor(monitor: LoaderComponents) : this(15, monitor, null) {
        // Picks the hardware-bitmap gate that buildOptions and normalizeOptions consult. Below API
        // 26, or on a blocked device, it is HardwareGateImpl(0, false). On API 26 and 27 it is
        // LegacyHardwareGate, and from API 28 it is HardwareGateImpl(0, true).
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 26) {
            if (!HardwareDeviceList.blocked) {
                this.secondary = if (sdkInt == 26 || sdkInt == 27) LegacyHardwareGate() else HardwareGateImpl(0, true)
            } else {
                this.secondary = HardwareGateImpl(0, false)
            }
        } else {
            secondary = HardwareGateImpl(0, false)
        }
    }

    /**
     * Kind 8 keeps state and controller; the owner argument is not stored.
     */
    constructor(state: FieldState, controller: FieldController, owner: FieldOwner) : this(8, state, controller)

    /**
     * Kinds 20, 21 and 22 build the launcher, overlay or preview roles, and any other kind runs
     * the push setup branch. In every branch the config goes to primary.
     */
    constructor(dataObject: ParsedConfig, kind: Int) : this(kind, null, null) {
        when (kind) {
            20 -> {
                primary = dataObject
                // registerForActivityResult must run before the lifecycle owner reaches STARTED,
                // which is why the launcher is created in the constructor. Results arrive through
                // the adapter bound to this holder.
                val launcher = dataObject.lifecycleOwner.registerForActivityResult(
                    ResultContract(9),
                    MultiCallbackAdapter(12, this)
                )
                val activity = dataObject.activity
                val action = HolderAction(6, this)
                // startClientRequest reads this helper back from secondary.
                secondary = CodecSessionHelper(activity, launcher, action)
            }

            21 -> {
                primary = dataObject
                // currentHeight and renderComposeContent read this overlay state back from
                // secondary.
                secondary = OverlayState()
            }

            22 -> {
                primary = dataObject
                // renderPreviewControls reads this preview state back from secondary.
                secondary = PreviewState()
            }

            else -> {
                primary = dataObject
                val owner = dataObject.lifecycleOwner
                val context: Context = dataObject.context
                val appConfig = dataObject.appConfig
                // A missing appConfig yields null here, which the check below treats the same as
                // false.
                val fcmEnabled: Boolean? = appConfig?.fcmEnabled
                val action = HolderAction(4, this)
                val manager = PushManager()
                manager.context = context
                manager.callback = action
                Log.d("FirebaseCheck", "FirebaseCheck:$fcmEnabled ")
                // The default app has to be initialized before FirebaseMessaging.getInstance and
                // FirebaseInstallations.getInstance, because both look it up.
                FirebaseApp.initializeApp(context.applicationContext)
                val messaging = FirebaseMessaging.getInstance()
                manager.messaging = messaging
                val installations = FirebaseInstallations.getInstance()
                manager.installations = installations
                val packageName = context.applicationContext.packageName
                // "notification" is the value of Context.NOTIFICATION_SERVICE.
                val notificationManager =
                    context.applicationContext.getSystemService("notification") as NotificationManager
                // Notification channels exist only from API 26, so older devices skip channel
                // creation.
                if (Build.VERSION.SDK_INT >= 26) {
                    com.evrodex.feature_fcm.NotificationUtil.createNotificationChannels(notificationManager, packageName, context, null)
                }
                // Only an explicit true creates the view model and launches the setup job. The job
                // runs in the owner's lifecycleScope, so it is cancelled when that owner is
                // destroyed.
                if (fcmEnabled == true) {
                    manager.notificationViewModel = FirebaseNotificationViewModel()
                    owner.lifecycleScope.launch(block = NotificationSetupJob(manager, null))
                }
                // startBackgroundSync casts secondary back to this manager.
                secondary = manager
            }
        }
    }

    /**
     * Kind 27 keeps the context exactly as passed, even if it is an activity; every other kind
     * keeps its application context. A null context leaves primary null. getOffloadSupport accepts
     * that null, but getBackendFactory casts primary to a non-null Context.
     */
    constructor(context: Context?, kind: Int) : this(kind, null, null) {
        when (kind) {
            27 -> {
                secondary = null
                primary = context
            }

            else -> primary = context?.applicationContext
        }
    }

    /**
     * Kind 18 keeps the activity in primary and the config in secondary. The insets controller is
     * stored on the config before updateOrientationLock runs, and setupWindowInsets reads it from
     * there later.
     */
    constructor(permissionFilter: MainActivity, format: ParsedConfig) : this(18, permissionFilter, format) {
        val activity: Activity = format.activity
        format.insetsController = WindowCompat.getInsetsController(
            activity.window,
            activity.window.decorView
        )
        updateOrientationLock()
    }

    constructor(codec: MediaCodec, controller: CodecSessionHelper?) : this(4, codec, controller) {
        // Kind 4 wraps a codec. On API 35 and later with a controller, the codec is added to the
        // controller's target set when the loudness controller is absent or accepts the codec.
        // checkState throws IllegalStateException if the set already held this codec.
        // stopAndRelease reports the release back to the same controller.
        if (Build.VERSION.SDK_INT >= 35 && controller != null) {
            val params = controller.loudnessController as LoudnessCodecController?
            if (params == null || params.addMediaCodec(codec)) {
                androidx.media3.common.util.Assertions.checkState((controller.target as HashSet<MediaCodec>).add(codec))
            }
        }
    }

    constructor(types: SlotTypeProvider) : this(28, types, null) {
        // Kind 28 keeps per-type counters here, reused by every evictExpiredEntries call.
        this.secondary = ObjectIntMap<Any?>()
    }

    constructor(
        bounds: WindowInsetsAnimation.Bounds
    ) : this(26, null, null) {
        // Kind 26 converts both platform bounds, and toString prints them in this lower-then-upper
        // order.
        this.primary = InsetValues.fromPlatform(bounds.getLowerBound())
        this.secondary = InsetValues.fromPlatform(bounds.getUpperBound())
    }

    constructor(kind: Int) : this(kind, null, null) {
        // Seeds both slots by kind. Kind 9 backs clearIndices. Kind 12 holds the holder-to-record
        // map and the holder array used by popInfo, onHolderDetached and putPendingCallback. Kind
        // 29 leaves primary null, so resetOffset and onScrollDelta find no job to cancel. Unlisted
        // kinds get two AtomicLong counters at zero.
        when (kind) {
            5 -> {
                primary = EntryList(0)
                secondary = EntryList(0)
            }

            7 -> {
                primary = null
                secondary = null
            }

            9 -> {
                primary = SparseIntArray()
                secondary = SparseIntArray()
            }

            12 -> {
                primary = KeyedArrayMap<Any?, Any?>(0)
                secondary = IndexedArray<Any?>(null)
            }

            // Allocates a 500-byte direct buffer; secondary stays null.
            23 -> primary = ByteBuffer.allocateDirect(500)

            29 -> {
                val converter = Converters.FLOAT
                val initial = 0.0f
                secondary = AnimState(
                    converter,
                    initial,
                    (converter.toVector as Function1<Any?, Any?>).invoke(initial) as AnimVector,
                    Long.MIN_VALUE,
                    Long.MIN_VALUE,
                    false
                )
            }

            else -> {
                primary = AtomicLong()
                secondary = AtomicLong()
            }
        }
    }

    /**
     * Grows the IntArray in primary until index is a valid position, filling every new slot with
     * -1. A null array is created with max(index, 10) + 1 slots, so index 3 gives 11 and index 25
     * gives 26. A full array doubles until its size exceeds index, so size 11 with index 30 goes
     * to 22 and then 44. Existing entries keep their values and positions.
     */
    fun ensureCapacity(index: Int) {
        val intArray = primary as IntArray?
        var array = intArray
        if (array == null) {
            val i: Int = kotlin.math.max(index, 10) + 1
            array = IntArray(i)
            primary = array
            java.util.Arrays.fill(array, -1)
        } else if (index >= array.size) {
            var n: Int = array.size
            do {
                n *= 2
            } while (n <= index)

            val resized = java.util.Arrays.copyOf(array, n)
            primary = resized
            // Only the new tail is filled, because copyOf has already carried over the old values.
            java.util.Arrays.fill(resized, array.size, resized.size, -1)
        }
    }

    /**
     * Delivers a font load result to the callback in primary through the executor in secondary.
     * Result code 0 posts the typeface; any other code posts a failure runnable that carries that
     * code.
     */
    fun onTypefaceResult(result: TypefaceResult) {
        val executor: CallbackExecutor = secondary as CallbackExecutor
        val callback: TypefaceCallback = primary as TypefaceCallback
        val i = result.resultCode
        if (i == 0) {
            val typeface: Typeface? = result.typeface
            executor.execute(IndexedRunnable(7, callback, typeface, false))
        } else {
            executor.execute(FailureRunnable(i, 0, callback))
        }
    }

    /**
     * Opens p1 empty slots at index. Entries from index onward move right by p1, the opened slots
     * become -1, and span items at or after index shift their position by p1. Nothing happens when
     * the array is null or index is past its end.
     */
    fun moveGaps(index: Int, p1: Int) {
        val gaps: IntArray? = primary as IntArray?
        if (gaps != null && index < gaps.size) {
            val newGapIndex = index + p1
            this.ensureCapacity(newGapIndex)
            val gapsInternal: IntArray = primary as IntArray
            // The copy length keeps the array size fixed, so the last p1 entries drop off the end.
            // With size 11, index 1 and p1 2, entries 1 to 8 move to 3 to 10, and slots 1 and 2
            // become -1.
            java.lang.System.arraycopy(
                gapsInternal,
                index,
                gapsInternal,
                newGapIndex,
                gapsInternal.size - index - p1
            )
            java.util.Arrays.fill(primary as IntArray, index, newGapIndex, -1)
            val gaps1: ArrayList<SpanItem>? = secondary as ArrayList<SpanItem>?
            if (gaps1 != null) {
                for (i in gaps1.size - 1 downTo 0) {
                    val item =
                        (secondary as ArrayList<SpanItem>)[i]
                    // An item at position 1 with p1 2 moves to 3, while an item at 0 stays where
                    // it is.
                    if (item.position >= index) {
                        item.position += p1
                    }
                }
            }
        }
    }

    /**
     * Deletes p1 entries starting at index. Later entries move left and the freed tail becomes -1.
     * Span items inside [index, index + p1) are removed, and items after that range shift down by
     * p1. A null array, or an index past its end, changes nothing.
     */
    fun removeGaps(index: Int, p1: Int) {
        val gaps: IntArray? = primary as IntArray?
        if (gaps != null && index < gaps.size) {
            val gapsInternal2Size = index + p1
            // ensureCapacity makes index + p1 a valid source offset for the copy below.
            this.ensureCapacity(gapsInternal2Size)
            var gapsInternal: IntArray = primary as IntArray
            java.lang.System.arraycopy(
                gapsInternal,
                gapsInternal2Size,
                gapsInternal,
                index,
                gapsInternal.size - index - p1
            )
            gapsInternal = primary as IntArray
            java.util.Arrays.fill(
                gapsInternal,
                gapsInternal.size - p1,
                gapsInternal.size,
                -1
            )
            val gaps1: ArrayList<SpanItem>? = secondary as ArrayList<SpanItem>?
            if (gaps1 != null) {
                // Walking from the end keeps removeAt from shifting items that have not been
                // visited yet.
                for (i in gaps1.size - 1 downTo 0) {
                    val item =
                        (secondary as ArrayList<SpanItem>)[i]
                    if (item.position >= index) {
                        // With index 2 and p1 3, items at 2, 3 and 4 are removed and an item at 7
                        // moves to 4.
                        if (item.position < gapsInternal2Size) {
                            (secondary as ArrayList<SpanItem>).removeAt(i)
                        } else {
                            item.position -= p1
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a backend name to a newly created factory. The first call builds a name-to-class map
     * from the meta-data of the TransportBackendDiscovery service and caches it in secondary, so
     * later calls skip the package lookup. A failed lookup caches an empty map, which is never
     * retried. Returns null for an unknown name or a class that cannot be loaded or constructed.
     * Each successful call creates a new instance.
     */
    fun getBackendFactory(name: String): CctBackendFactory? {
        if (secondary as Map<String, String>? == null) {
            val context = primary as Context
            var metadata: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    metadata = null
                } else {
                    val serviceInfo = packageManager.getServiceInfo(
                        ComponentName(
                            context,
                            TransportBackendDiscovery::class.java
                        ), PackageManager.GET_META_DATA
                    )
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        metadata = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                metadata = null
            }
            val map: Map<String, String>
            if (metadata == null) {
                Log.w(
                    "BackendRegistry",
                    "Could not retrieve metadata, returning empty list of transport backends."
                )
                map = Collections.emptyMap()
            } else {
                val found = HashMap<String, String>()
                val keys = metadata.keySet()
                for (next in keys) {
                    val value = metadata.get(next)
                    // Keys have the form "backend:<class>", and each value is a comma-separated
                    // list of names. For example, key "backend:a.B" with value "cct, x" maps both
                    // "cct" and "x" to "a.B". substring(8) strips the eight-character prefix.
                    if (value is String && next.startsWith("backend:")) {
                        // keeps trailing empty parts, like Java's split with a negative limit
                        val split = value.split(",")
                        for (split1 in split) {
                            // Trims characters at or below space, as Java's String.trim does, and
                            // drops blank parts. A name listed under two keys keeps whichever key
                            // the bundle iterates last.
                            val trimmed = split1.trim { it <= ' ' }
                            if (trimmed.isNotEmpty()) {
                                found.put(trimmed, next.substring(8))
                            }
                        }
                    }
                }
                map = found
            }

            this.secondary = map
        }
        val map =
            secondary as Map<String, String>
        val className = map[name]
        if (className == null) {
            return null
        }
        try {
            // The factory class needs an accessible no-argument constructor. Each reflective
            // failure below is logged and turned into null.
            return Class.forName(className)
                .asSubclass(CctBackendFactory::class.java).getDeclaredConstructor()
                .newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
            return null
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
            return null
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
            return null
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
            return null
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
            return null
        }
    }

    /**
     * Reports whether a format can be played through audio offload. It is unsupported before API
     * 29 or when the sample rate is -1. Each later step that finds no encoding, no channel mask or
     * an invalid AudioFormat also returns UNSUPPORTED. Otherwise the platform query for the
     * running API level decides format and gapless support.
     */
    fun getOffloadSupport(format: MediaFormatInfo, attributes: AudioAttrs): OffloadSupport {
        val rawSampleRate = format.sampleRate
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 29 && rawSampleRate != -1) {
            // Variable-rate support is queried once from the audio manager parameters and cached
            // as a Boolean in secondary. A null context caches false, so for that holder the query
            // never runs.
            val context = primary as Context?
            val bool = secondary as Boolean?
            val z: Boolean = if (bool != null) {
                bool
            } else {
                if (context != null) {
                    val params =
                        Components.audioManager(context).getParameters("offloadVariableRateSupported")
                    secondary = params != null && params == "offloadVariableRateSupported=1"
                } else {
                    secondary = false
                }
                secondary as Boolean

            }
            val mimeType = format.sampleMimeType
            val encodingForMimeType =
                MimeTypeUtil.encodingOf(mimeType, format.codecs)
            // An encoding of 0 means the MIME type has no matching encoding. An encoding that
            // needs a newer API than the running one is also rejected.
            if (encodingForMimeType == 0 || sdkInt < MathUtils.minSdkFor(
                    encodingForMimeType
                )
            ) {
                return OffloadSupport.UNSUPPORTED
            }
            val channelMask = MathUtils.channelMaskFor(format.channelCount)
            if (channelMask == 0) {
                return OffloadSupport.UNSUPPORTED
            }
            val format2: AudioFormat = try {
                AudioFormat.Builder().setSampleRate(rawSampleRate)
                    .setChannelMask(channelMask).setEncoding(encodingForMimeType).build()
            } catch (unused: IllegalArgumentException) {
                return OffloadSupport.UNSUPPORTED
            }
            if (sdkInt >= 33) {
                // The result is a bit mask. Bit 1 alone means offload playback works, and value 3
                // (bits 1 and 2) means gapless offload works too. So 3 gives format and gapless
                // support, and 1 gives format support only.
                val directPlaybackSupport = AudioManager.getDirectPlaybackSupport(
                    format2, attributes.platformAttributes()
                )
                if ((directPlaybackSupport and 1) == 0) {
                    return OffloadSupport.UNSUPPORTED
                }
                val z2 = (directPlaybackSupport and 3) == 3
                val builder = OffloadSupportBuilder()
                builder.isFormatSupported = true
                builder.isGaplessSupported = z2
                builder.variableRateSupported = z
                return builder.build()
            } else if (sdkInt >= 31) {
                // A result of 0 means no offload support; any other value counts as format
                // support.
                val playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(
                    format2, attributes.platformAttributes()
                )
                if (playbackOffloadSupport == 0) {
                    return OffloadSupport.UNSUPPORTED
                }
                val builder = OffloadSupportBuilder()
                val z3 = sdkInt > 32 && playbackOffloadSupport == 2
                builder.isFormatSupported = true
                builder.isGaplessSupported = z3
                builder.variableRateSupported = z
                return builder.build()
            } else {
                // API 29 and 30 only offer a yes-or-no query, so gapless support keeps the
                // builder's default.
                if (!AudioManager.isOffloadedPlaybackSupported(format2, attributes.platformAttributes())) {
                    return OffloadSupport.UNSUPPORTED
                }
                val builder3 = OffloadSupportBuilder()
                builder3.isFormatSupported = true
                builder3.variableRateSupported = z
                return builder3.build()
            }
        }
        return OffloadSupport.UNSUPPORTED
    }


    /**
     * Needs secondary to hold the PushManager from the push branch of the ParsedConfig
     * constructor. The job runs on the IO dispatcher in a fresh scope that nothing here keeps or
     * cancels.
     */
    fun startBackgroundSync() {
        val manager = secondary as PushManager
        CoroutineScope(Dispatchers.IO).launch(block = TokenSyncJob(manager, null))
    }

    /**
     * Resets every gap entry to -1 while keeping the array's size, and drops the span list.
     */
    fun clearAll() {
        val array: IntArray? = primary as IntArray?
        if (array != null) {
            java.util.Arrays.fill(array, -1)
        }
        secondary = null
    }

    /**
     * Scans children from first toward last, excluding last, stepping by +1 or -1 depending on
     * which is larger. Each child's edges and the parent's range are loaded into the shared query.
     * The first child matching the step flags is returned at once. Otherwise the last child
     * matching the direction flags is returned. A zero flag value skips that test, and first equal
     * to last returns null.
     */
    fun findFocusableView(first: Int, last: Int, step: Int, direction: Int): View? {
        val drawingRect = secondary as BoundsQuery
        val modelAdapter = primary as BoundsCallback
        val width = modelAdapter.parentStart()
        val height = modelAdapter.parentEnd()
        val i = if (last > first) 1 else -1
        var view: View? = null
        var j = first
        while (j != last) {
            val childAt = modelAdapter.childAt(j)
            val rectEdge = modelAdapter.childStart(childAt)
            val rectEdge2 = modelAdapter.childEnd(childAt)
            drawingRect.rangeStart = width
            drawingRect.rangeEnd = height
            drawingRect.viewStart = rectEdge
            drawingRect.viewEnd = rectEdge2
            if (step != 0) {
                drawingRect.flags = step
                if (drawingRect.matches()) {
                    return childAt
                }
            }
            if (direction != 0) {
                drawingRect.flags = direction
                if (drawingRect.matches()) {
                    view = childAt
                }
            }
            j += i
        }
        return view
    }

    /**
     * Takes an exclusive lock on the file named in secondary and keeps the open channel in
     * primary, so the lock stays held. A second call with the channel present does nothing.
     * FileChannel.lock blocks until the lock is granted. Any failure closes the channel, clears
     * primary so a later call can retry, and is rethrown as IllegalStateException.
     */
    @Throws(IOException::class)
    fun lockFile() {
        val fileName = secondary as String
        val channel = primary as FileChannel?
        if (channel == null) {
            try {
                val file = File(fileName)
                val parentFile = file.parentFile
                if (parentFile != null) {
                    // Missing parent directories are created first, so opening the stream does not
                    // fail on them.
                    parentFile.mkdirs()
                }
                // FileOutputStream truncates an existing file to zero length when it opens it.
                val channel2 = FileOutputStream(file).channel
                primary = channel2
                channel2.lock()
            } catch (t: Throwable) {
                (primary as FileChannel?)?.close()
                primary = null
                throw IllegalStateException("Unable to lock file: '$fileName'.", t)
            }
        }
    }

    /**
     * Loads the parent range and this view's edges into the shared query and tests them against
     * one fixed flag set.
     */
    fun checkViewVisibility(view: View): Boolean {
        val query = secondary as BoundsQuery
        val modelAdapter = primary as BoundsCallback
        val width = modelAdapter.parentStart()
        val height = modelAdapter.parentEnd()
        val rectEdge = modelAdapter.childStart(view)
        val rectEdge2 = modelAdapter.childEnd(view)
        query.rangeStart = width
        query.rangeEnd = height
        query.viewStart = rectEdge
        query.viewEnd = rectEdge2
        query.flags = 24579
        return query.matches()
    }

    /**
     * Needs a kind 9 holder, whose primary is a SparseIntArray.
     */
    fun clearIndices() {
        (primary as SparseIntArray).clear()
    }

    /**
     * Derives decode options from a request for a target size. The requested bitmap config falls
     * back to ARGB_8888 in two cases: transformations are present and the config is outside the
     * supported set, or the config is a hardware config that the request forbids or the gate
     * refuses for this size. RGB565 stays allowed only if it was requested, there are no
     * transformations and the config is not ALPHA_8.
     */
    fun buildOptions(request: LoadRequest, size: TargetSize): DecodeOptions {
        val context = request.context
        val scale = request.scale
        val precision = request.precision
        val headers = request.headers
        val memoryCachePolicy = request.memoryCachePolicy
        val diskCachePolicy = request.diskCachePolicy
        val networkCachePolicy = request.networkCachePolicy
        val configKey = ExtraKeys.BITMAP_CONFIG
        var config = ExtrasAccess.requestExtra(request, configKey) as Bitmap.Config?
        val rgbKey = ExtraKeys.RGB565_ALLOWED
        val allowRgb565 = ExtrasAccess.requestExtra(request, rgbKey) as Boolean
        val transformationsKey = TransformationKeys.LIST
        val configUsable = if (!(ExtrasAccess.requestExtra(request, transformationsKey) as List<*>).isEmpty()
            && !BitmapConfigs.supported.contains(ExtrasAccess.requestExtra(request, configKey) as Bitmap.Config?)
        ) 0 else 1
        val hardwareUsable = if (ConfigChecks.isHardware(ExtrasAccess.requestExtra(request, configKey) as Bitmap.Config?)
            && (ConfigChecks.isHardware(ExtrasAccess.requestExtra(request, configKey) as Bitmap.Config?)
                    && !(ExtrasAccess.requestExtra(request, ExtraKeys.HARDWARE_ALLOWED) as Boolean)
                    || !(secondary as HardwareBitmapGate).allowsFor(size))
        ) 0 else 1
        if (configUsable == 0 || hardwareUsable == 0) {
            config = Bitmap.Config.ARGB_8888
        }
        val allowRgb = allowRgb565 &&
                (ExtrasAccess.requestExtra(request, transformationsKey) as List<*>).isEmpty() &&
                config != Bitmap.Config.ALPHA_8
        // Request extras are added after the defaults, so on a clashing key the request's value
        // wins. Only values that differ from the request's own are written back.
        val map = (request.defaults.extras.values + request.extras.values).toMutableMap()
        if (config != ExtrasAccess.requestExtra(request, configKey) as Bitmap.Config?) {
            if (config != null) {
                map[configKey] = config
            } else {
                map.remove(configKey)
            }
        }
        if (allowRgb != (ExtrasAccess.requestExtra(request, rgbKey) as Boolean)) {
            map[rgbKey] = allowRgb
        }
        val extras = ExtrasBundle(map.toImmutableMap())
        // The disk cache key is left null here.
        return DecodeOptions(
            context, size, scale, precision, null, headers,
            memoryCachePolicy, diskCachePolicy, networkCachePolicy, extras
        )
    }

    /**
     * Takes the pre info (flag 4) or post info (flag 8) from the holder's record and clears that
     * bit. Returns null when the holder has no record or the bit is not set. Any other flag throws
     * only if its bits are set on the record. Once neither bit 4 nor bit 8 remains, the record
     * leaves the map and returns to the pool. For example, flags 13 popped with 4 become 9 and the
     * record stays. Popped again with 8, they become 1; 1 and 12 is 0, so the record is recycled.
     */
    fun popInfo(holder: ItemHolder, flag: Int): HolderInfo? {
        val records = primary as KeyedArrayMap<Any?, Any?>
        val index = records.indexOfKey(holder)
        if (index >= 0) {
            val record = records.valueAt(index) as InfoRecord?
            if (record != null) {
                val flags = record.flags
                if ((flags and flag) != 0) {
                    val remaining = flags and flag.inv()
                    record.flags = remaining
                    val info: HolderInfo?
                    if (flag == 4) {
                        info = record.preInfo
                    } else {
                        if (flag != 8) {
                            throw IllegalArgumentException("Must provide flag PRE or POST")
                        }
                        info = record.postInfo
                    }
                    if ((remaining and 0xc) == 0) {
                        records.removeAt(index)
                        // The fields are cleared before release so the pooled record carries no
                        // stale infos.
                        record.flags = 0
                        record.preInfo = null
                        record.postInfo = null
                        InfoRecord.pool.release(record)
                    }
                    return info
                }
            }
        }
        return null
    }

    /**
     * Clears bit 1 of the holder's record; a holder with no record is left alone.
     */
    fun removeFromDisappeared(holder: ItemHolder) {
        val record = (primary as KeyedArrayMap<Any?, Any?>).get(holder) as InfoRecord? ?: return
        record.flags = record.flags and 1.inv()
    }

    /**
     * Finds the holder in the array by identity, searching from the end, and marks only that one
     * slot as deleted. The array is flagged for compaction instead of shifting entries now. Then
     * the holder's record is removed and returned to the pool.
     */
    fun onHolderDetached(holder: ItemHolder) {
        val holders = secondary as IndexedArray<Any?>
        var i = holders.size() - 1
        while (i >= 0) {
            if (holder !== holders.valueAt(i)) {
                i--
                continue
            }
            val slots = holders.slots
            val current = slots[i]
            val deleted = Markers.DELETED
            if (current !== deleted) {
                slots[i] = deleted
                holders.needsCompaction = true
            }
            break
        }
        val record = (primary as KeyedArrayMap<Any?, Any?>).remove(holder) as InfoRecord?
        if (record != null) {
            record.flags = 0
            record.preInfo = null
            record.postInfo = null
            InfoRecord.pool.release(record)
        }
    }

    /**
     * Needs secondary to be the CodecSessionHelper from kind 20, whose target is the MainActivity.
     * Builds a client call, starts the read, and routes success to a hint launcher and failure to
     * the helper, both on the main runner. Only exceptions thrown during setup are caught here and
     * reported as "handler_crash". A task that fails later goes to the failure listener instead.
     */
    fun startClientRequest() {
        val helper = secondary as CodecSessionHelper?
        if (helper != null) {
            try {
                val holder = ResultHolder(0)
                val activity = helper.target as MainActivity
                val client: ApiClient = VerificationClient(activity, ClientOptions())
                val builder = CallBuilder()
                builder.autoResolve = true
                builder.features = arrayOf<com.google.android.gms.common.Feature>(VerificationFeatures.PRIMARY)
                builder.call = ClientCall(4, client, holder)
                builder.methodKey = 1653
                // The builder's fields are copied into a second CallBuilder that is passed to the
                // read call.
                val task = client.doRead(
                    0,
                    CallBuilder(
                        builder,
                        builder.features as Array<com.google.android.gms.common.Feature>,
                        builder.autoResolve,
                        builder.methodKey
                    )
                )
                val onSuccess = HintIntentLauncher(9, helper)
                val successListener = MultiCallbackAdapter(28, onSuccess)
                val executor = TaskRunners.MAIN
                task.addSuccessListener(executor, successListener)
                task.addFailureListener(executor, MultiCallbackAdapter(29, helper))
            } catch (e1: Exception) {
                helper.reportIssue("handler_crash", e1.message)
            }
        }
    }

    /**
     * Cancels any running offset job and restarts the state at 0. The job in primary is not
     * cleared, but cancelling a finished job again does nothing.
     */
    fun resetOffset() {
        val job = primary as Job?
        job?.cancel(null)
        secondary = AnimState(Converters.FLOAT, 0.0f, null, 60)
    }

    /**
     * Swaps a hardware config for ARGB_8888 when the gate currently disallows hardware bitmaps.
     * Unchanged options come back as the same instance, so a caller can detect a rewrite by
     * identity. A rewritten copy differs only in its extras.
     */
    fun normalizeOptions(options: DecodeOptions): DecodeOptions {
        var extras = options.extras
        val configKey = ExtraKeys.BITMAP_CONFIG
        val changed: Int
        if (ConfigChecks.isHardware(ExtrasAccess.optionsExtra(options, configKey) as Bitmap.Config?)
            && !(secondary as HardwareBitmapGate).allows()
        ) {
            val map = extras.values.toMutableMap()
            val config = Bitmap.Config.ARGB_8888
            if (config != null) {
                map[configKey] = config
            } else {
                map.remove(configKey)
            }
            extras = ExtrasBundle(map.toImmutableMap())
            changed = 1
        } else {
            changed = 0
        }
        if (changed != 0) {
            return DecodeOptions(
                options.context, options.size, options.scale, options.precision,
                options.diskCacheKey, options.headers, options.memoryCachePolicy,
                options.diskCachePolicy, options.networkCachePolicy, extras
            )
        }
        return options
    }

    /**
     * Starts or retargets the offset animation for a scroll delta. Deltas at or below the minimum
     * threshold, converted to pixels, are ignored. The current value is read without registering a
     * snapshot read, so the caller does not subscribe to it. A running animation restarts from its
     * current value minus delta, and a stopped one starts at -delta. For example, delta 5 with a
     * running value of 12 restarts from 7.
     */
    fun onScrollDelta(delta: Float, density: PixelDensity, scope: CoroutineScope) {
        if (delta <= density.toPixels(ScrollThresholds.minimum)) {
            return
        }
        val snapshot = SnapshotSupport.current()
        val readObserver = snapshot?.readObserver()
        val previous = SnapshotSupport.enterNonObservable(snapshot)
        try {
            val floatValue = ((secondary as AnimState).valueState.value as Number).toFloat()
            // Cancelling first keeps a single offset job alive. The new job is stored in primary
            // so the next call can cancel it.
            val job = primary as Job?
            job?.cancel(null)
            val state = secondary as AnimState
            if (state.isRunning) {
                secondary = Converters.copy(state, floatValue - delta, 0.0f, 30)
            } else {
                secondary = AnimState(Converters.FLOAT, -delta, null, 60)
            }
            primary = scope.launch(block = OffsetAnimationJob(this, null))
        } finally {
            // This runs even if launching throws, so the snapshot's read observer is restored.
            SnapshotSupport.exitNonObservable(snapshot, previous, readObserver)
        }
    }

    /**
     * Returns the overlay's height, or 0 when the overlay state or its height is absent.
     */
    fun currentHeight(): Float {
        val state = secondary as OverlayState?
        if (state != null) {
            val height = state.height
            if (height != null) {
                return (height.value as Number).toFloat()
            }
        }
        return 0.0f
    }

    /**
     * Stops the codec only on API 30 to 32, then releases it. If stop throws, the controller is
     * still notified and the codec released before the error is rethrown, so a failed stop still
     * ends in release. On API 35 and later the controller hears of the release before release
     * runs.
     */
    override fun stopAndRelease() {
        val controller: CodecSessionHelper? = secondary as CodecSessionHelper?
        val mediaCodec: MediaCodec = primary as MediaCodec
        val sdkInt: Int
        try {
            sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 30 && sdkInt < 33) {
                mediaCodec.stop()
            }
        } catch (e: Throwable) {
            if (Build.VERSION.SDK_INT >= 35 && controller != null) {
                controller.onCodecReleased(mediaCodec)
            }
            mediaCodec.release()
            throw e
        }
        if (sdkInt >= 35 && controller != null) {
            controller.onCodecReleased(mediaCodec)
        }
        mediaCodec.release()
    }


    override fun setVideoScalingMode2(mode: Int) {
        (primary as MediaCodec).setVideoScalingMode(mode)
    }

    override fun getInputBuffer2(index: Int): ByteBuffer? {
        return (primary as MediaCodec).getInputBuffer(index)
    }

    /**
     * A null surface throws NullPointerException at !! before the call reaches the codec.
     */
    override fun setOutputSurface2(surface: Surface?) {
        (primary as MediaCodec).setOutputSurface(surface!!)
    }

    override fun detachOutputSurface2() {
        (primary as MediaCodec).detachOutputSurface()
    }

    /**
     * The listener is wrapped in an adapter bound to this holder. The handler is passed on to the
     * codec, which uses it to choose the callback thread.
     */
    override fun setFrameRenderedListener(
        listener: FrameRenderListener?,
        handler: Handler?
    ) {
        (primary as MediaCodec).setOnFrameRenderedListener(
            FrameRenderedAdapter(
                this, listener, 1
            ), handler
        )
    }

    /**
     * Two slots count as interchangeable when the provider reports the same type for both; the
     * values themselves are not compared.
     */
    override fun areItemsEqual(p0: Any?, p1: Any?): Boolean {
        val types = primary as SlotTypeProvider
        val id1 = types.typeOf(p0)
        val id2 = types.typeOf(p1)
        return id1 == id2
    }

    override fun setParameters2(params: Bundle?) {
        (primary as MediaCodec).setParameters(params)
    }

    override fun flush() {
        (primary as MediaCodec).flush()
    }

    override fun getOutputFormat2(): MediaFormat {
        return (primary as MediaCodec).getOutputFormat()
    }

    /**
     * Render false drops the buffer without sending it to the surface.
     */
    override fun releaseOutputBuffer2(index: Int) {
        (primary as MediaCodec).releaseOutputBuffer(index, false)
    }

    override fun getOutputBuffer2(index: Int): ByteBuffer? {
        return (primary as MediaCodec).getOutputBuffer(index)
    }

    /**
     * serialNumber is used as the buffer index, and the data always starts at offset 0 of the
     * buffer.
     */
    override fun queueInput(
        serialNumber: Int,
        size: Int,
        time: Long,
        flags: Int
    ) {
        (primary as MediaCodec).queueInputBuffer(
            serialNumber,  /* offset = */
            0,
            size,
            time,
            flags
        )
    }

    /**
     * Renders the buffer to the surface at the given timestamp instead of dropping it.
     */
    override fun releaseOutputBufferAt(
        index: Int,
        timestamp: Long
    ) {
        (primary as MediaCodec).releaseOutputBuffer(index, timestamp)
    }

    /**
     * A timeout of 0 returns at once, with -1 when no input buffer is free.
     */
    override fun dequeueInputIndex(): Int {
        return (primary as MediaCodec).dequeueInputBuffer(0)
    }

    /**
     * Loops past INFO_OUTPUT_BUFFERS_CHANGED, so callers see only a buffer index or the other info
     * codes, such as try-again-later or format-changed.
     */
    override fun dequeueOutputIndex(info: MediaCodec.BufferInfo): Int {
        var result: Int
        do {
            result = (primary as MediaCodec).dequeueOutputBuffer(
                info,  /* timeoutUs = */0
            )
        } while (result == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
        return result
    }

    /**
     * The crypto info comes from the wrapper's platform object, and the offset is 0 as in
     * queueInput.
     */
    override fun queueSecureInput(
        serialNumber: Int,
        size: CryptoData,
        time: Long,
        flags: Int
    ) {
        (primary as MediaCodec).queueSecureInputBuffer(serialNumber,  /* offset = */
            0,
            size.platformInfo,
            time,
            flags
        )
    }

    /**
     * The call passes straight through; the codec method exists only from API 31.
     */
    override fun subscribeVendorParams(params: ArrayList<String>) {
        (primary as MediaCodec).subscribeToVendorParameters(params)
    }

    override fun unsubscribeVendorParams(params: ArrayList<String>) {
        (primary as MediaCodec).unsubscribeFromVendorParameters(params)
    }

    // Keeps at most 7 reusable slots per content type; older slots of a full type are dropped
    override fun evictExpiredEntries(owner: SlotIdSet) {
        // The counts restart from zero on every call.
        val counts = secondary as ObjectIntMap<Any?>
        counts.clear()
        val ids = owner.ids as OrderedSet<Any?>
        val keys: Array<Any?> = ids.elements
        val links: LongArray = ids.links
        // Walks the set in its linked order, starting from head; Int.MAX_VALUE marks the end.
        var index: Int = ids.head
        var next: Int
        while (index != Int.MAX_VALUE) {
            // The next index sits in the 31 bits starting at bit 31 of each link. It is read
            // before any removal, so removing the current id does not break the walk.
            next = (links[index] shr 31 and 0x7fffffffL).toInt()
            val slotId: Any? = keys[index]
            val type = (primary as SlotTypeProvider).typeOf(slotId)
            val typeIndex: Int = counts.indexOf(type)
            var count: Int = 0
            if (typeIndex >= 0) {
                count = counts.values[typeIndex]
            }

            // With nine ids of one type in order, the first seven are counted and the eighth and
            // ninth are removed.
            if (count == 7) {
                owner.remove(slotId)
            } else {
                count++
                counts.setCount(count, type)
            }
            index = next
        }
    }

    override fun toString(): String {
        // Only kind 26, the bounds pair, has a custom form; all other kinds use Object's.
        return when (this.kind) {
            26 -> {
                "Bounds{lower=${this.primary} upper=${this.secondary}}"
            }

            else -> super.toString()
        }
    }

    companion object {
        /**
         * Posts the UI runnable only when the view model is enabled or the config asks to hide
         * system bars, the same test updateOrientationLock uses. The !! on viewModel throws if it
         * is null, and appConfig is asserted only when the view model is disabled.
         */
        @JvmStatic
        fun postWhenReady(holder: DelegateHolder) {
            val screen: ParsedConfig = holder.secondary as ParsedConfig
            if (!screen.viewModel!!.isEnabled() && screen.appConfig!!.hideSystemBars != true) {
                return
            }
            screen.activity.runOnUiThread(UiRunnable(holder, 2))
        }

        /**
         * Counts full chunks of width items among wrapCount items. For a positive width a partial
         * last chunk is not counted, so the result equals wrapCount / width. For example, 7 and 3
         * complete chunks at items 3 and 6, giving 2. With width 0 every item starts a new chunk
         * and the final check adds one, giving wrapCount + 1.
         */
        @JvmStatic
        fun countWrappedChunks(wrapCount: Int, width: Int): Int {
            var i: Int = 0
            var i2: Int = 0
            var i3: Int = 0
            while (i < wrapCount) {
                if (++i3 == width) {
                    i2++
                    i3 = 0
                } else if (i3 > width) {
                    i2++
                    i3 = 1
                }
                i++
            }

            // For a positive width, i3 stays below width after the loop, so this adds one only
            // when width is zero or negative.
            return if (i3 + 1 > width) i2 + 1 else i2
        }
    }

    /**
     * Needs secondary to be the config from the kind 18 constructor, which set its insets
     * controller. Lets system bars reappear briefly on swipe, starts the insets job in the
     * lifecycle scope, observes system bar events for the owner's lifetime and installs an insets
     * listener on the decor view. A second call launches another job and registers another
     * observer.
     */
    fun setupWindowInsets() {
        val screen: ParsedConfig = secondary as ParsedConfig
        val insetsController: WindowInsetsControllerCompat? = screen.insetsController
        if (insetsController != null) {
            insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
        }
        screen.lifecycleOwner.lifecycleScope.launch(block = InsetsJob(this, null))
        val systemBarsEvent = screen.mainViewModel.systemBarsEvent
        val owner = screen.lifecycleOwner
        val handler = ScreenEventHandler(this, 1)
        systemBarsEvent.observe(owner, ObserverAdapter(0, handler))
        val decorView: View = screen.activity.window.decorView
        val insetsListener = MultiCallbackAdapter(10, this)
        InsetsListenerSupport.setListener(decorView, insetsListener)
    }

    /**
     * From API 30, the decor view's insets listener is removed and the work is handed to a UI
     * runnable, returning early. Below API 30, the window drops FLAG_FULLSCREEN, lays content out
     * behind the status bar with stable insets, and takes its bar colors from color strings.
     */
    fun applySystemBarColors() {
        val screen: ParsedConfig = secondary as ParsedConfig
        val activity: Activity = primary as MainActivity
        val sdkInt: Int = Build.VERSION.SDK_INT
        // The cutout helper runs only on API 28 and 29, and only when the requested orientation is
        // not portrait.
        if (sdkInt >= 28 && screen.activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && sdkInt < 30) {
            DisplayCutoutHelper.apply(screen.activity.window.attributes)
        }
        if (sdkInt >= 30) {
            val decorView: View = screen.activity.window.decorView
            InsetsListenerSupport.setListener(decorView, null)
            screen.activity.runOnUiThread(UiRunnable(this, 1))
            return
        }
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activity.window.decorView.systemUiVisibility = 0
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        activity.window.statusBarColor = Color.parseColor(CommonMethodsUtil.getStatusBarColor())
        activity.window.navigationBarColor =
            Color.parseColor(CommonMethodsUtil.getNavigationBarColor())
    }

    /**
     * The kind 18 constructor calls this. When the view model is enabled or the bars should be
     * hidden, it posts the UI runnable and, if a session refresh event exists, observes it for the
     * owner's lifetime. Otherwise it only applies the cutout helper, on API 28 and 29 with a
     * non-portrait orientation.
     */
    fun updateOrientationLock() {
        val screen: ParsedConfig = secondary as ParsedConfig
        if (screen.viewModel!!.isEnabled() || screen.appConfig!!.hideSystemBars == true) {

            screen.activity.runOnUiThread(UiRunnable(this, 0))
            val sessionViewModel = screen.sessionViewModel
            if (sessionViewModel != null) {
                val refreshEvent = sessionViewModel.refreshEvent
                if (refreshEvent != null) {
                    val refreshHandler = ScreenEventHandler(this, 0)
                    refreshEvent.observe(screen.lifecycleOwner, ObserverAdapter(0, refreshHandler))
                }
            }
        } else {
            val sdkInt: Int = Build.VERSION.SDK_INT
            if (sdkInt >= 28 && screen.activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && sdkInt < 30) {
                DisplayCutoutHelper.apply(screen.activity.window.attributes)
            }
        }
    }

    /**
     * Forwards the main view model's insets events to a handler bound to this holder for as long
     * as the owner is alive.
     */
    fun observeState() {
        val screen: ParsedConfig = secondary as ParsedConfig
        val insetsHandler = ScreenEventHandler(this, 2)
        screen.mainViewModel.insetsEvent.observe(screen.lifecycleOwner, ObserverAdapter(0, insetsHandler))
    }

    /**
     * Composes the live preview panel for a kind 22 holder. The changed bits, plus whether this
     * holder changed, decide whether the body runs or the group is skipped. A remembered index
     * that starts at -1 means no selection. The panel shows only when that index is set, the
     * visible flow reports true and the index is below the entry count. The effect keyed on the
     * current config reruns whenever that config changes.
     */
    fun renderPreviewControls(changed: Int, composer: GroupComposer) {
        val config = primary as ParsedConfig
        val preview = secondary as PreviewState?
        composer.startRestartGroup(1109456525)
        // 4 marks this holder as changed since the last composition and 2 as unchanged; the
        // caller's bits are or-ed in.
        val dirty = (if (composer.changedInstance(this)) 4 else 2) or changed
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            // Remembered values are read back in call order, so the order of rememberedValue calls
            // must stay the same between compositions.
            var remembered = composer.rememberedValue()
            val empty = EmptySlots.marker
            if (remembered === empty) {
                remembered = IntState(-1)
                composer.updateRememberedValue(remembered)
            }
            val selectedIndex = remembered as IntState
            val visibleFlow = preview?.visibleFlow
            // Separate replace-group keys for the null and collected cases keep their slots apart
            // when a flow appears or goes away.
            val visibleState = if (visibleFlow == null) {
                composer.startReplaceGroup(2046176580)
                composer.endGroup(false)
                null
            } else {
                composer.startReplaceGroup(1035837021)
                val collected = Effects.collectAsState(visibleFlow, composer)
                composer.endGroup(false)
                collected
            }
            val dataFlow = preview?.dataFlow
            val dataState = if (dataFlow == null) {
                composer.startReplaceGroup(2046275780)
                composer.endGroup(false)
                null
            } else {
                composer.startReplaceGroup(1035840221)
                val collected = Effects.collectAsState(dataFlow, composer)
                composer.endGroup(false)
                collected
            }
            val util = CommonMethodsUtil
            // The live preview flag is copied into the preview state only when it is true and the
            // config has a preview config.
            if (util.getLivePreviewActivityVisibleState()) {
                val appConfig = config.appConfig
                val previewData = appConfig?.previewData
                val previewConfig = previewData?.config
                if (previewConfig != null && preview != null) {
                    val livePreviewActivityVisibleState = util.getLivePreviewActivityVisibleState()
                    preview.livePreviewVisible.value = livePreviewActivityVisibleState
                }
            }
            val currentConfig = (dataState?.value as PreviewData?)?.config
            val changed1 = composer.changedInstance(this)
            var effect = composer.rememberedValue()
            // The effect is rebuilt whenever this holder changes, so it always refers to the
            // current holder.
            if (changed1 || effect === empty) {
                effect = PreviewEffect(this, selectedIndex, null)
                composer.updateRememberedValue(effect)
            }
            Effects.launchedEffect(effect as Function2<Any?, Any?, Any?>, composer, currentConfig)
            // Index 2 with 3 entries and visible true shows the panel; index 3, or a hidden state,
            // falls through to the empty group.
            if (selectedIndex.intValue != -1 && visibleState != null && visibleState.value as Boolean) {
                val size = (dataState?.value as PreviewData?)?.config?.entries?.size ?: 0
                if (size > selectedIndex.intValue) {
                    composer.startReplaceGroup(2048827732)
                    val context = config.context
                    val index = selectedIndex.intValue
                    val owner = config.lifecycleOwner
                    val orientation = config.activity.resources.configuration.orientation
                    val currentPreview = secondary as PreviewState?
                    val changed2 = composer.changedInstance(this)
                    var action = composer.rememberedValue()
                    if (changed2 || action === empty) {
                        action = PreviewAction(this, 0)
                        composer.updateRememberedValue(action)
                    }
                    Components.showPreviewPanel(
                        context,
                        index,
                        owner,
                        orientation,
                        currentPreview,
                        action as Function1<Any?, Any?>,
                        composer,
                        32768
                    )
                } else {
                    // Both fallback paths start the same group key, and the shared endGroup below
                    // closes whichever group was started.
                    composer.startReplaceGroup(2045060085)
                }
            } else {
                composer.startReplaceGroup(2045060085)
            }
            composer.endGroup(false)
        } else {
            composer.skipToGroupEnd()
        }

        // A null scope means nothing can restart this group. Otherwise the block reruns this
        // function with the same changed bits.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = RestartAction(changed, 11, this)
        }

    }


    /**
     * Composes the indicator bar for a kind 21 holder and reports an inset to the main view model.
     * Two remembered indices, selected and previous, both start at -1 and are always read in the
     * same order. The effect keyed on the item list receives the visible flag, both indices and
     * this holder. The bar shows only when it is visible, an index is selected and that index is
     * below the item count; otherwise the inset is set to 0.
     */
    fun renderComposeContent(changed: Int, composer: GroupComposer) {
        val overlay = secondary as OverlayState?
        val config = primary as ParsedConfig
        composer.startRestartGroup(-1799186357)
        val dirty = (if (composer.changedInstance(this)) 4 else 2) or changed
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            // The visible flag is held in a BooleanRef so the effect and the check below share one
            // object.
            val visible = Ref.BooleanRef()
            visible.element = if (overlay != null) (overlay.visible.value as Boolean) else false
            var remembered = composer.rememberedValue()
            val empty = EmptySlots.marker
            if (remembered === empty) {
                remembered = IntState(-1)
                composer.updateRememberedValue(remembered)
            }
            val selectedIndex = remembered as IntState
            var remembered1 = composer.rememberedValue()
            if (remembered1 === empty) {
                remembered1 = IntState(-1)
                composer.updateRememberedValue(remembered1)
            }
            val previousIndex = remembered1 as IntState
            val itemsFlow = overlay?.itemsFlow
            val itemsState = if (itemsFlow == null) {
                composer.startReplaceGroup(1631435430)
                composer.endGroup(false)
                null
            } else {
                composer.startReplaceGroup(1853742267)
                val collected = Effects.collectAsState(itemsFlow, composer)
                composer.endGroup(false)
                collected
            }
            val items = (itemsState?.value as IndicatorData?)?.items
            Effects.launchedEffect(
                IndicatorEffect(this, visible, previousIndex, selectedIndex, null),
                composer,
                items
            )
            if (visible.element && selectedIndex.intValue != -1) {
                val size = (itemsState?.value as IndicatorData?)?.items?.size ?: 0
                if (size > selectedIndex.intValue) {
                    composer.startReplaceGroup(1635420326)
                    val index = selectedIndex.intValue
                    val context = config.context
                    val currentOverlay = secondary as OverlayState?
                    val sessionViewModel = config.sessionViewModel
                    val pageData = sessionViewModel?.pageData
                    val owner = config.lifecycleOwner
                    val changed1 = composer.changedInstance(this)
                    var content = composer.rememberedValue()
                    if (changed1 || content === empty) {
                        content = IndicatorContent(this)
                        composer.updateRememberedValue(content)
                    }
                    val changed2 = composer.changedInstance(this)
                    var tapAction = composer.rememberedValue()
                    if (changed2 || tapAction === empty) {
                        tapAction = FullScreenTapForwarder(9, this)
                        composer.updateRememberedValue(tapAction)
                    }
                    IndicatorBar.show(
                        index,
                        context,
                        content as Function2<Any?, Any?, Any?>,
                        pageData,
                        tapAction as Function0<Any?>,
                        owner,
                        currentOverlay,
                        composer,
                        2097152
                    )
                    val offsetState = (secondary as OverlayState?)?.offset
                    val floatValue = if (offsetState != null) (offsetState.value as Number).toFloat() else 0.0f
                    // "Outward" and "Inward" directions are handled here; anything else falls back to the overlay height
                    var handled = false
                    // Offset 12.7 truncates to 12. With direction "Inward" and inner offset 40.9,
                    // 40 is written to both the inset flow and the inset. Any direction other than
                    // "Inward" or "Outward" sends the overlay height. Direction "Outward", or an
                    // offset below 1, falls through to the height, which is sent only when it is
                    // at least 1.
                    if (floatValue.toInt() > 0) {
                        val direction = (secondary as OverlayState?)?.direction?.value as String?
                        if (direction != "Outward") {
                            val direction2 = (secondary as OverlayState?)?.direction?.value as String?
                            if (direction2 != "Inward") {
                                config.mainViewModel.updateInset(currentHeight().toInt())
                            } else {
                                val mainViewModel = config.mainViewModel
                                val innerState = overlay?.innerOffset
                                val floatValue1 =
                                    if (innerState != null) (innerState.value as Number).toFloat() else 0.0f
                                val i3 = floatValue1.toInt()
                                mainViewModel.insetFlow.value = i3
                                val mainViewModel2 = config.mainViewModel
                                var f1 = 0.0f
                                if (overlay != null) {
                                    val v3 = overlay.innerOffset
                                    if (v3 != null) {
                                        f1 = (v3.value as Number).toFloat()
                                    }
                                }
                                mainViewModel2.updateInset(f1.toInt())
                            }
                            handled = true
                        }
                    }
                    if (!handled && currentHeight().toInt() > 0) {
                        config.mainViewModel.updateInset(currentHeight().toInt())
                    }
                    // Closes the group opened for the shown bar; the two else branches open and
                    // close their own groups.
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1853946407)
                    composer.endGroup(false)
                    config.mainViewModel.updateInset(0)
                }
            } else {
                composer.startReplaceGroup(1853946407)
                composer.endGroup(false)
                config.mainViewModel.updateInset(0)
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = IndicatorContent(this, changed)
        }
    }

    /**
     * Parses each entry of type 1 into secondary, so the last such entry wins, and a parse failure
     * on that entry leaves null. A list with no type 1 entry leaves secondary unchanged. Any
     * element that is not a RecordEntry throws ClassCastException.
     */
    fun buildItemsFromList(list: ArrayList<*>) {
        for (i in 0 until list.size) {
            if ((list[i] as RecordEntry).type == 1) {
                val entry = list[i] as RecordEntry
                secondary = try {
                    ParsedRecord(entry)
                } catch (e: RecordParseException) {
                    null
                }
            }
        }
    }

    /**
     * Records post info for a holder, taking a pooled record when none exists, and sets bit 8, the
     * bit that popInfo with flag 8 clears. Any pre info and other bits already on the record are
     * kept.
     */
    fun putPendingCallback(codeKey: ItemHolder, callback: HolderInfo) {
        val v1_3 = primary as KeyedArrayMap<Any?, Any?>
        var callerFiles: InfoRecord? = v1_3.get(codeKey) as InfoRecord?
        if (callerFiles == null) {
            callerFiles = InfoRecord.obtain()
            v1_3.put(codeKey, callerFiles)
        }

        callerFiles.postInfo = callback
        callerFiles.flags = callerFiles.flags or 8
    }

    // Names other parts of the app use for the two slots.
    val screen: Any?
        get() = primary
    /**
     * Both delegate and subject return secondary at call time, so they reflect whatever the
     * current role stored there.
     */
    val delegate: Any?
        get() = secondary
    val subject: Any?
        get() = secondary
}
