/*
 * Drives the grievance screens of MainDashboard. setUp logs in, saves a controller row and two
 * grievances for one beneficiary, 501 open and 502 resolved, and grievances() reaches
 * GrievanceFragment through the drawer's help item. The tests dial from the list, upload a saved
 * pending resolution, and fill in the resolve form with two drawn signatures. uploaded() marks the
 * end of both uploads: the single SubmittedGrievanceData row must be marked "1".
 */
package com.eltevel.kusum_siteengineer.view

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.model.scheme_list.ControllerIDDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedGrievanceData
import com.eltevel.kusum_siteengineer.view.Screens.app
import com.eltevel.kusum_siteengineer.view.activity.MainDashboard
import com.eltevel.kusum_siteengineer.view.fragments.GrievanceFragment
import com.eltevel.kusum_siteengineer.view.service.UploadAlarmReceiver
import com.google.android.material.navigation.NavigationView
import com.orm.SugarRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import com.eltevel.kusum_siteengineer.model.grievance.Datum as Grievance

@RunWith(RobolectricTestRunner::class)
class GrievanceTest {

    /**
     * Set by grievances(), so signOn and the tests work on the dashboard it built.
     */
    private lateinit var dash: MainDashboard

    @Before
    fun setUp() {
        Screens.start()
        Screens.loggedIn()
        ControllerIDDatum().apply { controller_id = "KC1002" }.save()
        Grievance().apply { gid = "501"; schemeId = "9"; benefId = "1004"; benfName = "Anita Pawar"; isResolved = "N"; mobile = "9800001004" }.save()
        Grievance().apply { gid = "502"; schemeId = "9"; benefId = "1004"; benfName = "Anita Pawar"; isResolved = "Y" }.save()
    }

    private fun grievances(): GrievanceFragment {
        dash = Robolectric.buildActivity(MainDashboard::class.java).setup().get()
        // The help item is what opens the grievance list; idling lets the fragment transaction run
        // before the fragment is looked up.
        dash.onNavigationItemSelected(dash.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_help))
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if there is no grievance fragment or more than one.
        return dash.supportFragmentManager.fragments.filterIsInstance<GrievanceFragment>().single()
    }

    /**
     * False while there is no row or more than one, since singleOrNull gives null then.
     */
    private fun uploaded() = SugarRecord.listAll(SubmittedGrievanceData::class.java).singleOrNull()?.isUpload == "1"

    /**
     * A blank 20 by 20 JPEG in the cache; every call rewrites the same file and returns its path.
     */
    private fun sign(): String = File(app.cacheDir, "sign.jpg").apply {
        outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
    }.path

    @Test
    fun listDialAndUploadOfAPendingResolution() {
        SubmittedGrievanceData().apply {
            grievanceId = "501"; schemeId = "9"; benfId = "1004"; benfName = "Anita Pawar"; resolveDescription = "Pump repaired"
            // With isUpload "0" the resolution counts as unsent; the test expects the upload
            // button shown and the row marked "1" after it is pressed.
            siteLatLong = "0.0000,0.0000"; seSignature = sign(); benfSignature = sign(); resolveStatus = "Y"; isUpload = "0"
        }.save()
        val list = grievances()
        // Both grievances are listed, open and resolved alike.
        assertEquals(2, dash.findViewById<RecyclerView>(R.id.fragment_grievance_rv_grievance).adapter!!.itemCount)

        // Dialing must start an ACTION_DIAL intent with a tel: Uri of the number, so no call is
        // placed.
        list.phonecallclick(0, "9800001004")
        val dial = shadowOf(dash).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:9800001004", dial.data.toString())

        val upload = dash.findViewById<View>(R.id.fragment_grievance_rv_grievance_btn_upload)
        assertEquals(View.VISIBLE, upload.visibility)
        upload.performClick()
        Screens.await { uploaded() }
    }

    /** Draws a stroke on the signature sheet and saves it. */
    private fun signOn(pad: Int) {
        dash.findViewById<View>(pad).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val decor = sheet.window!!.decorView
        // Laying out the sheet gives the pad a size before the touches arrive.
        decor.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1280, MeasureSpec.AT_MOST))
        decor.layout(0, 0, decor.measuredWidth, decor.measuredHeight)
        val view = sheet.findViewById<View>(R.id.dialog_signature_signature_pad)
        val t = SystemClock.uptimeMillis()
        // Four events 20 ms apart: down at (20, 30), moves to (60, 45) and (100, 60), up at (140,
        // 75).
        for ((i, a) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex()) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, a, 20f + 40f * i, 30f + 15f * i, 0))
        }
        sheet.findViewById<View>(R.id.dialog_signature_btn_save).performClick()
    }

    @Test
    fun resolutionIsSavedSentAndTheAlarmSet() {
        // Opens the resolve form for the first row, and idling lets it show before its fields are
        // looked up.
        grievances().onResolveGrievanceclick(0)
        shadowOf(Looper.getMainLooper()).idle()
        dash.findViewById<Spinner>(R.id.fragment_resolve_grievance_sp_status).setSelection(1)
        dash.findViewById<EditText>(R.id.fragment_resolve_grievance_edt_description).setText("Pump repaired")
        dash.findViewById<EditText>(R.id.fragment_resolve_grievance_edt_officer_name).setText("Sachin Kulkarni")
        signOn(R.id.fragment_resolve_grievance_iv_officer_sign)
        dash.findViewById<EditText>(R.id.fragment_resolve_grievance_edt_benf_name).setText("Anita Pawar")
        signOn(R.id.fragment_resolve_grievance_iv_benf_sign)
        dash.findViewById<View>(R.id.fragment_resolve_grievance_btn_post_grievance).performClick()

        assertEquals(app.getString(R.string.msg_grievance_submitted_success), Screens.alertMessage())
        // The upload is awaited only after the success alert is confirmed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        Screens.await { uploaded() }
        // After the submit, grievance 501 must be marked resolved in the local table.
        assertEquals("Y", SugarRecord.find(Grievance::class.java, "gid = ?", "501").single().isResolved)
        // An alarm must be scheduled, and its PendingIntent must target UploadAlarmReceiver.
        val alarm = shadowOf(app.getSystemService(android.app.AlarmManager::class.java)).nextScheduledAlarm
        assertNotNull(alarm)
        assertEquals(UploadAlarmReceiver::class.java.name, shadowOf(alarm!!.operation).savedIntent.component!!.className)
    }
}
