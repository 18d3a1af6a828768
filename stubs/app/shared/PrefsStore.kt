// Stand-in for play-services-auth signin.internal.Storage (AAR only): the sign-in preferences behind a shared lock.
package app.shared

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.locks.ReentrantLock

class PrefsStore private constructor(context: Context) {
    @JvmField val lock = ReentrantLock()
    @JvmField val prefs: SharedPreferences = context.getSharedPreferences("com.google.android.gms.signin", 0)
    private val cache = HashMap<String, String?>()

    // Reads the stored strings once under the lock.
    fun load() {
        lock.lock()
        try {
            cache.clear()
            for ((key, value) in prefs.all) if (value is String) cache[key] = value
        } finally {
            lock.unlock()
        }
    }

    fun getString(key: String): String? {
        lock.lock()
        try {
            // Once load() has run, a cached value wins over the current preference, while Storage
            // has no cache and reads the preferences on every call.
            return cache[key] ?: prefs.getString(key, null)
        } finally {
            lock.unlock()
        }
    }

    companion object {
        private var instance: PrefsStore? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): PrefsStore =
            instance ?: PrefsStore(context.applicationContext).also { instance = it }

        @JvmStatic
        fun keyFor(prefix: String, id: String?): String = "$prefix:$id"
    }
}
