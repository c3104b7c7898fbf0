package com.eltevel.kusum_siteengineer.view.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.material.tabs.TabLayout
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
import com.eltevel.kusum_siteengineer.view.activity.MainDashboard

class SurveyListFragment : Fragment(), View.OnClickListener, ISurveyListView,
    BenfProbableListAdapter.IOnClickListener,
    BenfMaintainanceListAdapter.IOnClickListener, BenfSurveyListAdapter.IOnClickListener, MaterialUtilizationUserListAdapter.IOnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OnRequestListener {
    /**
     * Opens SurveyReportUpdatedFragment for the row at position. siteInfoData must be set and
     * position must be a valid index into it, or the !! or the index lookup throws. isUnoad is not
     * read here.
     */
    override fun onMainanceClickView(position: Int, isUnoad: String) {
        // The progress indicator is shown here but not hidden in this method.
        Utils.showProgress(mContext)
        // The maintenance flag is written before the transaction is committed.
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
        // On this path "cast" is always empty and "user_type" is always "update".
        bundle.putString("cast", "")
        bundle.putString("user_type", "update")

        fragment.arguments = bundle
        ((context as MainDashboard).getSupportFragmentManager().beginTransaction()
                .add(R.id.drawer_layout, fragment)
                .addToBackStack(null)).commit()
        LTU.LE(TAG, "onclicke:onclick end")
    }

    companion object {
        /**
         * Must be assigned before it is first read, or UninitializedPropertyAccessException is
         * thrown.
         */
        lateinit var handlerRefresh: Handler

        /**
         * No arguments are set on the returned instance.
         */
        fun newInstance(): SurveyListFragment {
            val fragment = SurveyListFragment()
            return fragment
        }
    }

    internal var mContext: Context?=null
    internal val TAG = "SurveyListFragment"

    /**
     * Null until list data is set; the click handlers index into it with !!.
     */
    private var siteInfoData: List<SiteDatum>? = null
    private var selectedTab :Int ?= null
    /**
     * When false, the tab handlers below switch to the map container instead of the list.
     */
    var is_list = true

    // Gives every tab a custom view; the selected tab is highlighted, the others are grayed.
    private fun createCustomTabLayout(){
        // Only positions 0, 1 and 2 get a title, so any later tab keeps the default text of
        // custom_tab.
        for (i in 0 until binding!!.fragmentSurveyListTabSubject.getTabCount()) {

            LTU.LE(TAG, "test onTabSelected::" + binding!!.fragmentSurveyListTabSubject.getSelectedTabPosition())

            if (i == binding!!.fragmentSurveyListTabSubject.getSelectedTabPosition())
            {
                // Only the inner TextView becomes the tab's custom view. The listeners below rely
                // on that view being set, because tab.customView!! throws otherwise.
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

        // A new listener is added on every call, so calling this method twice makes each tab event
        // run twice.
        binding!!.fragmentSurveyListTabSubject.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                LTU.LE(TAG, "onTabselected::" + tab.position)
                val tabContent = tab.customView

                selectedTab = tab.position
                // Keeps the view pager on the same page as the tab.
                binding!!.fragmentSubjectDetailsTabViewpager.setCurrentItem(tab.position)
                val tabTextView = tabContent!!.findViewById(R.id.tabContent) as TextView
                tabTextView.background = mContext!!.resources.getDrawable(R.drawable.btn_signup)
                tabTextView.setTextColor(mContext!!.resources.getColor(R.color.colorWhite))

                if(tab.position==0){
                    binding!!.fragmentSurveyListRlMain?.visibility = View.VISIBLE
                    setSurveyListAdapter("")
                    // In map mode the map container is shown and the list, search field, filter
                    // button, no-data text and card are hidden. The same steps run for every tab.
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

                // The keyboard is hidden on every tab selection.
                Utils.hideKeyboard(mContext!!)
            }

            // TabLayout dispatches unselect before select on a tab change, so selectedTab ends up
            // holding the newly selected position. For example, going from 0 to 2 stores 0 and
            // then 2.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabContent = tab.customView
                val tabTextView = tabContent!!.findViewById(R.id.tabContent) as TextView

                selectedTab = tab.position

                LTU.LE(TAG, "onTabUnselected::" + tab.position)
                tabTextView.background = mContext!!.resources.getDrawable(R.drawable.btn_gray)
                tabTextView.setTextColor(mContext!!.resources.getColor(R.color.colorTextPrimary))

            }

            // Reselecting a tab only reapplies the highlight and does not move the pager.
            override fun onTabReselected(tab: TabLayout.Tab) {
                val tabContent = tab.customView
                val tabTextView = tabContent!!.findViewById(R.id.tabContent) as TextView


                LTU.LE(TAG, "onTabReselected::" + tab.position)
                tabTextView.background = mContext!!.resources.getDrawable(R.drawable.btn_signup)
                tabTextView.setTextColor(mContext!!.resources.getColor(R.color.colorWhite))
            }

        })
    }

}
