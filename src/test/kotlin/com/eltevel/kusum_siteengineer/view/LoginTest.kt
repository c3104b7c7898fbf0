/*
 * Drives the login screen under Robolectric against the reset API server. Each test fills the
 * username, password and privacy box through submit, clicks login, and then checks what the app
 * leaves behind: a started dashboard, stored preferences, a toast or an alert. setUp builds a
 * fresh LoginActivity for every test. The toast helper and the Screens helpers poll the main
 * looper, because the server's answers reach the app there and do not arrive during the click
 * itself.
 */
package com.eltevel.kusum_siteengineer.view

import android.provider.Settings
import android.widget.CheckBox
import android.widget.EditText
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.view.Screens.app
import com.eltevel.kusum_siteengineer.view.activity.LoginActivity
import com.eltevel.kusum_siteengineer.view.activity.MainDashboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private lateinit var login: LoginActivity

    @Before
    fun setUp() {
        Screens.start()
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Takes the activity that LoginActivity starts while it is being created, so later
        // nextStartedActivity checks only see what a login attempt started.
        shadowOf(login).nextStartedActivity // the permission request
    }

    /**
     * Sets all three inputs on every call, so each submit fully overwrites the previous attempt's
     * values before the login button is clicked.
     */
    private fun submit(user: String, password: String, ticked: Boolean) {
        login.findViewById<EditText>(R.id.activity_login_edt_username).setText(user)
        login.findViewById<EditText>(R.id.activity_login_edt_password).setText(password)
        login.findViewById<CheckBox>(R.id.activity_login_checkbox_privacy_policy).isChecked = ticked
        login.findViewById<android.view.View>(R.id.activity_login_btn_login).performClick()
    }

    private fun toast(): String? {
        // Once any toast has been shown, this wait returns at once. The second and third reads in
        // emptyFieldsAndUntickedPrivacyBoxSendNothing therefore depend on the new validation toast
        // already being the latest when the click returns.
        Screens.await { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun acceptedLoginStoresTheProfileAndOpensTheDashboard() {
        submit("engineer@example.com", "Site@123", true)
        assertEquals(MainDashboard::class.java.name, Screens.next(login))
        // These values are the ones the server's seed holds for this account, so changing the seed
        // changes what must be asserted here.
        assertEquals("101", ACU.MySP.getSPString(app, ACU.USER_ID, ""))
        assertEquals("201", ACU.MySP.getSPString(app, ACU.VENDOR_ID, ""))
        assertEquals("Surya Solar Pumps Pvt Ltd", ACU.MySP.getSPString(app, ACU.VENDOR_NAME, ""))
        assertTrue(ACU.MySP.getSPBoolean(app, ACU.LOGIN_FLAG, false))
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        submit("engineer@example.com", "wrong", true)
        assertEquals("Invalid email or password", toast())
        // Null means no activity was started after the rejected login, so the user stays on the
        // login screen.
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun emptyFieldsAndUntickedPrivacyBoxSendNothing() {
        submit("", "Site@123", true)
        assertEquals(login.getString(R.string.str_err_msg_empty_username), toast())
        submit("engineer@example.com", "", true)
        assertEquals(login.getString(R.string.str_err_msg_empty_password), toast())
        submit("engineer@example.com", "Site@123", false)
        assertEquals(login.getString(R.string.str_err_msg_empty_privacy_policy), toast())
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun changedDeviceTimeRefusesTheLogin() {
        // AUTO_TIME 0 turns automatic time off; the app treats this as changed device time and
        // shows an alert instead of logging in, and LOGIN_FLAG stays false.
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 0)
        submit("engineer@example.com", "Site@123", true)
        assertEquals(login.getString(R.string.str_hint_date_time_changed), Screens.alertMessage())
        assertFalse(ACU.MySP.getSPBoolean(app, ACU.LOGIN_FLAG, false))
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun forgotPasswordConfirmsARegisteredAddress() {
        login.findViewById<android.view.View>(R.id.activity_login_btn_forgot_password).performClick()
        // The click shows the forgot-password dialog synchronously, so the latest dialog is the
        // one just opened.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.dialog_forgot_password_edt_email).setText("engineer@example.com")
        dialog.findViewById<android.view.View>(R.id.dialog_forgot_password_btn_send).performClick()
        assertEquals(login.getString(R.string.str_forgotpass_msg), Screens.alertMessage())
    }

    @Test
    fun languageChoiceIsSavedAndApplied() {
        login.findViewById<android.view.View>(R.id.activity_login_iv_language).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.dialog_lang_btn_marathi).performClick()
        assertEquals("mr", ACU.MySP.getSPString(app, ACU.SELECTED_LOCEL, ""))
        // Checks both the saved preference and the live configuration, so a choice that is stored
        // but not applied (or applied but not stored) fails.
        assertEquals("mr", app.resources.configuration.locale.language)
    }
}
