/*
 * Implements a one-argument function whose behaviour is picked by the integer kind given at
 * construction. invoke() casts its argument to the type that kind expects and returns a converted
 * value, or returns Unit for branches that run only for their effects. The branches cover database
 * and preference helpers, context unwrapping, JSON descriptor and entry building, snapshot
 * observer dispatch, navigation lookups, transition duration updates and float or vector
 * conversions. An instance holds nothing but kind, so it can be reused for any number of calls. An
 * argument of the wrong type throws ClassCastException, and any kind above 28 takes the
 * vector-packing branch.
 */
package androidx.work.impl.model

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.activity.SystemBarStyle
import androidx.work.impl.utils.PreferenceUtils
import animation.Callbacks
import animation.TransitionScope
import animation.TransitionState
import animation.Vector1D
import animation.Vector2D
import com.evrodex.feature_onesignal.NotificationServiceExtension
import composition.ComposeScope
import composition.CompositionLocals
import kotlinx.serialization.json.JsonObject
import descriptors.DescriptorBuilder
import kotlin.Function1
import items.Item
import kotlinx.serialization.json.JsonElement
import json.LazyDescriptor
import lambdas.IndexedLambda
import navigation.NavigationModel
import navigation.Node
import navigation.NodeGroup
import platform.LocalsRegistry
import records.Record
import snapshots.SnapshotHandle
import snapshots.SnapshotRegistry
import storage.DbConnection
import text.QuotingWriter
import units.Distance
import units.PackedPair
import kotlin.math.roundToLong

class DispatchFunction(
    val kind: Int,
) : Function1<Any?, Any?>
{
    override fun invoke(param: Any?): Any?
    {
        return when (this.kind)
        {
            0    -> WorkSpecDao_Impl.i(param as DbConnection)
            1    -> WorkSpecDao_Impl.v(param as DbConnection)
            2    -> PreferenceUtils.a(param as Long)
            3    -> NotificationServiceExtension.formatByte(param as Byte)
            4    -> SystemBarStyle.Companion.b(param as Resources)
            5    -> SystemBarStyle.Companion.c(param as Resources)
            6    -> SystemBarStyle.Companion.a(param as Resources)
            7    ->
            {
                val scope = param as ComposeScope
                val key = LocalsRegistry.localContext
                // The loop walks baseContext links from the composition's local context and
                // returns the first Activity it finds. It returns null if it first reaches a
                // context that is not a wrapper, or a null local.
                var ctx: Context? = CompositionLocals.read(scope, key) as Context?
                while (ctx is ContextWrapper)
                {
                    if (ctx is Activity) return ctx
                    ctx = ctx.baseContext
                }
                return null
            }
            8    -> param as Item
            9    -> param as Record
            10   ->
            {
                val builder = param as DescriptorBuilder
                // Five element names are registered in a fixed order, each with a LazyDescriptor
                // built over IndexedLambda selectors 13 to 17.
                DescriptorBuilder.addElement(builder, "JsonPrimitive", LazyDescriptor(IndexedLambda(13)))
                DescriptorBuilder.addElement(builder, "JsonNull", LazyDescriptor(IndexedLambda(14)))
                DescriptorBuilder.addElement(builder, "JsonLiteral", LazyDescriptor(IndexedLambda(15)))
                DescriptorBuilder.addElement(builder, "JsonObject", LazyDescriptor(IndexedLambda(16)))
                DescriptorBuilder.addElement(builder, "JsonArray", LazyDescriptor(IndexedLambda(17)))
                Unit
            }
            11   ->
            {
                val pair = param as Map.Entry<*, *>
                val key = pair.key as String
                val value = pair.value as JsonElement
                val obj = StringBuilder()
                // This builds one entry fragment: the key is quoted through QuotingWriter, then
                // comes a colon, then the element's toString() appended without further quoting.
                QuotingWriter.appendQuoted(obj, key)
                obj.append(':')
                obj.append(value)
                obj.toString()
            }
            12   -> JsonObject(param as Map<String, JsonElement>)
            13   -> param
            14   ->
            {
                // Observers are called in index order while SnapshotRegistry.lock is held, so any
                // other code locking it waits until every observer has returned.
                synchronized(SnapshotRegistry.lock) {
                    val observers = SnapshotRegistry.observers as List<*>
                    for (index in 0 until observers.size)
                    {
                        (observers[index] as Function1<Any?, Any?>).invoke(param)
                    }
                }
                Unit
            }
            15   ->
            {
                val snapshot = param as SnapshotHandle
                val observer = SnapshotRegistry.defaultObserver
                Unit
            }
            16   -> {
                val context = param as Context
                // This unwraps exactly one level, and kinds 16 and 17 behave the same.
                if (context is ContextWrapper) {
                    context.baseContext
                } else {
                    null
                }
            }
            17   ->
            {
                val context = param as Context
                if (context is ContextWrapper) {
                    context.baseContext
                } else {
                    null
                }
            }
            18   -> NavigationModel()
            19   -> (param as Node).parent
            20   ->
            {
                val node = param as Node
                when (node)
                {
                    is NodeGroup ->
                    {
                        // For a group, this returns the child looked up by the group's startId.
                        // Any other node yields null.
                        val table = node.children
                        table.find(table.startId)
                    }
                    else -> null
                }
            }
            21   ->
            {
                val scope = param as TransitionScope
                Unit
            }
            22   ->
            {
                val state = param as TransitionState
                // Duration is sampled before and after observeReads, and the seek state or
                // animation is touched only when the two values differ.
                val previousDuration = state.durationNanos
                val observer = state.observer
                if (observer != null) observer.observeReads(state, Callbacks.durationChanged, state.onChange)
                val newDuration = state.durationNanos
                if (previousDuration != newDuration)
                {
                    val seek = state.seekState
                    if (seek != null)
                    {
                        // A seek that started past the new duration is reset. Otherwise it takes
                        // the new duration, and with no target its remaining time is (1 − easing
                        // at 0) × duration. For example, easing 0.25 and a duration of 400,000,000
                        // ns give 300,000,000.
                        if (seek.startNanos > newDuration)
                        {
                            state.resetSeek()
                        }
                        else
                        {
                            seek.duration = newDuration
                            if (seek.target == null)
                            {
                                val scaled =
                                    (1.0 - seek.easing.valueAt(0)) * state.durationNanos
                                seek.remaining = scaled.roundToLong()
                            }
                        }
                    }
                    else if (newDuration != 0L)
                    {
                        // With no seek in progress, a change to a non-zero duration starts the
                        // animation, and a change to 0 does nothing.
                        state.startAnimation()
                    }
                }
                Unit
            }
            23   -> Vector1D(param as Float)
            24   -> Vector1D((param as Int).toFloat())
            25   -> (param as Vector1D).value.toInt()
            26   -> Vector1D((param as Distance).amount)
            27   -> Distance((param as Vector1D).value)
            28   -> {
                val pair = param as PackedPair
                // The high 32 bits of packed hold x's raw float bits, and the low 32 bits hold
                // y's.
                Vector2D(
                    Float.fromBits((pair.packed shr 32).toInt()),
                    Float.fromBits(pair.packed.toInt())
                )
            }
            else -> {
                val vector = param as Vector2D
                // This is the inverse of kind 28. Masking y with 0xffffffff stops sign extension
                // from overwriting x. For example, y = -1f has bits 0xBF800000, and widening that
                // to a Long unmasked would set every high bit.
                PackedPair((vector.x.toRawBits().toLong() shl 32) or (vector.y.toRawBits().toLong() and 0xffffffffL))
            }
        }
    }
}
