package app.bridge3

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView

/**
 * The device's print system for the print tests: Robolectric's WebView has no print adapter and its
 * PrintManager prints nothing, so the WebView hands out a plain adapter and the print jobs are kept.
 */
object BridgePrintShadows {
    val jobs = ArrayList<Pair<String, PrintDocumentAdapter>>()

    @Implements(PrintManager::class)
    class Printer {
        @Implementation
        fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
            jobs.add(name to adapter)
            return null
        }
    }

    @Implements(WebView::class)
    class Web : ShadowWebView() {
        @RealObject
        lateinit var view: WebView

        @Implementation
        fun createPrintDocumentAdapter(name: String): PrintDocumentAdapter = object : PrintDocumentAdapter() {
            override fun onLayout(
                old: PrintAttributes?, new: PrintAttributes?, signal: CancellationSignal?,
                callback: LayoutResultCallback?, extras: Bundle?,
            ) {}

            override fun onWrite(
                pages: Array<out PageRange>?, out: ParcelFileDescriptor?, signal: CancellationSignal?,
                callback: WriteResultCallback?,
            ) {}
        }

        // A WebView loaded only to print finishes loading, as on a device.
        @Implementation
        override fun loadUrl(url: String) {
            super.loadUrl(url)
            if (webViewClient is PrintWebViewClient) webViewClient.onPageFinished(view, url)
        }

        @Implementation
        override fun loadDataWithBaseURL(base: String?, data: String?, mime: String?, encoding: String?, history: String?) {
            super.loadDataWithBaseURL(base, data, mime, encoding, history)
            if (webViewClient is PrintWebViewClient) webViewClient.onPageFinished(view, base ?: "about:blank")
        }
    }
}
