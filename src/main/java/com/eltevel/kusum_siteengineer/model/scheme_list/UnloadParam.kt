/*
 * Describes one unloading parameter, which Sugar ORM stores in the unload_param table and Gson
 * reads from JSON. Its keys match the survey parameter model except that is_for_maintenance is
 * absent and param_data is parsed into ParamDatum__ entries.
 */
package com.eltevel.kusum_siteengineer.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "unload_param")
class UnloadParam : SugarRecord() {
    @Expose
    @SerializedName("head_title")
    var headTitle: String? = null

    /**
     * Gson fills Any fields with any JSON value, turning numbers into Double and objects into
     * maps, so check the type before casting.
     */
    @Expose
    @SerializedName("pk_head_id")
    var pkHeadId: Any? = null

    @Expose
    @SerializedName("param_title")
    var paramTitle: Any? = null

    @Expose
    @SerializedName("opt_type")
    var optType: Any? = null

    @Expose
    @SerializedName("param_data")
    var paramData: List<ParamDatum__>? = null

    @Expose
    @SerializedName("scheme_id")
    var schemeId: String? = null

    @Expose
    @SerializedName("scheme_cate_id")
    var schemeCateId: String? = null

    @Expose
    @SerializedName("scheme_sub_cate_id")
    var schemeSubCateId: String? = null

    @Expose
    @SerializedName("sb_pk_id")
    var sbPkId: String? = null

    @Expose
    @SerializedName("lable_prefix")
    var lablePrefix: Any? = null

    @Expose
    @SerializedName("is_fixed")
    var isFixed: String? = null

    @Expose
    @SerializedName("is_validate")
    var isValidate: String? = null
}
