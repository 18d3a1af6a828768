/*
 * Sends every page the WebView finishes loading to the system print service as a job named "My
 * Document". The job starts with PrintHelper's default media size and uses the WebView's own print
 * adapter wrapped in PrintAdapterWrapper, so the user's final paper size gets saved. Links keep
 * loading inside the same WebView.
 */
package app.bridge3

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.bridge.PrintHelper

class PrintWebViewClient(
    private val printHelper: PrintHelper
) : WebViewClient() {

    override fun onPageFinished(webView: WebView, url: String) {
        val context = webView.context
        // Without a print service this returns silently and prints nothing.
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as? PrintManager ?: return
        val jobName = "My Document"
        val printAttributes = PrintAttributes.Builder()
            .setMediaSize(printHelper.defaultMediaSize(context))
            .build()
        val baseAdapter = webView.createPrintDocumentAdapter(jobName)
        printManager.print(
            jobName,
            PrintAdapterWrapper(baseAdapter, printHelper, context),
            printAttributes
        )
    }

    override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest): Boolean {
        // Returning false lets the WebView load every link itself, so each newly loaded page also
        // reaches onPageFinished.
        return false
    }
}
