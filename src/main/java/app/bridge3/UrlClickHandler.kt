/*
 * Handles a clicked URL and its index: URLs starting with "expandable_button" switch the
 * expandable button on and go to MainViewModel.openUrl, and other URLs are shown in place when
 * valid and online.
 */
package app.bridge3

import app.bridge.DelegateHolder
import app.compose.main.MainViewModel

class UrlClickHandler(val delegateHolder: DelegateHolder) : (String, Int) -> Unit {

    override fun invoke(url: String, it: Int) {
        val webScreen = delegateHolder.screen as WebScreenState
        if (!url.startsWith("expandable_button")) {
            if (isValidUrl(webScreen, url) && webScreen.networkManager.isNetworkAvailable()) {
                val viewModel = delegateHolder.delegate as MainViewModel?
                if (viewModel != null) {
                    // The index is stored before ScreenContent runs and only after both checks
                    // pass, so a rejected URL leaves the selection unchanged.
                    viewModel.selectedIndex.value = it
                }
                ScreenContent(webScreen, url)
            }
        } else {
            webScreen.screenViewModel.expandableButtonActive.setValue(true)
            val viewModel = delegateHolder.delegate as MainViewModel?
            viewModel?.openUrl(url, true)
        }
    }
}
