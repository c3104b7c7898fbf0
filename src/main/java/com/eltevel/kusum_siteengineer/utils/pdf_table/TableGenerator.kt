package com.eltevel.kusum_siteengineer.utils.pdf_table

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import java.io.FileOutputStream
import java.net.URL

/**
 * Prints documents through the system print dialog.
 */
class TableGenerator {

    /**
     * Hands the PDF at url to the print framework. The bytes are fetched only when the print
     * service asks for the document; a failed fetch is reported to it as a failed write.
     * context must be an Activity.
     */
    fun printPaperURL(context: Context?, url: String?) {
        val printManager = context!!.getSystemService(Context.PRINT_SERVICE) as PrintManager
        printManager.print("Document", object : PrintDocumentAdapter() {
            override fun onLayout(
                oldAttributes: PrintAttributes?, newAttributes: PrintAttributes?,
                cancellationSignal: CancellationSignal?, callback: LayoutResultCallback,
                extras: Bundle?
            ) {
                if (cancellationSignal?.isCanceled == true) {
                    callback.onLayoutCancelled()
                    return
                }
                callback.onLayoutFinished(
                    PrintDocumentInfo.Builder("document.pdf")
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true
                )
            }

            override fun onWrite(
                pages: Array<out PageRange>?, destination: ParcelFileDescriptor,
                cancellationSignal: CancellationSignal?, callback: WriteResultCallback
            ) {
                Thread {
                    try {
                        URL(url).openStream().use { input ->
                            FileOutputStream(destination.fileDescriptor).use { input.copyTo(it) }
                        }
                        callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
                    } catch (e: Exception) {
                        callback.onWriteFailed(e.message)
                    }
                }.start()
            }
        }, null)
    }
}
