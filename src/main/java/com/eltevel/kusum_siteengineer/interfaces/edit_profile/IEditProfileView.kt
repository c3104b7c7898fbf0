/*
 * Callbacks the edit-profile presenter invokes when a request ends, with one success and one error
 * method each for profile edits and picture uploads. pid is the tag of the request that finished.
 */
package com.eltevel.kusum_siteengineer.interfaces.edit_profile

import com.eltevel.kusum_siteengineer.model.edit_profile.EditProfileModel
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.update_profile_pic.ProfilePicModel

interface IEditProfileView {
    fun onEditProfileError(pid: Int, mErrorModel: ErrorModel)
    fun onEditProfileSuccess(pid: Int, mEditProfileModel: EditProfileModel)

    fun onUpdateProfilePicError(pid: Int, mErrorModel: ErrorModel)
    fun onUpdateProfilePicSuccess(pid: Int, mProfilePicModel: ProfilePicModel)
}
