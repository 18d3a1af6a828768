package screen

import app.bridge.DelegateHolder

/**
 * Observer bodies of the full-screen controller: a page refresh (kind 0) or an insets event (kind 2)
 * hides the bars again when full screen applies; a system-bars event (kind 1) hides them for true
 * and restores them for anything else.
 */
class ScreenEventHandler(private val holder: DelegateHolder, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 1 && value != true) {
            holder.applySystemBarColors()
        } else {
            DelegateHolder.postWhenReady(holder)
        }
    }
}
