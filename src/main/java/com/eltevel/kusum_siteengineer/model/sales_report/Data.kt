/*
 * Holds today's sales totals and a per-name report list; each stays null when its key is missing
 * from the JSON.
 */
package com.eltevel.kusum_siteengineer.model.sales_report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {

    @SerializedName("todays")
    @Expose
    var todays: Todays? = null
    @SerializedName("report")
    @Expose
    var report: List<Report>? = null

}
