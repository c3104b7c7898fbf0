/*
 * Tests the change-password screen, hosted in a bare AppCompatActivity, against the reset API
 * server. save fills the old, new and confirm fields, clears earlier toasts and clicks save.
 * awaitToast polls the main looper for the server's answer. The outcome is read from the toast
 * text and from whether the fragment is still added, since an accepted change closes the screen.
 */
package com.eltevel.kusum_siteengineer.view.fragments

import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.eltevel.kusum_siteengineer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.api.ApiServer
import standin.keystore.AndroidKeyStoreStandIn

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: SettingsFragment

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        ApiServer.ensureRunning()
        ApiServer.reset()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment = SettingsFragment.newInstance()
        // Added with addToBackStack, so an accepted change can pop it; the first test sees that as
        // isAdded false.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment)
            .addToBackStack(null).commit()
        // Commits the transaction, so requireView works in save.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun save(old: String, new: String, confirm: String) {
        val view = fragment.requireView()
        view.findViewById<EditText>(R.id.fragment_settings_edt_old_password).setText(old)
        view.findViewById<EditText>(R.id.fragment_settings_edt_new_password).setText(new)
        view.findViewById<EditText>(R.id.fragment_settings_edt_confirm_password).setText(confirm)
        // Cleared before the click, so the latest toast can only come from this save.
        ShadowToast.reset()
        view.findViewById<android.view.View>(R.id.fragment_settings_txt_save).performClick()
    }

    /** Idles the main looper until a toast has been shown (the answer of the server). */
    private fun awaitToast(): String {
        // 200 rounds of 25 ms sleeps give about five seconds of real time before failing.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowToast.getTextOfLatestToast()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no toast")
    }

    @Test
    fun changePasswordAcceptedClosesTheScreen() {
        save("Site@123", "Site@456", "Site@456")
        assertEquals(activity.getString(R.string.str_msg_password_changed_successfully), awaitToast())
        // Runs the removal queued after the toast, before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(fragment.isAdded)
    }

    @Test
    fun wrongOldPasswordIsRefusedWithTheServersMessage() {
        save("wrong", "Site@456", "Site@456")
        assertEquals("Old password is incorrect", awaitToast())
        assertTrue(fragment.isAdded)
    }

    @Test
    fun confirmNotMatchingIsRefusedBeforeSending() {
        save("Site@123", "Site@456", "Site@789")
        // Read without waiting: the mismatch is refused during the click, before anything is sent.
        assertEquals(activity.getString(R.string.str_err_msg_correct_confirm_password), ShadowToast.getTextOfLatestToast())
        // Nothing went to the server: the old password still holds.
        save("Site@123", "Site@456", "Site@456")
        // Saving again with the same old password succeeds, which shows the refused first attempt
        // did not change it on the server.
        assertEquals(activity.getString(R.string.str_msg_password_changed_successfully), awaitToast())
    }
}
