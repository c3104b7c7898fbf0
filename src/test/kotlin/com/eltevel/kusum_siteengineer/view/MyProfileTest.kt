/*
 * Opens the My Profile screen inside MainDashboard with the preferences of a logged-in engineer
 * and checks two flows: editing the name, and replacing the picture. setUp saves a controller id
 * row, builds the dashboard, selects the profile item in the navigation drawer and idles the
 * looper so the fragment's views exist. The picture test replays the photo picker and the crop
 * screen by hand, and then waits for the uploaded picture's URL in preferences.
 */
package com.eltevel.kusum_siteengineer.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.image_crop.ImageCropActivity
import com.eltevel.kusum_siteengineer.view.Screens.app
import com.eltevel.kusum_siteengineer.view.activity.MainDashboard
import com.eltevel.kusum_siteengineer.model.scheme_list.ControllerIDDatum
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MyProfileTest {

    private lateinit var dash: MainDashboard

    @Before
    fun setUp() {
        Screens.start()
        Screens.loggedIn()
        // Saved before the dashboard is built, so the row is already in the local table when the
        // activity is created.
        ControllerIDDatum().apply { controller_id = "KC1002" }.save()
        dash = Robolectric.buildActivity(MainDashboard::class.java).setup().get()
        val nav = dash.findViewById<NavigationView>(R.id.nav_view)
        dash.onNavigationItemSelected(nav.menu.findItem(R.id.nav_my_profile))
        // Runs the fragment transaction queued by the menu selection; without it, the profile
        // fields' findViewById calls below would find nothing.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun editedProfileIsSavedAndShownInTheDrawer() {
        dash.findViewById<EditText>(R.id.fragment_my_profile_edt_first_name).setText("Sachin K")
        dash.findViewById<View>(R.id.fragment_my_profile_txt_update_profile).performClick()
        // The preference is written when the server accepts the update, and the drawer header may
        // be redrawn after that, so both are awaited in turn.
        Screens.await { ACU.MySP.getSPString(app, ACU.USER_NAME, "") == "Sachin K" }
        val header = dash.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        Screens.await { header.findViewById<TextView>(R.id.nav_header_dashboard_txt_name).text.toString() == "Sachin K" }
    }

    @Test
    fun pickedAndCroppedPictureIsUploaded() {
        val photo = File(app.cacheDir, "me.jpg")
        // Writes a real 40x40 JPEG, so the path handed back by the picker names a readable image.
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        dash.findViewById<View>(R.id.fragment_my_profile_ll_edit).performClick()
        // The picker's result carries a list of one path under SELECTED_PHOTOS, as the profile
        // screen reads it.
        val picker = shadowOf(dash).nextStartedActivityForResult
        shadowOf(dash).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("SELECTED_PHOTOS", arrayListOf(photo.path)))

        val crop = shadowOf(dash).nextStartedActivityForResult
        assertEquals(ImageCropActivity::class.java.name, crop.intent.component!!.className)
        // The cropper is built from the very intent the dashboard sent, so it opens the picked
        // photo. Done finishes it, and its result code is passed back with no data.
        val cropper = Robolectric.buildActivity(ImageCropActivity::class.java, crop.intent).setup().get()
        cropper.findViewById<View>(R.id.textViewDone).performClick()
        Screens.await { cropper.isFinishing }
        shadowOf(dash).receiveResult(crop.intent, shadowOf(cropper).resultCode, null)
        // The upload counts as done once USER_PROFILE holds a URL; profile_101 ties the file to
        // user id 101 set by Screens.loggedIn.
        Screens.await { ACU.MySP.getSPString(app, ACU.USER_PROFILE, "").startsWith("http") }
        assertTrue(ACU.MySP.getSPString(app, ACU.USER_PROFILE, "").contains("/files/profile_101"))
    }
}
