@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bridge3

import android.util.Log
import androidx.compose.runtime.MutableState
import app.notification.JsonCallbackHolder
import com.evrodex.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * kind decides how value and target are cast; a value or target of the wrong type for that kind
 * throws ClassCastException.
 */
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
                        // string stays null when navController?.b?.f() is null, so the
                        // offline-screen branch below is skipped.
                        if (!(mer.dataObject.navController?.b?.f() == null)) {
                            string = ((mer.dataObject.navController?.b?.f())!!.m.f) as String?
                        }

                        // Leave the offline screen and reload the start page if nothing was loaded yet.
                        if ("noInternetScreen" == string) {
                            if (mer.dataObject.webView?.url == null) {
                                mer.dataObject.webView
                                    ?.loadUrl(mer.dataObject.appURL)
                                Log.d(
                                    "netWorklog209",
                                    "Internet Available " + mer.dataObject.navController?.b?.f()
                                )
                            }
                            Log.d("netWorklog210", "Internet Available " + mer.dataObject.navController?.b?.f())
                            // The flag is reset on every Available while the offline screen shows,
                            // even when the WebView already has a page.
                            mer.dataObject.connectionHandler.isDisconnected = false
                            mer.dataObject.navController?.d()
                        }

                    }

                    // Unavailable and Lost are handled the same way.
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
            1 -> (target as MutableState<Boolean>).setValue(value as Boolean)
            2 -> (target as R0.x0_2).n_2.h((value as Number).toFloat())
            3 -> {
                val m1 = value as H.h_2
                val m = target as o0.o_2<H.h_2>
                // f_2, d_2 and k_2 values are added as they are; g_2, e_2, l_2 and j_2 remove by
                // their a field, not the event itself.
                when (m1) {
                    is H.f_2 -> m.add(m1)
                    is H.g_2 -> m.remove((m1 as H.g_2).a)
                    is H.d_2 -> m.add(m1)
                    is H.e_2 -> m.remove((m1 as H.e_2).a)
                    is H.k_2 -> m.add(m1)
                    is H.l_2 -> m.remove((m1 as H.l_2).a)
                    is H.j_2 -> m.remove((m1 as H.j_2).a)
                }

            }

            4 -> {
                // A null value is replaced by Xc.c_2.b before it is passed on.
                val obj = (value ?: kotlinx.coroutines.flow.internal.NULL)
                val mutableStateFlow = target as kotlinx.coroutines.channels.ProducerScope<Any?>
                (mutableStateFlow as kotlinx.coroutines.channels.ProducerScope<Any?>).channel.send(obj)
            }

            5 -> {
                value as Unit
                val owner1 = target as X1.N_2<*>
                if (owner1.s.q() !is X1.Y_2<*>) {
                    X1.N_2.e(owner1, true)
                }
            }

            else -> {
                // Any kind other than 0 to 5 expects a JSONObject. It is logged before the null
                // check, so null logs "null" and is then dropped.
                val props = value as JSONObject?
                Log.e("DisableFCMNotification", "mvvm json - " + value.toString())
                if (props != null) {
                    (target as JsonCallbackHolder).onJson.invoke(props)
                }
            }
        }
    }

}
