/*
 * Parameter definition for a scheme, parsed by Gson and stored by Sugar ORM in the param_datum
 * table. It carries a title, option type, limits, a validation flag and a nested list of OptionKey
 * choices, and every flag and limit arrives as a string.
 */
package com.eltevel.kusum_siteengineer.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "param_datum")
class ParamDatum : SugarRecord() {

    @SerializedName("param_id")
    @Expose
    var paramId: String? = null

    @SerializedName("scheme_id")
    @Expose
    var schemeId: String? = null

    @SerializedName("pk_head_id")
    @Expose
    var pkHeadId: String? = null

    /**
     * Typed Any, so Gson picks the runtime type from the JSON value: a string, number, map, list
     * or null.
     */
    @SerializedName("head_title")
    @Expose
    var headTitle: Any? = null

    @SerializedName("param_title")
    @Expose
    var paramTitle: String? = null

    @SerializedName("opt_type")
    @Expose
    var optType: String? = null

    @SerializedName("is_fixed")
    @Expose
    var isFixed: String? = null

    @SerializedName("option_key")
    @Expose
    var optionKey: List<OptionKey>? = null

    @SerializedName("other_status")
    @Expose
    var otherStatus: String? = null

    @SerializedName("is_for_maintenance")
    @Expose
    var isForMaintenance: String? = null

    /**
     * Starts as an empty string, but an explicit JSON null still overwrites it with null.
     */
    @SerializedName("maintenance_value")
    @Expose
    var maintenanceValue: String?=""

    /**
     * Both limits are strings, so numeric checks need parsing first, and either one may be null.
     */
    @SerializedName("fld_min_limit")
    @Expose
    var fldMinLimit: String? = null

    @SerializedName("fld_max_limit")
    @Expose
    var fldMaxLimit: String? = null

    @SerializedName("lable_prefix")
    @Expose
    var lablePrefix: String? = null

    @SerializedName("is_validate")
    @Expose
    var isValidate: String? = null

    @SerializedName("label_value")
    @Expose
    var labelValue: String?=""
}
