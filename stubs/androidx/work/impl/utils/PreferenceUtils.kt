// Stand-in for androidx.work.impl.utils.PreferenceUtils (work-runtime AAR only); a = the last-cancel-all-time LiveData mapping.
package androidx.work.impl.utils

object PreferenceUtils {
    @JvmStatic
    fun a(value: Long?): Any = value ?: 0L
}
