package com.eltevel.kusum_siteengineer.view.fragments

import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.eltevel.kusum_siteengineer.adapter.BenfMaintainanceListAdapter
import com.eltevel.kusum_siteengineer.adapter.BenfProbableListAdapter
import com.eltevel.kusum_siteengineer.adapter.BenfSurveyListAdapter
import com.eltevel.kusum_siteengineer.adapter.MaterialUtilizationUserListAdapter
import com.eltevel.kusum_siteengineer.async.OnRequestListener
import com.eltevel.kusum_siteengineer.interfaces.survey_list.ISurveyListView
import com.eltevel.kusum_siteengineer.model.MaterialUtilization
import com.eltevel.kusum_siteengineer.view.activity.MaterialUtilizationDetailsActivity

class SurveyListFragment : Fragment(), View.OnClickListener, ISurveyListView, BenfProbableListAdapter.IOnClickListener, BenfMaintainanceListAdapter.IOnClickListener, BenfSurveyListAdapter.IOnClickListener,MaterialUtilizationUserListAdapter.IOnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OnRequestListener{

    companion object {

        /**
         * This handler belongs to the class, not to one fragment, so every instance shares it.
         * Reading it before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var handlerRefresh:Handler
        fun newInstance(): SurveyListFragment {
            val fragment = SurveyListFragment()
            return fragment
        }

    }


    /**
     * This must be assigned before its first use, or the access throws.
     */
    lateinit var benfNewAdapter: BenfSurveyListAdapter


    override fun onClickMaterialUtiliseView(data: MaterialUtilization.Data) {
        // Each field travels under a fixed string key, so the receiving screen finds a value only
        // under these exact names.
        val intent= Intent(activity, MaterialUtilizationDetailsActivity::class.java)
        intent.putExtra("name",data.benf_name)
        intent.putExtra("applicationNumber",data.application_no)
        intent.putExtra("benfStatus",data.benf_status)
        intent.putExtra("controllerId",data.controller_id)
        intent.putExtra("imeiNo",data.imei_no)
        intent.putExtra("pumpId",data.pump_id)
        intent.putExtra("panelId",data.panel_id)

        startActivity(intent)

    }


    /**
     * Both ranges are closed, so points on an edge count as inside. The test is a
     * latitude/longitude rectangle, not the state's outline. For example, (19.0, 73.0) returns
     * true, (22.0, 80.9) returns true, and (22.1, 75.0) returns false.
     */
    fun isLocationInMaharashtra(latitude: Double, longitude: Double): Boolean {
        val MIN_LATITUDE = 15.6
        val MAX_LATITUDE = 22.0
        val MIN_LONGITUDE = 72.6
        val MAX_LONGITUDE = 80.9

        // Check if the location is within the bounding box of Maharashtra
        return latitude in MIN_LATITUDE..MAX_LATITUDE && longitude in MIN_LONGITUDE..MAX_LONGITUDE
    }


    override fun onConnectionSuspended(i: Int) {

    }


    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }


    fun refreshSurveyList(manualFlag: Boolean) {


    }

    override fun onRequestCompletion(pid: Int, responseJson: String) {

    }

    override fun onRequestCompletionError(pid: Int,response: String) {

    }



}
