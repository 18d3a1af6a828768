package screens

import composables.ComposableBlock
import host.AppHost
import runtime.StateHandle

/**
 * Content of one route of the screen graph ([kind] picks the screen). Compose UI is not drawn
 * here, so composing it does nothing.
 */
class ScreenContent(val host: AppHost, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? = Unit
}

/** Content of the in-app purchase route; [state] is handed to the purchase screen. */
class PurchaseScreenContent(val host: AppHost, val state: StateHandle?) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? = Unit
}

object StaticContent {
    /** Content of the licence-blocked route. */
    @JvmField
    val LICENSE_BLOCKED = ComposableBlock(0, null, true)
}

/** Opens a URL outside the app. */
class ScreenActions(private val host: AppHost) {
    fun open(url: String) {
        host.activity.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)))
    }
}
