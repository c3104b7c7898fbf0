/*
 * Drives the installation survey and unloading reports inside MainDashboard from start to end.
 * setUp seeds the local site and free-id tables, grants the camera, and swaps
 * SurveyListFragment.handlerRefresh for one that records message codes. The helpers replay what
 * outside apps would do: scan answers a scanner result under "status", photo writes a picture to
 * the camera's EXTRA_OUTPUT uri and runs the cropper, and sign draws a stroke on the signature
 * pad. survey and unloading fill a whole form, and the tests check stored records, upload flags,
 * ids marked used and site status for online, offline, server-refused and incomplete submissions.
 */
package com.eltevel.kusum_siteengineer.view.fragments

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.model.scheme_list.ControllerIDDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.PannelDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.PumpIdDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SiteDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedUnloadingData
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.view.Screens
import com.eltevel.kusum_siteengineer.view.activity.CustomCropImageActivity
import com.eltevel.kusum_siteengineer.view.activity.MainDashboard
import com.github.gcacace.signaturepad.views.SignaturePad
import com.orm.SugarRecord
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** The installation survey and unloading reports opened from the beneficiary list, and the IEC certificate (Jobs 9, 10, 14). */
@RunWith(RobolectricTestRunner::class)
class SiteReportsTest {
    private lateinit var activity: MainDashboard
    /**
     * Holds the what of each message sent to handlerRefresh; listOf(0) means exactly one refresh,
     * with code 0.
     */
    private val refreshes = mutableListOf<Int>()

    @Before
    fun setUp() {
        Screens.start()
        Screens.loggedIn()
        // Sites 1002 (unloading pending) and 1003 (installation pending) of the server's seed and
        // the vendor's free ids, as the download leaves them in the local tables.
        for ((id, unloading) in listOf("1002" to "N", "1003" to "Y")) SiteDatum().apply {
            siteId = id; schemeId = "9"; districtId = "21"; talukaId = "2101"; benfVendorId = "201"
            benfStatus = "0"; surveyStatus = "1"; isUnloading = unloading
        }.save()
        ControllerIDDatum().apply { controller_id = "KC1002"; is_used = "0" }.save()
        PumpIdDatum().apply { pump_id = "KP2002"; is_used = "0" }.save()
        // Five panel ids, 3006 to 3010, all free, matching the five panels survey scans.
        for (n in 3006..3010) PannelDatum().apply { panel_id = "KPN$n"; is_used = "0" }.save()
        // Granted before the dashboard is built, so photo clicks are not stopped by a permission
        // request.
        shadowOf(Screens.app).grantPermissions(Manifest.permission.CAMERA)
        activity = Robolectric.buildActivity(MainDashboard::class.java).setup().get()
        // handlerRefresh is static, so it is replaced in every test; the callback returns true to
        // mark each message handled.
        SurveyListFragment.handlerRefresh = Handler(Looper.getMainLooper()) { refreshes.add(it.what); true }
    }

    /** Adds the screen as SurveyListFragment.surveydata does, with the arguments it passes. */
    private fun <T : Fragment> open(fragment: T, siteId: String, name: String, userType: String = "update"): T {
        // user_type defaults to "update"; newSiteSurveyWithoutNetworkIsSavedAsPending passes
        // "new", and the saved record then has an empty siteId.
        fragment.arguments = Bundle().apply {
            putString("scheme_id", "9"); putString("dist_id", "21"); putString("site_id", siteId)
            putString("benf_vendor_id", "201"); putString("benf_name", name); putString("address", "Wagholi")
            putString("mobile", "9800000000"); putString("lm_name", ""); putString("taluka_id", "2101")
            putString("village_id", "210101"); putString("benf_lat_long", "18.520430,73.856744")
            putString("benf_stage_id", "3"); putString("cast", ""); putString("user_type", userType)
            putString("updated_location_flag", "0"); putString("current_lat", "18.52043")
            putString("current_long", "73.856744"); putString("curr_address", "Wagholi, Pune")
        }
        // Added on the back stack over the drawer layout, so when a report closes itself isAdded
        // turns false.
        activity.supportFragmentManager.beginTransaction().add(R.id.drawer_layout, fragment).addToBackStack(null).commit()
        idle()
        return fragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    /** Clicks a scan field and answers as the scanner does. */
    private fun scan(view: View, code: String) {
        click(view)
        // Takes the scanner launch; replying to its own intent routes the "status" code back to
        // the field that was clicked.
        val scanner = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra("status", code))
        idle()
    }

    /** Clicks a photo slot; the camera writes a picture to the file it was given, then the cropper crops it. */
    private fun photo(view: View, answer: Intent? = null) {
        click(view)
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The !! fails the test at once if the app started the camera without an output uri.
        val target = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        activity.contentResolver.openOutputStream(target)!!.use {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // answer is null by default; cameraAnswerWithoutAPreviewStillGoesToTheCropper passes an
        // Intent with no extras instead.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, answer)
        idle()
        val crop = shadowOf(activity).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(CustomCropImageActivity::class.java, crop.intent).setup().get()
        // The crop menu item makes the cropper set its result; that code and intent are read from
        // the shadow and handed back to the dashboard.
        shadowOf(cropper).clickMenuItem(R.id.crop_image_menu_crop)
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        idle()
    }

    /** Clicks a signature slot, draws a stroke on the pad and saves it. */
    private fun sign(view: View) {
        click(view)
        val dialog = ShadowDialog.getLatestDialog()
        val pad = dialog.findViewById<SignaturePad>(R.id.dialog_signature_signature_pad)
        // All events share down time t. For x of 20, 120 and 220 the event time is t+x and y is
        // x/2 (10, 60, 110), giving one diagonal stroke, so the pad holds a signature.
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 220f)) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + x.toLong(), action, x, x / 2, 0))
        }
        dialog.findViewById<View>(R.id.dialog_signature_btn_save).performClick()
        idle()
    }

    /** Fills the installation report of site 1003: scanned ids, required fields, photos, officer's signature; submits. */
    private fun survey(photos: Int, userType: String = "update"): SurveyReportUpdatedFragment {
        val fragment = open(SurveyReportUpdatedFragment(), "1003", "Mahesh Shinde", userType)
        with(fragment.binding) {
            // Each scan answers with an id seeded as free in setUp, so the submission can mark
            // those rows used.
            scan(autoMultiFieldControllerId, "KC1002")
            scan(autoMultiFieldPumpId, "KP2002")
            scan(autoMultiFielImeiNumber, "861234567891003")
            for (n in 3006..3010) scan(textViewPanelId, "KPN$n")
            editTextTechnicalPersonMaintainSystemNameOfPerson.setText("Vijay Kale")
            editTextTechnicalPersonMaintainSystemMobileNoOfPerson.setText("9800000010")
            editTextMotorSerialNumber.setText("MS-778")
            editTextMotorManufactureName.setText("Kirloskar")
            editTextControllerVendorName.setText("Solar Drives")
            editTextMinimumWaterLevelToMaximumWaterLevel.setText("12")
            editTextWaterLevel.setText("30")
            // take(photos) fills only the first n slots; survey(2) leaves photo 3 empty, which the
            // refused-survey test relies on.
            listOf(fragmentSurveyReportIvPhoto1, fragmentSurveyReportIvPhoto2, fragmentSurveyReportIvPhoto3)
                .take(photos).forEach { photo(it) }
            sign(fragmentSurveyReportIvOfficerSign)
            click(fragmentSurveyReportTxtSubmit)
        }
        return fragment
    }

    /**
     * single() fails unless exactly one local row has this site id.
     */
    private fun site(id: String) = SugarRecord.find(SiteDatum::class.java, "site_id = ?", id).single()

    /**
     * single() fails unless exactly one controller row holds KC1002; is_used is returned as
     * stored, "0" or "1".
     */
    private fun controllerUsed() = SugarRecord.find(ControllerIDDatum::class.java, "controllerid = ?", "KC1002").single().is_used

    @Test
    fun completeSurveyIsAcceptedByTheServer() {
        val fragment = survey(photos = 3)
        // The report closes itself only after the submission finishes, so this waits for the
        // server's acceptance.
        Screens.await { !fragment.isAdded }

        assertEquals(listOf(0), refreshes)
        val record = SugarRecord.listAll(SubmittedSurveyData::class.java).single()
        assertEquals("1", record.isUpload)
        assertTrue(File(record.photo3!!).length() > 0 && File(record.officerSign!!).length() > 0)
        // take(2) compares just the first two characters with the entered 12 and 30, so anything
        // stored after those digits is not checked.
        with(JSONObject(record.surveyData!!)) { assertEquals("12" to "30", getString("water_height").take(2) to getString("water_level").take(2)) }
        // The seed had benfStatus "0"; the accepted survey moves site 1003 to "1".
        assertEquals("1", site("1003").benfStatus)
        assertEquals("1", controllerUsed())
    }

    @Test
    fun surveyMissingARequiredPhotoIsRefused() {
        val fragment = survey(photos = 2)

        // The missing photo is caught during the click, so the toast is read without waiting;
        // nothing is stored and the controller stays free.
        assertEquals(fragment.getString(R.string.str_err_msg_upload_photos_error), ShadowToast.getTextOfLatestToast())
        assertTrue(fragment.isAdded)
        assertTrue(SugarRecord.listAll(SubmittedSurveyData::class.java).isEmpty())
        assertEquals("0", controllerUsed())
    }

    private fun offline() =
        shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

    @Test
    fun surveyWithoutNetworkIsSavedAsPending() {
        offline()
        val fragment = survey(photos = 3)
        // Offline, the app asks before saving; the positive button keeps the report locally.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        assertFalse(fragment.isAdded)
        assertEquals(listOf(0), refreshes)
        // isUpload "0" leaves the record pending, yet the site and controller are already marked
        // as if the report was done.
        assertEquals("0", SugarRecord.listAll(SubmittedSurveyData::class.java).single().isUpload)
        assertEquals("1", site("1003").benfStatus)
        assertEquals("1", controllerUsed())
    }

    @Test
    fun newSiteSurveyWithoutNetworkIsSavedAsPending() {
        offline()
        survey(photos = 3, userType = "new")
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        val record = SugarRecord.listAll(SubmittedSurveyData::class.java).single()
        assertEquals("", record.siteId)
        assertEquals("0", record.isUpload)
    }

    /** Answers both questions, takes both photos, signs twice and submits the unloading report of site 1002. */
    private fun unloading(beforeSubmit: (UnloadingPumpUpdatedFragment) -> Unit = {}): UnloadingPumpUpdatedFragment {
        val fragment = open(UnloadingPumpUpdatedFragment(), "1002", "Sunita Jadhav")
        with(fragment.binding) {
            click(radioBtnYesQueOne)
            click(radioBtnYesQueTwo)
            photo(fragmentUnloadingPumpIvPhoto1)
            photo(fragmentUnloadingPumpIvPhoto2)
            sign(fragmentUnloadingPumpIvOfficerSign)
            sign(fragmentUnloadingPumpIvBenfSign)
            beforeSubmit(fragment)
            click(fragmentUnloadingPumpTxtSubmit)
        }
        return fragment
    }

    @Test
    fun unloadingReportIsSubmitted() {
        val fragment = unloading()
        Screens.await { !fragment.isAdded }

        assertEquals(listOf(0), refreshes)
        val record = SugarRecord.listAll(SubmittedUnloadingData::class.java).single()
        assertEquals("1", record.isUpload)
        // Checked as raw JSON text, so the value must appear exactly as written, quotes included.
        assertTrue(record.surveyData!!.contains("\"is_material_dispatched\":\"1__0__\""))
        assertEquals("Y", site("1002").isUnloading)
    }

    @Test
    fun unloadingReportRefusedByTheServerClosesTheProgressAndSaysWhy() {
        // The first photo's file is gone by the time the report is sent.
        val fragment = unloading { File(ReflectionHelpers.getField<String>(it, "photo_1")).delete() }
        Screens.await { ShadowToast.getTextOfLatestToast() == "photo_1 is not uploaded" }

        // After a refusal no progress dialog may stay on screen, and the report remains open for
        // another try.
        assertTrue(ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>().none { it.isShowing })
        assertTrue(fragment.isAdded)
    }

    @Test
    fun cameraAnswerWithoutAPreviewStillGoesToTheCropper() {
        // The camera wrote to the file it was given and answers with an Intent without extras.
        photo(open(SurveyReportUpdatedFragment(), "1003", "Mahesh Shinde").binding.fragmentSurveyReportIvPhoto1, Intent())
        photo(open(UnloadingPumpUpdatedFragment(), "1002", "Sunita Jadhav").binding.fragmentUnloadingPumpIvPhoto1, Intent())
    }

    @Test
    fun iecCertificateOpensInTheViewerAndPrintLeavesIt() {
        val cert = "http://localhost:8089/files/iec_cert.png"
        // Stored under VENDOR_ICE_CERT, where the report's IEC button reads the address to open.
        ACU.MySP.setSPString(activity, ACU.VENDOR_ICE_CERT, cert)
        val report = open(SurveyReportUpdatedFragment(), "1003", "Mahesh Shinde")
        click(report.binding.fragmentSurveyReportTxtIecCert)
        // single() fails unless exactly one viewer fragment was added by the click.
        val viewer = activity.supportFragmentManager.fragments.filterIsInstance<ViewPDFFragment>().single()
        val web = viewer.requireView().findViewById<android.webkit.WebView>(R.id.fragment_view_pdf_webview)
        assertEquals(cert, shadowOf(web).lastLoadedUrl)

        click(viewer.requireView().findViewById(R.id.fragment_view_pdf_txt_print))
        // Print removes the viewer but leaves the report underneath on screen.
        assertFalse(viewer.isAdded)
        assertTrue(report.isAdded)
    }
}
