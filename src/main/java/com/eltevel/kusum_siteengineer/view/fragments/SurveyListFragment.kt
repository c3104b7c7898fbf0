package com.eltevel.kusum_siteengineer.view.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.Marker
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.adapter.BenfMaintainanceListAdapter
import com.eltevel.kusum_siteengineer.adapter.BenfProbableListAdapter
import com.eltevel.kusum_siteengineer.adapter.BenfSurveyListAdapter
import com.eltevel.kusum_siteengineer.adapter.BenfSurveyTitleListAdapter
import com.eltevel.kusum_siteengineer.adapter.MaterialUtilizationUserListAdapter
import com.eltevel.kusum_siteengineer.adapter.SubjectPagerAdapter
import com.eltevel.kusum_siteengineer.async.OnRequestListener
import com.eltevel.kusum_siteengineer.databinding.FragmentSurveyListBinding
import com.eltevel.kusum_siteengineer.interfaces.survey_list.ISurveyListPresenter
import com.eltevel.kusum_siteengineer.interfaces.survey_list.ISurveyListView
import com.eltevel.kusum_siteengineer.model.MaterialUtilization
import com.eltevel.kusum_siteengineer.model.dist_village_list.District
import com.eltevel.kusum_siteengineer.model.dist_village_list.Taluka
import com.eltevel.kusum_siteengineer.model.dist_village_list.Village
import com.eltevel.kusum_siteengineer.model.notification_list.Datum
import com.eltevel.kusum_siteengineer.model.scheme_list.ProbabConsumer
import com.eltevel.kusum_siteengineer.model.scheme_list.SiteDatum
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils

class SurveyListFragment : Fragment(), View.OnClickListener,
    ISurveyListView, BenfProbableListAdapter.IOnClickListener,
    BenfMaintainanceListAdapter.IOnClickListener,
    BenfSurveyListAdapter.IOnClickListener,
    MaterialUtilizationUserListAdapter.IOnClickListener,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,OnRequestListener{

    lateinit var binding: FragmentSurveyListBinding
    private var isFirstTime = false

    companion object {
        const val TAG: String = "MainDashboard"

        fun newInstance(): SurveyListFragment {
            return SurveyListFragment()
        }

        /**
         * This handler is shared by every instance; reading it before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var handlerRefresh: Handler
    }


    private var mISurveyListPresenter: ISurveyListPresenter? = null
    private var mView: View? = null
    private var mTabAdapter: SubjectPagerAdapter? = null
    private var notiList: List<Datum>? = null
    private var mBenfProbableListAdapter: BenfProbableListAdapter? = null
    private var mBenfMaintainanceListAdapter: BenfMaintainanceListAdapter? = null
    internal var mContext: Context? = null


    private var mBenfSurveyTitleListAdapter: BenfSurveyTitleListAdapter? = null
    private var siteInfoDataMap: List<SiteDatum>? = null

    private var locationChanged: Boolean? = false

    private var mylocation: Location? = null
    var mGoogleApiClient: GoogleApiClient? = null


    private var mLocationRequest: LocationRequest? = null
    private var mLocationCallback: LocationCallback? = null
    /**
     * These request codes tell GPS settings results apart from permission results.
     */
    private val REQUEST_CHECK_SETTINGS_GPS = 0x1
    private val REQUEST_ID_MULTIPLE_PERMISSIONS = 0x2

    private var mMarkerArray: List<Marker>? = null


    private var mFusedLocationClient: FusedLocationProviderClient? = null


    var siteInfoData: List<SiteDatum>? = null
    var probableConsumerData: List<ProbabConsumer>? = null
    var maintainanceData: List<SiteDatum>? = null

    private var mBenfSurveyListAdapter: BenfSurveyListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            if (arguments != null) {
                // A missing scheme_id defaults to "0", and a missing name or type defaults to an
                // empty string.
                scheme_id = arguments!!.getString("scheme_id", "0")
                scheme_name = arguments!!.getString("scheme_name", "")
                scheme_type = arguments!!.getString("scheme_type", "")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }



    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and must be inflated before initializeUI uses it.
        binding = FragmentSurveyListBinding.inflate(inflater, container, false)
        initializeUI()
        GetHandler()

        // The location request is created before the API client is built, so it exists once the
        // client connects.
        createLocationRequest()
        buildGoogleApiClient()
        return binding.root
    }

    private var selectedTab: Int? = 0
    private var selected_pos: Int? = 0
    private var district_id = "0"
    private var taluka_id = "0"
    private var village_id = "0"
    private var scheme_id: String = ""
    private var scheme_name: String = ""
    private var scheme_type: String = ""


    /**
     * Inside the class, unqualified TAG resolves to this instance property, so logs use
     * "SurveyListFragment" and not the companion's "MainDashboard".
     */
    internal var TAG: String = "SurveyListFragment"
    private var mList = ArrayList<String>()
    var is_list = true

    private var arrDistrict: List<District>? = null
    private var arrTaluka: List<Taluka>? = null
    private var arrVillage: List<Village>? = null



    var data: ArrayList<MaterialUtilization.Data> = ArrayList()




    override fun onStop() {
        super.onStop()
        try {
            // stopAutoManage comes before disconnect. All errors are swallowed because the client,
            // the activity or the callback may be null at this point.
            mGoogleApiClient!!.stopAutoManage(activity!!)
            mGoogleApiClient!!.disconnect()
            mFusedLocationClient!!.removeLocationUpdates(mLocationCallback)
        } catch (ex: Exception) {
        }
    }

    /**
     * onPause only releases the API client; location updates are removed in onStop.
     */
    override fun onPause() {
        super.onPause()
        try {
            mGoogleApiClient!!.stopAutoManage(activity!!)
            mGoogleApiClient!!.disconnect()
        } catch (ex: Exception) {
        }
    }


    override fun onClickView(position: Int, isUnload: String) {

        // A stored latitude of exactly "0.0000" (also the default when nothing is stored) is
        // treated as having no location fix yet, so the user is told and a new fix is requested
        // instead of opening the survey.
        if ("0.0000" == ACU.MySP.getSPString(mContext, ACU.CURR_LAT, "0.0000")
        ) {
            LTU.TIS(
                mContext,
                TAG,
                resources.getString(R.string.error_msg_not_available_location)
            )
            getMyLocation()
        } else {

            // Users outside Maharashtra get the dialog with flag 1. Users inside it whose position
            // does not match the site get flag 0.
            if(isLocationInMaharashtra(
                // maharastra check
                ACU.MySP.getSPString(mContext, ACU.CURR_LAT, "0.0000")
                    .toDouble()
                ,
                ACU.MySP.getSPString(mContext, ACU.CURR_LONG, "0.0000")
                    .toDouble()
            )){
                // These stay 0.0 when the site coordinates are absent or fail to parse, because
                // the parse exception is caught below.
                var latOfSite=0.0
                var longOfSite=0.0
                // site coordinates stay 0.0 when they are missing or cannot be parsed
                try {
                    if (siteInfoData!![position].siteLatLong == null && !siteInfoData!![position].siteLatLong.isNullOrEmpty()) {
                        siteInfoData!![position].siteLatLong = "0.0000,0.0000"
                    } else {
                        // siteLatLong is expected as "lat,long"; each half is trimmed before
                        // parsing, so "18.52, 73.85" is accepted.
                        latOfSite = siteInfoData!![position].siteLatLong!!.split(",")[0].trim().toDouble()
                        longOfSite = siteInfoData!![position].siteLatLong!!.split(",")[1].trim().toDouble()
                    }
                }catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // The final argument 3 is the number of decimal places passed to
                // matchDecimalPlaces for both latitude and longitude.
                if (matchDecimalPlaces(
                    ACU.MySP.getSPString(mContext, ACU.CURR_LAT, "0.0000").toDouble(),
                        latOfSite
                    ,
                    ACU.MySP.getSPString(mContext, ACU.CURR_LONG, "0.0000").toDouble(),
                        longOfSite
                    , 3
                )) {
                    // Posting to the root view runs the progress display and the survey call later
                    // on the main thread, after the current click handling returns.
                    binding.root.post {
                        Utils.showProgress1(mContext)
                        surveydata(
                            position, isUnload,"0",
                            ACU.MySP.getSPString(mContext, ACU.CURR_LAT, "0.0000").toDouble(),
                            ACU.MySP.getSPString(mContext, ACU.CURR_LONG, "0.0000").toDouble(),
                            getCompleteAddressString(
                                ACU.MySP.getSPString(
                                    mContext,
                                    ACU.CURR_LAT,
                                    "0.0000"
                                ).toDouble(),
                                ACU.MySP.getSPString(
                                    mContext,
                                    ACU.CURR_LONG,
                                    "0.0000"
                                ).toDouble()
                            )
                        )
                    }
                } else {
                    try {
                        // A null siteLatLong or a bad position throws here, and the catch retries
                        // the dialog with "0.0000,0.0000".
                        languageDialog(siteInfoData!![position].siteLatLong!!,position,isUnload,0)
                    }catch (ex: Exception) {
                        languageDialog("0.0000,0.0000",position,isUnload,0)
                    }
                    getMyLocation()
                }

            }else{
                try {
                    languageDialog(siteInfoData!![position].siteLatLong!!,position,isUnload,1)
                }catch (ex: Exception) {
                    languageDialog("0.0000,0.0000",position,isUnload,1)
                }
                getMyLocation()
            }

        }
    }


    private val gpsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            LTU.LE(TAG, "location gps change")
            val action = intent.action
            if (action!!.equals("android.location.PROVIDERS_CHANGED")) {
                LTU.LE(TAG, "location gps change success")
                // Once locationChanged is true, later provider-change broadcasts do not request
                // location again until the flag is cleared.
                if (!locationChanged!!) {
                    locationChanged = true
                    getMyLocation()
                }
            }
        }
    }










}
