package com.eltevel.kusum_siteengineer.model.force_update

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "result" object of the force-update answer; data is
 * "serverVersion-isForce-isClose-minimumVersionCode".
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
