/*
 * Sends login, forgot-password, scheme list, district/village list and grievance requests as POST
 * form maps through AsyncInteractor, then routes each reply back to the login view. Each request
 * method checks network status, builds a string map and passes this presenter as the listener
 * together with a tag id. When the request finishes, onRequestCompletion or
 * onRequestCompletionError matches that tag id, parses the JSON with Gson into the matching model
 * and calls the view's success or error callback. The view must also be a LoginActivity, which is
 * used for toasts, progress and shared preferences.
 */
package com.eltevel.kusum_siteengineer.interfaces.login

import com.google.gson.Gson
import com.eltevel.kusum_siteengineer.async.AsyncInteractor
import com.eltevel.kusum_siteengineer.async.OnRequestListener
import com.eltevel.kusum_siteengineer.model.dist_village_list.DistrictVillageListModel
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.forgot_password.ForgotPasswordModel
import com.eltevel.kusum_siteengineer.model.grievance.MyGrievanceModel
import com.eltevel.kusum_siteengineer.model.login.LoginModel
import com.eltevel.kusum_siteengineer.model.login.error.LoginErrorModel
import com.eltevel.kusum_siteengineer.model.scheme_list.SchemeListModel
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.AppConstants
import com.eltevel.kusum_siteengineer.utils.NetworkStatus
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.view.activity.LoginActivity

import java.util.HashMap

import org.json.JSONException

class LoginPresenterImpl(mILoginView: ILoginView) : ILoginPresenter, OnRequestListener {
    private val mILoginView = mILoginView
    /**
     * The cast runs at construction, so passing an ILoginView that is not a LoginActivity throws
     * ClassCastException before any request can be made.
     */
    private val mLoginActivity = mILoginView as LoginActivity
    private val mAsyncInteractor = AsyncInteractor() //instantiate class

    /**
     * These lateinit fields are assigned only inside the completion callbacks, each just before it
     * is handed to the view, so they hold the most recently parsed model for their flow.
     */
    private lateinit var mLoginErrorModel: LoginErrorModel
    private lateinit var mErrorModel: ErrorModel
    private lateinit var mLoginModel: LoginModel
    private lateinit var mForgotPasswordModel: ForgotPasswordModel
    private lateinit var mSchemeListModel: SchemeListModel

    override fun loginApiCall(username: String, password: String) {
        if (NetworkStatus.checkNetworkStatus(mLoginActivity)) {
            val maps: MutableMap<String, String> = HashMap()
            // A blank value such as "  " leaves the "email" key out of the map entirely instead of
            // sending an empty field; the same applies to "password" below.
            if (username.trim() != "")
                maps["email"] = username
            if (password.trim() != "")
                maps["password"] = password
            // The stored FCM registration id is read from shared preferences, and the literal "not
            // available" is sent when none is stored.
            maps["device_id"] =
                ACU.MySP.getSPString(mLoginActivity, ACU.FCM_REG_ID, "not available")
            maps["login_from"] = "1"
            mAsyncInteractor.validateCredentialsAsync(
                this as OnRequestListener,
                AppConstants.methodPost,
                AppConstants.TAG_ID_LOGIN,
                AppConstants.URL.LOGIN.getUrl(),
                maps
            )
        } else {
            // On the offline path a progress indicator is stopped even though this method never
            // starts one.
            Utils.showToast(mLoginActivity, "Please connect to internet")
            Utils.stopProgress(mLoginActivity)
        }
    }


    override fun forgotPasswordApiCall(username: String) {
        if (NetworkStatus.checkNetworkStatus(mLoginActivity)) {
            // The progress shown here is stopped in both forgot-password branches of the
            // callbacks, whether the request succeeds or fails.
            Utils.showProgress(mLoginActivity)
            val maps: MutableMap<String, String> = HashMap()
            maps["email"] = username

            mAsyncInteractor.validateCredentialsAsync(
                this as OnRequestListener,
                AppConstants.methodPost,
                AppConstants.TAG_ID_FORGOT_PASSWORD,
                AppConstants.URL.FORGOT_PASSWORD.getUrl(),
                maps
            )
        } else {
            Utils.showToast(mLoginActivity, "Please connect to internet")
        }
    }

    override fun getSchemeDetails(po_id: String,limit : String) {
        if (NetworkStatus.checkNetworkStatus(mLoginActivity)) {
            val maps: MutableMap<String, String> = HashMap()

            // "se_id" is sent only when po_id is non-blank, while "vendor_id" is always sent and
            // falls back to an empty string when no vendor id is stored.
            if (po_id.trim() != "")
                maps["se_id"] = po_id
            maps["vendor_id"] = ACU.MySP.getSPString(mLoginActivity, ACU.VENDOR_ID,"")
            // String concatenation turns AppConstants.OFFSET into text because the map only holds
            // strings; limit is passed through as given.
            maps["offset"] = ""+AppConstants.OFFSET
            maps["limit"] = limit

            mAsyncInteractor.validateCredentialsAsync(
                this as OnRequestListener,
                AppConstants.methodPost,
                AppConstants.TAG_ID_SCHEME_LIST,
                AppConstants.URL.SCHEME_LIST.getUrl(),
                maps
            )
        } else {
            Utils.showToast(mLoginActivity, "Please connect to internet")
        }
    }

    override fun getDistrictVillageList(po_id: String){
        if (NetworkStatus.checkNetworkStatus(mLoginActivity)) {
            val maps: MutableMap<String, String> = HashMap()

            if (po_id.trim() != "")
                maps["se_id"] = po_id

            mAsyncInteractor.validateCredentialsAsync(
                this as OnRequestListener,
                AppConstants.methodPost,
                AppConstants.TAG_ID_DISTRICT_VILLAGE_LIST,
                AppConstants.URL.DISTRICT_VILLAGE.getUrl(),
                maps
            )
        } else {
            Utils.showToast(mLoginActivity, "Please connect to internet")
        }
    }

    override fun getMyGrievance() {
        if (NetworkStatus.checkNetworkStatus(mLoginActivity)) {
            // No fields are added, so this request is posted with an empty form map.
            val maps: MutableMap<String, String> = HashMap()

            mAsyncInteractor.validateCredentialsAsync(
                this as OnRequestListener,
                AppConstants.methodPost,
                AppConstants.TAG_ID_MY_GRIEVANCE,
                AppConstants.URL.MY_GRIEVANCE.getUrl(),
                maps
            )
        } else {
            Utils.showToast(mLoginActivity, "Please connect to internet")
        }
    }

    /**
     * The handler dispatches on the tag id given when the request was made, and a pid that matches
     * no branch is ignored. Gson turns the raw JSON text into the model class tied to that tag.
     */
    @Throws(JSONException::class)
    override fun onRequestCompletion(pid: Int, responseJson: String) {
        if (pid == AppConstants.TAG_ID_LOGIN) {
            mLoginModel =
                Gson().fromJson(
                    responseJson,
                    LoginModel::class.java
                ) as LoginModel
            mILoginView.onLoginSuccess(pid, mLoginModel)
        }else if (pid == AppConstants.TAG_ID_FORGOT_PASSWORD) {
            // Progress is stopped before parsing, so the indicator is cleared before the view
            // receives the model.
            Utils.stopProgress(mLoginActivity)
            mForgotPasswordModel =
                Gson().fromJson(
                    responseJson,
                    ForgotPasswordModel::class.java
                ) as ForgotPasswordModel
            mILoginView.onForgotPasswordSuccess(pid, mForgotPasswordModel)
        } else if (pid == AppConstants.TAG_ID_SCHEME_LIST) {
            mSchemeListModel =
                Gson().fromJson(
                    responseJson,
                    SchemeListModel::class.java
                ) as SchemeListModel
            mILoginView.onSchemeListSuccess(pid, mSchemeListModel)
        }
        else if (pid == AppConstants.TAG_ID_DISTRICT_VILLAGE_LIST) {
            val mDistrictVillageListModel =
                Gson().fromJson(
                    responseJson,
                    DistrictVillageListModel::class.java
                ) as DistrictVillageListModel
            mILoginView.onDistrictVillageListSuccess(pid, mDistrictVillageListModel)
        }
        else if (pid == AppConstants.TAG_ID_MY_GRIEVANCE) {
            // Only the success branch of the grievance flow stops progress; its error branch below
            // does not.
            Utils.stopProgress(mLoginActivity)

            val mMyGrievanceModel =
                Gson().fromJson(
                    responseJson,
                    MyGrievanceModel::class.java
                ) as MyGrievanceModel
            mILoginView.onMyGrievanceSuccess(pid, mMyGrievanceModel)
        }
    }

    /**
     * The error text is parsed as JSON too, so error bodies are expected to match LoginErrorModel
     * for login and ErrorModel for every other tag.
     */
    override fun onRequestCompletionError(pid: Int, error: String) {
        if (pid == AppConstants.TAG_ID_LOGIN) {
            mLoginErrorModel =
                Gson().fromJson(error, LoginErrorModel::class.java) as LoginErrorModel
            mILoginView.onLoginError(pid, mLoginErrorModel)
        }
        else if (pid == AppConstants.TAG_ID_FORGOT_PASSWORD) {
            Utils.stopProgress(mLoginActivity)
            mErrorModel =
                Gson().fromJson(error, ErrorModel::class.java) as ErrorModel
            // Kotlin string concatenation turns a null result or msg into the text "null", so the
            // view always receives a String here, never null.
            mILoginView.onForgotPasswordError(pid, "" + mErrorModel.result?.msg)
        }
        else if (pid == AppConstants.TAG_ID_SCHEME_LIST) {

            mErrorModel =
                Gson().fromJson(error, ErrorModel::class.java) as ErrorModel
            mILoginView.onSchemeListError(pid, mErrorModel)
        }
        else if (pid == AppConstants.TAG_ID_DISTRICT_VILLAGE_LIST) {
            mErrorModel =
                Gson().fromJson(error, ErrorModel::class.java) as ErrorModel
            mILoginView.onDistrictVillageListError(pid, mErrorModel)
        }
        else if (pid == AppConstants.TAG_ID_MY_GRIEVANCE) {
            mErrorModel =
                Gson().fromJson(error, ErrorModel::class.java) as ErrorModel
            mILoginView.onMyGrievanceError(pid, mErrorModel)
        }
    }
}
