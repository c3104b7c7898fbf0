package com.eltevel.kusum_siteengineer.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import java.io.File

/**
 * Log and toast helpers, and the root check that blocks the app.
 */
object LTU {

    private const val TAG = "LTU"

    fun LE(tag: String?, msg: String?) {
        Log.e(tag ?: TAG, "" + msg)
    }

    /**
     * A short toast of msg, logged under tag.
     */
    fun TIS(context: Context?, tag: String?, msg: String?) {
        LE(tag, msg)
        toast(context, msg, Toast.LENGTH_SHORT)
    }

    fun TOAST_L(context: Context?, msg: String?) {
        toast(context, msg, Toast.LENGTH_LONG)
    }

    /**
     * Shows the toast on the main thread, whichever thread calls. A null message shows nothing.
     */
    internal fun toast(context: Context?, msg: String?, length: Int) {
        if (context == null || msg == null) return
        val show = Runnable { Toast.makeText(context, msg, length).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) show.run()
        else Handler(Looper.getMainLooper()).post(show)
    }

    /**
     * True on a rooted device: a build signed with test keys, an su binary on the PATH or in the
     * usual places, Superuser.apk, or an installed root manager app.
     */
    fun isRooted(context: Context): Boolean {
        if (Build.TAGS?.contains("test-keys") == true) return true
        val dirs = (System.getenv("PATH") ?: "").split(":") + listOf(
            "/sbin", "/system/bin", "/system/xbin", "/system/sd/xbin", "/system/bin/failsafe",
            "/data/local", "/data/local/bin", "/data/local/xbin", "/su/bin"
        )
        if (dirs.any { it.isNotEmpty() && File(it, "su").exists() }) return true
        if (File("/system/app/Superuser.apk").exists()) return true
        return listOf(
            "com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su",
            "com.koushikdutta.superuser", "com.thirdparty.superuser"
        ).any {
            try {
                context.packageManager.getPackageInfo(it, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }
}
