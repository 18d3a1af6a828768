/*
 * Runs as a suspend block that subscribes a BannerObserverJob2 to the screen's banner events, with
 * the activity as the owner and passing on the holder, the insets reference and the start and end
 * inset states it was built with.
 */
package app.bridge3

import androidx.compose.runtime.MutableFloatState
import app.bridge.DelegateHolder
import handlers.BannerObserverJob2
import kotlinx.coroutines.CoroutineScope

class BannerObserverJob(
    val delegateHolder: DelegateHolder,
    val applyInsets: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val startInsetState: MutableFloatState,
    val endInsetState: MutableFloatState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val screen = delegateHolder.screen as WebScreenState
        // A missing banner config, zero items, no webViewEvents or no banner stream each end the
        // call without registering anything.
        if (screen.getAppConfig().bannerConfig != null) {
            val size = screen.getAppConfig()?.bannerConfig?.items?.size ?: 0
            if (size > 0) {
                val events = screen.webViewEvents
                if (events != null) {
                    val bannerEvents = events.bannerEvents
                    if (bannerEvents != null) {
                        val observer = BannerObserverJob2(delegateHolder, applyInsets, startInsetState, endInsetState)
                        bannerEvents.observe(screen.appContext, ObserverAdapter(3, observer))
                    }
                }
            }
        }
    }
}
