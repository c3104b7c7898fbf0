package com.eltevel.kusum_siteengineer.view.fragments

import android.app.Dialog
import android.content.Context
import android.location.Geocoder
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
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
import com.orm.SugarRecord
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class SurveyListFragment : Fragment(), View.OnClickListener, ISurveyListView, BenfProbableListAdapter.IOnClickListener,
    BenfMaintainanceListAdapter.IOnClickListener, BenfSurveyListAdapter.IOnClickListener,
    MaterialUtilizationUserListAdapter.IOnClickListener, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, OnRequestListener {

    private val TAG = "SurveyListFragment"

    private var siteInfoData: MutableList<SiteDatum>? = null
    private var mContext: Context? = null
    /**
     * "0" in these ids means no filter at that level.
     */
    private var district_id: String = "0"
    private var taluka_id: String = "0"
    private var village_id: String = "0"
    private var scheme_id: String = ""


    // Variables
    private var mBenfMaintainanceListAdapter: BenfMaintainanceListAdapter? = null

    companion object {
        /**
         * lateinit: reading it before it is assigned throws.
         */
        lateinit var handlerRefresh: Handler

        fun newInstance(): SurveyListFragment {
            return SurveyListFragment()
        }
    }

    /**
     * benfLatLong must be "lat,long"; each part is trimmed before parsing. The picker is dismissed
     * first, so a missing comma or non-numeric part leaves no dialog open: the exception is only
     * logged.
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
            // A missing stored current position falls back to "0.0000", which centres the map at
            // 0,0.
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
     * Shows a full-screen map with a draggable pick marker at the current position and a fixed
     * marker at the site. Any failure while building the dialog is logged and no dialog appears.
     */
    private fun showmapDialog(currLatLong: LatLng, siteLatLong: LatLng, isVisited: Int, isUnload: String) {
        try {
            // Held in a Ref so the camera listener and both button handlers share one mutable
            // selection. Until the camera first moves, the selection is the current position.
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

            // Must run before BitmapDescriptorFactory is used inside getMapAsync, or the marker
            // icons fail to load.
            MapsInitializer.initialize(activity!!)

            textViewClosed.setOnClickListener { view -> dialog.dismiss() }
            // A MapView hosted in a dialog is not driven by the fragment lifecycle, so onCreate
            // and onResume are forwarded by hand. Without them the map never renders.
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
                // The pick marker follows the camera centre, so the saved point is whatever sits
                // under the middle of the screen, not where the user tapped.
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
                try {
                    Log.e("Selected Location== ", "" + selectedLatLong.element)
                    if (isLocationInMaharashtra(selectedLatLong.element!!.latitude, selectedLatLong.element!!.longitude)) {
                        // A site latitude of 0 or less means the site has no recorded position, so
                        // the 3 km check is skipped. Parsing "0,0" gives exactly that case.
                        if (siteLatLong.latitude > 0) {
                            // Picks more than 3 km from the site are not saved here. Instead the
                            // update button and error text appear, and that button saves without
                            // the distance check.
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
                            // If the toast cannot be shown, the dialog is closed instead of
                            // staying open with no feedback.
                            dialog.dismiss()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })

            // Reached only after a failed distance check. It still requires the point to be in
            // Maharashtra but ignores distance from the site.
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
        var strAdd = ""
        val geocoder = Geocoder(mContext!!, Locale.getDefault())
        try {
            val addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1)
            if (addresses != null) {
                val returnedAddress = addresses!![0]
                val strReturnedAddress = StringBuilder("")
                for (i in 0..returnedAddress.getMaxAddressLineIndex()) {
                    // Each address line ends with a newline; the trailing one is removed by the
                    // trim below.
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n")
                }
                strAdd = strReturnedAddress.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            strAdd = ""
        }
        LTU.LE(TAG,"Address:"+strAdd.trim()+";")
        // Latitude 0.0 always yields this fixed text, even though the geocoder has already been
        // queried. Any other failure yields an empty string.
        if (LATITUDE == 0.0) {
            return "Maharashtra, India"
        } else
            return strAdd.trim()
    }

    /**
     * Haversine great-circle distance on a 6371 km sphere. For example, 0.01° of latitude gives
     * 6371 × 0.01 × π/180 ≈ 1.112 km, which returns about 1112 m.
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
        try {
            // Filters from narrowest to widest: village, then taluka, then district, else the
            // whole scheme. "0" means that level was not chosen.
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
            // After any query error, the list falls back to the scheme-wide result. An exception
            // here is not caught and leaves this method.
            siteInfoData = SugarRecord.findWithQuery(
                SiteDatum::class.java,
                "SELECT * FROM site_info where scheme_id=" + scheme_id + " and maintainance_status='Y' and benf_name like ?",
                "%" + search_keyword + "%"
            )
        }
        LTU.LE(TAG,"scheme_info:"+siteInfoData!!.size)
        if (siteInfoData!!.size > 0) {
            mBenfMaintainanceListAdapter = BenfMaintainanceListAdapter(this, siteInfoData!!)
            binding?.fragmentSurveyListRv?.layoutManager = LinearLayoutManager(mContext)
            binding?.fragmentSurveyListRv?.adapter = mBenfMaintainanceListAdapter
            binding?.fragmentSurveyListTxtNoData?.visibility = View.GONE
            mBenfMaintainanceListAdapter!!.notifyDataSetChanged()
        } else {
            // The adapter is rebuilt even when empty, so rows from a previous search are cleared.
            // The branches differ only in the no-data text.
            mBenfMaintainanceListAdapter = BenfMaintainanceListAdapter(this, siteInfoData!!)
            binding?.fragmentSurveyListRv?.layoutManager = LinearLayoutManager(mContext)
            binding?.fragmentSurveyListRv?.adapter = mBenfMaintainanceListAdapter
            mBenfMaintainanceListAdapter!!.notifyDataSetChanged()
            binding?.fragmentSurveyListTxtNoData?.visibility = View.VISIBLE
        }
    }
}
