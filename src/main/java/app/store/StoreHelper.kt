package app.store

import app.bridge3.WebScreenState

object StoreHelper {
    /** Records the URL the web view moved to as the screen's current URL. */
    @JvmStatic
    fun update(state: WebScreenState, url: String) {
        state.currentUrl = url
    }
}
