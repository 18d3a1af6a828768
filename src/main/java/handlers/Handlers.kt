package handlers

import androidx.compose.runtime.MutableFloatState
import app.bridge.DelegateHolder
import app.bridge3.WebScreenState

class ScreenHandler(val screen: WebScreenState)

/** Observes banner events for the banner effect; the insets it was given are kept with it. */
class BannerObserverJob2(
    val delegateHolder: DelegateHolder,
    val applyInsets: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val startInsetState: MutableFloatState,
    val endInsetState: MutableFloatState,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {}
}
