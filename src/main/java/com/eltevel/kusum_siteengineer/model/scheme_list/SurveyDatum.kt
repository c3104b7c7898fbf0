/*
 * Gson model of one survey entry that links a site ID to pump, panel and controller IDs, and with
 * no @Table, Sugar ORM takes its table name from the class name.
 */
package com.eltevel.kusum_siteengineer.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord

class SurveyDatum : SugarRecord() {
    @Expose
    @SerializedName("site_id")
    var siteId: String? = null

    @Expose
    @SerializedName("pump_id")
    var pump_id: String? = null

    @Expose
    @SerializedName("panel_id")
    var panel_id: String? = null

    @Expose
    @SerializedName("controller_id")
    var controller_id: String? = null
}
