package app.bridge

import android.content.Context
import android.print.PrintAttributes.MediaSize

/**
 * Remembers the paper size the user last printed with, by its MediaSize id, in SharedPreferences.
 * ISO A4 is the default.
 */
class PrintHelper(val context: Context) {

    fun defaultMediaSize(context: Context): MediaSize = mediaSizeOf(context)

    fun saveMediaSize(context: Context, mediaSize: MediaSize) = Companion.saveMediaSize(context, mediaSize)

    companion object {
        private const val PREFS = "print_prefs"
        private const val KEY_MEDIA_SIZE = "media_size"

        fun mediaSizeOf(context: Context): MediaSize {
            val id = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_MEDIA_SIZE, null)
            // The predefined sizes are MediaSize's static fields.
            return MediaSize::class.java.fields
                .filter { it.type == MediaSize::class.java }
                .map { it.get(null) as MediaSize }
                .firstOrNull { it.id == id } ?: MediaSize.ISO_A4
        }

        fun saveMediaSize(context: Context, mediaSize: MediaSize) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_MEDIA_SIZE, mediaSize.id).apply()
        }
    }
}
