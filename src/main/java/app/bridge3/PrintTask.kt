/*
 * Starts printing the WebView's current page for kind 0 and shows a Print Completed toast for any
 * other kind. PrintAdapterWrapper2.onFinish posts the toast with kind 1. The task touches the
 * WebView, so it is posted to the UI thread.
 */
package app.bridge3

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.widget.Toast
import app.print.PrintHelper

class PrintTask(private val bridge: WebAppInterface, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            val webView = bridge.dataObject.webView!!
            // Adds a print-only style with a white body background to the page.
            webView.loadUrl("javascript:(function() {var style = document.createElement('style');style.type = 'text/css';style.innerHTML = '@media print { body { background-color: #FFFFFF; } }';document.head.appendChild(style);})()")
            val context = bridge.appContext
            val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
            // The PrintHelper is created on the first print, then cached on the bridge and reused.
            val helper = bridge.printSizer ?: PrintHelper(bridge.activity).also { bridge.printSizer = it }
            val attrs = PrintAttributes.Builder()
                .setMediaSize(PrintHelper.mediaSizeOf(context)).build()
            val adapter = bridge.dataObject.webView!!
                .createPrintDocumentAdapter("W2N_DOC " + "Document")
            // Mode 0 makes the wrapper save the chosen paper size and post the toast when the job
            // finishes.
            val documentAdapter = PrintAdapterWrapper2(adapter, bridge, 0)
            printManager.print("W2N_DOC " + "Document", documentAdapter, attrs)
        } else {
            Toast.makeText(bridge.appContext, "Print Completed", Toast.LENGTH_LONG).show()
        }
    }
}
