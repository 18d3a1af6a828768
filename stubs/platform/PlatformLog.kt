// Stand-in for OkHttp Platform.get().log (okhttp jar internals).
package platform

import android.util.Log

class PlatformLog {
    /** Level 4 is INFO, 5 WARN. */
    fun log(level: Int, message: String, t: Throwable?) {
        Log.println(if (level == 5) Log.WARN else Log.INFO, "OkHttp", message + (t?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
    }

    companion object {
        @JvmField
        val INSTANCE = PlatformLog()
    }
}
