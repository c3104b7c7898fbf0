/*
 * Loads the site engineer's grievance list and submits a grievance resolution, sending both
 * requests through AsyncInteractor and getting results back through the OnRequestListener
 * callbacks. Each request passes this presenter as listener together with a pid. The two
 * completion callbacks branch on that pid, parse the JSON with Gson into the matching model and
 * call the matching IGrievanceView method. Only the list request shows a progress indicator, and
 * of the callbacks only the list branches stop it. The constructor casts the view to
 * GrievanceFragment, so the view passed in must be that fragment.
 */
package com.eltevel.kusum_siteengineer.interfaces.grievance

import android.content.Context

import com.google.gson.Gson
import com.eltevel.kusum_siteengineer.AppController
import com.eltevel.kusum_siteengineer.async.AsyncInteractor
import com.eltevel.kusum_siteengineer.async.OnRequestListener
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.grievance.MyGrievanceModel
import com.eltevel.kusum_siteengineer.model.submit_grievance.SubmitGrievanceModel
import com.eltevel.kusum_siteengineer.utils.AppConstants
import com.eltevel.kusum_siteengineer.utils.NetworkStatus
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.view.fragments.GrievanceFragment

import java.util.HashMap

class GrievancePresenterImpl(private val mIGrievanceView: IGrievanceView) :
    IGrievancePresenter, OnRequestListener {

    /**
     * Read from the fragment once, at construction. Create the presenter only after the fragment
     * is attached, because getMyGrievance dereferences this with !!.
     */
    private var mContext: Context? = null

    private val mAsyncInteractor: AsyncInteractor

    internal var TAG = "GrievancePresenterImpl"

    private var mErrorModel: ErrorModel? = null

    init {
        this.mContext = (mIGrievanceView as GrievanceFragment).context
        mAsyncInteractor = AsyncInteractor()
    }

    /**
     * The pid given when the request was sent selects the model type and view callback. Any other
     * pid is ignored.
     */
    override fun onRequestCompletion(pid: Int, responseJson: String) {
        if (pid == AppConstants.TAG_ID_MY_GRIEVANCE) {
            Utils.stopProgress(mContext)
            // The whole response body is parsed as one MyGrievanceModel and passed to the view
            // with the same pid.
            val myGrievanceModel = Gson().fromJson(responseJson, MyGrievanceModel::class.java)

            mIGrievanceView.onMyGrievanceSuccess(pid, myGrievanceModel)
        } else if (pid == AppConstants.TAG_ID_SUBMIT_GRIEVANCE) {
            val submitGrievanceModel =
                Gson().fromJson(responseJson, SubmitGrievanceModel::class.java)

            mIGrievanceView.onSubmitGrievanceSuccess(pid, submitGrievanceModel)
        }
    }

    /**
     * The error text is expected to be JSON in the ErrorModel shape for both request types.
     */
    override fun onRequestCompletionError(pid: Int, error: String) {
        if (pid == AppConstants.TAG_ID_MY_GRIEVANCE) {
            Utils.stopProgress(mContext)
            val errorModel = Gson().fromJson(error, ErrorModel::class.java)
            mErrorModel = errorModel
            mIGrievanceView.onMyGrievanceError(pid, errorModel)
            Utils.stopProgress(mContext)
        } else if (pid == AppConstants.TAG_ID_SUBMIT_GRIEVANCE) {
            val submitGrievanceError = Gson().fromJson(error, ErrorModel::class.java)
            mIGrievanceView.onSubmitGrievanceError(pid, submitGrievanceError)
        }
    }

    override fun getMyGrievance() {
        if (NetworkStatus.checkNetworkStatus(mContext!!)) {
            Utils.showProgress(mContext)

            // The list request is sent with no form parameters.
            val mParamMap = HashMap<String, String>()

            mAsyncInteractor.validateCredentialsAsync(
                this,
                AppConstants.methodPost,
                AppConstants.TAG_ID_MY_GRIEVANCE,
                AppConstants.URL.MY_GRIEVANCE.url,
                mParamMap
            )
        } else {
            Utils.showToast(mContext!!, "Please connect to internet")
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
        // This uses the application instance rather than mContext, so submitting does not depend
        // on the fragment's context.
        if (NetworkStatus.checkNetworkStatus(AppController.instance!!)) {
            try {

                // These are the text fields of the multipart request. Note that schemeId is sent
                // under the key "scheme_id".
                val mParamMap = HashMap<String, String>()

                mParamMap["grievance_id"] = grievance_id
                mParamMap["resolve_description"] = resolve_description
                mParamMap["benf_name"] = benf_name
                mParamMap["site_latlong"] = site_latlong
                mParamMap["benf_id"] = benf_id
                mParamMap["scheme_id"] = schemeId

                // The two signature values go in a separate map, so
                // validateCredentialsMultipartAsync receives them apart from the text fields,
                // keyed se_signature and benf_signature.
                val mFileMap = HashMap<String, String>()

                mFileMap["se_signature"] = se_signature
                mFileMap["benf_signature"] = benf_signature

                mAsyncInteractor.validateCredentialsMultipartAsync(
                    this,
                    AppConstants.methodPost,
                    AppConstants.TAG_ID_SUBMIT_GRIEVANCE,
                    AppConstants.URL.SUBMIT_GRIEVANCE.url,
                    mParamMap,
                    mFileMap
                )
            } catch (e: OutOfMemoryError) {
                // OutOfMemoryError is not an Exception, which is why it has its own catch. Both
                // catches stop progress and report an error to the view.
                e.printStackTrace()
                Utils.stopProgress(AppController.instance!!)
                // No server body exists here, so the view gets an empty ErrorModel with the submit
                // pid.
                mIGrievanceView.onSubmitGrievanceError(AppConstants.TAG_ID_SUBMIT_GRIEVANCE, ErrorModel())
            } catch (e: Exception) {
                e.printStackTrace()
                Utils.stopProgress(AppController.instance!!)
                mIGrievanceView.onSubmitGrievanceError(AppConstants.TAG_ID_SUBMIT_GRIEVANCE, ErrorModel())
            }

        } else {
            // When offline, the user sees a toast and no view callback is made.
            Utils.showToast(AppController.instance!!, "Please connect to internet")
            Utils.stopProgress(AppController.instance!!)
        }
    }
}
