package com.eltevel.kusum_siteengineer.view

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import com.eltevel.kusum_siteengineer.utils.ACU
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.api.ApiServer
import standin.keystore.AndroidKeyStoreStandIn

/** What the screen tests share: the stand-ins, a logged-in engineer, waiting for the server. */
object Screens {
    val app get() = RuntimeEnvironment.getApplication()

    fun start() {
        AndroidKeyStoreStandIn.install()
        ApiServer.ensureRunning()
        ApiServer.reset()
    }

    /** The preferences a login of the seeded engineer leaves. */
    fun loggedIn() {
        ACU.MySP.setSPBoolean(app, ACU.LOGIN_FLAG, true)
        for ((k, v) in listOf(ACU.USER_ID to "101", ACU.VENDOR_ID to "201", ACU.USER_NAME to "Sachin Kulkarni",
            ACU.USER_EMAIL to "engineer@example.com", ACU.MOBILE_NO to "9800000101", ACU.ADDRESS to "Shivajinagar, Pune")) {
            ACU.MySP.setSPString(app, k, v)
        }
    }

    /** Runs the main looper until done() holds, as the app's answers from the server come there. */
    fun await(done: () -> Boolean) {
        // Counted in real sleeps: Robolectric's clock stands still between idles.
        for (i in 0 until 2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    fun alert(): AlertDialog? = ShadowAlertDialog.getLatestDialog() as AlertDialog?

    /** Waits for an alert (not the progress one) and answers its message. */
    fun alertMessage(): String? {
        await { alert()?.let { it.isShowing && !shadowOf(it).message.startsWith("Please wait") } == true }
        return shadowOf(alert()).message.toString()
    }

    fun next(activity: Activity): String? {
        var name: String? = null
        await { name = shadowOf(activity).nextStartedActivity?.component?.className; name != null }
        return name
    }
}
