/*
 * Sends a password-change request and reports the parsed result to the settings view.
 * changePassword checks connectivity, shows a progress indicator and starts an asynchronous POST
 * via AsyncInteractor, passing this presenter as the listener. When the interactor answers with
 * the change-password request id, the callback dismisses progress and parses the JSON with Gson
 * into a SettingsModel or an ErrorModel. It stores that model in a field and passes it to the
 * view.
 */
package com.eltevel.kusum_siteengineer.interfaces.settings

import com.google.gson.Gson
import com.eltevel.kusum_siteengineer.async.AsyncInteractor
import com.eltevel.kusum_siteengineer.async.OnRequestListener
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.settings.SettingsModel
import com.eltevel.kusum_siteengineer.utils.AppConstants
import com.eltevel.kusum_siteengineer.utils.NetworkStatus
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.view.fragments.SettingsFragment

class SettingsPresenterImpl(private val mISettingsView: ISettingsView) : ISettingsPresenter, OnRequestListener {

    internal var TAG = SettingsPresenterImpl::class.java.simpleName

    private val mSettingsFragment: SettingsFragment

    private var mSettingsModel: SettingsModel? = null
    private var mErrorModel: ErrorModel? = null

    private val mAsyncInteractor: AsyncInteractor

    init {
        // Throws ClassCastException at construction unless the view is a SettingsFragment, whose
        // context drives progress, toasts and the network check.
        mSettingsFragment = mISettingsView as SettingsFragment
        mAsyncInteractor = AsyncInteractor()
    }

    override fun onRequestCompletion(pid: Int, responseJson: String) {
        // Callbacks for any other request id are ignored.
        if (pid == AppConstants.TAG_ID_CHANGE_PASSWORD) {
            Utils.stopProgress(mSettingsFragment.context)
            mSettingsModel = Gson().fromJson(responseJson, SettingsModel::class.java)
            mISettingsView.onChangePasswordSuccess(pid, mSettingsModel!!)
        }
    }

    override fun onRequestCompletionError(pid: Int, error: String) {
        if (pid == AppConstants.TAG_ID_CHANGE_PASSWORD) {
            Utils.stopProgress(mSettingsFragment.context)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mISettingsView.onChangePasswordError(pid, mErrorModel!!)
            Utils.stopProgress(mSettingsFragment.context)
        }
    }

    override fun changePassword(old_password: String, new_password: String) {
        // The fragment's mContext must be non-null here, or the !! throws before any request is
        // made.
        if (NetworkStatus.checkNetworkStatus(mSettingsFragment.mContext!!)) {
            Utils.showProgress(mSettingsFragment.mContext!!)
            val headers = HashMap<String, String>()
            headers["old_password"] = old_password
            headers["new_password"] = new_password
            mAsyncInteractor.validateCredentialsAsync(this@SettingsPresenterImpl, AppConstants.methodPost, AppConstants.TAG_ID_CHANGE_PASSWORD, AppConstants.URL.CHANGE_PASSWORD.url, headers)
        } else {
            // When offline, only a toast appears; no progress is shown and no view callback runs.
            Utils.showToast(mSettingsFragment.mContext!!, "Please connect to internet")
        }
    }
}
