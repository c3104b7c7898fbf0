/*
 * Parameter record holding a submitted value, stored by Sugar ORM in the verification_data table.
 * It mirrors ParamDatum's fields without the option list and adds an editable flag, a sub-category
 * id, the param value, a validation type and a site id.
 */
package com.eltevel.kusum_siteengineer.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "verification_data")
class ParamDatum_ : SugarRecord() {
    @SerializedName("is_editable")
    @Expose
    var isEditable: String? = null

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
     * Gson picks the runtime type from the JSON value, so this may hold a string, number, map,
     * list or null.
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

    @SerializedName("other_status")
    @Expose
    var otherStatus: String? = null

    @SerializedName("is_for_maintenance")
    @Expose
    var isForMaintenance: String? = null

    /**
     * Unlike ParamDatum, this starts as null rather than an empty string.
     */
    @SerializedName("maintenance_value")
    @Expose
    var maintenanceValue: String? = null

    @SerializedName("fld_min_limit")
    @Expose
    var fldMinLimit: String? = null

    @SerializedName("fld_max_limit")
    @Expose
    var fldMaxLimit: String? = null

    @SerializedName("lable_prefix")
    @Expose
    var lablePrefix: String? = null

    @SerializedName("scheme_sub_cate_id")
    @Expose
    var schemeSubCateId: String? = null

    @SerializedName("param_value")
    @Expose
    var paramValue: String? = null

    @SerializedName("is_validate")
    @Expose
    var isValidate: String? = null

    @SerializedName("fld_validate_type")
    @Expose
    var fldValidateType: String? = null

    /**
     * Has no Gson annotations and starts as null, whereas the panel and controller id records
     * start their site_id at "0".
     */
    var siteId: String? = null

}
