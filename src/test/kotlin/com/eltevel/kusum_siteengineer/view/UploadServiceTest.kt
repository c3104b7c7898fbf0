/*
 * Saves one pending SubmittedSurveyData row with isUpload "0" and four real image files, then
 * fires UploadAlarmReceiver. The test checks that the receiver starts UploadIntentService. The
 * recorded start is then run by hand, and the test waits until the stored row's isUpload becomes
 * "1", which shows the report was sent.
 */
package com.eltevel.kusum_siteengineer.view

import android.content.Intent
import android.graphics.Bitmap
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_siteengineer.view.Screens.app
import com.eltevel.kusum_siteengineer.view.service.UploadAlarmReceiver
import com.eltevel.kusum_siteengineer.view.service.UploadIntentService
import com.orm.SugarRecord
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UploadServiceTest {

    /**
     * Writes a 20x20 JPEG into the cache dir and returns its path, so each stored photo field
     * names a readable file.
     */
    private fun photo(name: String) = File(app.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
    }.path

    @Test
    fun alarmStartsTheServiceWhichSendsThePendingReport() {
        Screens.start()
        Screens.loggedIn()
        val row = SubmittedSurveyData().apply {
            schemeId = "9"; siteId = "1001"; benfVendorId = "201"; districtId = "21"; officerName = "Sachin Kulkarni"
            surveyData = """{"controller_id":"KC1002","imei_no":"861234567891001","pump_id":"KP2002","panel_id":"KPN3006,KPN3007"}"""
            photo1 = photo("p1.jpg"); photo2 = photo("p2.jpg"); photo3 = photo("p3.jpg"); officerSign = photo("s.jpg")
            siteLatLong = "18.580120,73.978460"; surveyTime = "2024-03-05 10:00:00"; isMaintenance = "0"; isUpload = "0"
        }
        row.save()

        UploadAlarmReceiver().onReceive(app, Intent(app, UploadAlarmReceiver::class.java))
        val start = shadowOf(app).nextStartedService
        assertEquals(UploadIntentService::class.java.name, start.component!!.className)
        // Asserts the exact extra the receiver puts under PARAM_IN_MSG, so a change to the start
        // intent shows up here.
        assertEquals("bar", start.getStringExtra(UploadIntentService.PARAM_IN_MSG))
        // Robolectric only records the service start, so the service is built from that intent;
        // create must run before startCommand.
        Robolectric.buildService(UploadIntentService::class.java, start).create().startCommand(0, 1)
        // Reloads the row by id on each poll, because the saved row object in memory is not
        // changed by the service.
        Screens.await { SugarRecord.findById(SubmittedSurveyData::class.java, row.id).isUpload == "1" }
    }
}
