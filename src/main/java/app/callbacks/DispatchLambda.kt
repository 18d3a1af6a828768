/*
 * Carries out one of many unrelated small actions chosen by kind, casting receiver and argument to
 * the types that branch needs, so a wrong type for a kind fails at the cast. Most branches act for
 * their side effect and return Unit, while some return a built value, a delegate's result or true.
 * The branches cover drawing, selection and text field state, window and bottom sheet setup,
 * background work, serialization descriptors, composition slot search and HTTP/2 session handling.
 * Kind 23 updates peer settings under the connection locks and queues a kind 24 instance from
 * inside them, which then hands the settings to the listener.
 */
package app.callbacks

import android.content.Intent
import android.net.ConnectivityManager
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowCompat
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.CancelWorkRunnable
import androidx.work.impl.utils.StatusRunnable
import com.evrodex.AppAutoLaunchUtil
import composables.Counter
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import descriptors.DescriptorBuilder
import descriptors.EnumAdapter
import descriptors.EnumDescriptor
import effects.ControllerTask
import events.EventPayload
import handlers.ActionSlot
import handlers.HandlerSlot
import holders.CounterHolder
import holders.ServiceHolder
import host.AppHost
import host.NetworkWatcher
import http2.SessionConnection
import http2.SessionSettings
import http2.SessionStream
import http2.StreamError
import imaging.ImageTarget
import inspection.SlotPath
import inspection.SlotPosition
import inspection.SlotSearch
import java.io.IOException
import java.util.UUID
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.Json
import jsonformat.JsonFormatException
import jsonsupport.JsonChecks
import layout.LayoutLocals
import node.DrawingScope
import node.NodeUtils
import platform.PlatformLog
import queues.TaskQueues
import ranges.Span
import readers.SettingsReader
import routes.RouteEntry
import routing.RouteNavigator
import runtime.CompositionCore
import runtime.ComputedState
import runtime.PendingAction
import runtime.ValueHolder
import saveable.SaveKey
import saveable.SaveRegistry
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import screens.ScreenActions
import selection.SelectionController
import selection.SelectionLayout
import selection.SelectionResult
import sheets.BottomSheetModel
import sheets.SheetController
import sheets.SheetPosition
import sheets.SheetTask
import slots.GroupLayout
import spans.RangedValue
import states.DerivedValue
import states.StateEntry
import tables.ObjectTable
import textfield.FieldController
import textfield.FieldLayout
import textfield.FieldResult
import flows.ValueSink

class DispatchLambda(val kind: Int, val receiver: Any?, val argument: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            // Recomputes the node's outline from its brush for the current canvas size and layout
            // direction. BackgroundElement.update clears the node's cache on a brush change
            // because this outline depends on the brush.
            0 -> {
                val delegate = receiver as BackgroundNode
                val measureScope = argument as DrawingScope
                delegate.outline = delegate.brush.outline(measureScope.canvasState.size(), measureScope.layoutDirection, measureScope)
                return Unit
            }

            // The looked-up local is written into the Ref cell, so whoever holds that cell can
            // read the value after this call.
            1 -> {
                val pointerInput = receiver as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                val placeable = argument as LocalAwareNode

                val result = NodeUtils.readLocal(placeable, LayoutLocals.key)
                pointerInput.element = result

                return Unit
            }
            2 -> {
                val it = receiver as AppAutoLaunchUtil
                val intent = argument as Intent
                return AppAutoLaunchUtil.launchFromIntent(it, intent)
            }
            3 -> {
                val it = receiver as AppAutoLaunchUtil
                val boolValue = argument as kotlin.jvm.internal.Ref.IntRef
                return AppAutoLaunchUtil.launchWithFlag(it, boolValue)
            }
            // Removes the network watcher through the holder's service, which must be a
            // ConnectivityManager or the cast fails.
            4 -> {
                val holder = receiver as ServiceHolder
                val networkCallback = argument as NetworkWatcher
                val context = holder.service
                val connectivityManager = context as ConnectivityManager
                connectivityManager.unregisterNetworkCallback(networkCallback)
                return Unit
            }

            // Builds a selection result from the current layout read from the computed state,
            // paired with the currently selected span in a RangedValue.
            5 -> {
                val globalCollector = receiver as ComputedState
                val logger = argument as SelectionController
                val repositoryCollector = globalCollector.value as SelectionLayout
                val startedPred = logger.state.rangeState
                val startedEnabled = startedPred.value as Span
                val bufferedEvents = repositoryCollector
                val enabledEvents = RangedValue(startedEnabled, bufferedEvents)
                return SelectionResult(logger, repositoryCollector, enabledEvents)
            }

            6 -> {

                val type = receiver as SaveRegistry

                val inner = argument as SaveKey

                // A fresh entry starts with an empty map.
                return StateEntry(type, emptyMap(), inner)
            }

            // Built the same way as kind 5, but for a text field, and the range state here must be
            // a DerivedValue.
            7 -> {
                val log = receiver as ComputedState
                val logger = argument as FieldController
                val kbLog = log.value as FieldLayout
                val pivot = logger.state.rangeState as DerivedValue
                val pred = pivot.value as Span
                val kbEnabled = RangedValue(pred, kbLog)
                return FieldResult(logger, kbLog, kbEnabled)
            }

            8 -> {
                val host = receiver as AppHost
                val overlay = argument as SystemBarStyle
                // Turning off decor fitting lets content draw behind the system bars. The status
                // bar then uses the given style and the navigation bar a dark style with scrim
                // color 0.
                WindowCompat.setDecorFitsSystemWindows(host.hostActivity.window, false)
                host.activity.enableEdgeToEdge(
                        overlay,
                        SystemBarStyle.dark(0)
                )
                return Unit
            }

            9 -> {
                val sheetState = receiver as BottomSheetModel
                val scope = argument as CoroutineScope
                // The sheet task is launched only if the anchored state accepts PartiallyExpanded;
                // true is returned whether or not the task is launched.
                val isPartiallyExpanded = sheetState.anchoredState.confirmChange.invoke(SheetPosition.PartiallyExpanded) as Boolean
                if (isPartiallyExpanded) scope.launch(block = SheetTask(sheetState, null))
                return true
            }

            10 -> {
                val scope = receiver as CoroutineScope
                val sheetState = argument as SheetController
                // Launches the controller task without any check and returns true.
                scope.launch(block = ControllerTask(sheetState, null))
                return true
            }

            11 -> {
                val usedInCompose = receiver as CounterHolder
                val it = argument as PendingAction
                // The pending action runs only while the counter reads 0; at any other count this
                // call skips it and keeps nothing for later.
                if ((usedInCompose.counter as Counter).get() == 0) {
                    it.invoke()
                }
                return Unit
            }

            12 -> {
                val SmallMutableSet = receiver as ObjectTable
                val action = argument as CompositionCore
                val self = SmallMutableSet
                val values = self.elements
                val d1 = self.metadata
                // Walks the table's metadata one 64-bit word at a time, eight bytes per word, and
                // passes each occupied element to action.process in slot order.
                var lastIndex = d1.size - 2
                if (lastIndex >= 0) {
                    var c2: Long
                    var i3: Int
                    var i: Int
                    var d3: Int
                    var index = 0
                    // each metadata byte below 0x80 marks an occupied slot
                    while (true) {
                        c2 = d1[index]
                        // When this test matches, the word's elements are not read, and the walk
                        // moves to the next word or stops at the last one.
                        if (c2.inv() shl 7 and c2 and -9187201950435737472L == -9187201950435737472L) {
                            if (index == lastIndex) break
                            index++
                        } else {
                            i3 =
                                (index - lastIndex).inv() ushr 31
                            // i is 8 for words before lastIndex and 7 for the word at lastIndex,
                            // where the index difference is 0.
                            i = 8 - i3
                            d3 = 0
                            var c2 = c2
                            while (d3 < i) {
                                if (c2 and 255L < 128) {
                                    val e = (index shl 3) + d3
                                    val element = values[e]
                                    action.process(element)
                                }
                                c2 = c2 shr 8
                                d3++
                            }
                            // A seven-slot word is the last one, so the walk ends after it.
                            if (i != 8) break
                            if (index == lastIndex) break
                            index++
                        }
                    }
                }
                return Unit
            }

            13 -> {
                val status = receiver as WorkManagerImpl
                val workRequestId = argument as UUID
                return CancelWorkRunnable.c(status, workRequestId)
            }

            14 -> {
                @Suppress("UNCHECKED_CAST")
                val status = receiver as Function1<Any?, Any?>
                val workDatabase = argument as WorkDatabase
                return StatusRunnable.e(status, workDatabase)
            }

            15 -> {
                val it = receiver as ActionSlot
                @Suppress("UNCHECKED_CAST")
                val token = argument as Function0<Any?>
                // Overwrites whatever action the slot held; kind 16 does the same for a
                // two-argument handler.
                it.action = token
                return Unit
            }
            16 -> {
                val it = receiver as HandlerSlot
                val token = argument as Function2<*, *, *>
                it.handler = token
                return Unit
            }
            17 -> {
                val descriptor = receiver as EnumAdapter
                val name = argument as String
                val i2 = descriptor.values
                // The descriptor is sized by the number of enum values and gets one element per
                // value, named after it, in the order of the values array.
                val result: DescriptorBuilder = EnumDescriptor(name, i2.size)
                for (index in i2) {
                    val elementName = index.name
                    result.addElement(elementName, false)
                }
                return result
            }
            18 -> {
                val seed = receiver as SerialDescriptor
                val pairs = argument as Json
                val context = seed
                // Maps each alternative JSON name to the index of the element that declares it;
                // for example, element 2 annotated with names a and b yields a to 2 and b to 2.
                val result = mutableMapOf<String, Int>()
                JsonChecks.prepare(context, pairs)
                val e = context.elementsCount
                for (index in 0 until e) {
                    // Only a single JsonNames annotation counts. With none or several,
                    // singleOrNull yields null and the element adds no names.
                    val set = (context.getElementAnnotations(index) as Iterable<*>).filterIsInstance<JsonNames>()
                    val annotation = set.singleOrNull()
                    val names = annotation?.names
                    if (names != null) {
                        for (element in names) {
                            // The message calls elements enum values for enum descriptors and
                            // properties for every other kind.
                            val descriptor = when (context.kind) {
                                SerialKind.ENUM -> "enum value"
                                else -> "property"
                            }
                            // A name already claimed by an earlier element is an error: if element
                            // 5 also lists a, the exception names both elements and the
                            // descriptor.
                            if (element in result) {
                                val existing = result.getValue(element)
                                val errorMessage = "The suggested name '$element' for $descriptor ${context.getElementName(index)} is already one of the names for $descriptor ${context.getElementName(existing)} in $context"
                                throw JsonFormatException(JsonChecks.buildMessage(-1, errorMessage, null, null, null), 0, errorMessage)
                            } else {
                                result[element] = index
                            }
                        }
                    }
                }
                // An empty result is returned as the shared empty map instead of the mutable one.
                return if (result.isEmpty()) emptyMap<String, Int>() else result
            }
            19 -> {
                @Suppress("UNCHECKED_CAST")
                val it = receiver as Function1<Any?, Any?>
                val payload = argument as EventPayload
                // Only the payload's value reaches the callback.
                it.invoke(payload.value)
                return Unit
            }
            20 -> {
                val asyncInvoker = receiver as ScreenActions
                val urlString = argument as String
                asyncInvoker.open(urlString)
                return Unit
            }

            21 -> {
                val delegate = receiver as SlotSearch
                val target = argument
                // Finds the first slot-table position that holds target, either directly by
                // identity or as the value of a ValueHolder, and then turns that position into a
                // path.
                val group = delegate.composer
                val slots = group.slotTable
                var found: SlotPosition? = null

                // IMPORTANT: make sure we always close the reader
                val reader = slots.openReader()
                try {
                    outer@ for (wordStart in 0 until slots.groupsSize) {
                        // Groups are visited in index order, and a group's node is checked before
                        // its data slots.
                        if (reader.isNode(wordStart)) {
                            val candidate = reader.node(wordStart)
                            val wrapped = candidate as? ValueHolder
                            if (candidate === target || wrapped?.value() === target) {
                                found = SlotPosition(wordStart, null)
                                break@outer
                            }
                        }
                        val dataStart = GroupLayout.dataIndex(reader.groups, wordStart)
                        // Each group takes five ints in groups. Offset 4 of the next group's
                        // record marks where this group's data ends, and the last group's data
                        // runs to slotsSize.
                        val next =
                            if (wordStart + 1 < reader.groupCount) reader.groups[(wordStart + 1) * 5 + 4] else reader.slotsSize
                        val dataLen = next - dataStart
                        for (k in 0 until dataLen) {
                            val candidate = reader.slot(wordStart, k)
                            val wrapped = candidate as? ValueHolder
                            if (candidate === target || wrapped?.value() === target) {
                                found = SlotPosition(wordStart, k)
                                break@outer
                            }
                        }
                    }
                } finally {
                    reader.close() // Always close
                }

                // The hit is traced with a second reader, which is closed even if tracing throws,
                // and the composer's path prefix goes in front; with no hit the path is empty.
                val combined: List<Any?> = if (found != null) {
                    val g = slots.openReader()
                    val matches = try {
                        g.traceForGroup(found.group, found.slot)
                    } finally {
                        g.close()
                    }
                    (group.pathPrefix() as Iterable<Any?>) + matches
                } else {
                    emptyList()
                }

                return SlotPath(combined, group.rootInfo)
            }

            22 -> {
                val connection = receiver as SessionConnection
                val stream = argument as SessionStream
                // If the listener throws an IOException, it is logged at level 4 and the stream is
                // closed with PROTOCOL_ERROR. An error from that close is swallowed, so nothing
                // escapes this task.
                try {
                    connection.listener.onStream(stream)
                } catch (e: IOException) {
                    val msg = "Http2Connection.Listener failure for ${connection.connectionName}"
                    PlatformLog.INSTANCE.log(4, msg, e)
                    try {
                        stream.close(StreamError.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                return Unit
            }

            23 -> {
                val connection = receiver as SettingsReader
                val a = argument as SessionSettings
                val oldMaxFrameSize = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                var maybeUpdated: Array<SessionStream>? = null
                var diff = 0L

                val token = connection.owner as SessionConnection
                // Locks are taken writer first, then connection. The new settings copy the current
                // values first and merge the incoming ones on top.
                synchronized(token.writer) {
                    synchronized(token) {
                        val current = token.peerSettings
                        val newSettings = SessionSettings()
                        newSettings.merge(current)
                        newSettings.merge(a)
                        oldMaxFrameSize.element = newSettings

                        // Subtracting in Long keeps the difference from overflowing Int; a window
                        // going from 65535 to 131070 gives a diff of 65535, which every open
                        // stream's write window receives.
                        diff = newSettings.windowSize().toLong() - current.windowSize()
                        // Streams are copied into an array only when the window changed and some
                        // streams exist, so they can be adjusted after both locks are released.
                        if (diff != 0L && !token.streams.isEmpty()) {
                            maybeUpdated = token.streams.values.toTypedArray()
                        }

                        token.peerSettings = oldMaxFrameSize.element as SessionSettings
                        // The listener is notified through a kind 24 task on the connection's
                        // queue, which carries the merged settings in the Ref.
                        TaskQueues.execute(token.taskQueue, "${token.connectionName} onSettings", DispatchLambda(24, token, oldMaxFrameSize))
                    }

                    // The writer applies the new settings while the writer lock is still held but
                    // outside the connection lock; an IOException here closes the whole connection
                    // with PROTOCOL_ERROR.
                    try {
                        token.writer.applySettings(oldMaxFrameSize.element as SessionSettings)
                    } catch (e: IOException) {
                        val source = StreamError.PROTOCOL_ERROR
                        token.close(source, source, e)
                    }
                }

                maybeUpdated?.forEach { stream ->
                    synchronized(stream) {
                        // Each stream's write window changes under that stream's own monitor, and
                        // only a positive diff wakes threads waiting on it.
                        stream.writeWindow += diff
                        if (diff > 0L) (stream as java.lang.Object).notifyAll()
                    }
                }

                return Unit
            }

            24 -> {
                val connection = receiver as SessionConnection
                val settings = argument as kotlin.jvm.internal.Ref.ObjectRef<*>
                // Reads the settings stored by kind 23 and passes them to the listener together
                // with the connection.
                connection.listener.onSettings(connection, settings.element as SessionSettings)
                return Unit
            }

            25 -> {
                val target = receiver as ImageTarget
                val file = argument as kotlin.jvm.internal.e_2
                val pair = Pair(target, file)
                // Returns a single-entry map from the target to the file.
                return mapOf(pair)
            }

            26 -> {
                val that = receiver as ValueSink
                val it = argument as Float
                that.offer(it)
                return Unit
            }

            else -> {
                val viewBackend = receiver as RouteNavigator
                val view = argument as RouteEntry
                // The default branch marks the route entry complete, passing false.
                viewBackend.markComplete(view, false)
                return Unit
            }
        }
    }
}
