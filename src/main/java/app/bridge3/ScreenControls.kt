package app.bridge3

import android.app.Activity
import kotlinx.coroutines.flow.MutableStateFlow

/** The chat widget's conversation screen. */
interface ChatHandler {
    fun setChatId(chatId: String)

    fun showConversation(activity: Activity)
}

/** Refreshes the page shown under the native toolbar. */
class ToolbarController(private val screen: WebScreenState) {
    fun refresh() {
        screen.getWebView()?.reload()
    }
}

/** Whether the system bars are hidden, and whether the page draws under the status bar. */
class BarState {
    val hideFlow = MutableStateFlow(false)
    val showFlow = MutableStateFlow(false)

    fun hideBars() {
        hideFlow.value = true
    }

    fun setBarsVisible(visible: Boolean) {
        showFlow.value = visible
    }
}
