/*
 * Gson fills status, msg and data from the answer's result object, leaving each null when its key
 * is missing; data keeps the answer's order.
 */
package com.eltevel.kusum_siteengineer.model.notification_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "result" object of the notification list response.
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
    var data: List<Datum>? = null
}
