/*
 * Runs the network calls for the survey-list screen. Each get method checks connectivity, builds
 * POST parameters and passes itself to AsyncInteractor as the OnRequestListener, along with an
 * AppConstants request tag. The completion callbacks pick a branch by that tag, hide the progress
 * indicator, parse the JSON body with Gson and forward the model to the view. A pid that matches
 * neither tag is ignored.
 */
package com.eltevel.kusum_siteengineer.interfaces.survey_list

import com.google.gson.Gson
import com.eltevel.kusum_siteengineer.AppController
import com.eltevel.kusum_siteengineer.async.AsyncInteractor
import com.eltevel.kusum_siteengineer.async.OnRequestListener
import com.eltevel.kusum_siteengineer.model.MaterialUtilization
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.notification_list.NotificationListModel
import com.eltevel.kusum_siteengineer.utils.AppConstants
import com.eltevel.kusum_siteengineer.utils.NetworkStatus
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.view.fragments.SurveyListFragment

class SurveyListPresenterImpl(private val mISurveyListView: ISurveyListView) :
    ISurveyListPresenter,
    OnRequestListener {
    private var mErrorModel: ErrorModel? = null
    private var mNotificationListModel: NotificationListModel? = null
    internal var TAG: String = SurveyListPresenterImpl::class.java.simpleName
    /**
     * The view passed in must be a SurveyListFragment, or this cast throws ClassCastException as
     * soon as the presenter is built. The fragment supplies the context for progress, toasts and
     * connectivity checks.
     */
    private val mSurveyListFragment: SurveyListFragment = mISurveyListView as SurveyListFragment
    private val mAsyncInteractor: AsyncInteractor = AsyncInteractor()


    override fun onRequestCompletion(pid: Int, responseJson: String) {
        if (pid == AppConstants.TAG_ID_SURVEY_LIST) {
            Utils.stopProgress(mSurveyListFragment.context)
            val data: NotificationListModel = Gson().fromJson(responseJson,
                    NotificationListModel::class.java)
            mISurveyListView.onSurveyListSuccess(pid, data)
        }else if (pid == AppConstants.TAG_ID_MATERIAL_UTILIZATION) {
            Utils.stopProgress(mSurveyListFragment.context)
            val data: MaterialUtilization = Gson().fromJson(responseJson,
                    MaterialUtilization::class.java)
            mISurveyListView.onMaterialUtilizationSuccess(pid, data)
        }

    }

    override fun onRequestCompletionError(pid: Int, error: String) {
        if (pid == AppConstants.TAG_ID_SURVEY_LIST) {
            Utils.stopProgress(mSurveyListFragment.context)
            // The error string is parsed as ErrorModel JSON and also kept in mErrorModel.
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mISurveyListView.onSurveyListError(pid, mErrorModel!!)
            Utils.stopProgress(mSurveyListFragment.context)
        }else if (pid == AppConstants.TAG_ID_MATERIAL_UTILIZATION) {
            Utils.stopProgress(mSurveyListFragment.context)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mISurveyListView.onMaterialUtilizationError(pid, mErrorModel!!)
            Utils.stopProgress(mSurveyListFragment.context)
        }

    }

    override fun getSurveyList(storeId:String,custId: String) {
        // mContext!! throws NullPointerException if the fragment's mContext is null.
        val isConnectedToInternet = NetworkStatus.checkNetworkStatus(mSurveyListFragment.mContext!!)
        if (isConnectedToInternet) {
            // Progress is shown only on this path and is hidden again in either completion
            // callback.
            Utils.showProgress(mSurveyListFragment.mContext!!)
            val params = HashMap<String, String>()
            params["cust_id"] = custId
            params["storeId"] = storeId
            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.methodPost, AppConstants.TAG_ID_SURVEY_LIST,
                    AppConstants.URL.SURVEY_LIST.getUrl(), params)
        } else {
            Utils.showToast(mSurveyListFragment.mContext!!, "Please connect to internet")
        }
    }

    override fun getMaterialUtilization(po_id: String) {
        // Uses the application instance rather than the fragment context and shows no progress of
        // its own.
        val isConnectedToInternet = NetworkStatus.checkNetworkStatus(AppController.instance!!)
        if (isConnectedToInternet) {
            val params = HashMap<String, String>()
                // se_id is sent only when po_id is not blank, so for "  " the request goes out
                // with no parameters.
                if (po_id.trim() != "")
                    params["se_id"] = po_id
                mAsyncInteractor.validateCredentialsAsync(this, AppConstants.methodPost, AppConstants.TAG_ID_MATERIAL_UTILIZATION,
                        AppConstants.URL.MATERIAL_UTILIZATION.getUrl(), params)
        } else {
            Utils.showToast(AppController.instance!!, "Please connect to internet")
            // When offline, this path also calls stopProgress1, not the stopProgress that the
            // completion callbacks use.
            Utils.stopProgress1(AppController.instance!!)
        }
    }
}
