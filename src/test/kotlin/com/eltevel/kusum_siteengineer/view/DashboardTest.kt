package com.eltevel.kusum_siteengineer.view

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.Spinner
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.model.dist_village_list.District
import com.eltevel.kusum_siteengineer.model.dist_village_list.Taluka
import com.eltevel.kusum_siteengineer.model.dist_village_list.Village
import com.eltevel.kusum_siteengineer.model.scheme_list.ControllerIDDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.Datum
import com.eltevel.kusum_siteengineer.model.scheme_list.PannelDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SiteDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.view.Screens.app
import com.eltevel.kusum_siteengineer.view.activity.LoginActivity
import com.eltevel.kusum_siteengineer.view.activity.MainDashboard
import com.eltevel.kusum_siteengineer.view.fragments.NotificationFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import com.orm.SugarRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import standin.api.ApiServer
import java.io.File
import com.eltevel.kusum_siteengineer.model.grievance.Datum as Grievance

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @Before
    fun setUp() {
        Screens.start()
        Screens.loggedIn()
    }

    @After
    fun seedBack() {
        System.clearProperty("kusum.api.data")
        // Reset after the property is dropped, so the next test's server answers from the default
        // data file again.
        ApiServer.reset()
    }

    private fun dashboard() = Robolectric.buildActivity(MainDashboard::class.java).setup().get()

    /**
     * Row count of a Sugar table, as a Long.
     */
    private fun count(table: Class<*>) = SugarRecord.count<Any>(table)

    /**
     * Calls the activity's drawer handler directly with the menu's item, without opening the
     * drawer.
     */
    private fun drawer(dash: MainDashboard, item: Int) =
        dash.onNavigationItemSelected(dash.findViewById<NavigationView>(R.id.nav_view).menu.findItem(item))

    /** Picks a row as a person would: the sheet is laid out, so the spinner reports its row view. */
    private fun select(spinner: Spinner, position: Int) {
        // false selects the row without animation.
        spinner.setSelection(position, false)
        val decor = spinner.rootView
        // Exactly 720 wide and at most 1280 tall gives the sheet a size; layout follows, and
        // idling runs the posted selection callbacks.
        decor.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1280, MeasureSpec.AT_MOST))
        decor.layout(0, 0, decor.measuredWidth, decor.measuredHeight)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstStartFillsTheEmptyTablesThroughTheFilterSheet() {
        val dash = dashboard()
        // Waits for both the filter sheet and the third taluka row, so the downloads have reached
        // the filter tables before anything is counted.
        Screens.await { ShadowDialog.getLatestDialog() is BottomSheetDialog && count(Taluka::class.java) == 3L }
        assertEquals(4L, count(ControllerIDDatum::class.java))
        assertEquals(12L, count(PannelDatum::class.java))
        assertEquals(2L, count(District::class.java))
        assertEquals(4L, count(Village::class.java))

        val sheet = ShadowDialog.getLatestDialog()
        // The second row of each spinner is picked, district before tahsil as on screen.
        select(sheet.findViewById(R.id.dialog_filter_spinner_select_district), 1)
        select(sheet.findViewById(R.id.dialog_filter_spinner_select_tahsil), 1)
        sheet.findViewById<View>(R.id.dialog_filter_btn_apply).performClick()
        // Applying the filter starts MainDashboard again.
        assertEquals(MainDashboard::class.java.name, Screens.next(dash))
        // The site download is awaited after the restart; then two grievances and exactly one
        // scheme, id "9", are expected.
        Screens.await { count(SiteDatum::class.java) == 4L }
        assertEquals(2L, count(Grievance::class.java))
        assertEquals("9", SugarRecord.listAll(Datum::class.java).single().schemeId)
    }

    @Test
    fun pendingUploadStopsTheRefresh() {
        // An unsent survey row, with isUpload "0", is the pending upload that must block both the
        // refresh and the drawer download.
        SubmittedSurveyData().apply { siteId = "1001"; isUpload = "0" }.save()
        ControllerIDDatum().apply { controller_id = "KC1002" }.save()
        val dash = dashboard()
        dash.findViewById<View>(R.id.activity_main_dashboard_txt_refresh_data).performClick()
        assertEquals(dash.getString(R.string.msg_upload_pending), Screens.alertMessage())
        drawer(dash, R.id.nav_download)
        assertEquals(dash.getString(R.string.msg_upload_pending), Screens.alertMessage())
        // Neither route opened the filter sheet.
        assertFalse(ShadowDialog.getLatestDialog() is BottomSheetDialog)
    }

    @Test
    fun headerBannerAndLanguageToggle() {
        // A stored upload error must make the dashboard show the upload error banner.
        ACU.MySP.setSPString(app, ACU.UPLOAD_ERROR_MESSAGE, "controller_problem")
        ControllerIDDatum().apply { controller_id = "KC1002" }.save()
        val dash = dashboard()
        assertEquals(dash.getString(R.string.str_error_message_upload),
            dash.findViewById<TextView>(R.id.textViewErrorUpload).text.toString())
        val header = dash.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        assertEquals("Sachin Kulkarni", header.findViewById<TextView>(R.id.nav_header_dashboard_txt_name).text.toString())

        // One toggle click switches to Marathi, storing "mr" and changing the app's resource
        // locale.
        dash.findViewById<View>(R.id.tb_language).performClick()
        assertEquals("mr", ACU.MySP.getSPString(app, ACU.SELECTED_LOCEL, ""))
        assertEquals("mr", app.resources.configuration.locale.language)
    }

    @Test
    fun languageChangedByTheMenuShowsOnTheToggle() {
        ControllerIDDatum().apply { controller_id = "KC1002" }.save()
        val controller = Robolectric.buildActivity(MainDashboard::class.java).setup()
        controller.get().onOptionsItemSelected(RoboMenuItem(R.id.action_language))
        // Marathi chosen from the menu's dialog leaves the toggle unchecked, and a click then
        // switches back to "en", so the toggle follows a change made elsewhere.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_lang_btn_marathi).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val toggle = controller.get().findViewById<ToggleButton>(R.id.tb_language)
        assertFalse(toggle.isChecked)
        toggle.performClick()
        assertEquals("en", ACU.MySP.getSPString(app, ACU.SELECTED_LOCEL, ""))
    }

    private fun appVersion(line: String) {
        val data = File.createTempFile("kusum-data", ".json").apply { deleteOnExit() }
        // Every quoted "1-0-0-1" in the stub data is replaced, and the copy is served once the
        // property points at it and the server is reset.
        data.writeText(File("stubs/api-server/data.json").readText().replace("\"1-0-0-1\"", "\"$line\""))
        System.setProperty("kusum.api.data", data.path)
        ApiServer.reset()
    }

    @Test
    fun forceUpdateAnswerDecidesTheDialog() {
        ControllerIDDatum().apply { controller_id = "KC1002" }.save()
        // Each version string leads to a different answer: "2-1-0-1" to the update prompt,
        // "1-0-1-1" to the force-close prompt, "1-0-0-2" to the login screen with the login flag
        // cleared.
        appVersion("2-1-0-1")
        dashboard()
        assertEquals(app.getString(R.string.version_update_confirm), Screens.alertMessage())

        appVersion("1-0-1-1")
        dashboard()
        assertEquals(app.getString(R.string.version_force_close_confirm), Screens.alertMessage())

        appVersion("1-0-0-2")
        val dash = dashboard()
        assertEquals(LoginActivity::class.java.name, Screens.next(dash))
        // The default passed in is true, so false shows the flag was actually written as false.
        assertFalse(ACU.MySP.getSPBoolean(app, ACU.LOGIN_FLAG, true))
    }

    @Test
    fun logOutClearsTheFlagAndTheTables() {
        ControllerIDDatum().apply { controller_id = "KC1002" }.save()
        SiteDatum().apply { siteId = "1001" }.save()
        val dash = dashboard()
        drawer(dash, R.id.nav_logout)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(dash.getString(R.string.msg_logout), dialog.findViewById<TextView>(R.id.dialog_logout_msg).text.toString())
        dialog.findViewById<View>(R.id.dialog_logout_btn_yes).performClick()
        assertEquals(LoginActivity::class.java.name, Screens.next(dash))
        assertFalse(ACU.MySP.getSPBoolean(app, ACU.LOGIN_FLAG, true))
        // The sum is zero only when both tables are empty.
        assertEquals(0L, count(SiteDatum::class.java) + count(ControllerIDDatum::class.java))
    }

    /** The notification screen has no way in from the drawer, so it is added as its own companion builds it. */
    @Test
    fun notificationScreenLoadsTheUsersNotifications() {
        val dash = dashboard()
        // The fragment is added over the drawer layout and committed at once, so its list view can
        // be found straight away.
        dash.supportFragmentManager.beginTransaction().add(R.id.drawer_layout, NotificationFragment.newInstance()).commitNow()
        val list = dash.findViewById<RecyclerView>(R.id.fragment_notification_rv)
        // Waits until both notifications from the stub data are in the adapter.
        Screens.await { list.adapter?.itemCount == 2 }
    }
}
