/*
 * Runs the dashboard's network requests and turns their JSON replies into models for the view.
 * getSalesReport and getForceUpdate check connectivity, build a form map and hand it to
 * AsyncInteractor along with a request tag. AsyncInteractor then calls onRequestCompletion or
 * onRequestCompletionError with that tag as pid, and the tag decides which model is parsed and
 * which IDashboardView method receives it. The view passed in must be a MainDashboard, which also
 * serves as the context for progress, toasts and network checks.
 */
package com.eltevel.kusum_siteengineer.interfaces.dashboard

import com.google.gson.Gson
import com.eltevel.kusum_siteengineer.async.AsyncInteractor
import com.eltevel.kusum_siteengineer.async.OnRequestListener
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.force_update.ForceUpdateModel
import com.eltevel.kusum_siteengineer.model.sales_report.SalesReportModel
import com.eltevel.kusum_siteengineer.utils.AppConstants
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.NetworkStatus
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.view.activity.MainDashboard

class DashboardPresenterImpl : OnRequestListener, IDashboardPresenter {
    private val mMainDashboard:MainDashboard
    /**
     * Holds the last parsed error and is assigned only in the error callback, so reading it before
     * any error has arrived throws UninitializedPropertyAccessException.
     */
    private lateinit var mErrorModel: ErrorModel
    private  val mIDashboardView: IDashboardView
    private val mAsyncInteractor: AsyncInteractor

    constructor(mIDashboardView: IDashboardView) {
        this.mIDashboardView = mIDashboardView
        // Throws ClassCastException when the view is any IDashboardView implementation other than
        // MainDashboard.
        this.mMainDashboard = mIDashboardView as MainDashboard
        mAsyncInteractor = AsyncInteractor()
    }

    override fun onRequestCompletionError(pid: Int, error: String) {
        // Replies whose pid matches neither known tag are ignored, and the error body is expected
        // to be ErrorModel JSON.
        if (pid == AppConstants.TAG_ID_SALES_REPORT) {
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIDashboardView.onSaleReportError(pid, mErrorModel)
        } else if (pid == AppConstants.TAG_ID_FORCE_UPDATE) {
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIDashboardView.onForceUpdateError(pid, mErrorModel)
        }
    }

    override fun onRequestCompletion(pid: Int, responseJson: String) {
        if (pid == AppConstants.TAG_ID_SALES_REPORT) {
            // Progress is stopped before parsing, so the indicator ends even if the JSON fails to
            // parse.
            Utils.stopProgress(mMainDashboard)
            val mSalesReportModel = Gson().fromJson<SalesReportModel>(responseJson, SalesReportModel::class.java)
            // The !! throws if Gson returns null, as it does for an empty response body.
            mIDashboardView.onSaleReportSuccess(pid, mSalesReportModel!!)
        } else if (pid == AppConstants.TAG_ID_FORCE_UPDATE) {
            LTU.LE("Request Completion Response", responseJson)
            val mForceUpdateModel = Gson().fromJson<ForceUpdateModel>(responseJson, ForceUpdateModel::class.java)
            mIDashboardView.onForceUpdateSuccess(pid, mForceUpdateModel!!)
            LTU.LE("Request Completion Response1", responseJson)
        }
    }

    override fun getSalesReport(storeId: String, branchId: String, salesExeId: String, position: String, type: String) {
        if (NetworkStatus.checkNetworkStatus(mMainDashboard!!)) {
            // Keys sent: sales_ex_id carries salesExeId and report_by carries type, while the
            // other keys match their parameter names.
            val map = HashMap<String, String>()
            map.put("storeId", storeId)
            map.put("sales_ex_id", salesExeId)
            map.put("branchId", branchId)
            map.put("position", position)
            map.put("report_by", type)
            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.methodPost,
                    AppConstants.TAG_ID_SALES_REPORT, AppConstants.URL.SALES_REPORT.url, map)
        } else {
            // When offline, no request is made and the user only sees a toast.
            Utils.showToast(mMainDashboard, "Please connect to internet")
        }
    }

    override fun getForceUpdate() {
        // Unlike getSalesReport, this does nothing when offline: no toast is shown and no callback
        // reaches the view.
        if (NetworkStatus.checkNetworkStatus(mMainDashboard!!)) {
            // The request is sent with an empty form body, so the endpoint alone identifies it.
            val map = HashMap<String, String>()
            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.methodPost,
                    AppConstants.TAG_ID_FORCE_UPDATE, AppConstants.URL.FORCE_UPDATE.url, map)
        }

    }
}
