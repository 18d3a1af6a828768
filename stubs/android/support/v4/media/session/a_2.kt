// Stand-in for a_2, a shrinker bag of library statics: datatransport Logging (t, n, m) and emoji2 MetadataRepoLoaderCallback (instance A).
package android.support.v4.media.session

import android.util.Log

open class a_2 {
    var failure: Throwable? = null

    /** MetadataRepoLoaderCallback.onFailed. */
    open fun A(throwable: Throwable?) {
        failure = throwable
    }

    companion object {
        /** navigation-compose NavGraphBuilder.composable$default: registers [route] with its content. */
        @JvmStatic
        fun h(builder: androidx.navigation.NavGraphBuilder, route: String, exitTransition: Any?, content: Any?, mask: Int) {
            builder.composable(route, exitTransition, content)
        }

        /** Logging.getTag. */
        @JvmStatic
        fun t(tag: String): String = "TRuntime.$tag"

        /** Logging.e. */
        @JvmStatic
        fun n(tag: String, message: String, e: Throwable) {
            val fullTag = t(tag)
            if (Log.isLoggable(fullTag, Log.ERROR)) Log.e(fullTag, message, e)
        }

        /** Logging.d. */
        @JvmStatic
        fun m(tag: String, format: String, arg: Any?) {
            val fullTag = t(tag)
            if (Log.isLoggable(fullTag, Log.DEBUG)) Log.d(fullTag, String.format(format, arg))
        }
    }
}
