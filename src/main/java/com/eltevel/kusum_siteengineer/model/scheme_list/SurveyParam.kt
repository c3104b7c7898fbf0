/*
 * Describes one survey parameter, which Sugar ORM stores in the survey_param table and Gson reads
 * from JSON. Its scheme, category and sub-category IDs tie the parameter to a scheme, and
 * param_data holds its nested list of ParamDatum entries.
 */
package com.eltevel.kusum_siteengineer.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "survey_param")
class SurveyParam : SugarRecord() {
    @Expose
    @SerializedName("head_title")
    var headTitle: String? = null

    /**
     * Because this field and the other Any fields are typed Any, Gson fills them with whatever
     * JSON value arrives, turning a number into a Double and an object into a map, so readers must
     * check the runtime type before casting.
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
    var paramData: List<ParamDatum>? = null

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

    @Expose
    @SerializedName("is_for_maintenance")
    var isForMaintenance: String? = null
}
