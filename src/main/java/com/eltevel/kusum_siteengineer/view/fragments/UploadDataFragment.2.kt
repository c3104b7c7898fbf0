package com.eltevel.kusum_siteengineer.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.adapter.BenfSurveyListAdapter
import com.eltevel.kusum_siteengineer.adapter.CompletedUnloadListAdapter
import com.eltevel.kusum_siteengineer.adapter.CompletedWorkListAdapter
import com.eltevel.kusum_siteengineer.interfaces.submit_work.ISubmitWorkView
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedUnloadingData
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.view.activity.MainDashboard
import com.orm.SugarRecord

/**
 * Lists locally stored survey and unloading records by upload state and starts their upload to the
 * server.
 */
class UploadDataFragment  : Fragment(), View.OnClickListener, ISubmitWorkView,
    BenfSurveyListAdapter.IOnClickListener,
    CompletedWorkListAdapter.IOnClickListener,CompletedUnloadListAdapter.IOnClickListener {
    private var mContext: Context? = null

    private var mBenfSurveyListAdapter: CompletedWorkListAdapter? = null
    private var mUnloadBenfSurveyListAdapter: CompletedUnloadListAdapter? = null

    private var workData: List<SubmittedSurveyData>? = null
    private var workDataUnload: List<SubmittedUnloadingData>? = null
    /**
     * These values are passed as arguments when a new survey is opened.
     */
    private  var district_id:String="0"
    private  var scheme_id:String = ""
    private var TAG: String = "SurveyListFragment"

    private fun setSurveyListAdapter(search_keyword: String) {

        // The pending tab lists records not yet uploaded, the other tab the uploaded ones
        if (binding.fragmentSurveyListRbPending?.isChecked!!) {
            // The pending tab fetches both tables by their is_upload codes. The unloading query
            // also accepts '2' and '3', which the survey query leaves out, so one code can mean
            // pending in one table and not in the other.
            workDataUnload = SugarRecord.findWithQuery(
                SubmittedUnloadingData::class.java,
                "SELECT * FROM submitted_unloading_data where is_upload in('0','2','3','4','5','7','8','9','10','11','12','13','14','15','16')"
            )
            workData = SugarRecord.findWithQuery(
                SubmittedSurveyData::class.java,
                "SELECT * FROM submitted_survey_data where is_upload in('0','4','5','7','8','9','10','11','12','13','14','15','16')"
            )
            binding.listItemBenfSurveyListBtnSurvey?.visibility=View.VISIBLE
        }
        else {
            // The uploaded tab shows only rows whose is_upload is exactly '1', in both tables.
            workDataUnload = SugarRecord.findWithQuery(
                SubmittedUnloadingData::class.java,
                "SELECT * FROM submitted_unloading_data where is_upload='1'"
            )
            workData = SugarRecord.findWithQuery(
                SubmittedSurveyData::class.java,
                "SELECT * FROM submitted_survey_data where is_upload='1'"
            )
            binding.listItemBenfSurveyListBtnSurvey?.visibility=View.GONE

        }
        // This log counts only the survey rows, not the unloading rows.
        LTU.LE(TAG,"scheme_info:"+workData!!.size)
        // Both lists are always rebuilt if either table has rows. The count adds the two together,
        // so 3 survey rows and 2 unloading rows show "5 Records found" and a "(5)" upload button.
        if (workData!!.size > 0||workDataUnload!!.size > 0) {
            mBenfSurveyListAdapter = CompletedWorkListAdapter(this, workData!! as MutableList<SubmittedSurveyData>)
            binding.fragmentSurveyListRv?.setLayoutManager(LinearLayoutManager(mContext))
            binding.fragmentSurveyListRv?.setAdapter(mBenfSurveyListAdapter)
            binding.fragmentSurveyListTxtNoData?.visibility=View.VISIBLE
            mBenfSurveyListAdapter!!.notifyDataSetChanged()

            mUnloadBenfSurveyListAdapter = CompletedUnloadListAdapter(this, workDataUnload!! as MutableList<SubmittedUnloadingData>)
            binding.fragmentUnloadListRv?.setLayoutManager(LinearLayoutManager(mContext))
            binding.fragmentUnloadListRv?.setAdapter(mUnloadBenfSurveyListAdapter)
            binding.fragmentSurveyListTxtNoData?.visibility=View.VISIBLE
            mUnloadBenfSurveyListAdapter!!.notifyDataSetChanged()
            if (binding.fragmentSurveyListRbPending?.isChecked!!)
            {
                binding.listItemBenfSurveyListBtnSurvey?.visibility=View.VISIBLE
                binding.fragmentSurveyListTxtNoData?.text=(workData!!.size+workDataUnload!!.size).toString()+" "+resources.getString(R.string.str_record_found)
                binding.listItemBenfSurveyListBtnSurvey?.text =
                    "("+(workData!!.size+workDataUnload!!.size)+") "+resources.getString(R.string.str_upload_data_to_server)
            }
            else
            {
                binding.fragmentSurveyListTxtNoData?.text=(workData!!.size+workDataUnload!!.size).toString()+" Records found"
                binding.listItemBenfSurveyListBtnSurvey?.visibility=View.GONE
            }
        }
        else
        {
            // Adapters are still attached when both lists are empty, so rows from the previous tab
            // or search are replaced by an empty list.
            mBenfSurveyListAdapter = CompletedWorkListAdapter(this, workData as MutableList<SubmittedSurveyData>)
            binding.fragmentSurveyListRv?.setLayoutManager(LinearLayoutManager(mContext))
            binding.fragmentSurveyListRv?.setAdapter(mBenfSurveyListAdapter)
            mBenfSurveyListAdapter!!.notifyDataSetChanged()

            mUnloadBenfSurveyListAdapter = CompletedUnloadListAdapter(this, workDataUnload!! as MutableList<SubmittedUnloadingData>)
            binding.fragmentUnloadListRv?.setLayoutManager(LinearLayoutManager(mContext))
            binding.fragmentUnloadListRv?.setAdapter(mUnloadBenfSurveyListAdapter)
            binding.fragmentSurveyListTxtNoData?.visibility=View.VISIBLE
            mUnloadBenfSurveyListAdapter!!.notifyDataSetChanged()
            binding.fragmentSurveyListTxtNoData?.visibility=View.VISIBLE
            // The upload button stays visible on the pending tab even with nothing to send; its
            // label then reads "(0)".
            if (binding.fragmentSurveyListRbPending?.isChecked!!)
            {
                binding.listItemBenfSurveyListBtnSurvey?.visibility=View.VISIBLE
                binding.fragmentSurveyListTxtNoData?.text="No pending work to upload."
                binding.listItemBenfSurveyListBtnSurvey?.text =
                    "("+(workData!!.size+workDataUnload!!.size)+") "+resources.getString(R.string.str_upload_data_to_server)
            }
            else
            {
                binding.fragmentSurveyListTxtNoData?.text="Completed work not found."
                binding.listItemBenfSurveyListBtnSurvey?.visibility=View.GONE
            }
        }


    }
    override fun onClick(v: View) {
        when (v.id) {
            R.id.fragment_survey_list_img_toolbar_back ->{
                Utils.hideKeyboard(requireActivity())
                // The keyboard is hidden first, then this fragment is popped.
                activity?.supportFragmentManager?.popBackStack()
            }
            R.id.fragment_survey_list_img_toolbar_filter -> {
                showBottomSheetDialog(0)
            }
            R.id.list_item_benf_survey_list_btn_survey ->{
                // The progress indicator is shown before the upload call starts.
                Utils.showProgress(mContext)
                uploadDataToserver()
            }
            R.id.fragment_survey_list_txt_new_benf_survey ->{
                // The new survey screen gets the current scheme and district ids, which default to
                // "" and "0" until they are set. It is added over the drawer layout and put on the
                // back stack, so back returns here.
                val bundle = Bundle()
                val fragment: Fragment =
                    SurveyReportUpdatedFragment()
                bundle.putString("scheme_id", scheme_id)
                bundle.putString("dist_id", district_id)
                bundle.putString("user_type", "new")
                fragment.setArguments(bundle)

                (context as MainDashboard).supportFragmentManager
                    .beginTransaction().add(R.id.drawer_layout, fragment).addToBackStack(null)
                    .commit()
            }



        }
    }

}
