package com.eltevel.kusum_siteengineer.model.update_profile_pic

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the profile picture upload.
 */
class ProfilePicModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
