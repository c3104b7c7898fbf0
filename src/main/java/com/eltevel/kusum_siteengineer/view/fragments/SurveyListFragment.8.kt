package com.eltevel.kusum_siteengineer.view.fragments

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.GoogleApiClient
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.adapter.BenfMaintainanceListAdapter
import com.eltevel.kusum_siteengineer.adapter.BenfProbableListAdapter
import com.eltevel.kusum_siteengineer.adapter.BenfSurveyListAdapter
import com.eltevel.kusum_siteengineer.adapter.MaterialUtilizationUserListAdapter
import com.eltevel.kusum_siteengineer.adapter.SubjectPagerAdapter
import com.eltevel.kusum_siteengineer.async.OnRequestListener
import com.eltevel.kusum_siteengineer.interfaces.survey_list.ISurveyListView
import com.eltevel.kusum_siteengineer.utils.LTU

/**
 * A simple [Fragment] subclass.
 *
 */
class SurveyListFragment : Fragment(), View.OnClickListener, ISurveyListView, BenfProbableListAdapter.IOnClickListener, BenfMaintainanceListAdapter.IOnClickListener, BenfSurveyListAdapter.IOnClickListener, MaterialUtilizationUserListAdapter.IOnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OnRequestListener {

    private var mTabAdapter: SubjectPagerAdapter? = null
    private var selectedTab: Int? = 0
    private var TAG = "SurveyListFragment"
    private val REQUEST_ID_MULTIPLE_PERMISSIONS: Int
    private var isFirstTime: Boolean = false

    /**
     * Only permissions[0] is read, since checkPermissions requests fine location alone.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        LTU.LE(TAG, "location permission:" + requestCode)
        when (requestCode) {
            REQUEST_ID_MULTIPLE_PERMISSIONS -> {
                // An empty result array means the request was interrupted, so nothing is done.
                if (grantResults.isNotEmpty()) {
                    // After a denial that still allows asking again, the flag is set so that the
                    // next denied result without a rationale skips the settings dialog once.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity!!, permissions[0])) {
                        LTU.LE("denied", permissions[0])
                        isFirstTime = true
                    } else if (ActivityCompat.checkSelfPermission(activity!!, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                        LTU.LE("allowed", permissions[0])
                        getMyLocation()
                    } else {
                        // Skipping here resets the flag, so only later permanent denials open the
                        // settings dialog.
                        if (isFirstTime) {
                            isFirstTime = false
                        } else {
                            val builder = AlertDialog.Builder(activity)
                            builder.setMessage(resources.getString(R.string.msg_location_settings))
                            // The only button opens settings, so the dialog cannot be dismissed
                            // any other way.
                            builder.setCancelable(false)
                            builder.setNeutralButton(resources.getString(R.string.str_go_to_settings), object : DialogInterface.OnClickListener {
                                override fun onClick(p0: DialogInterface?, p1: Int) {
                                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    val uri = Uri.fromParts("package", activity!!.packageName, null)
                                    intent.data = uri
                                    startActivityForResult(intent, 101)
                                }
                            })
                            builder.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * The location check, and any fetch, waits until the client connects.
     */
    override fun onConnected(bundle: Bundle?) {
        LTU.LE(TAG, "onConnected")
        checkPermissions()

    }

    private fun checkPermissions() {
        LTU.LE(TAG, "checkPermissions")
        try {
            val locationPermission = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION)
            val listPermissionsNeeded = ArrayList<String>()
            if (locationPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            // An empty list means fine location is already granted, so the location is fetched
            // without a prompt.
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(activity!!, listPermissionsNeeded.toTypedArray(), REQUEST_ID_MULTIPLE_PERMISSIONS)
            } else {
                LTU.LE(TAG, "getMyLocation")
                getMyLocation()
            }
        } catch (e: Exception) {
            // Failures are printed and swallowed, so no location fetch follows.
            e.printStackTrace()
        }
    }

    private fun setupViewPager() {
        LTU.LE(TAG, "setupViewPager")
        try {
            var childCount = childFragmentManager.backStackEntryCount
            LTU.LE(TAG, "childCount::" + childCount)
            // Pops one child entry before the adapter is rebuilt; popBackStackImmediate throws
            // once state is saved, which the catch absorbs.
            childFragmentManager.popBackStackImmediate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mTabAdapter = SubjectPagerAdapter(childFragmentManager)
        // Tab order is fixed: 0 JSR work, 1 installation work, 2 material utilization; selectedTab
        // indexes into it.
        mTabAdapter!!.addFrag(SurveyListFragment(), resources.getString(R.string.str_jsr_work))
        mTabAdapter!!.addFrag(SurveyListFragment(), resources.getString(R.string.str_installation_work))
        mTabAdapter!!.addFrag(SurveyListFragment(), resources.getString(R.string.str_material_uti))
        binding.fragmentSubjectDetailsTabViewpager.adapter = mTabAdapter
        mTabAdapter!!.notifyDataSetChanged()
        // Set after the adapter is attached so the pages exist; selectedTab must not be null.
        binding.fragmentSubjectDetailsTabViewpager.currentItem = selectedTab!!
        // Tabs are built from the adapter's page titles, so this follows the adapter setup.
        binding.fragmentSurveyListTabSubject.setupWithViewPager(binding.fragmentSubjectDetailsTabViewpager)
        binding.fragmentSurveyListTabSubject.setSelectedTabIndicatorHeight(0)
        binding.fragmentSurveyListTabSubject.clearOnTabSelectedListeners()
        createCustomTabLayout()
    }


}
