// Stand-in for com.google.android.datatransport.runtime.logging.Logging (datatransport AAR only): tagged logcat output.
package com.google.android.datatransport.runtime.logging

import android.util.Log

/**
 * Unlike the library, tags are not cut to 23 characters below API 26.
 */
object Logging {
    @JvmStatic
    fun getTag(tag: String): String = "TRuntime.$tag"

    @JvmStatic
    fun e(tag: String, message: String, e: Throwable) {
        val fullTag = getTag(tag)
        if (Log.isLoggable(fullTag, Log.ERROR)) Log.e(fullTag, message, e)
    }

    @JvmStatic
    fun d(tag: String, format: String, arg: Any?) {
        val fullTag = getTag(tag)
        if (Log.isLoggable(fullTag, Log.DEBUG)) Log.d(fullTag, String.format(format, arg))
    }
}
