/*
 * Checks the device and field checks in DTU, LTU and VU. serverDate stores a last server date in
 * AppPrefs; DTU.isDateOrTimezoneChanged must report a change when today is before that date or
 * when automatic time or time zone is off. The root check must flip on a test-keys build tag, and
 * the VU checks answer true for a field that fails them.
 */
package com.eltevel.kusum_siteengineer.utils

import android.content.Context
import android.provider.Settings
import android.widget.EditText
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SupportChecksTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun serverDate(daysFromToday: Int) {
        // Int days times a Long day length gives a Long, so large offsets do not overflow; the
        // stored text is the date in yyyy-MM-dd form followed by a fixed 10:15:00.
        val day = Date(System.currentTimeMillis() + daysFromToday * 86_400_000L)
        app.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit()
            .putString("lastDate", SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day) + " 10:15:00")
            .commit()
    }

    @Test
    fun deviceDateBeforeLastServerDateCountsAsChanged() {
        serverDate(0)
        assertFalse(DTU.isDateOrTimezoneChanged(app))
        // A server date of tomorrow puts the device date before it, which counts as changed.
        serverDate(1)
        assertTrue(DTU.isDateOrTimezoneChanged(app))
    }

    @Test
    fun automaticTimeOrTimeZoneSwitchedOffCountsAsChanged() {
        // Three days back keeps the date check quiet, so only the two settings decide the result.
        serverDate(-3)
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME_ZONE, 0)
        assertTrue(DTU.isDateOrTimezoneChanged(app))
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME_ZONE, 1)
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 0)
        assertTrue(DTU.isDateOrTimezoneChanged(app))
        // With both automatic settings on and the server date in the past, nothing counts as
        // changed.
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
        assertFalse(DTU.isDateOrTimezoneChanged(app))
    }

    @Test
    fun cleanDevicePassesTheRootCheckAndATestKeysBuildFails() {
        assertFalse(LTU.isRooted(app))
        // Build.TAGS containing test-keys is enough to flip the check.
        ShadowBuild.setTags("test-keys")
        assertTrue(LTU.isRooted(app))
    }

    private fun field(text: String) = EditText(app).apply { setText(text) }

    @Test
    fun validationAnswersTrueForABadField() {
        assertTrue(VU.isEmpty(field("   ")))
        assertFalse(VU.isEmpty(field("a")))
        assertTrue(VU.isEmailId(field("engineer@site")))
        // Surrounding spaces do not make the address fail.
        assertFalse(VU.isEmailId(field(" engineer@kusum.in ")))
        // A space inside the number makes it fail; ten plain digits pass.
        assertTrue(VU.isPhoneNo(field("98765 4321")))
        assertFalse(VU.isPhoneNo(field("9876543210")))
    }
}
