package com.eltevel.kusum_siteengineer.view.fragments

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.adapter.BenfSurveyListAdapter
import com.eltevel.kusum_siteengineer.model.scheme_list.ControllerIDDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.Datum
import com.eltevel.kusum_siteengineer.model.scheme_list.SiteDatum
import com.eltevel.kusum_siteengineer.view.Screens
import com.eltevel.kusum_siteengineer.view.activity.MainDashboard
import com.eltevel.kusum_siteengineer.view.activity.MaterialUtilizationDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 7, 8 and 11: the scheme's site lists, the location gate before a report, material utilization. */
@RunWith(RobolectricTestRunner::class)
class SurveyListFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun seed() {
        Screens.start()
        Screens.loggedIn()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Datum().apply { schemeId = "9"; schemeName = "PM KUSUM"; schemeType = "1" }.save()
        ControllerIDDatum().apply { controller_id = "KC1001"; is_used = "0" }.save()
        site("1001", "9", "Ramesh Patil", null, "0", "N")
        site("1002", "9", "Sunita Jadhav", "1", "0", "N")
        site("1003", "9", "Mahesh Shinde", "1", "0", "Y")
        site("1004", "9", "Anita Pawar", "1", "1", "Y")
        site("1006", "8", "Other Scheme", null, "0", "N")
    }

    private fun site(id: String, scheme: String, name: String, survey: String?, benf: String, unloading: String) =
        SiteDatum().apply {
            siteId = id; schemeId = scheme; benfName = name; surveyStatus = survey; benfStatus = benf
            isUnloading = unloading; aadharNo = "0000$id#KSM-APP-$id"; allocateVendorDate = "2024-01-10 10:00:00"
            stageId = "1"; siteLatLong = "18.5204$id,73.8567"
        }.save()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The device's position, which the Play services stand-in reads from the LocationManager. */
    private fun deviceAt(lat: Double, lng: Double) {
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
        })
    }

    /** Taps the scheme row on the dashboard and returns the site list it opens. */
    private fun openScheme(): SurveyListFragment {
        val dashboard = Robolectric.buildActivity(MainDashboard::class.java).setup().get()
        idle()
        dashboard.findViewById<RecyclerView>(R.id.activity_main_dashboard_rv_benf_list)
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        return dashboard.supportFragmentManager.fragments.filterIsInstance<SurveyListFragment>().single()
    }

    private fun SurveyListFragment.tab(index: Int) {
        binding.fragmentSurveyListTabSubject.getTabAt(index)!!.select()
        idle()
    }

    private fun SurveyListFragment.rows(): RecyclerView = binding.fragmentSurveyListRv.also {
        it.measure(0, 0); it.layout(0, 0, 1000, 4000)
    }

    private fun SurveyListFragment.names() =
        (rows().adapter as BenfSurveyListAdapter).data.map { it.benfName }

    private fun SurveyListFragment.tapRowButton(name: String) {
        val index = names().indexOf(name)
        rows().findViewHolderForAdapterPosition(index)!!.itemView
            .findViewById<View>(R.id.list_item_benf_survey_list_btn_survey).performClick()
        idle()
    }

    private fun locationDialog(): Dialog? = ShadowDialog.getShownDialogs()
        .lastOrNull { it.isShowing && it.findViewById<View>(R.id.dialog_lang_btn_update_location) != null }

    private fun report(fragment: SurveyListFragment): Fragment? {
        var found: Fragment? = null
        Screens.await {
            found = fragment.requireActivity().supportFragmentManager.fragments
                .firstOrNull { it is SurveyReportUpdatedFragment || it is UnloadingPumpUpdatedFragment }
            found != null
        }
        return found
    }

    @Test
    fun schemeRowListsPendingAndInstallationSitesOfTheScheme() {
        val list = openScheme()
        assertEquals(listOf("Ramesh Patil"), list.names())
        list.tab(1)
        assertEquals(listOf("Sunita Jadhav", "Mahesh Shinde"), list.names())
    }

    @Test
    fun positionAtTheSiteOpensTheUnloadingReport() {
        deviceAt(18.52041002, 73.8567)
        val list = openScheme()
        list.tab(1)
        list.tapRowButton("Sunita Jadhav")
        val report = report(list)
        assertTrue(report is UnloadingPumpUpdatedFragment)
        assertEquals("1002", report!!.requireArguments().getString("site_id"))
        assertEquals("0", report.requireArguments().getString("updated_location_flag"))
    }

    @Test
    fun positionAwayFromTheSiteAsksForTheLocationThenOpensTheReport() {
        deviceAt(18.53, 73.86)
        val list = openScheme()
        list.tab(1)
        list.tapRowButton("Mahesh Shinde")
        val dialog = locationDialog()!!
        val update = dialog.findViewById<View>(R.id.dialog_lang_btn_update_location)
        assertEquals(View.VISIBLE, update.visibility)
        update.performClick()
        idle()
        val map = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.saveLocation) != null }
        map.findViewById<View>(R.id.saveLocation).performClick()
        val report = report(list)
        assertTrue(report is SurveyReportUpdatedFragment)
        assertEquals("1", report!!.requireArguments().getString("updated_location_flag"))
        assertEquals("18.53", report.requireArguments().getString("current_lat"))
    }

    @Test
    fun positionOutsideTheStateOffersOnlyDirections() {
        deviceAt(12.97, 77.59)
        val list = openScheme()
        list.tab(1)
        list.tapRowButton("Sunita Jadhav")
        val dialog = locationDialog()!!
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.dialog_lang_btn_update_location).visibility)
        assertEquals(app.getString(R.string.str_location_outOfMah),
            dialog.findViewById<TextView>(R.id.textViewShowMsg).text.toString())
        dialog.findViewById<View>(R.id.dialog_lang_btn_getDirection).performClick()
        val directions = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions.action)
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=18.52041002,73.8567&travelmode=driving",
            directions.dataString)
    }

    @Test
    fun materialUtilizationTabListsTheServersRowsAndOpensTheDetails() {
        val list = openScheme()
        list.tab(2)
        Screens.await { list.rows().adapter?.itemCount == 2 }
        list.rows().findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<View>(R.id.list_item_benf_survey_list_cv_main).performClick()
        val details = shadowOf(app).nextStartedActivity
        assertEquals(MaterialUtilizationDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("Anita Pawar", details.getStringExtra("name"))
        assertEquals("KC1001", details.getStringExtra("controllerId"))
        assertEquals("KPN3001,KPN3002,KPN3003,KPN3004,KPN3005", details.getStringExtra("panelId"))
    }
}
