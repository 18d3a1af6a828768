/*
 * Connectivity helpers and holder classes for the web screen. NetworkManager queries
 * ConnectivityManager for the active network's capabilities on each call, so the answer is never
 * cached, while NetworkObserver only exposes the ConnectivityManager.
 */
package managers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.bridge3.WebScreenState
import com.evrodex.MainActivity

/** Whether the device is online now. */
class NetworkManager(private val screen: WebScreenState) {
    fun isNetworkAvailable(): Boolean {
        val manager = screen.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities reported for it, counts as offline.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}

/** The connectivity source that MainActivity's network collector listens to. */
class NetworkObserver(context: Context) {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}

class ScreenManager(val activity: MainActivity, val screen: WebScreenState)

class SessionManager

class AppLocationManager
