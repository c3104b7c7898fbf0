/*
 * Keeps scheme label entries as rows of the scheme_params table, filled from JSON by Gson. Each
 * entry is a title, value and name under a header, tied to a scheme id.
 */
package com.eltevel.kusum_siteengineer.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "scheme_params")

class SchemeParams : SugarRecord() {

    @SerializedName("scheme_id")
    @Expose
    var schemeId: String? = null

    @SerializedName("label_title")
    @Expose
    var labelTitle: String? = null

    @SerializedName("label_value")
    @Expose
    var labelValue: String? = null

    @SerializedName("label_name")
    @Expose
    var labelName: String? = null

    @SerializedName("header_title")
    @Expose
    var headerTitle: String? = null

}
