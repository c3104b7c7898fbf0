package com.eltevel.kusum_siteengineer.view.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.api.GoogleApiClient
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.adapter.BenfMaintainanceListAdapter
import com.eltevel.kusum_siteengineer.adapter.BenfProbableListAdapter
import com.eltevel.kusum_siteengineer.adapter.BenfSurveyListAdapter
import com.eltevel.kusum_siteengineer.adapter.MaterialUtilizationUserListAdapter
import com.eltevel.kusum_siteengineer.async.OnRequestListener
import com.eltevel.kusum_siteengineer.interfaces.survey_list.ISurveyListView
import com.eltevel.kusum_siteengineer.model.scheme_list.SiteDatum
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class SurveyListFragment : Fragment(),
    View.OnClickListener, ISurveyListView, BenfProbableListAdapter.IOnClickListener,
    BenfMaintainanceListAdapter.IOnClickListener, BenfSurveyListAdapter.IOnClickListener,
    MaterialUtilizationUserListAdapter.IOnClickListener, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, OnRequestListener {

    companion object {
        /**
         * This is shared by every instance through the companion object. Reading it before it is
         * assigned throws UninitializedPropertyAccessException.
         */
        lateinit var handlerRefresh: Handler

        fun newInstance(): SurveyListFragment {
            return SurveyListFragment()
        }
    }

    /**
     * surveydata dereferences this with !!, so it must be set before that call.
     */
    internal var mContext: Context? = null
    var siteInfoData: List<SiteDatum>? = null

    // Opens the survey or unloading update screen for the selected site once a valid location is known.
    fun surveydata(
        position: Int,
        isUnload: String,
        flagValue: String,
        currLat: Double,
        currLong: Double, address: String
    ) {
        // Any non-positive coordinate counts as no fix: 0.0 before a location arrives, and also
        // any negative latitude or longitude. The user is warned, a new location is requested and
        // the progress indicator is stopped before returning.
        if (currLat <= 0 || currLong <= 0) {
            LTU.TOAST_L(mContext!!, mContext!!.resources.getString(R.string.location_error))
            getMyLocation()
            Utils.stopProgress1(mContext!!)
            return
        }
        if (currLat.toString().length == 0) {
            LTU.TOAST_L(mContext!!, mContext!!.resources.getString(R.string.location_error))
            getMyLocation()
            Utils.stopProgress1(mContext!!)
            return

        }
        // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed.
        lifecycleScope.async(Dispatchers.Default) {
            LTU.LE(TAG, "onclicke:onclick")

            // Only the exact string "0" opens the survey report screen. Every other value opens
            // the unloading screen.
            if (isUnload == "0") {
                val bundle = Bundle()
                ACU.MySP.setSPString(mContext, ACU.IS_MAINTAINANCE, "N")
                val abc = SurveyReportUpdatedFragment()

                // siteInfoData must be non-null and position a valid index into it, or this
                // throws. The selected site's fields are copied under fixed keys.
                bundle.putString("scheme_id", siteInfoData!!.get(position).getSchemeId())
                bundle.putString("dist_id", siteInfoData!!.get(position).getDistrictId())
                bundle.putString("site_id", siteInfoData!!.get(position).getSiteId())
                bundle.putString("benf_vendor_id", siteInfoData!!.get(position).getBenfVendorId())
                bundle.putString("benf_name", siteInfoData!!.get(position).getBenfName())
                bundle.putString("address", siteInfoData!!.get(position).getAddress())
                bundle.putString("mobile", siteInfoData!!.get(position).getMobile())
                bundle.putString("lm_name", siteInfoData!!.get(position).getLinemanName())
                bundle.putString("taluka_id", siteInfoData!!.get(position).getTalukaId())
                bundle.putString("village_id", siteInfoData!!.get(position).getVillageId())
                bundle.putString("benf_lat_long", siteInfoData!!.get(position).getBenfLatLong())
                bundle.putString("benf_stage_id", siteInfoData!!.get(position).getStageId())
                // These two values are the same for every site opened from here.
                bundle.putString("cast", "")
                bundle.putString("user_type", "update")
                bundle.putString("updated_location_flag", flagValue)
                // Coordinates travel as text, so 19.07 arrives as "19.07".
                bundle.putString("current_lat", "" + currLat)
                bundle.putString("current_long", "" + currLong)
                bundle.putString("curr_address", "" + address)
                // After the arguments are attached, the screen is added over R.id.drawer_layout
                // rather than replacing it, and put on the back stack so Back returns to this
                // list.
                abc.setArguments(bundle)
                (context as AppCompatActivity).supportFragmentManager
                    .beginTransaction()
                    .add(R.id.drawer_layout, abc)
                    .addToBackStack(null)
                    .commit()
                LTU.LE(TAG, "onclicke:onclick end")

            } else {
                val bundle = Bundle()
                ACU.MySP.setSPString(mContext, ACU.IS_MAINTAINANCE, "N")
                // Both branches pass the same keys and values. Only the target screen differs.
                val abc = UnloadingPumpUpdatedFragment()

                bundle.putString("scheme_id", siteInfoData!!.get(position).getSchemeId())
                bundle.putString("dist_id", siteInfoData!!.get(position).getDistrictId())
                bundle.putString("site_id", siteInfoData!!.get(position).getSiteId())
                bundle.putString("benf_vendor_id", siteInfoData!!.get(position).getBenfVendorId())
                bundle.putString("benf_name", siteInfoData!!.get(position).getBenfName())
                bundle.putString("address", siteInfoData!!.get(position).getAddress())
                bundle.putString("mobile", siteInfoData!!.get(position).getMobile())
                bundle.putString("lm_name", siteInfoData!!.get(position).getLinemanName())
                bundle.putString("taluka_id", siteInfoData!!.get(position).getTalukaId())
                bundle.putString("village_id", siteInfoData!!.get(position).getVillageId())
                bundle.putString("benf_lat_long", siteInfoData!!.get(position).getBenfLatLong())
                bundle.putString("benf_stage_id", siteInfoData!!.get(position).getStageId())
                bundle.putString("cast", "")
                bundle.putString("user_type", "update")
                bundle.putString("updated_location_flag", flagValue)
                bundle.putString("current_lat", "" + currLat)
                bundle.putString("current_long", "" + currLong)
                bundle.putString("curr_address", "" + address)
                abc.setArguments(bundle)
                (context as AppCompatActivity).supportFragmentManager
                    .beginTransaction()
                    .add(R.id.drawer_layout, abc)
                    .addToBackStack(null)
                    .commit()
            }
        }

    }

}
