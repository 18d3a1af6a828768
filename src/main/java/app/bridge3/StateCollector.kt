/*
 * Applies values from several flows to their targets, with kind choosing both the value type and
 * what the target is. Kind 0 handles connectivity states for a MainActivity. Kinds 1 to 5 update a
 * Compose state, a scale factor, an interaction list, a producer channel and a DataStore cache,
 * and any other kind passes JSON to a callback. Each branch casts value and target, so a
 * mismatched pair throws ClassCastException at the first emission.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bridge3

import android.util.Log
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.MotionDurationScaleImpl
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import app.notification.JsonCallbackHolder
import com.evrodex.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class StateCollector(private val kind: Int, private val target: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as ConnectivityState
                val mer = target as MainActivity
                when (state) {
                    ConnectivityState.Available -> {
                        Log.d("netWorklog205", "Internet Available " + mer.dataObject.navController?.b?.f())
                        var string: String? = null
                        // The nav lookup is repeated, not stored; when it returns null, string
                        // stays null and the block below is skipped.
                        if (!(mer.dataObject.navController?.b?.f() == null)) {
                            string = ((mer.dataObject.navController?.b?.f())!!.m.f) as String?
                        }

                        // Leave the offline screen and reload the start page if nothing was loaded yet.
                        if ("noInternetScreen" == string) {
                            // Only a WebView with no URL is reloaded, so a page that is already
                            // open is not reset.
                            if (mer.dataObject.webView?.url == null) {
                                mer.dataObject.webView
                                    ?.loadUrl(mer.dataObject.appURL)
                                Log.d(
                                    "netWorklog209",
                                    "Internet Available " + mer.dataObject.navController?.b?.f()
                                )
                            }
                            Log.d("netWorklog210", "Internet Available " + mer.dataObject.navController?.b?.f())
                            // The disconnected flag is cleared only when the offline screen was
                            // showing.
                            mer.dataObject.connectionHandler.isDisconnected = false
                            mer.dataObject.navController?.d()
                        }

                    }

                    // Unavailable and Lost are handled the same way, through onDisconnected.
                    ConnectivityState.Unavailable -> {
                        Log.d("netWorklog", "Internet Unavailable " + mer.dataObject.navController?.b?.f())
                        mer.dataObject.connectionHandler.onDisconnected()
                    }

                    ConnectivityState.Lost -> {
                        Log.d("netWorklog", "Internet Lost " + mer.dataObject.navController?.b?.f())
                        mer.dataObject.connectionHandler.onDisconnected()
                    }
                }
            }
            // Each emitted Boolean is written into the state as it arrives.
            1 -> (target as MutableState<Boolean>).setValue(value as Boolean)
            // Any Number is accepted and converted; for example an Int 2 becomes the scale factor
            // 2.0f.
            2 -> (target as MotionDurationScaleImpl).scaleFactor = (value as Number).toFloat()
            3 -> {
                // Interaction types not listed below leave the list unchanged, and removing an
                // interaction that is not in the list changes nothing.
                val m1 = value as Interaction
                val m = target as SnapshotStateList<Interaction>
                // Enter, Focus and Press values are added as they are; Exit, Unfocus, Release and
                // Cancel remove the interaction they refer to, not the event itself.
                when (m1) {
                    is HoverInteraction.Enter -> m.add(m1)
                    is HoverInteraction.Exit -> m.remove(m1.enter)
                    is FocusInteraction.Focus -> m.add(m1)
                    is FocusInteraction.Unfocus -> m.remove(m1.focus)
                    is PressInteraction.Press -> m.add(m1)
                    is PressInteraction.Release -> m.remove(m1.press)
                    is PressInteraction.Cancel -> m.remove(m1.press)
                }

            }

            4 -> {
                // A null value is replaced by NULL before it is passed on.
                val obj = (value ?: kotlinx.coroutines.flow.internal.NULL)
                // send suspends this collector until the channel accepts the value, so a full
                // channel holds back the upstream flow.
                val mutableStateFlow = target as kotlinx.coroutines.channels.ProducerScope<Any?>
                (mutableStateFlow as kotlinx.coroutines.channels.ProducerScope<Any?>).channel.send(obj)
            }

            5 -> {
                // Only the signal matters; the cast fails for anything but Unit.
                value as Unit
                val owner1 = target as DataStoreImpl<*>
                // Emissions are ignored once the in-memory cache has reached a Final state.
                if (owner1.inMemoryCache.currentState !is Final<*>) {
                    owner1.readDataAndUpdateCache(true)
                }
            }

            else -> {
                // Kinds outside 0 to 5 land here; a null value is logged but not passed to the
                // callback.
                val props = value as JSONObject?
                Log.e("DisableFCMNotification", "mvvm json - " + value.toString())
                if (props != null) {
                    (target as JsonCallbackHolder).onJson.invoke(props)
                }
            }
        }
    }

}
