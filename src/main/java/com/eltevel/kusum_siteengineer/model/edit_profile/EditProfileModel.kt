/*
 * Gson sets result from the answer's "result" key and leaves it null when that key is absent.
 */
package com.eltevel.kusum_siteengineer.model.edit_profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the edit-profile request.
 */
class EditProfileModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
