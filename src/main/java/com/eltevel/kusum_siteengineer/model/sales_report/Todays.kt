/*
 * Today's sale and enquiry figures beside their targets, all kept as strings, unlike the integer
 * counts in Report.
 */
package com.eltevel.kusum_siteengineer.model.sales_report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Todays {

    @SerializedName("sale")
    @Expose
    var sale: String? = null
    @SerializedName("enquiry")
    @Expose
    var enquiry: String? = null
    /**
     * Targets are strings too, so comparing one with its sale figure needs parsing first.
     */
    @SerializedName("target_sale")
    @Expose
    var targetSale: String? = null
    @SerializedName("target_enquiry")
    @Expose
    var targetEnquiry: String? = null

}
