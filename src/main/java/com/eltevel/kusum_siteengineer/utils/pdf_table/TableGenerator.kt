package com.eltevel.kusum_siteengineer.utils.pdf_table

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import androidx.print.PrintHelper
import com.eltevel.kusum_siteengineer.utils.LTU
import java.io.FileOutputStream
import java.net.URL

/**
 * Prints documents through the system's print service.
 */
class TableGenerator {
    internal var TAG = "TableGenerator"

    /**
     * Fetches the document at url on a worker thread, then hands it to the print service: an image
     * is printed fitted to the page, anything else (the certificates are PDF files) goes to the
     * printer as it is. context must be an activity, which the print dialog opens over. A fetch
     * that fails shows a toast and prints nothing.
     */
    fun printPaperURL(context: Context?, url: String?) {
        if (context == null || url == null) return
        val jobName = Uri.parse(url).lastPathSegment ?: "document"
        Thread {
            try {
                val connection = URL(url).openConnection()
                val type = connection.contentType ?: ""
                val bytes = connection.getInputStream().use { it.readBytes() }
                Handler(Looper.getMainLooper()).post { print(context, jobName, type, bytes) }
            } catch (e: Exception) {
                LTU.LE(TAG, "print:$e")
                LTU.TOAST_L(context, "couldn't load the document")
            }
        }.start()
    }

    private fun print(context: Context, jobName: String, type: String, bytes: ByteArray) {
        if (type.startsWith("image/")) {
            val printHelper = PrintHelper(context)
            printHelper.scaleMode = PrintHelper.SCALE_MODE_FIT
            printHelper.printBitmap(jobName, BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
            return
        }
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        printManager.print(jobName, object : PrintDocumentAdapter() {
            override fun onLayout(
                oldAttributes: PrintAttributes?, newAttributes: PrintAttributes?,
                cancellationSignal: CancellationSignal?, callback: LayoutResultCallback, extras: Bundle?
            ) {
                callback.onLayoutFinished(
                    PrintDocumentInfo.Builder(jobName).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(),
                    true
                )
            }

            override fun onWrite(
                pages: Array<out PageRange>?, destination: ParcelFileDescriptor,
                cancellationSignal: CancellationSignal?, callback: WriteResultCallback
            ) {
                try {
                    FileOutputStream(destination.fileDescriptor).use { it.write(bytes) }
                    callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
                } catch (e: Exception) {
                    callback.onWriteFailed(e.toString())
                }
            }
        }, null)
    }
}
