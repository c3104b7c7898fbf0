package com.eltevel.kusum_siteengineer.view.fragments

import android.content.Context
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.eltevel.kusum_siteengineer.adapter.BenfSurveyListAdapter
import com.eltevel.kusum_siteengineer.adapter.CompletedUnloadListAdapter
import com.eltevel.kusum_siteengineer.adapter.CompletedWorkListAdapter
import com.eltevel.kusum_siteengineer.interfaces.submit_work.ISubmitWorkView
import com.eltevel.kusum_siteengineer.interfaces.submit_work.SubmitWorkPresenterImpl
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedUnloadingData
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.view.activity.MainDashboard
import com.orm.SugarRecord

/**
 * Uploads saved unloading and survey records to the server one at a time. It prompts for any
 * missing photo or signature before each submit.
 */
class UploadDataFragment : Fragment(), View.OnClickListener,ISubmitWorkView,
    BenfSurveyListAdapter.IOnClickListener, CompletedWorkListAdapter.IOnClickListener,
    CompletedUnloadListAdapter.IOnClickListener {
    private var mContext: Context? = null
    private var mISubmitWorkPresenter: SubmitWorkPresenterImpl? = null

    companion object {
        /**
         * Assigned outside this class. Reading it before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var handlerRefresh: Handler

        fun newInstance() = UploadDataFragment()
    }

    private var siteId: String? = null
    private var upload_id: Long? = null
    private var workData: MutableList<SubmittedSurveyData>? = null
    private var workDataUnload: MutableList<SubmittedUnloadingData>? = null

    /**
     * The toast and progress stop must run on the UI thread. An exception, such as a detached
     * fragment or a null result, is only printed.
     */
    override fun onSubmitUnloadError(pid: Int, mErrorModel: ErrorModel) {
        try {
            activity!!.runOnUiThread {
                Utils.showToast(mContext!!, "" + mErrorModel.result!!.msg)
                Utils.stopProgress(mContext!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Handles one row per call. Pending unloading rows always go first, and survey rows are read
     * only when no unloading row is pending. Each row must have its photos and signatures before
     * it is submitted.
     */
    private fun uploadDataToserver() {
        try {
            // The unloading filter also takes IS_UPLOAD '2' and '4', which the survey filter
            // leaves out. Edit both lists together only if the two tables should stay in step.
            workDataUnload =
                SugarRecord.findWithQuery(
                    SubmittedUnloadingData::class.java,
                    "SELECT * FROM submitted_unloading_data where IS_UPLOAD in ('0','2','3','4','5','7','8','9','10','11','12','13','14','15','16')"
                )
            LTU.LE("MainDashboard", "@@size::" + workData!!.size)

            if (workDataUnload!!.size > 0) {

                LTU.LE("MainDashboard", "@@uploading::" + workDataUnload!![0].id)
                upload_id = workDataUnload!![0].id

                // Checks run in a fixed order, so a dialog opens for the first empty field only.
                // The row is submitted once nothing is empty.
                if (workDataUnload!![0].photo1.isNullOrEmpty()) {
                    activity!!.runOnUiThread {
                        // siteLatLong must hold "lat,long". Index [1] throws when there is no
                        // comma, and this runs in the UI-thread lambda, outside the surrounding
                        // try.
                        ACU.MySP.setSPString(
                            mContext!!,
                            ACU.IMAGE_LAT, "" + workDataUnload!![0].siteLatLong!!.split(",")[0]
                        )
                        ACU.MySP.setSPString(
                            mContext!!,
                            ACU.IMAGE_LONG, "" + workDataUnload!![0].siteLatLong!!.split(",")[1]
                        )
                        // The true flag marks an unloading row. The third argument is the photo
                        // slot that is still empty.
                        showUploadPicDialog(mContext!!, true, 1, 0)
                    }

                } else if (workDataUnload!![0].photo2.isNullOrEmpty()) {
                    activity!!.runOnUiThread {
                        ACU.MySP.setSPString(
                            mContext!!,
                            ACU.IMAGE_LAT, "" + workDataUnload!![0].siteLatLong!!.split(",")[0]
                        )
                        ACU.MySP.setSPString(
                            mContext!!,
                            ACU.IMAGE_LONG, "" + workDataUnload!![0].siteLatLong!!.split(",")[1]
                        )
                        showUploadPicDialog(mContext!!, true, 2, 0)
                    }

                } else if (workDataUnload!![0].officerSign.isNullOrEmpty()) {
                    activity!!.runOnUiThread {
                        // Slot 5 is the officer signature and slot 4 is the beneficiary signature.
                        // Only unloading rows also require the beneficiary signature.
                        showSignatureDialog(mContext!!, true, 5, 0)
                    }

                } else if (workDataUnload!![0].benefSign.isNullOrEmpty()) {
                    activity!!.runOnUiThread {
                        showSignatureDialog(mContext!!, true, 4, 0)
                    }

                } else {
                    // Clears the saved error text before each submit, so an error from an earlier
                    // row is not shown for this one.
                    ACU.MySP.setSPString(mContext, ACU.UPLOAD_ERROR_MESSAGE,"")
                    // The dashboard is notified with message 5 before the presenter call starts.
                    MainDashboard.handlerRefresh.sendEmptyMessage(5)

                    mISubmitWorkPresenter!!.submitUnload(
                        workDataUnload!![0].schemeId,
                        workDataUnload!![0].siteId,
                        workDataUnload!![0].districtId,
                        workDataUnload!![0].surveyData,
                        workDataUnload!![0].officerSign,
                        workDataUnload!![0].officerName,
                        workDataUnload!![0].benefSign,
                        workDataUnload!![0].benefName,
                        workDataUnload!![0].siteLatLong,
                        workDataUnload!![0].siteAddress,
                        workDataUnload!![0].photo1,
                        workDataUnload!![0].photo2,
                        workDataUnload!![0].photo3,
                        workDataUnload!![0].photo4,
                        workDataUnload!![0].photo5,
                        workDataUnload!![0].photo6,
                        workDataUnload!![0].photo1Landmark,
                        workDataUnload!![0].photo2Landmark,
                        workDataUnload!![0].photo3Landmark,
                        workDataUnload!![0].surveyTime
                    )
                    LTU.LE("MainDashboard", "@@uploading__::" + workDataUnload!![0].id)
                }
            } else {
                // The list is emptied before it is replaced by the new query result.
                if (workData != null) {
                    workData!!.clear()
                }
                workData =
                    SugarRecord.findWithQuery(
                        SubmittedSurveyData::class.java,
                        "SELECT * FROM submitted_survey_data where IS_UPLOAD in ('0','3','5','7','8','9','10','11','12','13','14','15','16')"
                    )
                LTU.LE("MainDashboard", "@@size::" + workData!!.size)

                if (workData!!.size > 0) {


                    LTU.LE("MainDashboard", "@@uploading::" + workData!![0].id)
                    // Keeps the id and site of the row being handled for use after the dialog or
                    // submit.
                    upload_id = workData!![0].id
                    siteId = workData!![0].siteId

                    // Survey rows require three photos, where unloading rows require two. The
                    // false flag selects the survey path.
                    if (workData!![0].photo1.isNullOrEmpty()) {
                        activity!!.runOnUiThread {
                            ACU.MySP.setSPString(
                                mContext!!,
                                ACU.IMAGE_LAT, "" + workData!![0].siteLatLong!!.split(",")[0]
                            )
                            ACU.MySP.setSPString(
                                mContext!!,
                                ACU.IMAGE_LONG, "" + workData!![0].siteLatLong!!.split(",")[1]
                            )
                            showUploadPicDialog(mContext!!, false, 1, 0)
                        }

                    } else if (workData!![0].photo2.isNullOrEmpty()) {
                        activity!!.runOnUiThread {
                            ACU.MySP.setSPString(
                                mContext!!,
                                ACU.IMAGE_LAT, "" + workData!![0].siteLatLong!!.split(",")[0]
                            )
                            ACU.MySP.setSPString(
                                mContext!!,
                                ACU.IMAGE_LONG, "" + workData!![0].siteLatLong!!.split(",")[1]
                            )
                            showUploadPicDialog(mContext!!, false, 2, 0)
                        }

                    } else if (workData!![0].photo3.isNullOrEmpty()) {
                        activity!!.runOnUiThread {
                            ACU.MySP.setSPString(
                                mContext!!,
                                ACU.IMAGE_LAT, "" + workData!![0].siteLatLong!!.split(",")[0]
                            )
                            ACU.MySP.setSPString(
                                mContext!!,
                                ACU.IMAGE_LONG, "" + workData!![0].siteLatLong!!.split(",")[1]
                            )
                            showUploadPicDialog(mContext!!, false, 3, 0)
                        }

                    } else if (workData!![0].officerSign.isNullOrEmpty()) {
                        activity!!.runOnUiThread {
                            showSignatureDialog(mContext!!, false, 5, 0)
                        }

                    } else {
                        ACU.MySP.setSPString(mContext, ACU.UPLOAD_ERROR_MESSAGE,"")
                        MainDashboard.handlerRefresh.sendEmptyMessage(5)

                        mISubmitWorkPresenter!!.submitWork(
                            workData!![0].schemeId,
                            workData!![0].siteId,
                            workData!![0].benfVendorId,
                            workData!![0].districtId,
                            workData!![0].surveyData,
                            workData!![0].officerSign,
                            workData!![0].officerName,
                            workData!![0].benefSign,
                            workData!![0].benefName,
                            workData!![0].siteLatLong,
                            workData!![0].siteAddress,
                            workData!![0].photo1,
                            workData!![0].photo2,
                            workData!![0].photo3,
                            workData!![0].photo4,
                            workData!![0].photo5,
                            workData!![0].photo6,
                            workData!![0].photo1Landmark,
                            workData!![0].photo2Landmark,
                            workData!![0].photo3Landmark,
                            workData!![0].surveyTime,
                            workData!![0].isMaintenance,
                            workData!![0].defeatsRemark,
                            workData!![0].actionTaken
                        )
                        LTU.LE("MainDashboard", "@@uploading__::" + workData!![0].id)
                    }

                }else{
                    // Both queues are empty here. post() runs the loader and list updates on the
                    // main thread, because this method may run off it.
                    this@UploadDataFragment.binding.root.post {
                        this@UploadDataFragment.binding.listItemBenfSurveyListPbLoder?.visibility = View.GONE
                        Utils.stopProgress(mContext)
                        setSurveyListAdapter("")
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
