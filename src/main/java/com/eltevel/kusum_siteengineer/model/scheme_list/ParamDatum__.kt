/*
 * Describes one parameter entry: its head, option type, limits and validation flags. Gson fills it
 * from the JSON keys named in @SerializedName, and Sugar ORM stores it as a row of the
 * param_datum_unload table. Every value is kept as a nullable String, flags and numeric limits
 * included, so readers must parse and null-check them.
 */
package com.eltevel.kusum_siteengineer.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "param_datum_unload")

class ParamDatum__ : SugarRecord() {
    @SerializedName("scheme_id")
    @Expose
    var schemeId: String? = null

    @SerializedName("pk_head_id")
    @Expose
    var pkHeadId: String? = null

    @SerializedName("head_title")
    @Expose
    var headTitle: String? = null

    @SerializedName("param_id")
    @Expose
    var paramId: String? = null

    @SerializedName("opt_type")
    @Expose
    var optType: String? = null

    @SerializedName("param_value")
    @Expose
    var paramValue: String? = null

    @SerializedName("param_title")
    @Expose
    var paramTitle: String? = null

    @SerializedName("lable_prefix")
    @Expose
    var lablePrefix: String? = null

    @SerializedName("is_fixed")
    @Expose
    var isFixed: String? = null

    /**
     * Both limits arrive as text, and a missing key leaves null rather than zero.
     */
    @SerializedName("fld_max_limit")
    @Expose
    var fldMaxLimit: String? = null

    @SerializedName("fld_min_limit")
    @Expose
    var fldMinLimit: String? = null

    @SerializedName("is_validate")
    @Expose
    var isValidate: String? = null

    @SerializedName("fld_validate_type")
    @Expose
    var fldValidateType: String? = null

    /**
     * Gson parses this nested JSON array into OptionKey_ objects; it stays null when the key is
     * absent.
     */
    @SerializedName("option_key")
    @Expose
    var optionKey: List<OptionKey_>? = null

    @SerializedName("other_status")
    @Expose
    var otherStatus: String? = null

    @SerializedName("scheme_sub_cate_id")
    @Expose
    var schemeSubCateId: String? = null

}
