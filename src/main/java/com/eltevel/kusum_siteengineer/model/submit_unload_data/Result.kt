package com.eltevel.kusum_siteengineer.model.submit_unload_data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "result" object of the unloading upload; status "failed" is an error.
 */
class Result {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("msg")
    @Expose
    var msg: String? = null
}
