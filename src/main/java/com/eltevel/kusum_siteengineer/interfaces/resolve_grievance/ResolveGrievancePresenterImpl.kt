/*
 * Submits a grievance resolution as a multipart POST and reports the parsed outcome to the view.
 * submitGrievance checks connectivity against the application context. It builds one map of text
 * fields and one of signature entries, then hands both to AsyncInteractor with this presenter as
 * the listener. The interactor answers through onRequestCompletion or onRequestCompletionError.
 * Only the submit-grievance request id is handled, and the JSON is parsed with Gson before it
 * reaches the view.
 */
package com.eltevel.kusum_siteengineer.interfaces.resolve_grievance

import android.content.Context

import com.google.gson.Gson
import com.eltevel.kusum_siteengineer.AppController
import com.eltevel.kusum_siteengineer.async.AsyncInteractor
import com.eltevel.kusum_siteengineer.async.OnRequestListener
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.submit_grievance.SubmitGrievanceModel
import com.eltevel.kusum_siteengineer.utils.AppConstants
import com.eltevel.kusum_siteengineer.utils.NetworkStatus
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.view.fragments.ResolveGrievanceFragment

class ResolveGrievancePresenterImpl(private val mIResolveGrievanceView: IResolveGrievanceView) :
    IResolveGrievancePresenter, OnRequestListener {

    internal var TAG = "GrievancePresenterImpl"

    private var mContext: Context? = null
    private var mErrorModel: ErrorModel? = null

    private val mAsyncInteractor: AsyncInteractor

    init {
        // The context is captured once, at construction. The cast throws ClassCastException unless
        // the view is a ResolveGrievanceFragment.
        mContext = (mIResolveGrievanceView as ResolveGrievanceFragment).context
        mAsyncInteractor = AsyncInteractor()
    }

    override fun onRequestCompletion(pid: Int, responseJson: String) {
        // Responses for any other request id are dropped.
        if (pid == AppConstants.TAG_ID_SUBMIT_GRIEVANCE) {
            val mSubmitGrievanceModel: SubmitGrievanceModel = Gson().fromJson(responseJson, SubmitGrievanceModel::class.java)
            mIResolveGrievanceView.onSubmitGrievanceSuccess(pid, mSubmitGrievanceModel)
        }
    }

    override fun onRequestCompletionError(pid: Int, error: String) {
        if (pid == AppConstants.TAG_ID_SUBMIT_GRIEVANCE) {
            val mErrorModel: ErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIResolveGrievanceView.onSubmitGrievanceError(pid, mErrorModel)
        }
    }

    override fun submitGrievance(
        grievance_id: String,
        resolve_description: String,
        benf_name: String,
        benf_signature: String,
        se_signature: String,
        site_latlong: String,
        benf_id: String,
        schemeId: String
    ) {
        // The application singleton is used here rather than the fragment. The check, toast and
        // progress calls therefore need AppController.instance to be set, but not an attached
        // fragment.
        if (NetworkStatus.checkNetworkStatus(AppController.instance!!)) {
            try {
                val headers = HashMap<String, String>()
                headers["grievance_id"] = grievance_id
                headers["resolve_description"] = resolve_description
                headers["benf_name"] = benf_name
                headers["site_latlong"] = site_latlong
                headers["benf_id"] = benf_id
                // The map key is scheme_id, even though the parameter is named schemeId.
                headers["scheme_id"] = schemeId

                val headers_multipart = HashMap<String, String>()
                headers_multipart["se_signature"] = se_signature
                headers_multipart["benf_signature"] = benf_signature
                mAsyncInteractor.validateCredentialsMultipartAsync(
                    this@ResolveGrievancePresenterImpl,
                    AppConstants.methodPost,
                    AppConstants.TAG_ID_SUBMIT_GRIEVANCE,
                    AppConstants.URL.SUBMIT_GRIEVANCE.url,
                    headers,
                    headers_multipart
                )
            } catch (e: OutOfMemoryError) {
                // An error raised while building or dispatching the request is printed and the
                // progress indicator is dismissed; the view receives no callback.
                e.printStackTrace()
                Utils.stopProgress(AppController.instance!!)
            } catch (e: Exception) {
                e.printStackTrace()
                Utils.stopProgress(AppController.instance!!)
            }

        } else {
            // When offline, the user sees a toast and neither view callback runs.
            Utils.showToast(AppController.instance!!, "Please connect to internet")
            Utils.stopProgress(AppController.instance!!)
        }
    }

}
