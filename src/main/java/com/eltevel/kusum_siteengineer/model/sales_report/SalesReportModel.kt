/*
 * Top-level Gson target for the sales report; all of its data sits under result.
 */
package com.eltevel.kusum_siteengineer.model.sales_report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SalesReportModel {

    @SerializedName("result")
    @Expose
    var result: Result? = null

}
