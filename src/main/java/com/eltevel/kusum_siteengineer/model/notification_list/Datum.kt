package com.eltevel.kusum_siteengineer.model.notification_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One notification; status "0", "1" or "2" is an enquiry not started, started or completed.
 */
class Datum {
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("delivery_time")
    @Expose
    var deliveryTime: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null
}
