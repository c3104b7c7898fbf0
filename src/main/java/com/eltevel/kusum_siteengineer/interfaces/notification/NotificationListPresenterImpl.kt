/*
 * Fetches the notification list for a store and customer and reports the parsed result to the view
 * that created this presenter. getNotificationList checks connectivity, shows a progress indicator
 * and starts an asynchronous POST through AsyncInteractor, with this presenter as the listener.
 * The interactor answers through onRequestCompletion or onRequestCompletionError. Each of these
 * dismisses the progress indicator, parses the JSON string with Gson and forwards the model to the
 * view.
 */
package com.eltevel.kusum_siteengineer.interfaces.notification

import com.google.gson.Gson
import com.eltevel.kusum_siteengineer.async.AsyncInteractor
import com.eltevel.kusum_siteengineer.async.OnRequestListener
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.notification_list.NotificationListModel
import com.eltevel.kusum_siteengineer.utils.AppConstants
import com.eltevel.kusum_siteengineer.utils.NetworkStatus
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.view.fragments.NotificationFragment

class NotificationListPresenterImpl(private val mINotificationListView: INotificationListView) :
    INotificationListPresenter, OnRequestListener {

    internal var TAG = NotificationListPresenterImpl::class.java.simpleName

    private val mNotificationFragment: NotificationFragment

    private var mErrorModel: ErrorModel? = null
    private var mNotificationListModel: NotificationListModel? = null

    private val mAsyncInteractor: AsyncInteractor

    init {
        // Throws ClassCastException at construction unless the view is a NotificationFragment,
        // whose context drives progress, toasts and the network check.
        mNotificationFragment = mINotificationListView as NotificationFragment
        mAsyncInteractor = AsyncInteractor()
    }

    override fun onRequestCompletion(pid: Int, responseJson: String) {
        // Callbacks for any other request id are ignored, so only the notification request reaches
        // the view.
        if (pid == AppConstants.TAG_ID_NOTIFICATION_LIST) {
            Utils.stopProgress(mNotificationFragment.context)
            // If Gson cannot parse the JSON it throws here, so the view callback is skipped after
            // the progress indicator has already been dismissed.
            val mNotificationListModel: NotificationListModel = Gson().fromJson(responseJson, NotificationListModel::class.java)
            mINotificationListView.onNotificationListSuccess(pid, mNotificationListModel)
        }
    }

    override fun onRequestCompletionError(pid: Int, error: String) {
        if (pid == AppConstants.TAG_ID_NOTIFICATION_LIST) {
            Utils.stopProgress(mNotificationFragment.context)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mINotificationListView.onNotificationListError(pid, mErrorModel!!)
            Utils.stopProgress(mNotificationFragment.context)
        }
    }

    override fun getNotificationList(storeId: String, custId: String) {
        // The fragment's mContext must be non-null, or the !! throws before any request is made.
        if (NetworkStatus.checkNetworkStatus(mNotificationFragment.mContext!!)) {
            Utils.showProgress(mNotificationFragment.mContext!!)
            val headers = HashMap<String, String>()
            // The key spellings differ (cust_id against storeId), so keep them exactly as they
            // stand.
            headers["cust_id"] = custId
            headers["storeId"] = storeId
            mAsyncInteractor.validateCredentialsAsync(this@NotificationListPresenterImpl, AppConstants.methodPost, AppConstants.TAG_ID_NOTIFICATION_LIST, AppConstants.URL.NOTIFICATION_LIST.url, headers)
        } else {
            Utils.showToast(mNotificationFragment.mContext!!, "Please connect to internet")
        }
    }
}
