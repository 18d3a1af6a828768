/*
 * Packs many small callbacks into one function object that picks its behaviour from caseId and
 * casts the two captured values and the call argument to the types that case needs. Each case acts
 * on objects it is handed: it releases relay items or cancels handler tasks when a throwable
 * arrives, draws shapes, routes gesture deltas, places or measures layout items, sets a floating
 * button or loader visible from URL rules, sets system bar colours, or fills in template text.
 * Most cases return Unit. Cases 3 and 4 return a Boolean, 11, 17 and 22 return a DisposeCallback,
 * 14 returns a list, 15 returns a measure result, 18 returns a RegistryEntry and 28 returns a
 * String. Any caseId outside 0 to 28 falls to the coroutine launch branch.
 */
package app.callbacks

import actions.ActionInvoker
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import animation.AnimatedFloat
import app.config.BarColors
import app.config.DownloadItem
import app.config.LoaderRule
import app.config.PageRule
import app.config.RuleParam
import app.config.TemplateValues
import com.evrodex.MainActivity
import com.evrodex.core_resources.core_common_methods.setCoreSystemBarsColors
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import dispatch.HandlerDispatcher
import drawing.Canvas
import effects.DisposeScope
import escaping.Escaper
import events.Source2
import geometry.Measure
import gestures.Accumulator
import gestures.DeltaDispatcher
import gestures.GestureConfig
import gestures.GestureDefaults
import gestures.Input
import gestures.Item
import gestures.Orientation
import gestures.State
import graphics.DrawStyle
import graphics.Layer
import graphics.LayerScope
import graphics.Rect
import graphics.TransformOrigins
import grid.ItemSpan
import grid.LineMeasurer
import grid.SpanLayoutProvider
import holders.Holder2
import indicators.IndicatorScales
import indicators.IndicatorState
import indicators.ScrollAnimator
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlin.jvm.internal.Ref
import layout.LineProvider
import layout.Measurer
import layout.Owner
import loader.LoaderModel
import modifiers.CombinedInsets
import modifiers.DisposeCallback
import modifiers.Insets
import modifiers.OffsetNode
import modifiers.ViewTracker
import navigation.Navigator
import observers.BarsObserver
import observers.ResetTask
import painting.ShapeDrawing
import placement.Placeable
import placement.Placement
import pointer.InputEvent
import registry.Registry
import registry.RegistryCallback
import relay.Relay
import relay.Signal
import relay.Tick
import semantics.Action
import semantics.ActionKeys
import semantics.Properties
import semantics.PropertyAccessors
import semantics.PropertyKeys
import session.ConnectionNode
import session.Event
import session.PendingRequest
import session.RegistryEntry
import source.Source
import state.EffectScope
import state.IntState
import state.MutableValue
import state.ValueHolder
import tasks.DelayedTask
import tasks.LoaderBinding
import tracking.Holder3
import tracking.InsetsHolder
import tracking.TrackerUpdates
import tracking.UpdateTask
import units.Constraints
import app.bridge3.WebScreenState
import webscreen.processWebShowFieldState

/**
 * Single function object whose behaviour is selected by [caseId]; [firstArg] and
 * [secondArg] are the values captured for that case.
 */
class MultiCaseFunction(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : (Any?) -> Any? {

    /**
     * Every branch casts its inputs without checks, so a caseId paired with the wrong captured
     * values or argument fails with a ClassCastException at the first cast.
     */
    @kotlin.Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val relay = firstArg as Relay
                val signal = secondArg as Signal
                // The cast only checks that the argument is a Throwable; its value is not used,
                // and the signal is released whatever it holds.
                p1 as Throwable
                relay.release(signal)
                return Unit
            }
            1 -> {
                val style = firstArg as DrawStyle
                val rect = secondArg as Rect
                val canvas = p1 as Canvas
                // The canvas is prepared before drawing; the rectangle is drawn with a 0.0f value,
                // a null argument and the flag value 60.
                canvas.prepare()
                ShapeDrawing.drawStyled(canvas, style, rect, 0.0f, null, 60)
                return Unit
            }
            2 -> {
                val layer = firstArg as Layer
                val rect = secondArg as Rect
                val canvas = p1 as Canvas
                canvas.prepare()
                // Same as case 1, except the draw style is read from the captured layer each time
                // the function runs.
                ShapeDrawing.drawStyled(canvas, layer.style, rect, 0.0f, null, 60)
                return Unit
            }
            3 -> {
                val source = firstArg as Source
                val found = secondArg as Ref.BooleanRef
                val handled = (p1 as Holder).handleSource(source)
                // The flag only accumulates handled results, so one handled call fixes it. For
                // example, calls that handle false, true, false return true, false, false.
                found.element = found.element || handled
                return !found.element
            }
            4 -> {
                val source = firstArg as Source2
                val found = secondArg as Ref.BooleanRef
                val handled = (p1 as Holder).handleSource2(source)
                found.element = found.element || handled
                return !found.element
            }
            5 -> {
                val relay = firstArg as Relay
                val tick = secondArg as Tick
                // Same pattern as case 0, for a Tick instead of a Signal.
                p1 as Throwable
                relay.release(tick)
                return Unit
            }
            6 -> {
                val owner = firstArg as Owner
                val item = secondArg as Item
                p1 as Throwable
                (owner.holder as Holder2).remove(item)
                return Unit
            }
            7 -> {
                val holder = firstArg as Holder3
                val state = secondArg as State
                // The scaled delta is treated as a Long that holds two 32-bit float bit patterns.
                val delta = Measure.scale((p1 as Input).delta, 1.0f)
                val orientation = state.orientation
                val defaults = GestureDefaults.current
                // Pick the packed float component on the scroll axis.
                val component = Float.fromBits(
                    (if (orientation == Orientation.Vertical) delta and 0xFFFFFFFFL else delta shr 32).toInt()
                )
                // The float picked from the scroll axis is converted by the tracker before it is
                // applied to the tracker's current value.
                val tracker = holder.tracker
                TrackerUpdates.apply(tracker.value, tracker.convert(component))
                return Unit
            }
            8 -> {
                val dispatcher = firstArg as DeltaDispatcher
                val config = secondArg as GestureConfig
                val input = p1 as Input
                // A reversed input flips the sign of the delta: a delta of 5 becomes -5 after
                // scaling.
                val direction = if (input.reversed) -1.0f else 1.0f
                val delta = input.delta
                // The horizontal orientation takes axis 1 of the delta, and any other orientation
                // takes axis 2, before the direction scaling.
                dispatcher.dispatch(
                    1,
                    Measure.scale(
                        if (config.orientation == Orientation.Horizontal) Measure.axis(1, delta) else Measure.axis(2, delta),
                        direction
                    )
                )
                return Unit
            }
            9 -> {
                val accumulator = firstArg as Accumulator
                val onDelta = secondArg as Function1<Float, Unit>
                p1 as Long
                val pending = accumulator.pending
                // The pending amount is zeroed before the callback runs, so each amount is handed
                // on once, and anything added during the callback waits for the next call.
                accumulator.pending = 0.0f
                onDelta.invoke(pending)
                return Unit
            }
            10 -> {
                val node = firstArg as OffsetNode
                val placeable = secondArg as Placeable
                val placement = p1 as Placement
                // Both paths round the node's x and y to whole pixels; only the rtlAware flag
                // decides whether placeRelative or place is used, and the plain path passes 0.0f.
                if (node.rtlAware) {
                    Placement.placeRelative(placement, placeable, placement.roundToPx(node.x), placement.roundToPx(node.y))
                } else {
                    placement.place(placeable, placement.roundToPx(node.x), placement.roundToPx(node.y), 0.0f)
                }
                return Unit
            }
            11 -> {
                val tracker = firstArg as ViewTracker
                val view = secondArg as View
                p1 as EffectScope
                tracker.attach(view)
                // The returned DisposeCallback gets code 0, the tracker and the view, so the
                // effect's disposal can act on the same pair that was attached.
                return DisposeCallback(0, tracker, view)
            }
            12 -> {
                val screen = firstArg as WebScreenState
                val ruleIndex = secondArg as IntState
                // Only a progress of exactly 100 does anything; null or any other value returns
                // Unit and leaves the button untouched.
                val progress = p1 as Int?
                if (progress != null && progress == 100) {
                    val webView: WebView? = screen.webView()
                    val buttonModel = screen.buttonModel
                    val requests = screen.visibilityRequests
                    if (webView != null) {
                        val url = webView.url
                        if (url != null) {
                            // A missing config or floating-button section gives a null rules list,
                            // which leaves patterns empty and leads to the hide path below.
                            val rules = screen.config()?.floatingButton?.rules
                            val patterns = ArrayList<String>()
                            val ruleParams = ArrayList<HashMap<String, String>>()
                            rules?.forEachIndexed { _, item ->
                                val rule = item
                                // A null rule still adds an entry: the safe call yields null and
                                // toString turns it into the text "null", so patterns keeps one
                                // entry per rule and lines up by index with ruleParams.
                                patterns.add(rule?.urlPattern.toString())
                                val params = rule?.params
                                val map = HashMap<String, String>()
                                if (params != null) {
                                    for (param in params) {
                                        val key = param?.key
                                        val value = param?.value
                                        if (key != null && value != null) {
                                            // Entries with a null key or value are skipped, and a
                                            // repeated key keeps the last value.
                                            map[key] = value
                                        }
                                    }
                                }
                                ruleParams.add(map)
                            }
                            // The rule index computed for the current URL is stored before it is
                            // read back below, so current() reflects this page.
                            ruleIndex.update(
                                processWebShowFieldState(url, patterns, ruleParams, screen.config()?.ruleOptions)
                            )
                            // The button is shown only if rules exist, a rule matched, and either
                            // no visibility requests exist or the first request whose values
                            // include "floating_button" has "show" as its first key. Every other
                            // path ends up hiding it.
                            if (patterns.size != 0 && ruleIndex.current() != -1) {
                                // Find the first request that targets the floating button.
                                val iterator = requests.listIterator()
                                var found: Any? = null
                                while (iterator.hasNext()) {
                                    val next = iterator.next()
                                    if (next.containsValue("floating_button")) {
                                        found = next
                                        break
                                    }
                                }
                                // If no request matched, found stays null, so firstKey is null and
                                // only the empty-requests test can lead to showing the button.
                                val request = found as Map<*, *>?
                                val firstKey = request?.keys?.firstOrNull() as String?
                                if (firstKey == "show" || requests.isEmpty()) {
                                    if (buttonModel != null) {
                                        buttonModel.visible.value = true
                                    }
                                    // This early return skips the hide step below.
                                    return Unit
                                }
                            }
                            if (buttonModel != null) {
                                buttonModel.visible.value = false
                            }
                        }
                    }
                }
                return Unit
            }
            13 -> {
                val binding = firstArg as LoaderBinding
                val ruleIndex = secondArg as IntState
                val progress = p1 as Int?
                if (progress != null && progress == 100) {
                    // Both objects come from the binding on each call, and the loader may be
                    // absent.
                    val screen = binding.screen as WebScreenState
                    val loader = binding.loader as LoaderModel?
                    val webView: WebView? = screen.webView()
                    if (webView != null) {
                        val url = webView.url
                        if (url != null) {
                            // Rules come from the loader settings rather than the floating button
                            // config, but the lists are built the same way as in case 12.
                            val rules = screen.config()?.loader?.settings?.rules
                            val patterns = ArrayList<String>()
                            val ruleParams = ArrayList<HashMap<String, String>>()
                            rules?.forEachIndexed { _, item ->
                                val rule = item
                                patterns.add(rule?.urlPattern.toString())
                                val params = rule?.params
                                val map = HashMap<String, String>()
                                if (params != null) {
                                    for (param in params) {
                                        val key = param?.key
                                        val value = param?.value
                                        if (key != null && value != null) {
                                            map[key] = value
                                        }
                                    }
                                }
                                ruleParams.add(map)
                            }
                            ruleIndex.update(
                                processWebShowFieldState(url, patterns, ruleParams, screen.config()?.ruleOptions)
                            )
                            // Unlike case 12, the result does not depend on visibility requests.
                            // The loader shows only when rules exist, one matched and the screen's
                            // loaderEnabled flag is true; otherwise it is hidden.
                            if (patterns.size != 0 && ruleIndex.current() != -1 && screen.loaderEnabled) {
                                if (loader != null) {
                                    loader.visible.value = true
                                }
                            } else if (loader != null) {
                                loader.visible.value = false
                            }
                        }
                    }
                }
                return Unit
            }
            14 -> {
                val spanProvider = firstArg as SpanLayoutProvider
                val lineProvider = secondArg as LineProvider
                // The argument is a line index, and the provider turns it into the line's first
                // item and the spans of its items.
                val line = spanProvider.lineConfiguration(p1 as Int)
                var itemIndex = line.firstItemIndex
                val spans = line.spans
                val result = ArrayList<Pair<Int, Constraints>>(spans.size)
                // Each child's constraints start at the sum of the spans before it. For example,
                // firstItemIndex 5 with spans 2 and 1 gives item 5 at offset 0 with span 2, and
                // item 6 at offset 2 with span 1.
                var offset = 0
                for (index in 0 until spans.size) {
                    // The packed span value is converted with toInt before use as a slot count.
                    val span = (spans[index] as ItemSpan).packedValue.toInt()
                    result.add(Pair(itemIndex, Constraints(lineProvider.childConstraints(offset, span))))
                    itemIndex++
                    offset += span
                }
                return result
            }
            15 -> {
                val lineProvider = firstArg as LineProvider
                val measurer = secondArg as LineMeasurer
                val itemIndex = p1 as Int
                val spanProvider = lineProvider.spanProvider as SpanLayoutProvider
                val slotsPerLine = spanProvider.slotsPerLine
                val span = spanProvider.spanOf(itemIndex)
                // A single item is measured alone, with constraints starting at offset 0 and
                // covering its own span; 0 and span are passed as its start and width.
                return measurer.measure(itemIndex, lineProvider.childConstraints(0, span), 0, span, measurer.spacing)
            }
            16 -> {
                val node = firstArg as ConnectionNode
                val request = secondArg as PendingRequest
                p1 as DisposeScope
                // The connection is disposed and cleared first, then the pending deferred is
                // completed and cleared. Both fields end up null, so running this again has
                // nothing left to dispose or complete.
                node.connection?.dispose()
                node.connection = null
                request.deferred?.complete(Unit)
                request.deferred = null
                return Unit
            }
            17 -> {
                val entry = firstArg as RegistryEntry
                p1 as EffectScope
                // The second captured value is tracked by the entry's registry, and the same value
                // is passed into the returned DisposeCallback with code 1.
                entry.registry.track(secondArg)
                return DisposeCallback(1, entry, secondArg)
            }
            18 -> {
                val registry = firstArg as Registry
                val callback = secondArg as RegistryCallback
                val values = p1 as Map<*, *>
                // A new entry is built on each call from the map argument, with the same registry
                // and callback every time.
                return RegistryEntry(registry, values, callback)
            }
            19 -> {
                val consumer = firstArg as (Any?, Any?) -> Any?
                val measurer = secondArg as Measurer
                // The event's value and the measurer's current layout size are passed to the
                // consumer together.
                consumer.invoke((p1 as Event).value, measurer.layoutInfo().size)
                return Unit
            }
            20 -> {
                val holder: ValueHolder = firstArg as MutableValue
                val items = secondArg as ArrayList<*>
                val placement = p1 as Placement
                val placer = SecondaryCaseFunction(15, items)
                // The placement is marked active only while the secondary placer runs, and the
                // flag is reset afterwards.
                placement.isActive = true
                placer.invoke(placement)
                placement.isActive = false
                holder.getValue()
                return Unit
            }
            21 -> {
                val text = firstArg as MutableValue
                val pending = secondArg as MutableValue
                text.setValue(p1 as String?)
                // Each call posts its own reset task on the main looper to run after 1000 ms, and
                // earlier posted tasks are not cancelled.
                Handler(Looper.getMainLooper()).postDelayed(ResetTask(pending, 0), 1000L)
                return Unit
            }
            22 -> {
                val screen = firstArg as WebScreenState
                val colors = secondArg as BarColors
                p1 as EffectScope
                val activity: MainActivity = screen.activity
                val color = colors.color
                // A null colour falls back to the fixed string for both bars. The config is
                // force-unwrapped, so a null config throws here, and a null lightStatusBar counts
                // as false.
                setCoreSystemBarsColors(
                    activity,
                    color ?: "#FFFFFF",
                    color ?: "#FFFFFF",
                    screen.config()!!.lightStatusBar == true
                )
                val observer = BarsObserver(screen, colors, 1)
                val screenModel = screen.screenModel
                if (screenModel != null) {
                    val barColorData = screenModel.barColorData
                    // The observer is registered with the activity only when the screen model and
                    // its bar colour data are present. The returned DisposeCallback with code 5
                    // carries the screen and the same observer.
                    barColorData?.observe(screen.activity, observer)
                }
                return DisposeCallback(5, screen, observer)
            }
            23 -> {
                val item = firstArg as DownloadItem
                val screen = secondArg as WebScreenState
                p1 as String?
                val encoded: String? = URLEncoder.encode(item.fileName, StandardCharsets.UTF_8.toString())
                // An empty encoded name skips navigation, and so does a missing navigator.
                if (encoded != null && encoded != "") {
                    val navigator = screen.navigator
                    if (navigator != null) {
                        Navigator.navigate(navigator, "downloadScreen/" + encoded)
                    }
                }
                return Unit
            }
            24 -> {
                val dispatcher = firstArg as HandlerDispatcher
                val task = secondArg as DelayedTask
                p1 as Throwable
                // When the throwable arrives, the delayed task is removed from the dispatcher's
                // handler, so it will not run if it has not started.
                dispatcher.handler.removeCallbacks(task)
                return Unit
            }
            25 -> {
                val indicator = firstArg as IndicatorState
                val animated = secondArg as AnimatedFloat
                val layer = p1 as LayerScope
                val offset = indicator.position.offset.floatValue()
                // The height is the float held in the low 32 bits of the packed layer size.
                val height = Float.fromBits((layer.size and 0xFFFFFFFFL).toInt())
                // These guards keep the division below from using NaN or a zero height.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val progress = (animated.current() as Number).toFloat()
                    layer.setScaleX(IndicatorScales.scaleX(layer, progress))
                    layer.setScaleY(IndicatorScales.scaleY(layer, progress))
                    // The pivot is centred horizontally and placed vertically from the offset. For
                    // example, an offset of -20 with a height of 100 gives an origin y of
                    // (−20+100)/100 = 0.8.
                    layer.setTransformOrigin(TransformOrigins.of(0.5f, (offset + height) / height))
                }
                return Unit
            }
            26 -> {
                val description = firstArg as String?
                val onAction = secondArg as () -> Any?
                val properties = p1 as Properties
                // The ratio property is fixed at 1.0f. The description may be null, and the
                // callback is wrapped in an ActionInvoker with code 1 and set as the primary
                // action.
                properties.set(PropertyKeys.ratio, 1.0f)
                PropertyAccessors.setDescription(properties, description)
                val invoker = ActionInvoker(1, onAction)
                properties.set(ActionKeys.primary, Action(null, invoker))
                return Unit
            }
            27 -> {
                val holder = firstArg as InsetsHolder
                val base = secondArg as Insets
                val added = p1 as Insets
                // The captured base insets are combined with the incoming ones, and the result
                // replaces the held state on every call.
                val combined = CombinedInsets(base, added)
                holder.state.setValue(combined)
                return Unit
            }
            28 -> {
                val template = firstArg as TemplateValues
                val used = secondArg as LinkedHashMap<String, String>
                val match = p1 as MatchResult
                // Group 1 of the match is the placeholder name.
                val name = match.groupValues[1]
                val value = template.values[name] as String?
                if (value != null) {
                    // Found values are recorded in insertion order. If a name repeats, its value
                    // is overwritten but it keeps its first position. For example, name "a" with
                    // value "x" stores a=x and returns the escaped "x".
                    used[name] = value
                    return Escaper.escape(value)
                }
                // An unknown name leaves the whole matched text in place, escaped, and it is not
                // recorded in used.
                return Escaper.escape(match.value)
            }
            else -> {
                val scope = firstArg as CoroutineScope
                val animator = secondArg as ScrollAnimator
                val event = p1 as InputEvent
                // The update task is launched in the captured scope, with the event and animator,
                // instead of running inline.
                scope.launch(block = UpdateTask(event, animator, null))
                return Unit
            }
        }
    }
}
