package com.eltevel.kusum_siteengineer.view.fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.api.GoogleApiClient
import com.eltevel.kusum_siteengineer.AppController
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.adapter.BenfMaintainanceListAdapter
import com.eltevel.kusum_siteengineer.adapter.BenfProbableListAdapter
import com.eltevel.kusum_siteengineer.adapter.BenfSurveyListAdapter
import com.eltevel.kusum_siteengineer.adapter.MaterialUtilizationUserListAdapter
import com.eltevel.kusum_siteengineer.async.OnRequestListener
import com.eltevel.kusum_siteengineer.interfaces.survey_list.ISurveyListPresenter
import com.eltevel.kusum_siteengineer.interfaces.survey_list.ISurveyListView
import com.eltevel.kusum_siteengineer.model.scheme_list.SiteDatum
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.NetworkStatus
import com.eltevel.kusum_siteengineer.utils.Utils
import com.orm.SugarRecord

class SurveyListFragment : Fragment(),
    View.OnClickListener,
    ISurveyListView,
    BenfProbableListAdapter.IOnClickListener,
    BenfMaintainanceListAdapter.IOnClickListener,
    BenfSurveyListAdapter.IOnClickListener,
    MaterialUtilizationUserListAdapter.IOnClickListener,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,
    OnRequestListener {

    public var TAG : String = "SurveyListFragment"
    private var mContext: Context? = null
    private var mISurveyListPresenter: ISurveyListPresenter? = null
    private var mBenfSurveyListAdapter: BenfSurveyListAdapter?=null

    private var selectedTab: Int?=null

    private var siteInfoData: List<SiteDatum>? = null

    private var scheme_id  = ""
    private var district_id = "0"
    private var taluka_id ="0"
    private var village_id ="0"

    private fun setSurveyListAdapter( search_keyword : String){
        // Tab 0 lists sites whose survey has not started (survey_status IS NULL); tab 1 lists
        // surveyed sites (survey_status '1'). Both list only benf_status '0'.
        if (selectedTab==0){
            try {
                // The narrowest chosen area wins: village, then taluka, then district, else the
                // whole scheme. The id "0" means that level is not chosen.
                if ( village_id != "0") {
                    // Only the name filter is a bound parameter, wrapped in % for a substring
                    // match. An empty keyword gives '%%', which matches every non-null benf_name.
                    siteInfoData = SugarRecord.findWithQuery(
                        SiteDatum::class.java,
                        "SELECT * FROM site_info where scheme_id="+scheme_id+" and benf_status='0' and benf_name like ? and village_id="+village_id+" and survey_status IS NULL",
                        "%"+search_keyword+"%"
                    )
                } else if ( taluka_id != "0") {
                    siteInfoData = SugarRecord.findWithQuery(
                        SiteDatum::class.java,
                        "SELECT * FROM site_info where scheme_id="+scheme_id+" and benf_status='0' and benf_name like ? and taluka_id="+taluka_id+" and survey_status IS NULL",
                        "%"+search_keyword+"%"
                    )
                } else if ( district_id != "0") {
                    siteInfoData = SugarRecord.findWithQuery(
                        SiteDatum::class.java,
                        "SELECT * FROM site_info where scheme_id="+scheme_id+" and benf_status='0' and benf_name like ? and district_id="+district_id+" and survey_status IS NULL",
                        "%"+search_keyword+"%"
                    )
                } else {
                    siteInfoData = SugarRecord.findWithQuery(
                        SiteDatum::class.java,
                        "SELECT * FROM site_info where scheme_id="+scheme_id+" and benf_status='0' and benf_name like ? and survey_status IS NULL ",
                        "%"+search_keyword+"%"
                    )
                }
            }catch (e : Exception){
                // If the area query throws, the list falls back to the whole scheme with no area
                // filter, so it is wider than the area selected.
                e.printStackTrace()
                siteInfoData = SugarRecord.findWithQuery(
                    SiteDatum::class.java,
                    "SELECT * FROM site_info where scheme_id="+scheme_id+" and benf_status='0' and benf_name like ? and survey_status IS NULL",
                    "%"+search_keyword+"%"
                )
            }
            LTU.LE(
                TAG,
                "size::SELECT * FROM site_info where scheme_id="+scheme_id+" and benf_status='0' and benf_name like '%"+search_keyword+"%' and survey_status "
            )

            // The !! assumes findWithQuery never returns null; an empty result is a zero-size
            // list.
            LTU.LE(TAG,"scheme_info:${siteInfoData!!.size}")
            if(siteInfoData!!.size>0) {
                mBenfSurveyListAdapter =
                    BenfSurveyListAdapter( this, siteInfoData!! as MutableList<SiteDatum>)
                binding.fragmentSurveyListRv.layoutManager = LinearLayoutManager(mContext)
                binding.fragmentSurveyListRv.adapter = mBenfSurveyListAdapter
                binding.fragmentSurveyListTxtNoData.visibility = View.GONE
                binding.fragmentSurveyListRv.visibility = View.VISIBLE
                mBenfSurveyListAdapter!!.notifyDataSetChanged()
            }else {
                // The adapter is still replaced when the result is empty, so rows from an earlier
                // search or tab do not stay on screen.
                mBenfSurveyListAdapter =
                    BenfSurveyListAdapter( this, siteInfoData as MutableList<SiteDatum>)
                binding.fragmentSurveyListRv.layoutManager = LinearLayoutManager(mContext)
                binding.fragmentSurveyListRv.adapter = mBenfSurveyListAdapter
                mBenfSurveyListAdapter!!.notifyDataSetChanged()
                binding.fragmentSurveyListTxtNoData.visibility = View.VISIBLE
            }
        }else if (selectedTab==1){
            try {
                if ( village_id != "0") {
                    siteInfoData = SugarRecord.findWithQuery(
                        SiteDatum::class.java,
                        "SELECT * FROM site_info where scheme_id="+scheme_id+" and benf_status='0' and benf_name like ? and village_id="+village_id+" and survey_status='1'",
                        "%"+search_keyword+"%"
                    )
                } else if ( taluka_id != "0") {
                    siteInfoData = SugarRecord.findWithQuery(
                        SiteDatum::class.java,
                        "SELECT * FROM site_info where scheme_id="+scheme_id+" and benf_status='0' and benf_name like ? and taluka_id="+taluka_id+" and survey_status='1'",
                        "%"+search_keyword+"%"
                    )
                } else if ( district_id != "0") {
                    siteInfoData = SugarRecord.findWithQuery(
                        SiteDatum::class.java,
                        "SELECT * FROM site_info where scheme_id="+scheme_id+" and benf_status='0' and benf_name like ? and district_id="+district_id+" and survey_status='1'",
                        "%"+search_keyword+"%"
                    )
                } else {
                    siteInfoData = SugarRecord.findWithQuery(
                        SiteDatum::class.java,
                        "SELECT * FROM site_info where scheme_id="+scheme_id+" and benf_status='0' and benf_name like ? and survey_status='1'",
                        "%"+search_keyword+"%"
                    )
                }
            }catch (e : Exception){
                e.printStackTrace()
                siteInfoData = SugarRecord.findWithQuery(
                    SiteDatum::class.java,
                    "SELECT * FROM site_info where scheme_id="+scheme_id+" and benf_status='0' and benf_name like ? and survey_status='1'",
                    "%"+search_keyword+"%"
                )
            }
            // Same checks as tab 0, but for survey_status '1'.
            LTU.LE(TAG,"scheme_info:${siteInfoData!!.size}")

            if(siteInfoData!!.size>0) {
                mBenfSurveyListAdapter =
                    BenfSurveyListAdapter(this, siteInfoData!! as MutableList<SiteDatum>)
                binding.fragmentSurveyListRv.layoutManager = LinearLayoutManager(mContext)
                binding.fragmentSurveyListRv.adapter = mBenfSurveyListAdapter
                binding.fragmentSurveyListTxtNoData.visibility = View.GONE
                binding.fragmentSurveyListRv.visibility = View.VISIBLE
                mBenfSurveyListAdapter!!.notifyDataSetChanged()
            }else {
                mBenfSurveyListAdapter =
                    BenfSurveyListAdapter(this, siteInfoData as MutableList<SiteDatum>)
                binding.fragmentSurveyListRv.layoutManager = LinearLayoutManager(mContext)
                binding.fragmentSurveyListRv.adapter = mBenfSurveyListAdapter
                mBenfSurveyListAdapter!!.notifyDataSetChanged()
                binding.fragmentSurveyListTxtNoData.visibility = View.VISIBLE
            }
        }else if(selectedTab == 2) {
            // Tab 2 reads no local rows. It asks the presenter for material utilization for the
            // stored user id, with "" when none is stored. The progress indicator is shown before
            // the request.
            if(NetworkStatus.checkNetworkStatus(AppController.getInstance()!!)){
                Utils.showProgress1(mContext)
                mISurveyListPresenter?.getMaterialUtilization(
                    ACU.MySP.getSPString(
                        mContext,
                        ACU.USER_ID,
                        ""
                    )
                    )
            } else {
                Utils.showToast(
                    AppController.getInstance()!!,
                    "Please connect to internet"
                    )
                // Offline there is no request, so the progress is stopped here and the empty state
                // is shown.
                Utils.stopProgress1(mContext)
                binding.fragmentSurveyListRv.visibility=View.GONE
                binding.fragmentSurveyListTxtNoData.visibility = View.VISIBLE
            }
        }
    }




    /**
     * True only when both pairs match: number1 with number2 and number3 with number4. Each value
     * is scaled by 10^decimalPlaces and truncated toward zero, not rounded. With decimalPlaces 4,
     * 18.52049 and 18.52041 both become 185204 and match, but 18.5204 and 18.5205 do not.
     */
    fun matchDecimalPlaces(number1: Double, number2: Double, number3: Double, number4: Double, decimalPlaces: Int): Boolean {
        val multiplier = Math.pow(10.0, decimalPlaces.toDouble())
        return if ((number1 * multiplier).toLong() == (number2 * multiplier).toLong()) {
            (number3 * multiplier).toLong() == (number4 * multiplier).toLong()
        }else{
            false
        }
    }



    /**
     * benfLatLong is expected as "lat,long". An isOutOfState of 1 shows the outside-Maharashtra
     * message and hides the update button, so only directions remain.
     */
    private fun languageDialog(benfLatLong: String, position: Int, isUnload: String, isOutOfState: Int) {
        var dialogLang: Dialog? = null
        dialogLang = Dialog(activity!!, android.R.style.Theme_Dialog)
        // requestWindowFeature must run before setContentView, or the dialog throws.
        dialogLang!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogView = layoutInflater.inflate(R.layout.dialog_benf_location, null)
        dialogLang!!.setContentView(dialogView)
        dialogLang!!.setCanceledOnTouchOutside(true)
        val winLang = dialogLang!!.window!!
        val wlpLang = winLang.attributes
        wlpLang.gravity = Gravity.CENTER
        wlpLang.x = 0
        wlpLang.y = 0
        // The transparent window background lets the shape of dialog_benf_location show instead of
        // the default dialog frame.
        dialogLang!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogLang!!.show()
        val dialog_lang_btn_updateLatLong =
            dialogLang!!.findViewById<View>(R.id.dialog_lang_btn_update_location) as TextView
        val dialog_lang_btn_getDirection =
            dialogLang!!.findViewById<View>(R.id.dialog_lang_btn_getDirection) as TextView
        val dialog_lang_iv_close =
            dialogLang!!.findViewById<View>(R.id.dialog_lang_iv_close) as ImageView
        val textViewShowMsg = dialogLang!!.findViewById<View>(R.id.textViewShowMsg) as TextView
        if (isOutOfState == 1) {
            textViewShowMsg.text = resources.getString(R.string.str_location_outOfMah)
            dialog_lang_btn_updateLatLong.visibility = View.GONE
        }
        dialog_lang_btn_updateLatLong.setOnClickListener {
            if (!TextUtils.isEmpty(benfLatLong)) {
                // Each part must be at least 5 characters, or the tap does nothing. A value with
                // no comma makes split return one element, so index 1 throws here.
                if (benfLatLong.split(",")[0].length < 5 || benfLatLong.split(",")[1].length < 5) {
                } else {
                    if (benfLatLong.isEmpty() || benfLatLong == ":") {
                    } else {
                        var benf_lat = 0.0
                        var benf_long = 0.0
                        // If a part is not a number, the coordinate stays 0.0 and the distance is
                        // measured to 0.0, 0.0.
                        try {
                            benf_lat = benfLatLong.split(",")[0].trim().toDouble()
                            benf_long = benfLatLong.split(",")[1].trim().toDouble()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // A current fix of exactly 0.0, 0.0 counts as no location, and nothing is
                        // saved.
                        if (mCurrentLocation!=null && mCurrentLocation!!.latitude == 0.0 && mCurrentLocation!!.longitude == 0.0) {
                        } else {
                            benfAreaDistance = mCurrentLocation!!.latitude.let {
                                mCurrentLocation!!.longitude.let { it1 ->
                                    Utils.distance(
                                        it,
                                        it1,
                                        benf_lat,
                                        benf_long
                                    ).toFloat()
                                }
                            }!!
                            // The screenshot is taken before the record changes, with the dialog
                            // passed in, so it records the state at the moment of the tap.
                            screenshotMethod(
                                requireActivity(),
                                binding.mapFragment, dialogLang!!,
                                position,
                                isUnload, benfLatLong
                            )
                            // The site's latitude field gets the engineer's current position as
                            // "lat, long" with a space after the comma, not the site's stored
                            // coordinates. set_update(1) marks the row as changed locally.
                            // position must index siteInfoData, the list the adapter was built
                            // from.
                            try {
                                val siteData = siteInfoData!![position]
                                val str_location =
                                    mCurrentLocation!!.latitude.toString() + ", " + mCurrentLocation!!.longitude.toString()
                                siteData.latitude = str_location
                                siteData.set_update(1)
                                siteData.distance = benfAreaDistance.toString()
                                siteData.save()
                                mBenfSurveyListAdapter!!.notifyDataSetChanged()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // The drawing on the canvas is cleared only when no survey is in
                            // progress.
                            if (!start_survey) {
                                canvas_draw.clearDraw()
                            }
                        }
                    }
                }
            } else {
                Utils.showToast(requireActivity(), "Site Latitude-Longitude not Found.")
            }
        }
        // This parses benfLatLong without the length checks above, so a blank or malformed value
        // throws when tapped.
        dialog_lang_btn_getDirection.setOnClickListener {
            val latitude = java.lang.Double.parseDouble(benfLatLong.split(",").toTypedArray()[0].trim())
            val longitude = java.lang.Double.parseDouble(benfLatLong.split(",").toTypedArray()[1].trim())
            // A Google Maps directions URL to the site in driving mode. With no origin given, Maps
            // starts from the device location. ACTION_VIEW lets the Maps app or a browser handle
            // it.
            val url = ("https://www.google.com/maps/dir/?api=1&destination="+ latitude + "," + longitude
                    + "&travelmode=driving")
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        dialog_lang_iv_close.setOnClickListener { dialogLang!!.dismiss() }
    }

}
