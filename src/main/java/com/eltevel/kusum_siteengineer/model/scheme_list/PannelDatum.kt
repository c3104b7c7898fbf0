/*
 * Panel id entry that Gson parses and Sugar ORM keeps in the panel_ids table.
 */
package com.eltevel.kusum_siteengineer.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "panel_ids")
class PannelDatum : SugarRecord() {

    @SerializedName("panel_id")
    @Expose
    var panel_id: String? = null

    @SerializedName("is_used")
    @Expose
    var is_used: String? = null

    /**
     * Starts as "0" rather than null and has no Gson annotations, unlike the other fields.
     */
    var site_id: String? = "0"

}
