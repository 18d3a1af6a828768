/*
 * Wraps a print adapter so the chosen paper size is kept and a follow-up runs when printing ends.
 * Layout and write calls go straight to the delegate; layouts after the first record the media
 * size, and onFinish stores it with PrintHelper.saveMediaSize, then posts a task on the UI thread.
 * mode picks the owner type: 0 means a WebAppInterface, any other value an ActionHost.
 */
package app.bridge3

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import app.print.PrintHelper

class PrintAdapterWrapper2(
    private val delegate: PrintDocumentAdapter,
    private val owner: Any,
    private val mode: Int,
) : PrintDocumentAdapter() {

    // The first layout pass is skipped; later media size changes are remembered.
    private var firstLayout = true
    /**
     * Stays null if no later layout carried a media size, and then nothing is saved.
     */
    private var mediaSize: PrintAttributes.MediaSize? = null

    override fun onFinish() {
        if (mode == 0) {
            // The cast throws ClassCastException if mode and owner type do not match.
            val bridge = owner as WebAppInterface
            super.onFinish()
            delegate.onFinish()
            mediaSize?.let { PrintHelper.saveMediaSize(bridge.appContext, it) }
            // PrintTask kind 1 shows the completion toast.
            bridge.activity.runOnUiThread(PrintTask(bridge, 1))
        } else {
            val host = owner as ActionHost
            super.onFinish()
            delegate.onFinish()
            mediaSize?.let { PrintHelper.saveMediaSize(host.appContext, it) }
            // The ActionHost branch posts WebActionTask kind 0x10 instead.
            host.activity.runOnUiThread(WebActionTask(host, 0x10))
        }
    }

    override fun onLayout(
        attrs1: PrintAttributes?,
        attrs2: PrintAttributes,
        signal: CancellationSignal?,
        callback: LayoutResultCallback?,
        extras: Bundle?,
    ) {
        if (mode == 0) {
            // Example: the user switches to A4 in the dialog, the next layout stores A4 and
            // onFinish saves it; a null media size keeps the earlier value.
            if (firstLayout) firstLayout = false else attrs2.mediaSize?.let { mediaSize = it }
            delegate.onLayout(attrs1, attrs2, signal, callback, extras)
        } else {
            if (firstLayout) firstLayout = false else attrs2.mediaSize?.let { mediaSize = it }
            delegate.onLayout(attrs1, attrs2, signal, callback, extras)
        }
    }

    override fun onWrite(
        range: Array<out PageRange>?,
        output: ParcelFileDescriptor?,
        signal: CancellationSignal?,
        callback: WriteResultCallback?,
    ) {
        if (mode == 0) {
            delegate.onWrite(range, output, signal, callback)
        } else {
            delegate.onWrite(range, output, signal, callback)
        }
    }
}
