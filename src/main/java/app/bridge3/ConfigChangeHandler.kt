/*
 * Acts as a one-argument callback whose index picks the job: index 0 treats the argument as a URL
 * and shows it through ScreenContent, and any other index pushes it as a Configuration into the
 * holder's DisplayViewModel.
 */
package app.bridge3

import android.content.res.Configuration
import app.bridge.DelegateHolder
import display.DisplayViewModel

class ConfigChangeHandler(
    val delegateHolder: DelegateHolder,
    val index: Int
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (index) {
            0 -> {
                val url = param as String
                val screen = delegateHolder.screen as WebScreenState
                // Invalid URLs and offline states are dropped without any result.
                if (isValidUrl(screen, url) && screen.networkManager.isNetworkAvailable()) {
                    ScreenContent(screen, url)
                }
            }
            else -> {
                val configuration = param as Configuration?
                val displayViewModel = delegateHolder.delegate as DisplayViewModel?
                if (displayViewModel != null) {
                    displayViewModel.configuration.setValue(configuration!!)
                }
            }
        }
    }
}
