/*
 * Wraps another PrintDocumentAdapter and passes layout, write and finish calls straight to it. It
 * also records the media size of each layout pass after the first one. When the job finishes, the
 * last size it recorded is handed to PrintHelper.saveMediaSize.
 */
package app.bridge3

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import app.bridge.PrintHelper

class PrintAdapterWrapper(
    private val delegate: PrintDocumentAdapter,
    private val printHelper: PrintHelper,
    private val context: Context
) : PrintDocumentAdapter() {

    var lastMediaSize: PrintAttributes.MediaSize? = null
    /**
     * The first onLayout is never recorded, so a job that is laid out only once saves no media
     * size.
     */
    private var firstLayout = true

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback?,
        extras: Bundle?
    ) {
        if (firstLayout) {
            firstLayout = false
        } else {
            // Later passes overwrite the recorded size, so only the size from the final layout
            // pass is kept.
            newAttributes.mediaSize?.let {
                lastMediaSize = it
            }
        }
        delegate.onLayout(oldAttributes, newAttributes, cancellationSignal, callback, extras)
    }

    override fun onWrite(
        pages: Array<out PageRange>?,
        destination: ParcelFileDescriptor?,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback?
    ) {
        delegate.onWrite(pages, destination, cancellationSignal, callback)
    }

    override fun onFinish() {
        super.onFinish()
        delegate.onFinish()
        // The save happens after the wrapped adapter has finished, and only if a size was
        // recorded.
        lastMediaSize?.let {
            printHelper.saveMediaSize(context, it)
        }
    }
}
