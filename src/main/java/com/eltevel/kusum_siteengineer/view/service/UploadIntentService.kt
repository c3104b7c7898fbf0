/*
 * Uploads locally saved site records to the server one row at a time. onHandleIntent builds a
 * SubmitWorkPresenterImpl with this service as its view. uploadDataToserver then submits the first
 * matching unloading row, or else the first matching survey row, and stores its id in upload_id.
 * On an accepted reply, the matching success callback reloads that row, sets isUpload to "1",
 * saves it and calls uploadDataToserver again, so rows go out in sequence until none match. Error
 * callbacks and statuses that are not accepted end the chain and leave the row unchanged.
 */
package com.eltevel.kusum_siteengineer.view.service

import android.app.IntentService
import android.content.Intent

import androidx.legacy.content.WakefulBroadcastReceiver

import com.eltevel.kusum_siteengineer.interfaces.submit_work.ISubmitWorkPresenter
import com.eltevel.kusum_siteengineer.interfaces.submit_work.ISubmitWorkView
import com.eltevel.kusum_siteengineer.interfaces.submit_work.SubmitWorkPresenterImpl
import com.eltevel.kusum_siteengineer.model.dist_village_list.DistrictVillageListModel
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.grievance.MyGrievanceModel
import com.eltevel.kusum_siteengineer.model.scheme_list.SchemeListModel
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedUnloadingData
import com.eltevel.kusum_siteengineer.model.submit_grievance.SubmitGrievanceModel
import com.eltevel.kusum_siteengineer.model.submit_unload_data.SubmitUnloadModel
import com.eltevel.kusum_siteengineer.model.submit_work.SubmitWorkModel
import com.eltevel.kusum_siteengineer.utils.LTU
import com.orm.SugarRecord

class UploadIntentService : IntentService("UploadIntentService"), ISubmitWorkView {

    /**
     * This is recreated in each onHandleIntent. If it is unset, uploadDataToserver's !! throws and
     * the exception is only printed.
     */
    private var mSubmitWorkPresenter:ISubmitWorkPresenter?=null
    /**
     * These hold the last query result; the success callbacks overwrite them with the single row
     * whose id is upload_id.
     */
    private var workDataUnload: List<SubmittedUnloadingData>? = null
    private var workData: List<SubmittedSurveyData>? = null
    /**
     * This is the id of the row being submitted; the success callbacks use it to find which row to
     * mark as uploaded.
     */
    private var upload_id:Long? = null
    companion object {
        const val PARAM_IN_MSG = "imsg"
        const val PARAM_OUT_MSG = "omsg"
    }
    var TAG = "UploadIntentService"

    override fun onHandleIntent(intent: Intent?) {
        LTU.LE(TAG,"UploadIntentService before msg:")
        mSubmitWorkPresenter = SubmitWorkPresenterImpl(this)

        // The message is only logged; a null intent fails here on !! before any upload starts.
        val msg = intent!!.getStringExtra(PARAM_IN_MSG) + " " + System.currentTimeMillis()
        LTU.LE(TAG,"msg:"+msg)

        uploadDataToserver()

        // This runs after the first submit is triggered and releases a wake lock only if the
        // intent came through WakefulBroadcastReceiver.startWakefulService.
        WakefulBroadcastReceiver.completeWakefulIntent(intent)
    }

    private fun uploadDataToserver() {
        try {
            // Unloading rows go before survey rows: with 2 unloading and 3 survey rows matching,
            // both unloading rows are sent before any survey row. "1" is not in the list, so rows
            // that were marked uploaded drop out.
            workDataUnload = SugarRecord.findWithQuery(SubmittedUnloadingData::class.java, "SELECT * FROM submitted_unloading_data where is_upload in('0','2','3','4','5','7','8','9','10','11','12','13','14','15','16')")
            workData = SugarRecord.findWithQuery(SubmittedSurveyData::class.java, "SELECT * FROM submitted_survey_data where is_upload in('0','2','3','4','5','7','8','9','10','11','12','13','14','15','16')")
            LTU.LE("MainDashboard","@@size::"+(workData!!.size))
            // Only row 0 is sent per call; the next row is reached when a success callback
            // re-enters this method.
            if (workDataUnload!!.size>0){
                LTU.LE("MainDashboard","@@uploading::"+workDataUnload!![0]!!.id)
                upload_id = workDataUnload!![0]!!.id
                mSubmitWorkPresenter!!.submitUnload(workDataUnload!![0].schemeId,workDataUnload!![0].siteId,
                    workDataUnload!![0].districtId,workDataUnload!![0].surveyData,workDataUnload!![0].officerSign,
                    workDataUnload!![0].officerName,workDataUnload!![0].benefSign,workDataUnload!![0].benefName,
                    workDataUnload!![0].siteLatLong,workDataUnload!![0].siteAddress,
                    workDataUnload!![0].photo1,workDataUnload!![0].photo2,workDataUnload!![0].photo3,workDataUnload!![0].photo4,
                    workDataUnload!![0].photo5,workDataUnload!![0].photo6,
                    workDataUnload!![0].photo1Landmark,workDataUnload!![0].photo2Landmark,workDataUnload!![0].photo3Landmark,
                    workDataUnload!![0].surveyTime)
                LTU.LE("MainDashboard","@@uploading__::"+workDataUnload!![0]!!.id)
            }else  if (workData!!.size>0){
                LTU.LE("MainDashboard","@@uploading::"+workData!![0]!!.id)
                upload_id = workData!![0]!!.id
                mSubmitWorkPresenter!!.submitWork(workData!![0].schemeId,workData!![0].siteId,workData!![0].benfVendorId,
                    workData!![0].districtId,workData!![0].surveyData,workData!![0].officerSign,
                    workData!![0].officerName,workData!![0].benefSign,workData!![0].benefName,
                    workData!![0].siteLatLong,workData!![0].siteAddress,
                    workData!![0].photo1,workData!![0].photo2,workData!![0].photo3,workData!![0].photo4,
                    workData!![0].photo5,workData!![0].photo6,
                    workData!![0].photo1Landmark,workData!![0].photo2Landmark,workData!![0].photo3Landmark,
                    workData!![0].surveyTime,workData!![0].isMaintenance,workData!![0].defeatsRemark,workData!![0].actionTaken)
                LTU.LE("MainDashboard","@@uploading__::"+workData!![0]!!.id)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    override fun onSchemeListSuccess(pid: Int, mSurveyListModel: SchemeListModel) {

    }

    override fun onSchemeIdsSuccess(pid: Int, mSurveyListModel: SchemeListModel) {

    }
    override fun onSchemeListError(pid: Int, mErrorModel: ErrorModel) {

    }

    override fun onSchemeIdsError(pid: Int, mErrorModel: ErrorModel) {

    }

    /**
     * This accepts exactly "success", the exact already-uploaded message, or any status containing
     * lowercase "already". For example, "Data already exists" marks the row, but "Already exists"
     * does not. Both accepted branches do the same work.
     */
    override fun onSubmitWorkSuccess(pid: Int, mSubmitWorkModel: SubmitWorkModel) {
        try {
            if (mSubmitWorkModel.result!!.status.equals("success")){
                // This reloads the submitted row by upload_id; if that row is gone, [0] throws and
                // the catch ends the chain.
                workData = SugarRecord.findWithQuery(SubmittedSurveyData::class.java, "SELECT * FROM submitted_survey_data where id="+upload_id)
                workData!![0].isUpload = "1"
                LTU.LE(TAG,"@@updated::"+workData!![0].save())
                // Recursion continues the queue: the row just saved as "1" no longer matches, so
                // the next row is picked.
                uploadDataToserver()
            }else if (mSubmitWorkModel.result!!.status.equals("Already data has been uploaded for this beneficiary") || mSubmitWorkModel.result!!.status!!.contains("already")){
                workData = SugarRecord.findWithQuery(SubmittedSurveyData::class.java, "SELECT * FROM submitted_survey_data where id="+upload_id)
                workData!![0].isUpload = "1"
                LTU.LE(TAG,"@@updated::"+workData!![0].save())
                uploadDataToserver()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * This is empty, so a failed submit leaves is_upload unchanged, and the remaining rows wait
     * for the next intent.
     */
    override fun onSubmitWorkError(pid: Int, mErrorModel: ErrorModel) {

    }

    /**
     * This mirrors onSubmitWorkSuccess for the unloading table and uses the same status rules.
     */
    override fun onSubmitUnloadSuccess(pid: Int, mSubmitUnloadModel: SubmitUnloadModel) {
        try {
            if (mSubmitUnloadModel.result!!.status.equals("success")){
                workDataUnload = SugarRecord.findWithQuery(SubmittedUnloadingData::class.java, "SELECT * FROM submitted_unloading_data where id="+upload_id)
                workDataUnload!![0].isUpload = "1"
                LTU.LE("MainDashboard","@@updated::"+workDataUnload!![0].save())
                uploadDataToserver()
            }else if (mSubmitUnloadModel.result!!.status.equals("Already data has been uploaded for this beneficiary") || mSubmitUnloadModel.result!!.status!!.contains("already")){
                workDataUnload = SugarRecord.findWithQuery(SubmittedUnloadingData::class.java, "SELECT * FROM submitted_unloading_data where id="+upload_id)
                workDataUnload!![0].isUpload = "1"
                LTU.LE("MainDashboard","@@updated::"+workDataUnload!![0].save())
                uploadDataToserver()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onSubmitUnloadError(pid: Int, mErrorModel: ErrorModel) {

    }

    /**
     * This and the remaining callbacks are ISubmitWorkView overrides that have no effect in this
     * service.
     */
    override fun onSubmitGrievanceSuccess(pid: Int, mSubmitGrievanceModel: SubmitGrievanceModel) {

    }

    override fun onSubmitGrievanceError(pid: Int, mErrorModel: ErrorModel) {

    }

    override fun onDistrictVillageListSuccess(pid: Int, mDistrictVillageListModel: DistrictVillageListModel) {

    }

    override fun onDistrictVillageListError(pid: Int, mErrorModel: ErrorModel) {

    }

    override fun onMyGrievanceSuccess(pid: Int, mMyGrievanceModel: MyGrievanceModel) {

    }

    override fun onMyGrievanceError(pid: Int, mErrorModel: ErrorModel) {

    }
}
