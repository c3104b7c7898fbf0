package com.eltevel.kusum_siteengineer.view.fragments

import android.content.Context
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.adapter.BenfSurveyListAdapter
import com.eltevel.kusum_siteengineer.adapter.CompletedUnloadListAdapter
import com.eltevel.kusum_siteengineer.adapter.CompletedWorkListAdapter
import com.eltevel.kusum_siteengineer.interfaces.submit_work.ISubmitWorkView
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedUnloadingData
import com.eltevel.kusum_siteengineer.model.submit_unload_data.SubmitUnloadModel
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils
import com.orm.SugarRecord

class UploadDataFragment : Fragment(), View.OnClickListener, ISubmitWorkView, BenfSurveyListAdapter.IOnClickListener, CompletedWorkListAdapter.IOnClickListener, CompletedUnloadListAdapter.IOnClickListener {
    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var handlerRefresh : Handler;

        fun newInstance(): UploadDataFragment = UploadDataFragment()
    }

    private var mContext: Context? = null;

    /**
     * Id of the local unloading row that every lookup in the server callback updates.
     */
    private var upload_id: Long? = null;

    private var workData: List<SubmittedSurveyData>? = null;
    private var workDataUnload: List<SubmittedUnloadingData>? = null;

    private var TAG: String = "SurveyListFragment";

    // Handles the server's answer to an unloading upload: stores the resulting upload state and
    // error on the local unloading record, or opens the dialog for the missing photo, signature or IMEI.
    override fun onSubmitUnloadSuccess(pid: Int, mSubmitUnloadModel: SubmitUnloadModel) {
        try {
            // The first matching branch wins: each status below is a substring test, so a status
            // holding two tokens is handled only by the earlier branch. A null result or status
            // throws, and the catch at the bottom swallows it.
            if (mSubmitUnloadModel.result!!.status == "success") {

                // Looks up the local row by upload_id. A null id makes the query "id=null", which
                // matches no row, and then [0] throws.
                workDataUnload = SugarRecord.findWithQuery(
                    SubmittedUnloadingData::class.java,
                    "SELECT * FROM submitted_unloading_data where id=$upload_id"
                )

                LTU.LE(TAG, "@@updated::" + workDataUnload!!.size);
                workDataUnload!![0].setUpload( "1")
                workDataUnload!![0].save();

                // The upload state is saved before calling this, so it is already stored when the
                // next upload step starts.
                uploadDataToserver()


            } else if (mSubmitUnloadModel.result!!.status == "Already data has been uploaded for this beneficiary"
                || mSubmitUnloadModel.result!!.status!!.contains("already")) {
                workDataUnload = SugarRecord.findWithQuery(
                    SubmittedUnloadingData::class.java,
                    "SELECT * FROM submitted_unloading_data where id=$upload_id"
                )

                workDataUnload!![0].setUpload( "1")
                workDataUnload!![0].save();
                uploadDataToserver()

            } else if (mSubmitUnloadModel.result!!.status!!.contains("photo_1_problem")) {
                // The toast and dialog touch views, so they are posted to the UI thread.
                activity!!.runOnUiThread {
                    LTU.TOAST_L(mContext, resources.getString(R.string.msg_photo_one_not))
                    // siteLatLong is split on the comma. For example, "18.52,73.85" stores "18.52"
                    // as IMAGE_LAT and "73.85" as IMAGE_LONG. A value with no comma throws on [1].
                    ACU.MySP.setSPString(
                        mContext!!,
                        ACU.IMAGE_LAT,
                        "" + workData!!.get(0).siteLatLong!!.split(",")[0]
                    )
                    ACU.MySP.setSPString(
                        mContext!!,
                        ACU.IMAGE_LONG,
                        "" + workData!!.get(0).siteLatLong!!.split(",")[1]
                    )
                    showUploadPicDialog(mContext!!, true, 1, 0);
                }


            } else if (mSubmitUnloadModel.result!!.status!!.contains("photo_2_problem")) {
                activity!!.runOnUiThread {
                    LTU.TOAST_L(mContext, resources.getString(R.string.msg_photo_two_not))
                    ACU.MySP.setSPString(
                        mContext!!,
                        ACU.IMAGE_LAT,
                        "" + workData!!.get(0).siteLatLong!!.split(",")[0]
                    )
                    ACU.MySP.setSPString(
                        mContext!!,
                        ACU.IMAGE_LONG,
                        "" + workData!!.get(0).siteLatLong!!.split(",")[1]
                    )
                    showUploadPicDialog(mContext!!, true, 2, 0);
                }

            } else if (mSubmitUnloadModel.result!!.status!!.contains("officer_sign_problem")) {
                activity!!.runOnUiThread {
                    LTU.TOAST_L(
                        mContext,
                        resources.getString(R.string.msg_officer_sign_not)
                    )
                    showSignatureDialog(mContext!!, true, 5, 0);
                }

            } else if (mSubmitUnloadModel.result!!.status!!.contains("controller_problem")) {
                var ref = ""

                // The message is lowercased, so "Empty" and "empty" both pick the empty-id path.
                if (mSubmitUnloadModel.result!!.msg!!.toString().lowercase().contains("empty")) {
                    workDataUnload = SugarRecord.findWithQuery(
                        SubmittedUnloadingData::class.java,
                        "SELECT * FROM submitted_unloading_data where id=$upload_id"
                    )
                    workDataUnload!![0].setUpload( "7")
                    workDataUnload!![0].save();
                    ref = "Controller Id is Empty"
                    activity!!.runOnUiThread {
                        showUploadPicDialog(
                            mContext!!,
                            true,
                            6,
                            1
                        );
                    }
                } else {

                    workDataUnload = SugarRecord.findWithQuery(
                        SubmittedUnloadingData::class.java,
                        "SELECT * FROM submitted_unloading_data where id=$upload_id"
                    )
                    workDataUnload!![0].setUpload( "3")

                    // A non-empty server message is stored as the error; an empty one falls back
                    // to the fixed text. A null msg throws.
                    if (mSubmitUnloadModel.result!!.msg!!.toString().length > 0)
                        ref = "" + mSubmitUnloadModel.result!!.msg!!
                    else
                        ref = "Controller Id is already Used"
                    workDataUnload!![0].setError("" + ref)
                    workDataUnload!![0].save();
                }

            } else if (mSubmitUnloadModel.result!!.status!!.contains("imei_problem")) {
                workDataUnload = SugarRecord.findWithQuery(
                    SubmittedUnloadingData::class.java,
                    "SELECT * FROM submitted_unloading_data where id=$upload_id"
                )
                workDataUnload!![0].setUpload( "9");
                workDataUnload!![0].save();

                activity!!.runOnUiThread {
                    showEmptyIMEIDialog(mContext!!, true, 0, "IMEI No is Empty")
                }

            } else if (mSubmitUnloadModel.result!!.status!!.contains("pump_problem")) {
                var ref = ""

                if (mSubmitUnloadModel.result!!.msg!!.toString().lowercase().contains("empty")) {
                    workDataUnload = SugarRecord.findWithQuery(
                        SubmittedUnloadingData::class.java,
                        "SELECT * FROM submitted_unloading_data where id=$upload_id"
                    )
                    workDataUnload!![0].setUpload( "11");
                    workDataUnload!![0].save();
                    ref = "Pump Id is Empty"
                    activity!!.runOnUiThread {
                        showUploadPicDialog(
                            mContext!!,
                            true,
                            10,
                            1
                        );
                    }
                } else {

                    workDataUnload = SugarRecord.findWithQuery(
                        SubmittedUnloadingData::class.java,
                        "SELECT * FROM submitted_unloading_data where id=$upload_id"
                    )
                    workDataUnload!![0].setUpload( "2")

                    if (mSubmitUnloadModel.result!!.msg!!.toString().length > 0)
                        ref = "" + mSubmitUnloadModel.result!!.msg!!
                    else
                        ref = "Pump Id is already Used"
                    workDataUnload!![0].setError("" + ref)
                    workDataUnload!![0].save();
                }

            } else if (mSubmitUnloadModel.result!!.status!!.contains("panel_problem")) {
                var ref = ""

                if (mSubmitUnloadModel.result!!.msg!!.toString().lowercase().contains("empty")) {
                    workDataUnload = SugarRecord.findWithQuery(
                        SubmittedUnloadingData::class.java,
                        "SELECT * FROM submitted_unloading_data where id=$upload_id"
                    )
                    workDataUnload!![0].setUpload("13");
                    workDataUnload!![0].save();
                    // This text is only a default and is replaced whenever the server sends a
                    // non-empty message.
                    ref = "Panel Ids are already Used"
                    if (mSubmitUnloadModel.result!!.msg!!.toString().length > 0)
                        ref = "" + mSubmitUnloadModel.result!!.msg!!
                    workDataUnload!![0].setError("" + ref)
                    workDataUnload!![0].save();

                    // Runs on the main thread: hides the loader, stops the progress and reloads
                    // the list so the new state shows.
                    binding.root.post {

                        binding.listItemBenfSurveyListPbLoder?.visibility = View.GONE
                        Utils.stopProgress(mContext)

                        setSurveyListAdapter("");
                    }

                } else {

                    workDataUnload = SugarRecord.findWithQuery(
                        SubmittedUnloadingData::class.java,
                        "SELECT * FROM submitted_unloading_data where id=$upload_id"
                    )

                    workDataUnload!![0].setUpload( "15");
                    ref = "Panel Ids are already Used"
                    if (mSubmitUnloadModel.result!!.msg!!.toString().length > 0)
                        ref = "" + mSubmitUnloadModel.result!!.msg!!
                    workDataUnload!![0].setError("" + ref)
                    workDataUnload!![0].save();
                }


            } else {
                // An unrecognised status changes no row; it only clears the progress and reloads
                // the list.
                binding.root.post {
                    binding.listItemBenfSurveyListPbLoder?.visibility = View.GONE
                    Utils.stopProgress(mContext)
                    setSurveyListAdapter("");
                }
            }
        }catch (e:Exception){
            // Every failure here, including a missing row or a malformed lat/long, is only
            // printed, so the screen is left as it was.
            e.printStackTrace()
        }
    }

}
