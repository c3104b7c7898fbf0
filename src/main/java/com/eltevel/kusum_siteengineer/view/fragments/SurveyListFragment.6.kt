package com.eltevel.kusum_siteengineer.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.GoogleApiClient
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.adapter.BenfMaintainanceListAdapter
import com.eltevel.kusum_siteengineer.adapter.BenfProbableListAdapter
import com.eltevel.kusum_siteengineer.adapter.BenfSurveyListAdapter
import com.eltevel.kusum_siteengineer.adapter.MaterialUtilizationUserListAdapter
import com.eltevel.kusum_siteengineer.async.OnRequestListener
import com.eltevel.kusum_siteengineer.interfaces.survey_list.ISurveyListView
import com.eltevel.kusum_siteengineer.model.notification_list.Datum
import com.eltevel.kusum_siteengineer.model.notification_list.NotificationListModel
import com.eltevel.kusum_siteengineer.model.scheme_list.SiteDatum
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.view.activity.MainDashboard

/**
 * Survey list screen: serves the back, list/map toggle and survey buttons, and receives the survey
 * list result and the click callbacks of several list adapters.
 */
class SurveyListFragment : Fragment(), View.OnClickListener, ISurveyListView,
    BenfProbableListAdapter.IOnClickListener,
    BenfMaintainanceListAdapter.IOnClickListener,
    BenfSurveyListAdapter.IOnClickListener,
    MaterialUtilizationUserListAdapter.IOnClickListener,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,OnRequestListener{

    private var mContext: Context? = null
    private var notiList: List<Datum>? = null
    private var  siteInfoDataMap : List<SiteDatum>? = null
    /**
     * Tab index, from 0 to 3; it decides whether the map view can be opened and which list is
     * rebuilt.
     */
    private var selectedTab: Int? = 0
    private var selected_pos: Int? = 0
    private var district_id :String = "0"
    private var scheme_id :String = ""

    private var TAG: String = "SurveyListFragment"
    /**
     * True while the list is shown, false while the map is shown; the toolbar map/list button
     * flips it.
     */
    private var is_list = true

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fragment_survey_list_img_toolbar_back -> {
                Utils.hideKeyboard(requireActivity())
                activity?.supportFragmentManager?.popBackStack()
            }
            R.id.fragment_survey_list_img_toolbar_map_list ->{

                // Only tabs 1 and 2 switch to the map. Tabs 0 and 3 show a toast and leave is_list
                // true, so the next tap takes this branch again.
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
                    // Back to list mode: the map icon is restored, while the filter button and
                    // main card stay hidden.
                    binding.fragmentSurveyListImgToolbarMapList?.setImageResource(R.mipmap.map_view)
                    is_list = true
                    binding.fragmentSurveyListRv?.visibility = View.VISIBLE
                    binding.fragmentSurveyListLlMap?.visibility = View.GONE
                    binding.fragmentSurveyListEdtSearchUpdate?.visibility = View.VISIBLE
                    binding.fragmentSurveyListFbFilter?.visibility = View.GONE
                    binding.fragmentSurveyListTxtNoData?.visibility = View.VISIBLE
                    binding.fragmentSurveyListCvMain?.visibility = View.GONE

                    // The adapter is rebuilt only for tabs 0 and 1, using the current search text
                    // so the filter still applies after the toggle.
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

                // A new survey passes no site_id and gets user_type "new"; district_id is "0" and
                // scheme_id is empty unless set elsewhere.
                val bundle = Bundle()
                val fragment = SurveyReportUpdatedFragment()
                bundle.putString("scheme_id",scheme_id)
                bundle.putString("dist_id",district_id)
                bundle.putString("user_type","new")
                fragment.arguments = bundle
                (context as MainDashboard).supportFragmentManager.beginTransaction()
                        .add(R.id.drawer_layout,fragment).addToBackStack(null).commit()

            }

            R.id.fragment_survey_list_btn_survey ->{
                Utils.stopProgress1(mContext)
                // The button label picks the target: the unload label opens the unloading screen,
                // any other label opens the survey report. Both get the same keys, read from the
                // site at selected_pos, so siteInfoDataMap must be loaded and selected_pos must be
                // inside it, or the !! and index lookups throw.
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
                    // cast is always sent empty and user_type is always "update" for an existing
                    // site.
                    bundle.putString("cast","")
                    bundle.putString("user_type","update")


                    // Added over the drawer with a back-stack entry, so the back press pops it and
                    // returns here.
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

    override fun onSurveyListSuccess(pid: Int, mNotificationListModel: NotificationListModel) {
        // Exact, case-sensitive match on "success". A null result or status falls to the else
        // branch. On failure notiList keeps its previous value.
        if (mNotificationListModel.result?.status.equals("success",false)){
            notiList = mNotificationListModel.result?.data
        }else{
            LTU.TOAST_L(mContext,mNotificationListModel.result?.msg)
        }
    }

}
