// Stand-in for emoji2 EmojiCompatInitializer.BackgroundDefaultLoader, FontRequestMetadataLoader and its load callback (AAR only).
package app.emoji

import android.content.Context
import androidx.emoji2.text.EmojiCompat
import java.util.concurrent.ThreadPoolExecutor

class EmojiLoader(val context: Context)

/** The metadata loader: the font request runs on its executor and reports to the callback. */
open class EmojiCompatImpl(private val request: () -> Any?) : FontProvider {
    val lock = Any()
    var executor: ThreadPoolExecutor? = null

    override fun load(callback: FontCallback) {
        val executor = synchronized(lock) { executor } ?: callback.executor
        executor.execute {
            try {
                callback.onLoaded(request())
            } catch (e: Throwable) {
                callback.callback.onFailed(e)
            }
        }
    }
}

interface FontProvider {
    fun load(callback: FontCallback)
}

class FontCallback(val callback: EmojiCompat.MetadataRepoLoaderCallback, val executor: ThreadPoolExecutor) {
    var loaded: Any? = null

    fun onLoaded(repo: Any?) {
        loaded = repo
        executor.shutdown()
    }
}
