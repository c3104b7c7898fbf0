package com.eltevel.kusum_siteengineer.view.fragments

import android.Manifest
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.eltevel.kusum_siteengineer.adapter.BenfMaintainanceListAdapter
import com.eltevel.kusum_siteengineer.adapter.BenfProbableListAdapter
import com.eltevel.kusum_siteengineer.adapter.BenfSurveyListAdapter
import com.eltevel.kusum_siteengineer.adapter.MaterialUtilizationUserListAdapter
import com.eltevel.kusum_siteengineer.async.OnRequestListener
import com.eltevel.kusum_siteengineer.interfaces.survey_list.ISurveyListView
import com.eltevel.kusum_siteengineer.model.MaterialUtilization
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils

/*
 * Members used here and declared elsewhere in this class:
 *   fun set_list(is_list: Boolean)
 *   val binding (getBinding)
 *   private fun setSurveyListAdapter(search_keyword: String)
 *   private fun setMaintainanceListAdapter(search_keyword: String)
 */
class SurveyListFragment : Fragment(), View.OnClickListener,
    ISurveyListView, BenfProbableListAdapter.IOnClickListener, BenfMaintainanceListAdapter.IOnClickListener,
    BenfSurveyListAdapter.IOnClickListener,
    MaterialUtilizationUserListAdapter.IOnClickListener, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,OnRequestListener {

    internal var TAG = "SurveyListFragment"
    internal var mContext: Context? = null

    private var data: ArrayList<MaterialUtilization.Data>? = null
    var mGoogleApiClient: GoogleApiClient? = null
    private var mLocationRequest: LocationRequest? = null
    private var mFusedLocationClient: FusedLocationProviderClient? = null

    private var mLocationCallback: LocationCallback? = null

    /**
     * Request code passed to startResolutionForResult; the settings dialog's result comes back to
     * the activity under this code.
     */
    private val REQUEST_CHECK_SETTINGS_GPS = 0
    private var mylocation: Location? = null

    companion object {
        /**
         * Shared across instances and must be set by GetHandler before any message is sent, or
         * access throws UninitializedPropertyAccessException. Each GetHandler call replaces it, so
         * messages reach the fragment that called it last.
         */
        lateinit var handlerRefresh: Handler

        fun newInstance(): SurveyListFragment {
            return SurveyListFragment()
        }
    }


    override fun onSurveyListError(pid: Int, mErrorModel: ErrorModel) {
        LTU.TOAST_L(mContext, mErrorModel.result?.msg)
    }

    override fun onMaterialUtilizationSuccess(
        pid: Int,
        mMaterialUtilizationModel: MaterialUtilization,
    ) {
        Utils.stopProgress1(mContext)
        // The comparison is case-sensitive; any other status only stops the progress indicator,
        // and the message is still shown below.
        if (mMaterialUtilizationModel.result?.status.equals("success")) {
            try {

                // An empty result shows the no-data text and leaves the list and its previous
                // contents as they were.
                if (mMaterialUtilizationModel.result!!.data!!.size == 0) {
                    binding.fragmentSurveyListTxtNoData?.visibility = View.VISIBLE
                    binding.fragmentSurveyListRv?.visibility = View.GONE
                } else {
                    // Requires data to be initialised beforehand; if it is null, the exception is
                    // caught below and nothing on screen changes.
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
        // Shown on every success callback, whatever the status.
        LTU.TOAST_L(mContext, mMaterialUtilizationModel.result?.msg)
    }

    override fun onMaterialUtilizationError(pid: Int, mErrorModel: ErrorModel) {
        Utils.stopProgress1(mContext)
        // Hides the list but leaves the no-data text as it was.
        binding.fragmentSurveyListRv?.visibility = View.GONE
        LTU.TOAST_L(mContext, mErrorModel.result?.msg)
    }


    fun GetHandler() {
        // Message 0 switches to the survey list, message 1 to the maintenance list
        handlerRefresh = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                Log.v("handlerRefresh", "in handler")
                when (msg.what) {
                    0 -> {
                        try {

                            set_list(true)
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
                            // The tab index and the ViewPager page match the message number, so
                            // message 0 selects the first tab.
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

                            set_list(true)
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
    }

    protected fun createLocationRequest() {
        // Clears any earlier registration first, so repeated calls never stack callbacks on the
        // same LocationCallback.
        mFusedLocationClient!!.removeLocationUpdates(mLocationCallback)
        mLocationRequest = LocationRequest()
        // Updates arrive about every 10 s, but no faster than every 5 s.
        mLocationRequest!!.interval = 10000
        mLocationRequest!!.fastestInterval = 5000
        mLocationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY


        // Returns only when neither fine nor coarse location is granted; either one is enough to
        // request updates.
        if (ActivityCompat.checkSelfPermission(
                getActivity()!!, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                getActivity()!!, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Updates are delivered on the calling thread's Looper.
        mFusedLocationClient!!.requestLocationUpdates(
            mLocationRequest,
            mLocationCallback,
            Looper.myLooper()
        )
    }

    /**
     * Serialises concurrent builds, so only one client assignment happens at a time.
     */
    @Synchronized
    protected fun buildGoogleApiClient() {
        LTU.LE(TAG, "onclicke:create view before buildGoogleApiClient")
        LTU.LE(TAG, "buildGoogleApiClient")
        try {
            // Auto-management ties connect and disconnect to the activity's lifecycle under client
            // id 3. A second auto-managed client with the same id on the same activity throws,
            // which the outer catch logs.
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
     * Does nothing if the client was never built. If it is not yet connected, it only starts
     * connecting and stores no location, so it has to be called again after onConnected.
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
                    // Overwritten by the second read in the SUCCESS branch once the settings check
                    // passes.
                    mylocation =
                        LocationServices.FusedLocationApi.getLastLocation(
                            mGoogleApiClient
                        )
                    val builder = LocationSettingsRequest.Builder()
                        .addLocationRequest( LocationRequest().apply {
                            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                        })
                    // Shows the settings dialog without a "never" option when high-accuracy
                    // location is off.
                    builder.setAlwaysShow(true)
                    LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient,
                        builder.build())
                        .setResultCallback(object : ResultCallback<LocationSettingsResult> {
                            override fun onResult(result: LocationSettingsResult) {
                                val status = result.status
                                // Status codes other than SUCCESS and RESOLUTION_REQUIRED are
                                // ignored and no location is stored.
                                when (status.statusCode) {
                                    LocationSettingsStatusCodes.SUCCESS -> try {
                                        if (ContextCompat.checkSelfPermission(
                                                getActivity()!!,
                                                Manifest.permission.ACCESS_FINE_LOCATION) ==
                                            PackageManager.PERMISSION_GRANTED) {
                                            mylocation =
                                                LocationServices.FusedLocationApi.getLastLocation(
                                                    mGoogleApiClient)
                                            // No cached fix yet, so continuous updates are started
                                            // and the callback has to supply the position.
                                            if (mylocation == null) {
                                                createLocationRequest()
                                                LTU.LE(TAG, "getMyLocation location::null")
                                            } else {
                                                // Latitude and longitude are stored as decimal
                                                // strings, for example "19.07" and "72.87".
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
                mGoogleApiClient!!.connect()
            }
        }
    }

}
