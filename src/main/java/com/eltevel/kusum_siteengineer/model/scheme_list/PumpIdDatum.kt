/*
 * Stores pump ids and their use flag, read from JSON, in the pump_ids table via Sugar ORM.
 */
package com.eltevel.kusum_siteengineer.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "pump_ids")

class PumpIdDatum : SugarRecord() {
    @SerializedName("pump_id")
    @Expose
    var pump_id: String? = null

    @SerializedName("is_used")
    @Expose
    var is_used: String? = null

    var site_id: String?="0"

}
