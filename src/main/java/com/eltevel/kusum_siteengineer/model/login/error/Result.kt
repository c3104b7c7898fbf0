package com.eltevel.kusum_siteengineer.model.login.error

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "result" object of a refused login.
 */
class Result {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("msg")
    @Expose
    var msg: String? = null
}
