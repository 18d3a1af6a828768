/*
 * Runs one of three deferred actions chosen by kind, with index, owner and dependency fixed at
 * construction and the argument p supplied at call time. Kind 0 places a measured item through a
 * Placer, shifted by an offset derived from the owner's offset state. Kind 1 drops stale
 * observation entries of a scope record through a composition. Any other kind registers the app's
 * screen routes on a route graph builder. Kind 1 returns early, and the other branches fall
 * through to the final Unit.
 */
package app.callbacks

import composables.ComposableBlock
import host.AppHost
import layout.MeasuredItem
import layout.Placer
import observation.ObservationMaps
import routes.RouteGraphBuilder
import runtime.CompositionCore
import runtime.CompositionHandle
import runtime.ComputedState
import runtime.ScopeRecord
import runtime.StateHandle
import screens.PurchaseScreenContent
import screens.ScreenContent
import screens.StaticContent
import tables.ObjectIntTable
import transitions.IndexedTransition

class DeferredAction(val index: Int, val kind: Int, val owner: Any?, val dependency: Any?) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val set0 = owner as OffsetNode
                val scheduledNodes = dependency as MeasuredItem
                val delegate = p as Placer
                // A negative current offset counts as 0 and the result is then capped by index, so
                // an offset of 5 with index 3 gives a shift of -3, and an offset of -2 gives 0.
                val aheadOfPresent = maxOf(0, set0.offsetState.current.intValue())
                val itemCount = index
                val i1 = -minOf(itemCount, aheadOfPresent)
                val initialListSize: Int
                val i2: Int
                // The shift goes into the fourth placement argument when reversed and into the
                // third otherwise, and the other argument is 0.
                if (set0.reversed) {
                    initialListSize = 0
                    i2 = i1
                } else {
                    initialListSize = i1
                    i2 = 0
                }
                delegate.placing = true
                Placer.placeAt(delegate, scheduledNodes, initialListSize, i2)
                delegate.placing = false
            }

            1 -> {
                owner as ScopeRecord
                dependency as ObjectIntTable
                p as CompositionHandle
                // Work happens only if the record still carries this token and this same value
                // table and the handle is a CompositionCore; otherwise the call changes nothing
                // and returns Unit.
                if (owner.token == index && dependency == owner.trackedValues && p is CompositionCore) {
                    val metadata = dependency.metadata
                    val mask = metadata.size - 2
                    if (mask >= 0) {
                        var i2 = 0
                        // each metadata byte below 0x80 marks an occupied slot
                        while (true) {
                            var c2 = metadata[i2]
                            if ((c2.inv() shl 7) and c2 and -9187201950435737472L != -9187201950435737472L) {
                                // i is 8 for every group before mask, and at mask the expression
                                // yields 7, so the final group checks seven slots.
                                val i = 8 - ((i2 - mask).inv() ushr 31)
                                var i3 = 0
                                while (i3 < i) {
                                    if ((c2 and 255L) < 128L) {
                                        val i4 = (i2 shl 3) + i3
                                        val scheduledNode = dependency.keys[i4]
                                        // An entry is stale when its recorded value differs from
                                        // index: with index 4, a value of 3 is removed and a value
                                        // of 4 is kept.
                                        val remove = dependency.values[i4] != index
                                        if (remove) {
                                            ObservationMaps.removeEntry(p.observations, scheduledNode, owner)
                                            // For a ComputedState, the state-level observation is
                                            // dropped only once no observation of it remains, and
                                            // the record stops tracking it.
                                            if (scheduledNode is ComputedState) {
                                                if (!p.observations.containsKey(scheduledNode)) {
                                                    ObservationMaps.removeKey(p.stateObservations, scheduledNode)
                                                }
                                                owner.trackedStates?.remove(scheduledNode)
                                            }
                                        }
                                        // The table entry is removed only after the observation
                                        // cleanup, which still needed the key read from it.
                                        if (remove) dependency.removeAt(i4)
                                    }
                                    c2 = c2 shr 8
                                    i3++
                                }
                                // A group with fewer than eight checked slots is the last one, so
                                // the scan ends there.
                                if (i != 8) break
                            }
                            if (i2 == mask) break
                            i2++
                        }
                    }
                }
                return Unit
            }

            else -> {
                owner as AppHost
                // dependency may be null and is passed only to the purchase screen's content.
                dependency as StateHandle?
                p as RouteGraphBuilder
                p.composable("envErrorScreen", null,
                        ComposableBlock(-1511922409, ScreenContent(owner, 7), true))
                p.composable("downloadScreen/{url}", null,
                        ComposableBlock(31885312, ScreenContent(owner, 12), true))
                p.composable("passcodeScreen", null,
                        ComposableBlock(-936075617, ScreenContent(owner, 0), true))
                // Only splashScreen gets this transition.
                val proto = IndexedTransition(index, 3)
                p.composable("splashScreen", proto,
                        ComposableBlock(-1904036546, ScreenContent(owner, 1), true))
                p.composable("inAppUpdateScreen", null,
                        ComposableBlock(1422969821, ScreenContent(owner, 2), true))
                p.composable("mainScreen", null,
                        ComposableBlock(455008892, ScreenContent(owner, 3), true))
                p.composable("notificationScreen/{url}", null,
                        ComposableBlock(-512952037, ScreenContent(owner, 4), true))
                p.composable("onboardingScreen", null,
                        ComposableBlock(-1480912966, ScreenContent(owner, 5), true))
                p.composable("noInternetScreen", null,
                        ComposableBlock(1846093401, ScreenContent(owner, 6), true))
                p.composable("errorScreen", null,
                        ComposableBlock(878132472, ScreenContent(owner, 8), true))
                p.composable("iapScreen", null,
                        ComposableBlock(1040898188, PurchaseScreenContent(owner, dependency), true))
                p.composable("pdfScreen", null,
                        ComposableBlock(72937259, ScreenContent(owner, 9), true))
                p.composable("externalUrlsForLogin", null,
                        ComposableBlock(-895023670, ScreenContent(owner, 10), true))
                p.composable("googleGsiLoginScreen", null,
                        ComposableBlock(-1862984599, ScreenContent(owner, 11), true))
                // This is the only route whose content does not take owner; it uses a shared
                // constant instead.
                p.composable("licenseBlockedScreen/{blockType}", null,
                        StaticContent.LICENSE_BLOCKED)
            }
        }
        return Unit
    }
}
