/*
 * Actions the profile screen can request: submitting edited details and uploading a new profile
 * picture.
 */
package com.eltevel.kusum_siteengineer.interfaces.edit_profile

interface IEditProfilePresenter {
    fun submitEditProfile(name: String, mobile: String, address: String,email: String,
                          image: String, custId: String)

    fun updateProfilePic(profile_pic: String)
}
