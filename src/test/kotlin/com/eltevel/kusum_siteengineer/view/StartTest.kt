/*
 * Checks where the splash screen leads. splash() builds FullscreenActivity, advances the main
 * looper's paused clock by two seconds so the delayed hand-off runs, and returns the class of the
 * started activity or null. Preferences are changed between calls to cover no login, a session of
 * today, a session of an earlier day, and leaving the splash early. It also covers a device
 * fingerprint that the splash refuses.
 */
package com.eltevel.kusum_siteengineer.view

import android.app.AlertDialog
import android.os.Build
import android.os.Looper
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.DTU
import com.eltevel.kusum_siteengineer.view.activity.FullscreenActivity
import com.eltevel.kusum_siteengineer.view.activity.LoginActivity
import com.eltevel.kusum_siteengineer.view.activity.MainDashboard
import com.eltevel.kusum_siteengineer.view.Screens.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() = Screens.start()

    private fun splash(): String? {
        val splash = Robolectric.buildActivity(FullscreenActivity::class.java).setup().get()
        // idleFor moves Robolectric's clock forward; a plain idle would not run tasks posted with
        // a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun splashOpensLoginOrTheDashboardOfTodaysSession() {
        // With fresh preferences there is no login, so the splash opens the login screen.
        assertEquals(LoginActivity::class.java.name, splash())

        Screens.loggedIn()
        // DTU.currentDate gives the same format the splash compares against, so this session
        // counts as today's.
        ACU.MySP.setSPString(app, ACU.LOGIN_SESSION, DTU.currentDate)
        ACU.MySP.setSPString(app, ACU.SELECTED_LOCEL, "mr")
        assertEquals(MainDashboard::class.java.name, splash())
        assertEquals("mr", app.resources.configuration.locale.language)

        // A session of an earlier day with nothing pending logs out.
        ACU.MySP.setSPString(app, ACU.LOGIN_SESSION, "2024-01-01")
        assertEquals(LoginActivity::class.java.name, splash())
        // Read with default true, so the assertion only passes if the flag was written as false,
        // not merely removed.
        assertFalse(ACU.MySP.getSPBoolean(app, ACU.LOGIN_FLAG, true))
    }

    @Test
    fun leavingTheSplashOpensNothing() {
        val splash = Robolectric.buildActivity(FullscreenActivity::class.java).setup()
        // The activity is finished and destroyed before the clock moves, so the delayed hand-off
        // must be dropped rather than start an activity.
        splash.get().finish()
        splash.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }

    @Test
    fun emulatorIsRefused() {
        // With this fingerprint the splash starts nothing and shows a refusing alert instead.
        ReflectionHelpers.setStaticField(Build::class.java, "FINGERPRINT", "generic/sdk/generic:14")
        assertNull(splash())
        assertEquals("App can not be used on this device",
            shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).message)
    }
}
