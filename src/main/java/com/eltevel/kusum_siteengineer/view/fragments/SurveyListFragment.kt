/*
 * Lists a scheme's beneficiary sites in three tabs and opens the matching report screen for a
 * tapped row. The first two tabs read sites that are not yet surveyed or already surveyed from the
 * local site_info table, and the third fetches material utilization rows through the presenter.
 * Before a survey screen opens, the device location is fetched through the Google API client and
 * the fused location provider and kept under ACU.CURR_LAT and ACU.CURR_LONG. That location is
 * checked against a latitude and longitude box and compared with the site's coordinates; a
 * mismatch routes through a confirmation dialog and a draggable map dialog. onCreateView must run
 * initializeUI before createLocationRequest, because initializeUI assigns the location client and
 * callback that the request uses. Other screens switch tabs through the shared handlerRefresh,
 * which GetHandler binds to the newest instance and onDestroyView releases.
 */
package com.eltevel.kusum_siteengineer.view.fragments

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.tabs.TabLayout
import com.eltevel.kusum_siteengineer.AppController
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
import com.eltevel.kusum_siteengineer.interfaces.survey_list.SurveyListPresenterImpl
import com.eltevel.kusum_siteengineer.model.MaterialUtilization
import com.eltevel.kusum_siteengineer.model.dist_village_list.District
import com.eltevel.kusum_siteengineer.model.dist_village_list.Taluka
import com.eltevel.kusum_siteengineer.model.dist_village_list.Village
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.notification_list.Datum
import com.eltevel.kusum_siteengineer.model.notification_list.NotificationListModel
import com.eltevel.kusum_siteengineer.model.scheme_list.ProbabConsumer
import com.eltevel.kusum_siteengineer.model.scheme_list.SiteDatum
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.NetworkStatus
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.view.activity.MainDashboard
import com.eltevel.kusum_siteengineer.view.activity.MaterialUtilizationDetailsActivity
import com.orm.SugarRecord
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * One object acts as the click target of every list adapter, the view the presenter reports
 * network results to, and the connection callback of the Google API client. The list, tab and
 * location state those callbacks share therefore lives in the fields below.
 */
class SurveyListFragment : Fragment(), View.OnClickListener,
    ISurveyListView, BenfProbableListAdapter.IOnClickListener,
    BenfMaintainanceListAdapter.IOnClickListener,
    BenfSurveyListAdapter.IOnClickListener,
    MaterialUtilizationUserListAdapter.IOnClickListener,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,OnRequestListener{

    /**
     * Assigned in onCreateView. Reading it before that throws
     * UninitializedPropertyAccessException, so no method that touches views may run from onCreate.
     */
    lateinit var binding: FragmentSurveyListBinding
    /**
     * Latch for onRequestPermissionsResult. It is set when the system would still show a
     * rationale, and it suppresses the go-to-settings dialog exactly once on the next denial.
     */
    private var isFirstTime = false

    companion object {
        const val TAG: String = "MainDashboard"

        /**
         * Supplies no arguments, so onCreate leaves scheme_id at "0" and scheme_name and
         * scheme_type empty. Every SQL query then filters on scheme_id=0.
         */
        fun newInstance(): SurveyListFragment {
            return SurveyListFragment()
        }

        /**
         * This handler is shared by every instance; reading it before it is assigned throws
         * UninitializedPropertyAccessException.
         * Each GetHandler call replaces it, so messages reach the fragment that called it last.
         */
        lateinit var handlerRefresh: Handler
    }


    /**
     * Built in initializeUI with this fragment as its view. getMaterialUtilization answers
     * asynchronously through onMaterialUtilizationSuccess or onMaterialUtilizationError.
     */
    private var mISurveyListPresenter: ISurveyListPresenter? = null
    private var mView: View? = null
    private var mTabAdapter: SubjectPagerAdapter? = null
    private var notiList: List<Datum>? = null
    private var mBenfProbableListAdapter: BenfProbableListAdapter? = null
    private var mBenfMaintainanceListAdapter: BenfMaintainanceListAdapter? = null
    /**
     * Copied from context in initializeUI. Most calls below dereference it with !!, so they need
     * the fragment to be attached.
     */
    internal var mContext: Context? = null


    private var mBenfSurveyTitleListAdapter: BenfSurveyTitleListAdapter? = null
    /**
     * Read only by the survey-button branch of onClick, where it is indexed by selected_pos.
     */
    private var siteInfoDataMap: List<SiteDatum>? = null

    /**
     * One-shot latch for gpsReceiver. After the first provider change sets it to true, later
     * changes no longer trigger getMyLocation.
     */
    private var locationChanged: Boolean? = false

    /**
     * The last known fix read through FusedLocationApi in getMyLocation. It stays null when the
     * provider has no cached fix, and that case starts a fresh location request.
     */
    private var mylocation: Location? = null
    var mGoogleApiClient: GoogleApiClient? = null


    /**
     * Rebuilt on each createLocationRequest call, with a 10 s interval, a 5 s fastest interval and
     * high accuracy.
     */
    private var mLocationRequest: LocationRequest? = null
    /**
     * Created in initializeUI. It stores the first fix it receives and then unregisters itself, so
     * each request yields at most one stored location.
     */
    private var mLocationCallback: LocationCallback? = null
    /**
     * These request codes tell GPS settings results apart from permission results.
     * Request code passed to startResolutionForResult; the settings dialog's result comes back to
     * the activity under this code.
     */
    private val REQUEST_CHECK_SETTINGS_GPS = 0x1
    private val REQUEST_ID_MULTIPLE_PERMISSIONS = 0x2

    private var mMarkerArray: List<Marker>? = null


    private var mFusedLocationClient: FusedLocationProviderClient? = null


    /**
     * Rows currently shown by the survey or maintenance adapter. onClickView and
     * onMainanceClickView receive adapter positions and index straight into this list, so it must
     * be the same list the adapter holds. Each query method replaces it.
     */
    var siteInfoData: List<SiteDatum>? = null
    var probableConsumerData: List<ProbabConsumer>? = null
    var maintainanceData: List<SiteDatum>? = null

    private var mBenfSurveyListAdapter: BenfSurveyListAdapter? = null

    /**
     * Reads the scheme arguments once. Bundle.getString returns the given default when a key is
     * absent, so a missing scheme_id becomes "0". Any exception is printed and the field defaults
     * are kept.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            if (arguments != null) {
                scheme_id = arguments!!.getString("scheme_id", "0")
                scheme_name = arguments!!.getString("scheme_name", "")
                scheme_type = arguments!!.getString("scheme_type", "")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }



    }

    /**
     * The order matters. initializeUI sets mContext, the presenter, mFusedLocationClient and
     * mLocationCallback and loads the first list. GetHandler then publishes this instance, and the
     * location request and API client are started only after their client and callback exist.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSurveyListBinding.inflate(inflater, container, false)
        initializeUI()
        GetHandler()

        createLocationRequest()
        buildGoogleApiClient()
        return binding.root
    }

    /**
     * 0 means unsurveyed sites, 1 surveyed sites and 2 material utilization. The tab listener
     * writes it, and setSurveyListAdapter, the search box and the map/list button branch on it.
     */
    private var selectedTab: Int? = 0
    private var selected_pos: Int? = 0
    /**
     * "0" means no filter. When several are set, the queries prefer the village, then the taluka,
     * then the district, and apply only the first one that is set.
     */
    private var district_id = "0"
    private var taluka_id = "0"
    private var village_id = "0"
    /**
     * Concatenated directly into the site_info SQL in both list methods, while the search keyword
     * is bound as a parameter.
     */
    private var scheme_id: String = "0"
    private var scheme_name: String = ""
    private var scheme_type: String = ""


    internal var TAG: String = "SurveyListFragment"
    private var mList = ArrayList<String>()
    /**
     * True while the list is shown, false while the map is shown; the toolbar map/list button
     * flips it.
     * When false, the tab handlers below switch to the map container instead of the list.
     */
    var is_list = true

    private var arrDistrict: List<District>? = null
    private var arrTaluka: List<Taluka>? = null
    private var arrVillage: List<Village>? = null



    /**
     * Cache of the last successful material utilization response. The tab 2 search filters this
     * list locally instead of calling the server again.
     */
    var data: ArrayList<MaterialUtilization.Data> = ArrayList()

    lateinit var benfNewAdapter: BenfSurveyListAdapter




    /**
     * Ends the auto-managed API client, disconnects it and drops pending fused updates. Any
     * exception is swallowed, for example when a client is still null or the activity is gone.
     */
    override fun onStop() {
        super.onStop()
        try {
            mGoogleApiClient!!.stopAutoManage(activity!!)
            mGoogleApiClient!!.disconnect()
            mFusedLocationClient!!.removeLocationUpdates(mLocationCallback)
        } catch (ex: Exception) {
        }
    }

    /**
     * The handler this instance installed into the shared handlerRefresh. onDestroyView compares
     * against it so that it clears only its own handler.
     */
    private var ownHandler: Handler? = null

    /**
     * Acts only if no newer fragment has replaced the shared handler. In that case it drops queued
     * messages and installs a plain main-looper Handler, so later sends reach nothing that holds
     * this destroyed view's binding.
     */
    override fun onDestroyView() {
        if (handlerRefresh === ownHandler) {
            handlerRefresh.removeCallbacksAndMessages(null)
            handlerRefresh = Handler(Looper.getMainLooper())
        }
        ownHandler = null
        super.onDestroyView()
    }

    /**
     * Disconnects on every pause. getMyLocation later finds the client disconnected and calls
     * connect, which leads through onConnected back into the permission check.
     */
    override fun onPause() {
        super.onPause()
        try {
            mGoogleApiClient!!.stopAutoManage(activity!!)
            mGoogleApiClient!!.disconnect()
        } catch (ex: Exception) {
        }
    }


    /**
     * Chooses how to open the tapped unsurveyed or surveyed site. With no stored fix, it asks for
     * one. Inside the box with a matching site position, it opens the report directly with flag
     * "0". Otherwise it shows the location dialog, which can lead to the map dialog and flag "1".
     */
    override fun onClickView(position: Int, isUnload: String) {

        // The stored latitude reads as "0.0000" until a fix has been saved, so that text means no
        // usable location yet. The method then shows a message and requests one.
        if ("0.0000" == ACU.MySP.getSPString(mContext, ACU.CURR_LAT, "0.0000")
        ) {
            LTU.TIS(
                mContext,
                TAG,
                resources.getString(R.string.error_msg_not_available_location)
            )
            getMyLocation()
        } else {

            if(isLocationInMaharashtra(
                // maharastra check
                ACU.MySP.getSPString(mContext, ACU.CURR_LAT, "0.0000")
                    .toDouble()
                ,
                ACU.MySP.getSPString(mContext, ACU.CURR_LONG, "0.0000")
                    .toDouble()
            )){
                var latOfSite=0.0
                var longOfSite=0.0
                // site coordinates stay 0.0 when they are missing or cannot be parsed
                try {
                    if (siteInfoData!![position].siteLatLong == null && !siteInfoData!![position].siteLatLong.isNullOrEmpty()) {
                        siteInfoData!![position].siteLatLong = "0.0000,0.0000"
                    } else {
                        latOfSite = siteInfoData!![position].siteLatLong!!.split(",")[0].trim().toDouble()
                        longOfSite = siteInfoData!![position].siteLatLong!!.split(",")[1].trim().toDouble()
                    }
                }catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // Compares at three decimals by truncation. With a current position of (18.52041,
                // 73.85612) and a site at (18.5209, 73.8569), both scale by 1000 to 18520 and
                // 73856, so the report opens at once. A site latitude of 18.5212 gives 18521 and
                // goes to the dialog instead.
                if (matchDecimalPlaces(
                    ACU.MySP.getSPString(mContext, ACU.CURR_LAT, "0.0000").toDouble(),
                        latOfSite
                    ,
                    ACU.MySP.getSPString(mContext, ACU.CURR_LONG, "0.0000").toDouble(),
                        longOfSite
                    , 3
                )) {
                    // Runs the progress display and navigation as a posted block on the root
                    // view's queue rather than inside the adapter's click call.
                    binding.root.post {
                        Utils.showProgress1(mContext)
                        // Passes the current position and its geocoded address with flag "0",
                        // marking that the site location was not edited.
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
                    // isOutOfState 0 keeps the update-location button. If the site's coordinates
                    // are null, the catch passes "0.0000,0.0000", whose parts are six characters
                    // long and so pass the dialog's length check. That path leads to a map whose
                    // site latitude is 0.
                    try {
                        languageDialog(siteInfoData!![position].siteLatLong!!,position,isUnload,0)
                    }catch (ex: Exception) {
                        languageDialog("0.0000,0.0000",position,isUnload,0)
                    }
                    // Refreshes the stored fix so the next tap compares against a newer position.
                    getMyLocation()
                }

            }else{
                // isOutOfState 1 makes the dialog hide the update button and show the out-of-state
                // message, so only directions and close remain.
                try {
                    languageDialog(siteInfoData!![position].siteLatLong!!,position,isUnload,1)
                }catch (ex: Exception) {
                    languageDialog("0.0000,0.0000",position,isUnload,1)
                }
                getMyLocation()
            }

        }
    }


    /**
     * Listens for the location-providers-changed action and refreshes the stored fix on the first
     * such change only; locationChanged stays true afterward.
     */
    private val gpsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            LTU.LE(TAG, "location gps change")
            val action = intent.action
            if (action!!.equals("android.location.PROVIDERS_CHANGED")) {
                LTU.LE(TAG, "location gps change success")
                if (!locationChanged!!) {
                    locationChanged = true
                    getMyLocation()
                }
            }
        }
    }

    /**
     * Wires the toolbar, filter, new-survey and survey-button clicks, the search box behaviour,
     * the tab pager and the one-shot location callback. It then loads the list for selectedTab.
     */
    private fun initializeUI() {
        this.mContext = this.context
        mISurveyListPresenter = SurveyListPresenterImpl(this)

        binding?.run {
            fragmentSurveyListImgToolbarBack?.setOnClickListener(this@SurveyListFragment)
            fragmentSurveyListImgToolbarMapList?.setOnClickListener(this@SurveyListFragment)
            fragmentSurveyListFbFilter?.setOnClickListener(this@SurveyListFragment)
            fragmentSurveyListTxtNewBenfSurvey?.setOnClickListener(this@SurveyListFragment)
            fragmentSurveyListEdtSearchUpdate?.setOnClickListener(this@SurveyListFragment)
            fragmentSurveyListBtnSurvey?.setOnClickListener(this@SurveyListFragment)
        }

        val textWatcher: TextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            // Clearing the box on the material tab reloads the full list from the server. On the
            // site tabs, clearing does nothing until the search action is pressed.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length == 0)
                {
                    if(selectedTab == 2)
                    {
                        binding?.fragmentSurveyListRlMain?.visibility = View.VISIBLE
                        setSurveyListAdapter(binding?.fragmentSurveyListEdtSearchUpdate?.text.toString())
                    }
                }
            }
        }



        binding?.fragmentSurveyListEdtSearchUpdate?.addTextChangedListener(textWatcher)

        // The IME search action reruns the site query with the typed text on tabs 0 and 1. Tab 2
        // filters the cached data. The handler consumes only the search action and returns false
        // for every other action.
        binding?.fragmentSurveyListEdtSearchUpdate?.setOnEditorActionListener { v, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                if (selectedTab == 0) {
                    binding?.fragmentSurveyListRlMain?.visibility = View.VISIBLE
                    setSurveyListAdapter(binding?.fragmentSurveyListEdtSearchUpdate?.text.toString())
                } else if (selectedTab == 1) {
                    binding?.fragmentSurveyListRlMain?.visibility = View.VISIBLE
                    setSurveyListAdapter(binding?.fragmentSurveyListEdtSearchUpdate?.text.toString())
                } else if (selectedTab == 2) {
                    if(binding?.fragmentSurveyListEdtSearchUpdate?.text.toString().length>0){
                        // When data is empty the query goes to setSurveyListAdapter instead.
                        if(data!!.size>0){
                            val searchText = binding?.fragmentSurveyListEdtSearchUpdate?.text.toString()
                            val filteredList: ArrayList<MaterialUtilization.Data> = ArrayList()
                            for (item in data!!) {
                                if (checkNULL(item.controller_id).contains(searchText) || checkNULL(item.panel_id).contains(searchText) || checkNULL(item.pump_id).contains(searchText) || checkNULL(item.imei_no).contains(searchText) || checkNULL(item.benf_name).contains(searchText) || checkNULL(item.application_no).contains(searchText)
                                ) {
                                    filteredList.add(item)
                                }
                            }

                            // A filtered list gets a fresh adapter over the filtered copy, so data
                            // itself is left intact for the next search.
                            if (filteredList.size > 0) {
                                binding?.fragmentSurveyListRlMain?.visibility = View.VISIBLE
                                val maintainancelistAdapter =
                                    MaterialUtilizationUserListAdapter(this,filteredList)
                                binding?.fragmentSurveyListRv?.layoutManager =
                                    LinearLayoutManager(mContext)
                                binding?.fragmentSurveyListRv?.adapter = maintainancelistAdapter
                                binding?.fragmentSurveyListTxtNoData?.visibility = View.GONE
                                maintainancelistAdapter!!.notifyDataSetChanged()
                            } else {
                                binding?.fragmentSurveyListRlMain?.visibility = View.GONE
                                binding?.fragmentSurveyListTxtNoData?.visibility = View.VISIBLE
                            }

                        }else{
                            binding?.fragmentSurveyListRlMain?.visibility = View.VISIBLE
                            setSurveyListAdapter(binding?.fragmentSurveyListEdtSearchUpdate?.text.toString())
                        }
                    }else{
                        binding?.fragmentSurveyListRlMain?.visibility = View.VISIBLE
                        setSurveyListAdapter(binding?.fragmentSurveyListEdtSearchUpdate?.text.toString())
                    }

                }
                // Drops focus and closes the soft keyboard after any search, whichever tab handled
                // it.
                binding?.fragmentSurveyListEdtSearchUpdate?.clearFocus()
                (mContext!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                ).hideSoftInputFromWindow(
                    binding?.fragmentSurveyListEdtSearchUpdate?.getWindowToken(),
                    0
                )
                return@setOnEditorActionListener true
            }
            false
        }


        setupViewPager()

        binding?.fragmentSurveyListRv?.visibility =View.VISIBLE
        binding?.fragmentSurveyListLlMap?.visibility =View.GONE
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity!!)

        // Saves the last location of the result into ACU.CURR_LAT and ACU.CURR_LONG and then
        // removes itself. Any failure, such as a null lastLocation, is printed and leaves the
        // stored values unchanged.
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)

                try{
                    LTU.LE(TAG, "MyLocation location:" + "callback")
                    var lat = locationResult!!.lastLocation!!.latitude
                    var long = locationResult!!.lastLocation!!.longitude
                    LTU.LE(TAG, "Location:" + "$lat,$long")
                    ACU.MySP.setSPString(mContext, ACU.CURR_LAT,"" + lat)
                    ACU.MySP.setSPString(mContext, ACU.CURR_LONG,"" + long)
                    mFusedLocationClient!!.removeLocationUpdates(mLocationCallback)

                }catch (e:Exception){

                    e.printStackTrace()
                }


            }
        }

        // Uses the search box's current text as the keyword, so the first load also honours any
        // text already in the box.
        setSurveyListAdapter(binding?.fragmentSurveyListEdtSearchUpdate?.text.toString())



    }

    // Returns the trimmed value, or "0" when it is null or the text "null".
    fun checkNULL(input: String?): String
    {
        try{
            if(input != null && !input.equals("null", true)) {
                // The trim lambda drops leading and trailing characters at or below a space. For
                // example, "  A12 " becomes "A12", while "  null " is not equal to "null" before
                // trimming and comes back as "null".
                return input.trim { it <= ' ' }
            }
        }catch (e:Exception){

            e.printStackTrace()
        }
        return "0"

    }

    // Opens the survey or unloading update screen for the selected site once a valid location is known.
    fun surveydata(
        position: Int,
        isUnload: String,
        flagValue: String,
        currLat: Double,
        currLong: Double, address: String
    ) {
        // Zero or negative coordinates are refused, which includes the 0.0 values an unparsed or
        // missing fix produces. The method shows an error, requests a new fix and stops the
        // progress shown by the caller.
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
        // Navigation runs in a coroutine on the main dispatcher tied to this fragment's lifecycle,
        // so it is cancelled if the fragment is destroyed first.
        lifecycleScope.async(Dispatchers.Main) {
            LTU.LE(TAG, "onclicke:onclick")

            // isUnload "0" opens the survey report and any other value opens the unloading report.
            // Both receive the same keys built from siteInfoData at position.
            if (isUnload == "0") {
                val bundle = Bundle()
                // Marks the flow as non-maintenance. onMainanceClickView writes "Y" to the same
                // key before it opens the same report fragment.
                ACU.MySP.setSPString(mContext, ACU.IS_MAINTAINANCE, "N")
                val abc = SurveyReportUpdatedFragment()

                bundle.putString("scheme_id", siteInfoData!!.get(position).schemeId)
                bundle.putString("dist_id", siteInfoData!!.get(position).districtId)
                bundle.putString("site_id", siteInfoData!!.get(position).siteId)
                bundle.putString("benf_vendor_id", siteInfoData!!.get(position).benfVendorId)
                bundle.putString("benf_name", siteInfoData!!.get(position).benfName)
                bundle.putString("address", siteInfoData!!.get(position).address)
                bundle.putString("mobile", siteInfoData!!.get(position).mobile)
                bundle.putString("lm_name", siteInfoData!!.get(position).linemanName)
                bundle.putString("taluka_id", siteInfoData!!.get(position).talukaId)
                bundle.putString("village_id", siteInfoData!!.get(position).villageId)
                bundle.putString("benf_lat_long", siteInfoData!!.get(position).benfLatLong)
                bundle.putString("benf_stage_id", siteInfoData!!.get(position).stageId)
                bundle.putString("cast", "")
                bundle.putString("user_type", "update")
                // "0" when the device and site positions matched directly, and "1" when the
                // position came from the map dialog.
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
                LTU.LE(TAG, "onclicke:onclick end")

            } else {
                val bundle = Bundle()
                ACU.MySP.setSPString(mContext, ACU.IS_MAINTAINANCE, "N")
                val abc = UnloadingPumpUpdatedFragment()

                bundle.putString("scheme_id", siteInfoData!!.get(position).schemeId)
                bundle.putString("dist_id", siteInfoData!!.get(position).districtId)
                bundle.putString("site_id", siteInfoData!!.get(position).siteId)
                bundle.putString("benf_vendor_id", siteInfoData!!.get(position).benfVendorId)
                bundle.putString("benf_name", siteInfoData!!.get(position).benfName)
                bundle.putString("address", siteInfoData!!.get(position).address)
                bundle.putString("mobile", siteInfoData!!.get(position).mobile)
                bundle.putString("lm_name", siteInfoData!!.get(position).linemanName)
                bundle.putString("taluka_id", siteInfoData!!.get(position).talukaId)
                bundle.putString("village_id", siteInfoData!!.get(position).villageId)
                bundle.putString("benf_lat_long", siteInfoData!!.get(position).benfLatLong)
                bundle.putString("benf_stage_id", siteInfoData!!.get(position).stageId)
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

    /**
     * Loads the list for selectedTab. Tabs 0 and 1 query site_info locally, and tab 2 starts a
     * server request whose reply arrives in onMaterialUtilizationSuccess or
     * onMaterialUtilizationError.
     */
    private fun setSurveyListAdapter( search_keyword : String){
        if (selectedTab==0){
            try {
                // Tab 0 keeps active sites (benf_status '0') whose survey_status is NULL. The
                // keyword is wrapped as %keyword%, so an empty keyword matches every name.
                if ( village_id != "0") {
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
                // If the filtered query throws, the query is retried with only the scheme, status
                // and name filters. An exception here is not caught.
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

            LTU.LE(TAG,"scheme_info:${siteInfoData!!.size}")
            // Both branches attach a new adapter, so an empty result also clears the old rows
            // before the no-data text appears.
            if(siteInfoData!!.size>0) {
                mBenfSurveyListAdapter =
                    BenfSurveyListAdapter( this, siteInfoData!! as MutableList<SiteDatum>)
                binding.fragmentSurveyListRv.layoutManager = LinearLayoutManager(mContext)
                binding.fragmentSurveyListRv.adapter = mBenfSurveyListAdapter
                binding.fragmentSurveyListTxtNoData.visibility = View.GONE
                binding.fragmentSurveyListRv.visibility = View.VISIBLE
                mBenfSurveyListAdapter!!.notifyDataSetChanged()
            }else {
                mBenfSurveyListAdapter =
                    BenfSurveyListAdapter( this, siteInfoData as MutableList<SiteDatum>)
                binding.fragmentSurveyListRv.layoutManager = LinearLayoutManager(mContext)
                binding.fragmentSurveyListRv.adapter = mBenfSurveyListAdapter
                mBenfSurveyListAdapter!!.notifyDataSetChanged()
                binding.fragmentSurveyListTxtNoData.visibility = View.VISIBLE
            }
        }else if (selectedTab==1){
            try {
                // Tab 1 differs from tab 0 only by requiring survey_status='1'.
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
            // Without a network connection it shows a toast, hides the list and shows the no-data
            // text. The cached data is kept for later local searches.
            if(NetworkStatus.checkNetworkStatus(AppController.instance!!)){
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
                    AppController.instance!!,
                    "Please connect to internet"
                    )
                Utils.stopProgress1(mContext)
                binding.fragmentSurveyListRv.visibility=View.GONE
                binding.fragmentSurveyListTxtNoData.visibility = View.VISIBLE
            }
        }
    }




    /**
     * Truncates both scaled values toward zero instead of rounding. At three places, 18.5199 and
     * 18.5200 become 18519 and 18520 and count as different, even though they are 0.0001 apart.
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
     * Shows the site-location choice dialog. Its update button leads to the map dialog and its
     * directions button opens a driving route to the site.
     */
    private fun languageDialog(benfLatLong: String, position: Int, isUnload: String, isOutOfState: Int) {
        var dialogLang: Dialog? = null
        dialogLang = Dialog(activity!!, android.R.style.Theme_Dialog)
        dialogLang!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogView = layoutInflater.inflate(R.layout.dialog_benf_location, null)
        dialogLang!!.setContentView(dialogView)
        dialogLang!!.setCanceledOnTouchOutside(true)
        val winLang = dialogLang!!.window!!
        val wlpLang = winLang.attributes
        wlpLang.gravity = Gravity.CENTER
        wlpLang.x = 0
        wlpLang.y = 0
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
            // An empty value shows a "not found" toast and keeps the dialog open.
            if (!TextUtils.isEmpty(benfLatLong)) {
                // Each part must be at least 5 characters, or the tap does nothing. A value with
                // no comma also does nothing.
                if (benfLatLong.split(",").size < 2 || benfLatLong.split(",")[0].length < 5 || benfLatLong.split(",")[1].length < 5) {
                } else {
                    if (benfLatLong.isEmpty() || benfLatLong == ":") {
                    } else {
                        // The map dialog lets the user pick the position and then opens the report.
                        onBenfLocationSelected(Ref.ObjectRef<Dialog>().apply { element = dialogLang }, benfLatLong, position, isUnload, it)
                    }
                }
            } else {
                Utils.showToast(requireActivity(), "Site Latitude-Longitude not Found.")
            }
        }
        // Expects "lat,long" with numeric parts, and builds a driving-directions map URL that is
        // opened with ACTION_VIEW.
        dialog_lang_btn_getDirection.setOnClickListener {
            val latitude = java.lang.Double.parseDouble(benfLatLong.split(",").toTypedArray()[0].trim())
            val longitude = java.lang.Double.parseDouble(benfLatLong.split(",").toTypedArray()[1].trim())
            val url = ("https://www.google.com/maps/dir/?api=1&destination="+ latitude + "," + longitude
                    + "&travelmode=driving")
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        dialog_lang_iv_close.setOnClickListener { dialogLang!!.dismiss() }
    }

    /**
     * The isVisited parameter carries the list position and is passed on unchanged until
     * surveydata indexes siteInfoData with it. The dialog is closed first, and parse errors in
     * either coordinate pair are printed and no map appears.
     */
    private fun onBenfLocationSelected(
        dialogLang: Ref.ObjectRef<Dialog>,
        benfLatLong: String,
        isVisited: Int,
        isUnload: String,
        v: View?
    ) {
        dialogLang.element!!.dismiss()
        try {
            showmapDialog(
                LatLng(ACU.MySP.getSPString(mContext, ACU.CURR_LAT, "0.0000").toDouble(),
                    ACU.MySP.getSPString(mContext, ACU.CURR_LONG, "0.0000").toDouble()),
                LatLng(benfLatLong.split(",")[0].trim().toDouble(),
                    benfLatLong.split(",")[1].trim().toDouble()),
                isVisited, isUnload
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Full-screen map with a draggable pick marker that starts at the current position, plus a
     * fixed site marker. Saving applies the box and distance checks before surveydata runs with
     * flag "1".
     */
    private fun showmapDialog(currLatLong: LatLng, siteLatLong: LatLng, isVisited: Int, isUnload: String) {
        try {
            // Holder shared by the camera listener and the two buttons. It keeps the current
            // position unless the camera moves.
            val selectedLatLong: Ref.ObjectRef<LatLng> = Ref.ObjectRef()
            selectedLatLong.element = currLatLong

            val dialog = Dialog(mContext!!, R.style.MyDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialog.window!!.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window!!.attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog.setContentView(R.layout.dialog_map)

            val mapView = dialog.findViewById(R.id.mapView) as MapView
            val saveLocation = dialog.findViewById(R.id.saveLocation) as TextView
            val updateLocation = dialog.findViewById(R.id.updateLocation) as TextView
            val errorLocation = dialog.findViewById(R.id.errorLocation) as TextView
            val textViewClosed = dialog.findViewById(R.id.textViewClosed) as TextView
            updateLocation.visibility = View.GONE
            errorLocation.visibility = View.GONE

            MapsInitializer.initialize(activity!!)

            textViewClosed.setOnClickListener { view -> dialog.dismiss() }
            // The MapView is hosted in a dialog rather than a fragment layout, so its lifecycle is
            // driven by hand through onCreate and onResume before the map is requested.
            mapView.onCreate(dialog.onSaveInstanceState())
            mapView.onResume()

            mapView.getMapAsync { googleMap ->

                googleMap.getUiSettings().setZoomControlsEnabled(true)
                googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID)

                val currMarker = Ref.ObjectRef<Marker?>()
                currMarker.element = googleMap.addMarker(MarkerOptions()
                    .position(currLatLong).title("(" + currLatLong.latitude + "," + currLatLong.longitude + ")")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_pin)))

                googleMap.addMarker(MarkerOptions().position(siteLatLong).title("" + getCompleteAddressString(siteLatLong.latitude, siteLatLong.longitude))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_pin_site)))

                googleMap.moveCamera(CameraUpdateFactory.newLatLng(currLatLong))
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(12.6f), 1000, null) //To set zoom Level
                // The pick marker follows the camera's centre, so dragging the map moves the
                // marker. selectedLatLong is updated only if the marker was created.
                googleMap.setOnCameraMoveListener {
                    val target: LatLng = googleMap.getCameraPosition().target
                    if (currMarker.element != null) {
                        currMarker.element!!.position = target
                        currMarker.element!!.title =
                            "(" + target.latitude + "," + target.longitude + ")"
                        selectedLatLong.element = currMarker.element!!.position
                    }
                }
            }

            //Save Location Of Site
            saveLocation.setOnClickListener(View.OnClickListener {
                // A position outside the box only shows a toast, and the dialog stays open for
                // another try.
                try {
                    Log.e("Selected Location== ", "" + selectedLatLong.element)
                    if (isLocationInMaharashtra(selectedLatLong.element!!.latitude, selectedLatLong.element!!.longitude)) {
                        // A site latitude of 0 or below, as with the "0.0000,0.0000" pair, skips
                        // the distance check and accepts the picked position directly.
                        if (siteLatLong.latitude > 0) {
                            // Within 3 by Utils.getDistanceInKm, the report opens. Farther away,
                            // the save button is replaced by the update button plus an error text.
                            if ((Utils.getDistanceInKm(selectedLatLong.element!!.latitude, selectedLatLong.element!!.longitude, siteLatLong.latitude, siteLatLong.longitude) <= 3)) {
                                dialog.dismiss()
                                Utils.showProgress1(mContext)
                                surveydata(isVisited, isUnload, "1", selectedLatLong.element!!.latitude, selectedLatLong.element!!.longitude,
                                    getCompleteAddressString(selectedLatLong.element!!.latitude, selectedLatLong.element!!.longitude))
                            } else {
                                try {
                                    saveLocation.visibility = View.GONE
                                    updateLocation.visibility = View.VISIBLE
                                    errorLocation.visibility = View.VISIBLE
                                } catch (exception: Exception) {
                                    dialog.dismiss()
                                }
                            }
                        } else {
                            dialog.dismiss()
                            Utils.showProgress1(mContext)
                            surveydata(isVisited, isUnload, "1", selectedLatLong.element!!.latitude, selectedLatLong.element!!.longitude,
                                getCompleteAddressString(selectedLatLong.element!!.latitude, selectedLatLong.element!!.longitude))
                        }
                    } else {
                        try {
                            LTU.TOAST_L(mContext, resources.getString(R.string.msg_location_mah))
                        } catch (exception: Exception) {
                            dialog.dismiss()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })

            // Reached only after a save was refused for distance, and it proceeds without any
            // distance check; only the box check still applies.
            updateLocation.setOnClickListener { view ->
                if (isLocationInMaharashtra(selectedLatLong.element!!.latitude, selectedLatLong.element!!.longitude)) {
                    try {
                        dialog.dismiss()
                        Utils.showProgress1(mContext)
                        surveydata(isVisited, isUnload, "1", selectedLatLong.element!!.latitude, selectedLatLong.element!!.longitude,
                            getCompleteAddressString(selectedLatLong.element!!.latitude, selectedLatLong.element!!.longitude))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        LTU.TOAST_L(mContext, resources.getString(R.string.msg_location_mah))
                    } catch (exception: Exception) {
                        dialog.dismiss()
                    }
                }
            }

            dialog.show()

        } catch (ce: Exception) {
            ce.printStackTrace()
        }
    }

    //get Complete Address
    private fun getCompleteAddressString(LATITUDE: Double, LONGITUDE: Double): String {
        // The geocoder returns at most one result. A null list leaves the address empty, and an
        // empty list throws on [0], which the catch turns into "".
        var strAdd = ""
        val geocoder = Geocoder(mContext!!, Locale.getDefault())
        try {
            val addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1)
            if (addresses != null) {
                val returnedAddress = addresses!![0]
                val strReturnedAddress = StringBuilder("")
                // Joins every address line of the single result with newlines, and the trim below
                // removes the last newline.
                for (i in 0..returnedAddress.getMaxAddressLineIndex()) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n")
                }
                strAdd = strReturnedAddress.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            strAdd = ""
        }
        LTU.LE(TAG,"Address:"+strAdd.trim()+";")
        // A latitude of exactly 0.0 returns the fixed region text instead of any geocoded result.
        if (LATITUDE == 0.0) {
            return "Maharashtra, India"
        } else
            return strAdd.trim()
    }

    /**
     * Haversine distance on a 6371 km sphere, scaled to metres. For one degree of latitude at the
     * same longitude, c is about 0.017453, so the result is about 6371 × 0.017453 × 1000 ≈ 111,195
     * m.
     */
    fun getDistanceInMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val Radius = 6371//radius of earth in Km
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
                sin(dLng / 2) * sin(dLng / 2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        val distance = Radius * c * 1000 // convert to meters
        return distance
    }


    //Set Maintainance List Data
    private fun setMaintainanceListAdapter(search_keyword: String) {
        // Keeps rows with maintainance_status='Y' for the scheme, with the same village, taluka
        // and district precedence and the same retry-without-location fallback as
        // setSurveyListAdapter. It writes siteInfoData, which onMainanceClickView then indexes.
        try {
            if (village_id != "0")
                siteInfoData = SugarRecord.findWithQuery(
                    SiteDatum::class.java,
                    "SELECT * FROM site_info where scheme_id=" + scheme_id + " and maintainance_status='Y' and benf_name like ? and village_id=" + village_id,
                    "%" + search_keyword + "%"
                )
            else if (taluka_id != "0")
                siteInfoData = SugarRecord.findWithQuery(
                    SiteDatum::class.java,
                    "SELECT * FROM site_info where scheme_id=" + scheme_id + " and maintainance_status='Y' and benf_name like ? and taluka_id=" + taluka_id,
                    "%" + search_keyword + "%"
                )
            else if (district_id != "0")
                siteInfoData = SugarRecord.findWithQuery(
                    SiteDatum::class.java,
                    "SELECT * FROM site_info where scheme_id=" + scheme_id + " and maintainance_status='Y' and benf_name like ? and district_id=" + district_id,
                    "%" + search_keyword + "%"
                )
            else
                siteInfoData = SugarRecord.findWithQuery(
                    SiteDatum::class.java,
                    "SELECT * FROM site_info where scheme_id=" + scheme_id + " and maintainance_status='Y' and benf_name like ?",
                    "%" + search_keyword + "%"
                )
        } catch (e: Exception) {
            e.printStackTrace()
            siteInfoData = SugarRecord.findWithQuery(
                SiteDatum::class.java,
                "SELECT * FROM site_info where scheme_id=" + scheme_id + " and maintainance_status='Y' and benf_name like ?",
                "%" + search_keyword + "%"
            )
        }
        LTU.LE(TAG,"scheme_info:"+siteInfoData!!.size)
        // Both branches build a new adapter, so an empty result clears the old rows and shows the
        // no-data text.
        if (siteInfoData!!.size > 0) {
            mBenfMaintainanceListAdapter = BenfMaintainanceListAdapter(this, siteInfoData!!)
            binding?.fragmentSurveyListRv?.layoutManager = LinearLayoutManager(mContext)
            binding?.fragmentSurveyListRv?.adapter = mBenfMaintainanceListAdapter
            binding?.fragmentSurveyListTxtNoData?.visibility = View.GONE
            mBenfMaintainanceListAdapter!!.notifyDataSetChanged()
        } else {
            mBenfMaintainanceListAdapter = BenfMaintainanceListAdapter(this, siteInfoData!!)
            binding?.fragmentSurveyListRv?.layoutManager = LinearLayoutManager(mContext)
            binding?.fragmentSurveyListRv?.adapter = mBenfMaintainanceListAdapter
            mBenfMaintainanceListAdapter!!.notifyDataSetChanged()
            binding?.fragmentSurveyListTxtNoData?.visibility = View.VISIBLE
        }
    }

    /**
     * Dispatches on the view id of the toolbar back button, the map/list toggle, the new-survey
     * text and the survey button.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.fragment_survey_list_img_toolbar_back -> {
                Utils.hideKeyboard(requireActivity())
                activity?.supportFragmentManager?.popBackStack()
            }
            R.id.fragment_survey_list_img_toolbar_map_list ->{

                // In list mode, tabs 0 and 3 only show a location-not-found message and stay in
                // the list. Tabs 1 and 2 hide the list, search and filter and show the map
                // container.
                if (is_list){
                    if (selectedTab == 0){
                        LTU.TOAST_L(mContext, resources.getString(R.string.msg_location_not_found))
                    }else if (selectedTab == 1){
                        is_list = false
                        binding.fragmentSurveyListRv?.visibility = View.GONE
                        binding.fragmentSurveyListLlMap?.visibility = View.VISIBLE
                        binding.fragmentSurveyListEdtSearchUpdate?.visibility = View.GONE
                        binding.fragmentSurveyListFbFilter?.visibility = View.GONE
                        binding.fragmentSurveyListTxtNoData?.visibility = View.GONE
                        binding.fragmentSurveyListCvMain?.visibility = View.GONE
                    }else if (selectedTab == 2){
                        is_list = false
                        binding.fragmentSurveyListRv?.visibility = View.GONE
                        binding.fragmentSurveyListLlMap?.visibility = View.VISIBLE
                        binding.fragmentSurveyListEdtSearchUpdate?.visibility = View.GONE
                        binding.fragmentSurveyListFbFilter?.visibility = View.GONE
                        binding.fragmentSurveyListTxtNoData?.visibility = View.GONE
                        binding.fragmentSurveyListCvMain?.visibility = View.GONE
                    }else if (selectedTab == 3){
                        LTU.TOAST_L(mContext, resources.getString(R.string.msg_location_not_found))
                    }
                    Utils.hideKeyboard(mContext!!)
                } else{
                    // Back to list mode, it restores the map icon and the list views. It reloads
                    // only for tabs 0 and 1, so tab 2 shows its current adapter without a new
                    // request.
                    binding.fragmentSurveyListImgToolbarMapList?.setImageResource(R.mipmap.map_view)
                    is_list = true
                    binding.fragmentSurveyListRv?.visibility = View.VISIBLE
                    binding.fragmentSurveyListLlMap?.visibility = View.GONE
                    binding.fragmentSurveyListEdtSearchUpdate?.visibility = View.VISIBLE
                    binding.fragmentSurveyListFbFilter?.visibility = View.GONE
                    binding.fragmentSurveyListTxtNoData?.visibility = View.VISIBLE
                    binding.fragmentSurveyListCvMain?.visibility = View.GONE

                    if (selectedTab == 0){
                        binding.fragmentSurveyListRlMain?.visibility = View.VISIBLE
                        setSurveyListAdapter(binding.fragmentSurveyListEdtSearchUpdate?.text.toString())
                    }else if (selectedTab == 1){
                        binding.fragmentSurveyListRlMain?.visibility = View.VISIBLE
                        setSurveyListAdapter(binding.fragmentSurveyListEdtSearchUpdate?.text.toString())
                    }

                }
            }

            R.id.fragment_survey_list_txt_new_benf_survey ->{

                // A new survey passes no site_id and gets user_type "new"; district_id and
                // scheme_id are "0" unless set elsewhere.
                val bundle = Bundle()
                // Unlike the row paths, this passes the raw stored coordinate strings with "" as
                // default and no site fields.
                val fragment = SurveyReportUpdatedFragment()
                bundle.putString("scheme_id",scheme_id)
                bundle.putString("dist_id",district_id)
                bundle.putString("user_type","new")
                bundle.putString("current_lat", ACU.MySP.getSPString(mContext, ACU.CURR_LAT, ""))
                bundle.putString("current_long", ACU.MySP.getSPString(mContext, ACU.CURR_LONG, ""))
                fragment.arguments = bundle
                (context as MainDashboard).supportFragmentManager.beginTransaction()
                        .add(R.id.drawer_layout,fragment).addToBackStack(null).commit()

            }

            // Button text equal to btn_unload selects the unloading report; any other text selects
            // the survey report. Both read the row at selected_pos from siteInfoDataMap.
            R.id.fragment_survey_list_btn_survey ->{
                Utils.stopProgress1(mContext)
                if(binding.fragmentSurveyListBtnSurvey?.text!! == context!!.resources.getString(R.string.btn_unload)){
                    val bundle = Bundle()
                    val fragment = UnloadingPumpUpdatedFragment()
                    bundle.putString("scheme_id",siteInfoDataMap!![selected_pos!!].schemeId)
                    bundle.putString("dist_id",siteInfoDataMap!![selected_pos!!].districtId)
                    bundle.putString("site_id",siteInfoDataMap!![selected_pos!!].siteId)

                    bundle.putString("benf_vendor_id",siteInfoDataMap!![selected_pos!!].benfVendorId)
                    bundle.putString("benf_name",siteInfoDataMap!![selected_pos!!].benfName)
                    bundle.putString("address",siteInfoDataMap!![selected_pos!!].address)
                    bundle.putString("mobile",siteInfoDataMap!![selected_pos!!].mobile)
                    bundle.putString("lm_name",siteInfoDataMap!![selected_pos!!].linemanName)
                    bundle.putString("taluka_id",siteInfoDataMap!![selected_pos!!].talukaId)
                    bundle.putString("village_id",siteInfoDataMap!![selected_pos!!].villageId)
                    bundle.putString("cast","")
                    bundle.putString("user_type","update")


                    fragment.arguments = bundle
                    (context as MainDashboard).supportFragmentManager.beginTransaction()
                            .add(R.id.drawer_layout,fragment).addToBackStack(null).commit()

                }else{
                    val bundle = Bundle()
                    val fragment = SurveyReportUpdatedFragment()
                    bundle.putString("scheme_id",siteInfoDataMap!![selected_pos!!].schemeId)
                    bundle.putString("dist_id",siteInfoDataMap!![selected_pos!!].districtId)
                    bundle.putString("site_id",siteInfoDataMap!![selected_pos!!].siteId)

                    bundle.putString("benf_vendor_id",siteInfoDataMap!![selected_pos!!].benfVendorId)
                    bundle.putString("benf_name",siteInfoDataMap!![selected_pos!!].benfName)
                    bundle.putString("address",siteInfoDataMap!![selected_pos!!].address)
                    bundle.putString("mobile",siteInfoDataMap!![selected_pos!!].mobile)
                    bundle.putString("lm_name",siteInfoDataMap!![selected_pos!!].linemanName)
                    bundle.putString("taluka_id",siteInfoDataMap!![selected_pos!!].talukaId)
                    bundle.putString("village_id",siteInfoDataMap!![selected_pos!!].villageId)
                    bundle.putString("cast","")
                    bundle.putString("user_type","update")


                    fragment.arguments = bundle
                    (context as MainDashboard).supportFragmentManager.beginTransaction()
                            .add(R.id.drawer_layout,fragment).addToBackStack(null).commit()

                    LTU.LE(TAG,"onclicke:onclick end")
                }
            }
        }
    }

    /**
     * Keeps the notification data only when status equals "success" exactly. Otherwise it shows
     * the server's message and leaves notiList unchanged.
     */
    override fun onSurveyListSuccess(pid: Int, mNotificationListModel: NotificationListModel) {
        if (mNotificationListModel.result?.status.equals("success",false)){
            notiList = mNotificationListModel.result?.data
        }else{
            LTU.TOAST_L(mContext,mNotificationListModel.result?.msg)
        }
    }

    override fun onSurveyListError(pid: Int, mErrorModel: ErrorModel) {
        LTU.TOAST_L(mContext, mErrorModel.result?.msg)
    }

    /**
     * Stops the progress started by setSurveyListAdapter. On success with rows, it refills the
     * cache and binds a fresh adapter; on success with none, it shows the no-data view. Exceptions
     * inside, such as a null data list, are printed.
     */
    override fun onMaterialUtilizationSuccess(
        pid: Int,
        mMaterialUtilizationModel: MaterialUtilization,
    ) {
        Utils.stopProgress1(mContext)
        if (mMaterialUtilizationModel.result?.status.equals("success")) {
            try {

                if (mMaterialUtilizationModel.result!!.data!!.size == 0) {
                    binding.fragmentSurveyListTxtNoData?.visibility = View.VISIBLE
                    binding.fragmentSurveyListRv?.visibility = View.GONE
                } else {
                    // The cache is cleared and refilled in place, and the new adapter is given
                    // this same list, so the adapter and the tab 2 search share one collection.
                    data!!.clear()
                    data!!.addAll(mMaterialUtilizationModel.result!!.data!!)

                    val adapterMaterialList =
                        MaterialUtilizationUserListAdapter(
                            this, data!!
                        )
                    binding.fragmentSurveyListRv.let { rv ->

                        rv?.layoutManager = LinearLayoutManager(
                            mContext
                        )
                    }
                    binding.fragmentSurveyListRv?.adapter = adapterMaterialList
                    binding.fragmentSurveyListTxtNoData?.visibility = View.GONE
                    adapterMaterialList.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            Utils.stopProgress1(mContext)
        }
        // The server's message is shown after either branch, success or not.
        LTU.TOAST_L(mContext, mMaterialUtilizationModel.result?.msg)
    }

    /**
     * Hides the list without clearing the cache, so a later search on tab 2 can still filter the
     * previous rows.
     */
    override fun onMaterialUtilizationError(pid: Int, mErrorModel: ErrorModel) {
        Utils.stopProgress1(mContext)
        binding.fragmentSurveyListRv?.visibility = View.GONE
        LTU.TOAST_L(mContext, mErrorModel.result?.msg)
    }


    /**
     * The Handler is created on the calling thread's looper, which is the main thread when called
     * from onCreateView. Message 0 switches to the survey tab and list and message 1 to the
     * maintenance tab and list; other message codes are ignored.
     */
    fun GetHandler() {
        // Message 0 switches to the survey list, message 1 to the maintenance list
        handlerRefresh = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                Log.v("handlerRefresh", "in handler")
                when (msg.what) {
                    0 -> {
                        // Each branch forces list mode and the matching tab before loading with an
                        // empty keyword. Any exception, for example from views after destruction,
                        // is printed.
                        try {

                            is_list = true
                            binding.fragmentSurveyListRv.let { rv ->
                                rv?.visibility =
                                    View.VISIBLE
                            }
                            binding.fragmentSurveyListLlMap?.visibility = View.GONE
                            binding.fragmentSurveyListEdtSearchUpdate?.visibility =
                                View.VISIBLE
                            binding. fragmentSurveyListFbFilter?.visibility = View.GONE
                            binding.fragmentSurveyListTxtNoData?.visibility =
                                View.VISIBLE
                            binding.fragmentSurveyListCvMain?.visibility = View.GONE
                            binding.fragmentSurveyListTabSubject?.setScrollPosition(
                                0,
                                0f,
                                true
                            )
                            binding.fragmentSubjectDetailsTabViewpager?.currentItem = 0
                            setSurveyListAdapter("")

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    1 -> {
                        try {

                            is_list = true
                            binding.fragmentSurveyListRv?.visibility =
                                View.VISIBLE
                            binding.fragmentSurveyListLlMap?.visibility = View
                                .GONE
                            binding.fragmentSurveyListEdtSearchUpdate?.visibility =
                                View.VISIBLE
                            binding. fragmentSurveyListFbFilter?.visibility = View.GONE
                            binding. fragmentSurveyListTxtNoData?.visibility =
                                View.VISIBLE
                            binding. fragmentSurveyListCvMain?.visibility = View.GONE
                            binding. fragmentSurveyListTabSubject?.setScrollPosition(
                                1,
                                0f,
                                true
                            )
                            binding. fragmentSubjectDetailsTabViewpager?.currentItem = 1
                            setMaintainanceListAdapter("")

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
            }
        }
        // Recorded so onDestroyView can tell whether the shared handler is still this instance's.
        ownHandler = handlerRefresh
    }

    /**
     * Cancels any pending updates for the callback and then requests new ones. It returns early
     * and silently when neither the fine nor the coarse location permission is granted.
     */
    protected fun createLocationRequest() {
        mFusedLocationClient!!.removeLocationUpdates(mLocationCallback)
        mLocationRequest = LocationRequest()
        mLocationRequest!!.interval = 10000
        mLocationRequest!!.fastestInterval = 5000
        mLocationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY


        if (ActivityCompat.checkSelfPermission(
                getActivity()!!, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                getActivity()!!, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        mFusedLocationClient!!.requestLocationUpdates(
            mLocationRequest,
            mLocationCallback,
            Looper.myLooper()
        )
    }

    /**
     * Builds the client with auto-manage id 3 on the host activity and connects it. A successful
     * connection reaches onConnected, which starts the permission check and then getMyLocation.
     */
    @Synchronized
    protected fun buildGoogleApiClient() {
        LTU.LE(TAG, "onclicke:create view before buildGoogleApiClient")
        LTU.LE(TAG, "buildGoogleApiClient")
        // Builder or connect failures are printed and logged, and mGoogleApiClient may then be
        // null, which later calls tolerate through their own null checks or catches.
        try {
            mGoogleApiClient = GoogleApiClient.Builder(mContext!!)
                .enableAutoManage(getActivity()!!, 3, this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build()

            try {
                mGoogleApiClient!!.connect()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LTU.LE(TAG, "__Location error buildAPI$e")
        }
        LTU.LE(TAG, "onclicke:create view after buildGoogleApiClient")
    }

    /**
     * Does nothing without a client. A disconnected client is reconnected, and the work then
     * continues from onConnected. Without the fine location permission nothing is requested.
     */
    private fun getMyLocation() {
        LTU.LE(TAG, "getMyLocation in")
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient!!.isConnected) {
                LTU.LE(TAG, "getMyLocation isConnected")
                if (ContextCompat.checkSelfPermission(
                        getActivity()!!,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    mylocation =
                        LocationServices.FusedLocationApi.getLastLocation(
                            mGoogleApiClient
                        )
                    // Asks for high accuracy with setAlwaysShow(true), so when settings fall short
                    // the resolution dialog is offered without a "never" option.
                    val builder = LocationSettingsRequest.Builder()
                        .addLocationRequest( LocationRequest().apply {
                            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                        })
                    builder.setAlwaysShow(true)
                    LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient,
                        builder.build())
                        .setResultCallback(object : ResultCallback<LocationSettingsResult> {
                            override fun onResult(result: LocationSettingsResult) {
                                val status = result.status
                                when (status.statusCode) {
                                    LocationSettingsStatusCodes.SUCCESS -> try {
                                        if (ContextCompat.checkSelfPermission(
                                                getActivity()!!,
                                                Manifest.permission.ACCESS_FINE_LOCATION) ==
                                            PackageManager.PERMISSION_GRANTED) {
                                            mylocation =
                                                LocationServices.FusedLocationApi.getLastLocation(
                                                    mGoogleApiClient)
                                            // With no cached fix, it starts a fused request whose
                                            // callback stores the next fix. With a cached fix,
                                            // that fix is stored immediately.
                                            if (mylocation == null) {
                                                createLocationRequest()
                                                LTU.LE(TAG, "getMyLocation location::null")
                                            } else {
                                                ACU.MySP.setSPString(
                                                    mContext,
                                                    ACU.CURR_LAT,
                                                    "" + mylocation!!.latitude)
                                                ACU.MySP.setSPString(
                                                    mContext,
                                                    ACU.CURR_LONG,
                                                    "" + mylocation!!.longitude)
                                            }
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->                                         // Location settings are not satisfied. But could be fixed by showing the user
                                        // a dialog.
                                        try {
                                            // Show the dialog by calling startResolutionForResult().
                                            status.startResolutionForResult(getActivity()!!,
                                                REQUEST_CHECK_SETTINGS_GPS)
                                        } catch (e: IntentSender.SendIntentException) {
                                            // Ignore the error.
                                        }
                                }
                            }
                        }
                        )
                }
            } else {
                // Reconnecting routes back through onConnected, checkPermissions and this method.
                mGoogleApiClient!!.connect()
            }
        }
    }

    /**
     * Looks only at the first permission of the request. A rationale case marks isFirstTime, a
     * granted case fetches the location, and a denial without rationale shows the settings dialog
     * unless isFirstTime absorbs it.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        LTU.LE(TAG, "location permission:" + requestCode)
        when (requestCode) {
            REQUEST_ID_MULTIPLE_PERMISSIONS -> {
                if (grantResults.isNotEmpty()) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity!!, permissions[0])) {
                        LTU.LE("denied", permissions[0])
                        isFirstTime = true
                    } else if (ActivityCompat.checkSelfPermission(activity!!, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                        LTU.LE("allowed", permissions[0])
                        getMyLocation()
                    } else {
                        // After a denial that allowed a rationale, the next denial only resets the
                        // latch. A denial after that opens the dialog leading to the app's system
                        // settings page with request code 101.
                        if (isFirstTime) {
                            isFirstTime = false
                        } else {
                            val builder = AlertDialog.Builder(activity)
                            builder.setMessage(resources.getString(R.string.msg_location_settings))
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
     * Entry point after connect succeeds, and every location refresh triggered by reconnecting
     * passes through here.
     */
    override fun onConnected(bundle: Bundle?) {
        LTU.LE(TAG, "onConnected")
        checkPermissions()

    }

    /**
     * Requests only fine location, under REQUEST_ID_MULTIPLE_PERMISSIONS, when it is missing.
     * Otherwise it goes straight to getMyLocation. Exceptions, such as a detached activity, are
     * printed.
     */
    private fun checkPermissions() {
        LTU.LE(TAG, "checkPermissions")
        try {
            val locationPermission = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION)
            val listPermissionsNeeded = ArrayList<String>()
            if (locationPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(activity!!, listPermissionsNeeded.toTypedArray(), REQUEST_ID_MULTIPLE_PERMISSIONS)
            } else {
                LTU.LE(TAG, "getMyLocation")
                getMyLocation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a three-page pager whose pages are empty fragments. The tab strip only changes
     * selectedTab, and the shared RecyclerView shows the data. The indicator is hidden because the
     * custom tab views mark the selection.
     */
    private fun setupViewPager() {
        LTU.LE(TAG, "setupViewPager")
        try {
            var childCount = childFragmentManager.backStackEntryCount
            LTU.LE(TAG, "childCount::" + childCount)
            // Pops at most one child back-stack entry before the adapter is rebuilt; failures are
            // printed.
            childFragmentManager.popBackStackImmediate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mTabAdapter = SubjectPagerAdapter(childFragmentManager)
        mTabAdapter!!.addFrag(Fragment(), resources.getString(R.string.str_jsr_work))
        mTabAdapter!!.addFrag(Fragment(), resources.getString(R.string.str_installation_work))
        mTabAdapter!!.addFrag(Fragment(), resources.getString(R.string.str_material_uti))
        binding.fragmentSubjectDetailsTabViewpager.adapter = mTabAdapter
        mTabAdapter!!.notifyDataSetChanged()
        binding.fragmentSubjectDetailsTabViewpager.currentItem = selectedTab!!
        binding.fragmentSurveyListTabSubject.setupWithViewPager(binding.fragmentSubjectDetailsTabViewpager)
        binding.fragmentSurveyListTabSubject.setSelectedTabIndicatorHeight(0)
        // Existing tab listeners are removed before createCustomTabLayout adds its own, so
        // repeated setup leaves one listener.
        binding.fragmentSurveyListTabSubject.clearOnTabSelectedListeners()
        createCustomTabLayout()
    }

    /**
     * Always opens the survey report for the maintenance row at position in siteInfoData, with
     * IS_MAINTAINANCE set to "Y". No location check is made on this path.
     */
    override fun onMainanceClickView(position: Int, isUnoad: String) {
        Utils.showProgress(mContext)
        ACU.MySP.setSPString(mContext, ACU.IS_MAINTAINANCE, "Y")
        LTU.LE(TAG, "onclicke:onclick")


        val bundle = Bundle()
        val fragment = SurveyReportUpdatedFragment()
        bundle.putString("scheme_id", siteInfoData!![position].schemeId)
        bundle.putString("dist_id", siteInfoData!![position].districtId)
        bundle.putString("site_id", siteInfoData!![position].siteId)
        bundle.putString("benf_vendor_id", siteInfoData!![position].benfVendorId)
        bundle.putString("benf_name", siteInfoData!![position].benfName)
        bundle.putString("address", siteInfoData!![position].address)
        bundle.putString("mobile", siteInfoData!![position].mobile)
        bundle.putString("lm_name", siteInfoData!![position].linemanName)
        bundle.putString("taluka_id", siteInfoData!![position].talukaId)
        bundle.putString("village_id", siteInfoData!![position].villageId)
        bundle.putString("benf_lat_long", siteInfoData!![position].benfLatLong)
        bundle.putString("benf_stage_id", siteInfoData!![position].stageId)
        bundle.putString("cast", "")
        bundle.putString("user_type", "update")

        fragment.arguments = bundle
        ((context as MainDashboard).getSupportFragmentManager().beginTransaction()
                .add(R.id.drawer_layout, fragment)
                .addToBackStack(null)).commit()
        LTU.LE(TAG, "onclicke:onclick end")
    }

    // Gives every tab a custom view; the selected tab is highlighted, the others are grayed.
    private fun createCustomTabLayout(){
        // Inflates a custom_tab view per tab. Indices 0 to 2 get their title, and any further tab
        // gets no text.
        for (i in 0 until binding!!.fragmentSurveyListTabSubject.getTabCount()) {

            LTU.LE(TAG, "test onTabSelected::" + binding!!.fragmentSurveyListTabSubject.getSelectedTabPosition())

            if (i == binding!!.fragmentSurveyListTabSubject.getSelectedTabPosition())
            {
                val view = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null) as LinearLayout
                val tabContent = view.findViewById(R.id.tabContent) as TextView
                when (i) {
                    0 -> tabContent.text = getResources().getString(R.string.str_jsr_work)
                    1 -> tabContent.text = getResources().getString(R.string.str_installation_work)
                    2 -> tabContent.text = getResources().getString(R.string.str_material_uti)
                }
                tabContent.background = mContext!!.resources.getDrawable(R.drawable.btn_signup)
                tabContent.setTextColor(mContext!!.resources.getColor(R.color.colorWhite))
                binding!!.fragmentSurveyListTabSubject.getTabAt(i)!!.customView = tabContent
            }
            else
            {
                val view = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null) as LinearLayout
                val tabContent = view.findViewById(R.id.tabContent) as TextView
                when (i) {
                    0 -> tabContent.text = getResources().getString(R.string.str_jsr_work)
                    1 -> tabContent.text = getResources().getString(R.string.str_installation_work)
                    2 -> tabContent.text = getResources().getString(R.string.str_material_uti)
                }
                tabContent.background = mContext!!.resources.getDrawable(R.drawable.btn_gray)
                tabContent.setTextColor(mContext!!.resources.getColor(R.color.colorTextPrimary))
                binding!!.fragmentSurveyListTabSubject.getTabAt(i)!!.customView = tabContent
            }
        }

        // Selecting a tab reloads its list with an empty keyword, whatever is typed in the search
        // box. If the map was showing, it keeps the map in place of the list.
        binding!!.fragmentSurveyListTabSubject.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                LTU.LE(TAG, "onTabselected::" + tab.position)
                val tabContent = tab.customView

                // The pager follows the tab here, so tab and page stay aligned in both directions.
                selectedTab = tab.position
                binding!!.fragmentSubjectDetailsTabViewpager.setCurrentItem(tab.position)
                val tabTextView = tabContent!!.findViewById(R.id.tabContent) as TextView
                tabTextView.background = mContext!!.resources.getDrawable(R.drawable.btn_signup)
                tabTextView.setTextColor(mContext!!.resources.getColor(R.color.colorWhite))

                if(tab.position==0){
                    binding!!.fragmentSurveyListRlMain?.visibility = View.VISIBLE
                    setSurveyListAdapter("")
                    if(!is_list){
                        is_list=false
                        binding!!.fragmentSurveyListRv?.visibility= View.GONE
                        binding!!.fragmentSurveyListLlMap?.visibility =View.VISIBLE
                        binding!!.fragmentSurveyListEdtSearchUpdate?.visibility = View.GONE
                        binding!!.fragmentSurveyListFbFilter?.visibility = View.GONE
                        binding!!.fragmentSurveyListTxtNoData?.visibility = View.GONE
                        binding!!.fragmentSurveyListCvMain?.visibility = View.GONE

                    }
                }else if(tab.position==1){
                    binding!!.fragmentSurveyListRlMain?.visibility = View.VISIBLE
                    setSurveyListAdapter("")
                    if(!is_list){
                        is_list=false
                        binding!!.fragmentSurveyListRv?.visibility= View.GONE
                        binding!!.fragmentSurveyListLlMap?.visibility =View.VISIBLE
                        binding!!.fragmentSurveyListEdtSearchUpdate?.visibility = View.GONE
                        binding!!.fragmentSurveyListFbFilter?.visibility = View.GONE
                        binding!!.fragmentSurveyListTxtNoData?.visibility = View.GONE
                        binding!!.fragmentSurveyListCvMain?.visibility = View.GONE

                    }
                }else if(tab.position==2){
                    binding!!.fragmentSurveyListRlMain?.visibility = View.VISIBLE
                    setSurveyListAdapter("")
                    if(!is_list){
                        is_list=false
                        binding!!.fragmentSurveyListRv?.visibility= View.GONE
                        binding!!.fragmentSurveyListLlMap?.visibility =View.VISIBLE
                        binding!!.fragmentSurveyListEdtSearchUpdate?.visibility = View.GONE
                        binding!!.fragmentSurveyListFbFilter?.visibility = View.GONE
                        binding!!.fragmentSurveyListTxtNoData?.visibility = View.GONE
                        binding!!.fragmentSurveyListCvMain?.visibility = View.GONE

                    }
                }

                Utils.hideKeyboard(mContext!!)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabContent = tab.customView
                val tabTextView = tabContent!!.findViewById(R.id.tabContent) as TextView

                // Written with the old tab's index, but TabLayout calls the unselect callback
                // before the select callback, and onTabSelected then stores the new index.
                selectedTab = tab.position

                LTU.LE(TAG, "onTabUnselected::" + tab.position)
                tabTextView.background = mContext!!.resources.getDrawable(R.drawable.btn_gray)
                tabTextView.setTextColor(mContext!!.resources.getColor(R.color.colorTextPrimary))

            }

            // Reselecting reloads nothing; it only reapplies the highlighted style.
            override fun onTabReselected(tab: TabLayout.Tab) {
                val tabContent = tab.customView
                val tabTextView = tabContent!!.findViewById(R.id.tabContent) as TextView


                LTU.LE(TAG, "onTabReselected::" + tab.position)
                tabTextView.background = mContext!!.resources.getDrawable(R.drawable.btn_signup)
                tabTextView.setTextColor(mContext!!.resources.getColor(R.color.colorWhite))
            }

        })
    }

    /**
     * Passes the row's seven identifying fields as intent extras. The details activity gets no
     * other row data.
     */
    override fun onClickMaterialUtiliseView(data: MaterialUtilization.Data) {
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
     * Bounds are inclusive. (18.52, 73.85) is inside, and the default (0.0, 0.0) from an unsaved
     * fix is outside, so it fails this check.
     */
    fun isLocationInMaharashtra(latitude: Double, longitude: Double): Boolean {
        val MIN_LATITUDE = 15.6
        val MAX_LATITUDE = 22.0
        val MIN_LONGITUDE = 72.6
        val MAX_LONGITUDE = 80.9

        // Check if the location is within the bounding box of Maharashtra
        return latitude in MIN_LATITUDE..MAX_LATITUDE && longitude in MIN_LONGITUDE..MAX_LONGITUDE
    }


    /**
     * Connection suspension leaves the state unchanged. getMyLocation reconnects the next time it
     * finds the client disconnected.
     */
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
