package com.eltevel.kusum_siteengineer.view.fragments

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.model.submit_unload_data.SubmitUnloadModel
import com.eltevel.kusum_siteengineer.model.scheme_list.ControllerIDDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.PannelDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.PumpIdDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedUnloadingData
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.AppConstants
import com.eltevel.kusum_siteengineer.utils.image_crop.ImageCropActivity
import com.eltevel.kusum_siteengineer.view.activity.MainDashboard
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.orm.SugarRecord
import java.io.File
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
import org.robolectric.util.ReflectionHelpers
import standin.api.ApiServer
import standin.keystore.AndroidKeyStoreStandIn

/** The upload screen (drawer Upload): pending rows sent to the API server stand-in, verdicts, delete. */
@RunWith(RobolectricTestRunner::class)
class UploadDataFragmentTest {

    private lateinit var fragment: UploadDataFragment

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        ApiServer.ensureRunning()
        ApiServer.reset()
        MainDashboard.handlerRefresh = Handler(Looper.getMainLooper())
    }

    private fun open() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment = UploadDataFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    private fun file(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name)
        .apply { writeBytes(byteArrayOf(1, 2, 3)) }.path

    private fun survey(site: String, json: String) = SubmittedSurveyData().apply {
        schemeId = "9"; siteId = site; benfVendorId = "201"; districtId = "21"; surveyData = json
        benefName = "Mahesh Shinde"; officerName = "Sachin Kulkarni"; siteLatLong = "18.591800,73.919200"
        photo1 = file("p1.jpg"); photo2 = file("p2.jpg"); photo3 = file("p3.jpg"); officerSign = file("s.jpg")
        isUpload = "0"; surveyTime = "2024-01-10 10:00:00"; isMaintenance = "N"
        save()
    }

    /** A pending unloading row of site 1002 with its photos and signatures on file. */
    private fun unloading() = SubmittedUnloadingData().apply {
        schemeId = "9"; siteId = "1002"; districtId = "21"; benefName = "Sunita Jadhav"
        surveyData = """{"is_material_dispatched":"Yes__0__","controller_id":"","pump_id":"","panel_id":"","imei_no":""}"""
        siteLatLong = "18.520430,73.856744"; photo1 = file("u1.jpg"); photo2 = file("u2.jpg")
        officerSign = file("us.jpg"); officerName = "Sachin Kulkarni"; benefSign = file("ub.jpg")
        isUpload = "0"; surveyTime = "2024-01-10 09:00:00"
        save()
    }

    private fun json(controller: String) = """{"controller_id":"$controller","pump_id":"KP2002",
        |"panel_id":"KPN3006,KPN3007,KPN3008,KPN3009,KPN3010","imei_no":"861234567891003"}""".trimMargin()

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun surveyRow(id: Long?) = SugarRecord.findById(SubmittedSurveyData::class.java, id)

    private fun unloadRow(id: Long?) = SugarRecord.findById(SubmittedUnloadingData::class.java, id)

    @Test
    fun uploadSendsTheUnloadingRowThenTheSurveyRow() {
        val unload = unloading()
        val work = survey("1003", json("KC1002"))
        open()
        fragment.binding.listItemBenfSurveyListBtnSurvey.performClick()
        until { surveyRow(work.id).isUpload == "1" }
        assertEquals("1", unloadRow(unload.id).isUpload)
    }

    @Test
    fun emptyControllerVerdictMarksTheRowAndOpensItsDialog() {
        val work = survey("1003", json(""))
        open()
        fragment.binding.listItemBenfSurveyListBtnSurvey.performClick()
        until { surveyRow(work.id).isUpload == "8" }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is BottomSheetDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("Controller Id is Empty", fragment.viewControllerDialog.dialogErrorController.text.toString())
    }

    @Test
    fun unknownControllerVerdictStoresTheServerMessage() {
        val work = survey("1003", json("KC9999"))
        open()
        fragment.binding.listItemBenfSurveyListBtnSurvey.performClick()
        until { surveyRow(work.id).isUpload == "5" }
        assertEquals("Invalid Controller Id KC9999", surveyRow(work.id).isError)
    }

    private fun noProgress() =
        ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>().none { it.isShowing }

    @Test
    fun refusedUnloadingIdsCloseTheProgressAndKeepTheServerMessage() {
        val unload = unloading()
        open()
        for ((id, code) in listOf("controller_id" to "3", "pump_id" to "2", "panel_id" to "15")) {
            unloadRow(unload.id).apply { surveyData = """{"$id":"X9999"}"""; isUpload = "0" }.save()
            fragment.binding.listItemBenfSurveyListBtnSurvey.performClick()
            until { unloadRow(unload.id).isUpload == code && noProgress() }
            assertTrue(unloadRow(unload.id).isError!!.endsWith(" X9999"))
        }
    }

    /** The stand-in takes an unloading report without ids, so these verdicts are handed in as the presenter does. */
    @Test
    fun emptyUnloadingIdVerdictsOpenTheirIdDialogs() {
        val unload = unloading()
        open()
        ReflectionHelpers.setField(fragment, "upload_id", unload.id)
        for ((status, msg) in listOf("controller_problem" to "Controller Id is Empty", "pump_problem" to "Pump Id is Empty")) {
            val answer = Gson().fromJson("""{"result":{"status":"$status","msg":"$msg"}}""", SubmitUnloadModel::class.java)
            Thread { fragment.onSubmitUnloadSuccess(AppConstants.TAG_ID_SUBMIT_UNLOAD, answer) }.apply { start(); join() }
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("11", unloadRow(unload.id).isUpload)
        assertEquals("Controller Id is Empty", fragment.viewControllerDialog.dialogErrorController.text.toString())
        assertEquals("Pump Id is Empty", fragment.viewPumpDialog.dialogErrorPump.text.toString())
    }

    @Test
    fun searchListsOnlyMatchingNames() {
        unloading()
        survey("1003", json("KC1002"))
        open()
        fragment.binding.fragmentSurveyListEdtSearch.setText("mahesh")
        fragment.binding.fragmentSurveyListEdtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(1, fragment.binding.fragmentSurveyListRv.adapter!!.itemCount)
        assertEquals(0, fragment.binding.fragmentUnloadListRv.adapter!!.itemCount)
    }

    @Test
    fun pickersThatReturnWithoutAPictureDoNotCrash() {
        open()
        fragment.onActivityResult(1, Activity.RESULT_CANCELED, null)
        // A camera that wrote to the file it was given may answer with an Intent without extras.
        fragment.onActivityResult(fragment.TAKE_PHOTO_CODE, Activity.RESULT_OK, Intent())
        val crop = shadowOf(fragment.requireActivity()).nextStartedActivityForResult
        assertEquals(ImageCropActivity::class.java.name, crop.intent.component!!.className)
    }

    @Test
    fun missingUnloadingPhotoVerdictOpensItsDialogAndTheNewPhotoIsAccepted() {
        val unload = unloading()
        File(unload.photo1).delete()
        open()
        fragment.binding.listItemBenfSurveyListBtnSurvey.performClick()
        until { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.isShowing == true }
        assertEquals("18.520430", ACU.MySP.getSPString(fragment.context, ACU.IMAGE_LAT, ""))
        ACU.MySP.setSPString(fragment.context, ACU.CROP_IMAGE_PATH, file("new.jpg"))
        fragment.onActivityResult(4, Activity.RESULT_OK, null)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_photo_btn_save).performClick()
        assertEquals(file("new.jpg"), unloadRow(unload.id).photo1)
        fragment.binding.listItemBenfSurveyListBtnSurvey.performClick()
        until { unloadRow(unload.id).isUpload == "1" }
    }

    @Test
    fun deleteFreesTheRowsIds() {
        PumpIdDatum().apply { pump_id = "KP2002"; is_used = "1"; site_id = "1003" }.save()
        ControllerIDDatum().apply { controller_id = "KC1002"; is_used = "1"; site_id = "1003" }.save()
        PannelDatum().apply { panel_id = "KPN3006"; is_used = "1"; site_id = "1003" }.save()
        val work = survey("1003", json("KC1002")).apply { isUpload = "5"; save() }
        val unload = SubmittedUnloadingData().apply { siteId = "1002"; surveyData = "{}"; isUpload = "0"; save() }
        open()
        fragment.onClickCompleteView(0)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("6", surveyRow(work.id).isUpload)
        assertEquals("0", unloadRow(unload.id).isUpload)
        assertEquals("0", SugarRecord.listAll(PumpIdDatum::class.java).single().is_used)
        assertEquals("0", SugarRecord.listAll(ControllerIDDatum::class.java).single().site_id)
        assertEquals("0", SugarRecord.listAll(PannelDatum::class.java).single().is_used)
    }
}
