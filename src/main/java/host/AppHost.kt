package host

import android.app.Activity
import android.net.ConnectivityManager
import androidx.activity.ComponentActivity

/** The activity that hosts the screen graph. */
class AppHost(val activity: ComponentActivity) {
    val hostActivity: Activity
        get() = activity
}

/** Network callback registered while the app watches connectivity. */
open class NetworkWatcher : ConnectivityManager.NetworkCallback()
