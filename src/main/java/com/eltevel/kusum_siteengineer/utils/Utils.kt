/*
 * Shows toasts and progress dialogs, hides and shows the keyboard, loads images into views, stamps
 * text on photos, and works out distances, MIME types and today's date. The two dialog fields are
 * shared by every caller, so a stop from any screen dismisses whatever dialog the matching show
 * left there. All dialog work goes through onMain, so it runs on the main thread. show reaches an
 * Activity by unwrapping the context with activityOf. Remote images go through the AppController
 * request queue, and local files are decoded at once.
 */
package com.eltevel.kusum_siteengineer.utils

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.android.volley.Response
import com.android.volley.toolbox.ImageRequest
import com.eltevel.kusum_siteengineer.AppController
import java.io.File
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * UI helpers: toasts, two progress dialogs, keyboard, images; and distances and dates.
 */
object Utils {

    private const val TAG = "Utils"

    /** The dialogs of showProgress and showProgress1, kept here so any context can stop them. */
    private var progress: Dialog? = null
    private var progress1: Dialog? = null

    fun showToast(context: Context?, msg: String?) {
        LTU.toast(context, msg, Toast.LENGTH_SHORT)
    }

    /**
     * A stop called from a worker thread right after this is queued behind it on the main looper,
     * so it dismisses the dialog this call made.
     */
    fun showProgress(context: Context?) = onMain { progress = show(progress, context) }

    /**
     * context is not used: whatever dialog is stored is dismissed, and clearing the field makes
     * the next show build a new one.
     */
    fun stopProgress(context: Context?) = onMain { dismiss(progress); progress = null }

    /**
     * A second slot that stopProgress never touches, so two overlapping waits can each be ended on
     * their own.
     */
    fun showProgress1(context: Context?) = onMain { progress1 = show(progress1, context) }

    fun stopProgress1(context: Context?) = onMain { dismiss(progress1); progress1 = null }

    /**
     * Off the main thread the block only runs later, so the caller cannot count on the dialog
     * existing when the call returns.
     */
    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block()
        else Handler(Looper.getMainLooper()).post { block() }
    }

    /**
     * A dialog needs an Activity: from any other context nothing is shown. One already showing
     * stays.
     */
    private fun show(current: Dialog?, context: Context?): Dialog? {
        // Repeated show calls while one dialog is up return that dialog, so they never stack.
        if (current?.isShowing == true) return current
        val activity = activityOf(context)
        // The null returned here replaces the stored field, dropping any earlier dialog that is no
        // longer showing.
        if (activity == null || activity.isFinishing) return null
        return ProgressDialog(activity).apply {
            setMessage("Please wait...")
            // Back cannot close it; only the matching stop call can.
            setCancelable(false)
            show()
        }
    }

    private fun dismiss(dialog: Dialog?) {
        // Any exception from dismiss is printed and swallowed, so the caller still clears its
        // field.
        try {
            if (dialog?.isShowing == true) dialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Follows the baseContext chain, so a wrapper around an Activity yields that Activity, and a
     * chain with no Activity in it, such as the application context, ends in null.
     */
    private fun activityOf(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    fun hideKeyboard(context: Context?) {
        val activity = activityOf(context) ?: return
        // With nothing focused, the decor view still supplies a window token.
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(activity: Activity, et: EditText) {
        et.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Shows the image at url (http or https) or at a local file path.
     */
    fun loadImage(context: Context?, url: String?, iv: ImageView?) {
        // context is not used; fetch decides whether the image comes from the network or from a
        // file.
        if (iv != null) fetch(url) { iv.setImageBitmap(it) }
    }

    fun loadImage(context: Context?, bitmap: Bitmap?, iv: ImageView?) {
        if (bitmap != null) iv?.setImageBitmap(bitmap)
    }

    fun loadImageCircular(context: Context?, url: String?, iv: ImageView?) {
        if (iv != null) fetch(url) {
            iv.setImageDrawable(RoundedBitmapDrawableFactory.create(iv.resources, it).apply { isCircular = true })
        }
    }

    private fun fetch(url: String?, show: (Bitmap) -> Unit) {
        if (url.isNullOrBlank()) return
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // Asynchronous: the bitmap arrives later on the listener. Max width and height of 0
            // ask Volley not to scale it down. RGB_565 drops alpha. On error the view keeps what
            // it showed.
            val request = ImageRequest(url, Response.Listener { show(it) }, 0, 0,
                ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.RGB_565,
                Response.ErrorListener { LTU.LE(TAG, "image $url: $it") })
            AppController.instance!!.addToRequestQueue(request, TAG)
        } else if (File(url).isFile) {
            BitmapFactory.decodeFile(url)?.let(show)
        }
    }

    /**
     * A copy of bitmap with the latitude, longitude and text stamped at its foot.
     */
    fun addTextOnBitmap(lat: String?, lng: String?, text: String?, bitmap: Bitmap): Bitmap {
        // Mutable copy, because the Canvas needs a writable bitmap; the caller's bitmap is left
        // untouched.
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            // Scales with the width. For example, 1200 px gives about 42.9 px text, a line height
            // of about 55.7 px, and a band about 167 px tall for the three lines.
            textSize = result.width / 28f
        }
        // Null values print as "null".
        val lines = listOf("Lat: $lat", "Long: $lng", "" + text)
        val lineHeight = paint.textSize * 1.3f
        // y starts at the top of the band. Each line first moves down one line height, and the
        // descent is taken off so descenders stay inside the band.
        var y = result.height - lines.size * lineHeight
        canvas.drawRect(0f, y, result.width.toFloat(), result.height.toFloat(),
            Paint().apply { color = Color.argb(128, 0, 0, 0) })
        for (line in lines) {
            y += lineHeight
            canvas.drawText(line, paint.textSize / 2, y - paint.descent(), paint)
        }
        return result
    }

    /** Great-circle distance in kilometres. */
    fun getDistanceInKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        // Haversine with an Earth radius of 6371 km. For example, two points one degree of
        // latitude apart give a = sin(0.008727)² ≈ 7.615e-5, and 2·6371·asin(√a) ≈ 111.2 km.
        val a = sin(dLat / 2).pow(2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(a))
    }

    /**
     * The MIME type named by the extension of a path or URL, or "notfound".
     */
    fun extractMimeType(path: String): String {
        val extension = path.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase()) ?: "notfound"
    }

    /** Today as dd-MM-yyyy, the form the date picker writes. */
    fun getCurrentDate(context: Context): String {
        // context is not used.
        return DTU.getCurrentDateTimeStamp(DTU.DMY)
    }
}
