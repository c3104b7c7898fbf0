package com.eltevel.kusum_siteengineer.utils

import android.app.DatePickerDialog
import android.content.Context
import android.provider.Settings
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date and time helpers, and the check that the device's date or time zone was tampered with.
 */
object DTU {

    const val DMY_HMS = "dd-MM-yyyy HH:mm:ss"
    const val YMD_HMS = "yyyy-MM-dd HH:mm:ss"
    private const val YMD = "yyyy-MM-dd"
    /** The format the date picker writes, as Utils.getCurrentDate. */
    internal const val DMY = "dd-MM-yyyy"

    /** Today as yyyy-MM-dd. */
    val currentDate: String
        get() = getCurrentDateTimeStamp(YMD)

    fun getCurrentDateTimeStamp(pattern: String): String {
        return SimpleDateFormat(pattern, Locale.ENGLISH).format(Date())
    }

    /**
     * A yyyy-MM-dd HH:mm:ss time one hour later; text in another form comes back unchanged.
     */
    fun addNewHour(dateTime: String): String {
        return try {
            val format = SimpleDateFormat(YMD_HMS, Locale.ENGLISH)
            format.format(Date(format.parse(dateTime)!!.time + 60 * 60 * 1000L))
        } catch (e: Exception) {
            dateTime
        }
    }

    /**
     * True when automatic date and time or automatic time zone is switched off in the device
     * settings, or when the device's date lies before the last server date, which login stores
     * in the "AppPrefs" preferences under "lastDate" (yyyy-MM-dd, time of day ignored).
     */
    fun isDateOrTimezoneChanged(context: Context): Boolean {
        val resolver = context.contentResolver
        if (Settings.Global.getInt(resolver, Settings.Global.AUTO_TIME, 1) == 0 ||
            Settings.Global.getInt(resolver, Settings.Global.AUTO_TIME_ZONE, 1) == 0
        ) {
            return true
        }
        val lastDate = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
            .getString("lastDate", null) ?: return false
        val format = SimpleDateFormat(YMD, Locale.ENGLISH)
        format.isLenient = false
        val serverDay = try {
            format.parse(lastDate.trim())
        } catch (e: Exception) {
            LTU.LE("DTU", "lastDate not a date: $lastDate")
            return false
        }
        return format.parse(currentDate)!!.before(serverDay)
    }

    /**
     * Opens a date picker that writes the chosen date into field as dd-MM-yyyy. Mode 2 allows
     * no date after today.
     */
    fun showDatePickerDialog(context: Context, mode: Int, field: TextView) {
        val calendar = Calendar.getInstance()
        val dialog = DatePickerDialog(context, { _, year, month, day ->
            calendar.set(year, month, day)
            field.text = SimpleDateFormat(DMY, Locale.ENGLISH).format(calendar.time)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        if (mode == 2) dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
    }
}
