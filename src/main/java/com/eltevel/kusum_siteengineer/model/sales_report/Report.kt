/*
 * One report row that pairs a name with integer sale and enquiry counts; Gson leaves any absent
 * field null.
 */
package com.eltevel.kusum_siteengineer.model.sales_report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Report {

    @SerializedName("name")
    @Expose
    var name: String? = null
    @SerializedName("sale")
    @Expose
    var sale: Int? = null
    @SerializedName("enquiry")
    @Expose
    var enquiry: Int? = null
}
