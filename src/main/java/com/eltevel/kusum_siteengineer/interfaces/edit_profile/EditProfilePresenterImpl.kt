/*
 * Sends profile edits and profile picture uploads for the profile screen and delivers the parsed
 * replies back to it. Each request checks connectivity, shows progress and passes a form map plus
 * a request tag to AsyncInteractor. The matching completion callback stops progress and, based on
 * the tag, parses the JSON into EditProfileModel, ProfilePicModel or ErrorModel. It then calls the
 * IEditProfileView method for that outcome. The view must be a MyProfileFragment, whose mContext
 * or context backs the progress, toast, preference and network calls.
 */
package com.eltevel.kusum_siteengineer.interfaces.edit_profile

import com.google.gson.Gson
import com.eltevel.kusum_siteengineer.async.AsyncInteractor
import com.eltevel.kusum_siteengineer.async.OnRequestListener
import com.eltevel.kusum_siteengineer.model.edit_profile.EditProfileModel
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.update_profile_pic.ProfilePicModel
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.AppConstants
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.NetworkStatus
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.view.fragments.MyProfileFragment

class EditProfilePresenterImpl : IEditProfilePresenter, OnRequestListener {
     private val mMyProfileFragment: MyProfileFragment
     private val mIEditProfileView: IEditProfileView
    private val mAsyncInteractor: AsyncInteractor
    /**
     * Holds the last parsed error reply and stays null until an error callback runs.
     */
    private var mErrorModel: ErrorModel? = null

    /**
     * Tag string kept for log output.
     */
    internal var TAG = "EditProfilePresenterImpl"
    /**
     * Set only when an edit-profile reply succeeds, and holds the most recent such reply.
     */
    private var mEditProfileModel: EditProfileModel? = null

    constructor(mIEditProfileView: IEditProfileView) {
        this.mIEditProfileView = mIEditProfileView
        // Throws ClassCastException if the view is not a MyProfileFragment.
        this.mMyProfileFragment = mIEditProfileView as MyProfileFragment
        mAsyncInteractor = AsyncInteractor()
    }


    override fun onRequestCompletion(pid: Int, responseJson: String) {
        if (pid == AppConstants.TAG_ID_EDIT_PROFILE) {
            // Progress stops first, so it ends even if the JSON fails to parse. The !! below
            // throws when Gson returns null for an empty body.
            Utils.stopProgress(mMyProfileFragment.mContext)
            LTU.LE("Request Completion Response", responseJson)
            val mProfilePicModel = Gson().fromJson<EditProfileModel>(responseJson, EditProfileModel::class.java)
            mEditProfileModel = mProfilePicModel
            mIEditProfileView.onEditProfileSuccess(pid, mProfilePicModel!!)
            LTU.LE("Request Completion Response1", responseJson)
        } else  if (pid == AppConstants.TAG_ID_UPDATE_PROFILE_PIC) {
            Utils.stopProgress(mMyProfileFragment.mContext)
            LTU.LE("Request Completion Response", responseJson)
            val mProfilePicModel = Gson().fromJson<ProfilePicModel>(responseJson, ProfilePicModel::class.java)
            mIEditProfileView.onUpdateProfilePicSuccess(pid, mProfilePicModel!!)
            LTU.LE("Request Completion Response1", responseJson)
        }
    }

    override fun onRequestCompletionError(pid: Int, error: String) {
        if (pid == AppConstants.TAG_ID_EDIT_PROFILE) {
            // Error paths stop progress through the fragment's context property rather than
            // mContext, then expect ErrorModel JSON.
            Utils.stopProgress(mMyProfileFragment.context)
            mErrorModel = Gson().fromJson<ErrorModel>(error, ErrorModel::class.java)
            mIEditProfileView.onEditProfileError(pid, mErrorModel!!)
        }
        else if (pid == AppConstants.TAG_ID_UPDATE_PROFILE_PIC) {
            Utils.stopProgress(mMyProfileFragment.context)
            mErrorModel = Gson().fromJson<ErrorModel>(error, ErrorModel::class.java)
            mIEditProfileView.onUpdateProfilePicError(pid, mErrorModel!!)

        }
    }

    override fun submitEditProfile(name: String, mobile: String, address: String,email: String,
                                   image: String, custId: String) {
        // A null mContext throws at the !! before any progress is shown or any request is made.
        if (NetworkStatus.checkNetworkStatus(mMyProfileFragment.mContext!!)) {
            Utils.showProgress(mMyProfileFragment.mContext!!)
            val map = HashMap<String, String>()
            map.put("name",name)
            map.put("contact",mobile)
            map.put("address", address)
            map.put("email",email)
            // The record id is read from the USER_ID shared preference, not taken from the
            // method's parameters.
            map.put("id", ACU.MySP.getSPString(mMyProfileFragment.mContext, ACU.USER_ID, ""))
            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.methodPost,
                    AppConstants.TAG_ID_EDIT_PROFILE, AppConstants.URL.EDIT_PROFILE.url, map)
        } else {
            Utils.showToast (mMyProfileFragment.mContext!!, "Please connect to internet")
        }
    }

    override fun updateProfilePic(profile_pic: String) {
        // When offline, this returns without showing a toast or invoking any callback.
        if (NetworkStatus.checkNetworkStatus(mMyProfileFragment.mContext!!)) {
            LTU.LE("IN EDIT PROFILE PRESNTER IMPL", "SUBMIT EDIT PROFILE")
            Utils.showProgress(mMyProfileFragment.context)

            try {
                val map = HashMap<String, String>()

                map.put("profile_pic", profile_pic)

                // The upload goes through the multipart call, with the picture string placed in
                // the form map under profile_pic exactly as the caller gave it.
                mAsyncInteractor.validateCredentialsMultipartAsync(this,
                        AppConstants.methodPost,
                        AppConstants.TAG_ID_UPDATE_PROFILE_PIC,
                        AppConstants.URL.UPDATE_PROFILE_PIC.url, null, map)
            } catch (r: OutOfMemoryError) {
                r.printStackTrace()
                onRequestCompletionError(AppConstants.TAG_ID_UPDATE_PROFILE_PIC, "{}")
            } catch (e: Exception) {
                e.printStackTrace()
                onRequestCompletionError(AppConstants.TAG_ID_UPDATE_PROFILE_PIC, "{}")
            }
        }
    }

}
