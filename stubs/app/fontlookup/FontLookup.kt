// Stand-in for emoji2 DefaultEmojiCompatConfig.create (AAR only): no downloadable-font provider is installed on this host.
package app.fontlookup

import android.content.Context
import android.content.pm.PackageManager
import app.fontconfig.FontResult

object FontLookup {
    @JvmStatic
    fun create(context: Context): FontResult? {
        val providers = context.packageManager.queryIntentContentProviders(
            android.content.Intent("androidx.content.action.LOAD_EMOJI_FONT"), PackageManager.GET_META_DATA)
        val provider = providers.firstOrNull()?.providerInfo ?: return null
        return FontResult(app.emoji.EmojiCompatImpl { provider.authority })
    }
}
