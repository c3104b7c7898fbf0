package com.eltevel.kusum_siteengineer.view.fragments

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.eltevel.kusum_siteengineer.adapter.BenfMaintainanceListAdapter
import com.eltevel.kusum_siteengineer.adapter.BenfProbableListAdapter
import com.eltevel.kusum_siteengineer.adapter.BenfSurveyListAdapter
import com.eltevel.kusum_siteengineer.adapter.MaterialUtilizationUserListAdapter
import com.eltevel.kusum_siteengineer.async.OnRequestListener
import com.eltevel.kusum_siteengineer.interfaces.survey_list.ISurveyListPresenter
import com.eltevel.kusum_siteengineer.interfaces.survey_list.ISurveyListView
import com.eltevel.kusum_siteengineer.interfaces.survey_list.SurveyListPresenterImpl
import com.eltevel.kusum_siteengineer.model.MaterialUtilization
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.LTU

class SurveyListFragment : Fragment(), View.OnClickListener ,ISurveyListView , BenfProbableListAdapter.IOnClickListener, BenfMaintainanceListAdapter.IOnClickListener,BenfSurveyListAdapter.IOnClickListener,MaterialUtilizationUserListAdapter.IOnClickListener,
    GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener,OnRequestListener{

    internal var mContext: Context? = null
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mISurveyListPresenter: ISurveyListPresenter? = null
    private var mLocationCallback: LocationCallback? = null
    private var selectedTab: Int? = null

    private var data: ArrayList<MaterialUtilization.Data>? = null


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
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only on tab 2 does clearing the field reload the list. Other tabs wait for the
                // search action.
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

        binding?.fragmentSurveyListEdtSearchUpdate?.setOnEditorActionListener { v, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                // Tabs 0 and 1 hand the query to setSurveyListAdapter. Only tab 2 filters the
                // loaded data in memory.
                if (selectedTab == 0) {
                    binding?.fragmentSurveyListRlMain?.visibility = View.VISIBLE
                    setSurveyListAdapter(binding?.fragmentSurveyListEdtSearchUpdate?.text.toString())
                } else if (selectedTab == 1) {
                    binding?.fragmentSurveyListRlMain?.visibility = View.VISIBLE
                    setSurveyListAdapter(binding?.fragmentSurveyListEdtSearchUpdate?.text.toString())
                } else if (selectedTab == 2) {
                    if(binding?.fragmentSurveyListEdtSearchUpdate?.text.toString().length>0){
                        // On tab 2 a non-empty query needs data to be set first, or the !! throws.
                        // When data is empty the query goes to setSurveyListAdapter instead.
                        if(data!!.size>0){
                            val searchText = binding?.fragmentSurveyListEdtSearchUpdate?.text.toString()
                            val filteredList: ArrayList<MaterialUtilization.Data> = ArrayList()
                            for (item in data!!) {
                                // checkNULL turns null fields into "0", so a query of "0" matches
                                // any item that has a null field. The match is case-sensitive.
                                if (checkNULL(item.controller_id).contains(searchText) || checkNULL(item.panel_id).contains(searchText) || checkNULL(item.pump_id).contains(searchText) || checkNULL(item.imei_no).contains(searchText) || checkNULL(item.benf_name).contains(searchText) || checkNULL(item.application_no).contains(searchText)
                                ) {
                                    filteredList.add(item)
                                }
                            }

                            // When nothing matches, the list is hidden and the no-data text is
                            // shown.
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
                // The field loses focus and the keyboard is hidden. Returning true consumes the
                // search action.
                binding?.fragmentSurveyListEdtSearchUpdate?.clearFocus()
                (mContext!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                ).hideSoftInputFromWindow(
                    binding?.fragmentSurveyListEdtSearchUpdate?.getWindowToken(),
                    0
                )
                return@setOnEditorActionListener true
            }
            // Actions other than search fall through to default handling.
            false
        }


        setupViewPager()

        binding?.fragmentSurveyListRv?.visibility =View.VISIBLE
        binding?.fragmentSurveyListLlMap?.visibility =View.GONE
        // The fragment must be attached to an activity here, or this throws.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity!!)

        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)

                try{
                    LTU.LE(TAG, "MyLocation location:" + "callback")
                    var lat = locationResult!!.lastLocation!!.latitude
                    var long = locationResult!!.lastLocation!!.longitude
                    LTU.LE(TAG, "Location:" + "$lat,$long")
                    // The coordinates are saved as strings under ACU.CURR_LAT and ACU.CURR_LONG.
                    ACU.MySP.setSPString(mContext, ACU.CURR_LAT,"" + lat)
                    ACU.MySP.setSPString(mContext, ACU.CURR_LONG,"" + long)
                    // Unregistering after the first fix makes this a one-shot update. If anything
                    // above throws, such as a null last location, the catch skips this line and
                    // updates stay registered.
                    mFusedLocationClient!!.removeLocationUpdates(mLocationCallback)

                }catch (e:Exception){

                    e.printStackTrace()
                }


            }
        }

        // The first load uses the current search text, which may be empty.
        setSurveyListAdapter(binding?.fragmentSurveyListEdtSearchUpdate?.text.toString())



    }

    // Returns the trimmed value, or "0" when it is null or the text "null".
    fun checkNULL(input: String?): String
    {
        try{
            // The comparison ignores case, so "NULL" and "Null" also give "0".
            if(input != null && !input.equals("null", true)) {
                // The trim removes spaces and control characters from both ends, so "  AB12\t"
                // becomes "AB12".
                return input.trim { it <= ' ' }
            }
        }catch (e:Exception){

            e.printStackTrace()
        }
        return "0"

    }

}
