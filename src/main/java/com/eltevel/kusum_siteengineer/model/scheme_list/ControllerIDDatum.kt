/*
 * Controller id entry that Gson fills from JSON and Sugar ORM saves as a row in the controller_ids
 * table.
 */
package com.eltevel.kusum_siteengineer.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "controller_ids")
class ControllerIDDatum : SugarRecord() {

    @SerializedName("controller_id")
    @Expose
    var controller_id: String? = null

    @SerializedName("is_used")
    @Expose
    var is_used: String? = null
    /**
     * Starts as "0" rather than null and has no Gson annotations, unlike the fields above.
     */
    var site_id: String? = "0"

}
