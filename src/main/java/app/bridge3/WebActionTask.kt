/*
 * Runs one screen action that takes no argument, picked by an integer kind. The actions include
 * requesting the device phone number, refreshing the toolbar, restoring the chat, showing or
 * hiding overlays, header, footer, bars and widget, clearing the loading state, and marking the
 * page printed. Any kind not listed shows a "Print Completed" toast. Kind 0 is the only branch
 * that replies to the page, and only when the request throws.
 */
package app.bridge3

import android.view.View
import android.widget.Toast
import app.compose.main.MainViewModel
import org.json.JSONObject

internal class WebActionTask(
    private val host: ActionHost,
    private val kind: Int
) : Runnable {

    /**
     * The value argument is ignored, and this constructor always builds kind 1.
     */
    constructor(host: ActionHost, value: String?) : this(host, 1)

    override fun run() {
        when (kind) {
            0 -> {
                try {
                    host.screen.phoneDelegate?.startGmsRequest()
                } catch (e: Exception) {
                    // The failure reply has type getDevicePhoneNumber, success false, and the
                    // exception message as error, or "unknown_error" when the message is null.
                    val res = JSONObject()
                    res.put("type", "getDevicePhoneNumber")
                    res.put("success", false)
                    res.put("error", e.message ?: "unknown_error")
                    host.sendResponse(res)
                }
            }
            1 -> {
                val wv = host.screen.webView!!
                wv.url!!
                host.url!!
            }
            2 -> host.screen.toolbarController.refresh()
            3 -> {
                val wv = host.screen.webView!!
                wv.url!!
                host.url!!
            }
            4 -> {
                val chatWidgetEnabled = host.screen.getAppConfig().chatWidget?.state?.enabled
                // A missing chat widget config counts as disabled; getRestoreID is skipped when
                // connectHandler is still null after prepareConnect.
                if (chatWidgetEnabled == true) {
                    host.prepareConnect()
                    host.connectHandler?.getRestoreID()
                }
            }
            5 -> {
                val sheetRef = host.screen.sheetRef
            }
            6 -> {
                val dialogRef = host.screen.dialogRef
            }
            7 -> {
                // Kinds 7 and 9 are opposites: 7 clears the overlay flag and hides both overlay
                // views, and 9 sets the flag and shows them; a view that is null is skipped.
                host.screen.setOverlayVisible(false)
                host.screen.overlayTop?.visibility = View.GONE
                host.screen.overlayBottom?.visibility = View.GONE
            }
            8 -> {
                val widgetDelegate = host.screen.widgetDelegate
                // A null delegate gives a null controller, and nothing changes; a secondary of
                // some other type throws ClassCastException.
                val controller = widgetDelegate?.secondary as WidgetController?
                controller?.visibleFlow?.value = false
            }
            9 -> {
                host.screen.setOverlayVisible(true)
                host.screen.overlayBottom?.visibility = View.VISIBLE
                host.screen.overlayTop?.visibility = View.VISIBLE
            }
            10 -> {
                host.screen.headerView?.visibility = View.GONE
                host.screen.footerView?.visibility = View.GONE
            }
            11 -> host.screen.barState.hideFlow.value = false
            12 -> host.screen.barState.hideBars()
            13 -> host.screen.barState.setBarsVisible(false)
            14 -> {
                val pageDelegate = host.screen.pageDelegate
                // Only the loading flag is cleared; without a page delegate nothing happens.
                val mainVm = pageDelegate?.secondary as MainViewModel?
                mainVm?.isLoading?.value = false
            }
            15 -> {
                // The page is marked printed before the widget is shown again, which undoes what
                // kind 8 hides.
                host.screen.setPrinted(true)
                val widgetDelegate = host.screen.widgetDelegate
                val controller = widgetDelegate?.secondary as WidgetController?
                controller?.visibleFlow?.value = true
            }
            else -> Toast.makeText(host.context, "Print Completed", Toast.LENGTH_LONG).show()
        }
    }
}
