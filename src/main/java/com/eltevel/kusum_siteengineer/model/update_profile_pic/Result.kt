package com.eltevel.kusum_siteengineer.model.update_profile_pic

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "result" object of the profile picture upload; data is the new picture's URL.
 */
class Result {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("msg")
    @Expose
    var msg: String? = null

    @SerializedName("data")
    @Expose
    var data: String? = null
}
