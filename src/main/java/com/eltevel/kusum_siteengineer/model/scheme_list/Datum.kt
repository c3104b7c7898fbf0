/*
 * Scheme record that Gson parses from JSON and Sugar ORM saves to the schemes table. Besides the
 * scalar scheme details, it nests lists of survey parameters, site data, panel, controller and
 * pump ids, unload parameters and probable consumers.
 */
package com.eltevel.kusum_siteengineer.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "schemes")
class Datum : SugarRecord() {

    @SerializedName("scheme_id")
    @Expose
    var schemeId: String? = null

    @SerializedName("scheme_name")
    @Expose
    var schemeName: String? = null

    @SerializedName("scheme_type")
    @Expose
    var schemeType: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("logo")
    @Expose
    var logo: String? = null

    @SerializedName("survey_param")
    @Expose
    var surveyParam: List<SurveyParam>? = null

    @SerializedName("site_data")
    @Expose
    var siteData: List<SiteDatum>? = null

    @SerializedName("panel_ids")
    @Expose
    var panelIds: List<PannelDatum>? = null

    @SerializedName("controller_ids")
    @Expose
    var controllerIds: List<ControllerIDDatum>? = null

    @SerializedName("pump_ids")
    @Expose
    var pumpIds: List<PumpIdDatum>? = null

    @SerializedName("unload_params")
    @Expose
    var unloadParams: List<UnloadParam>? = null
        /**
         * The private setter lets code outside this class only read the list, while Gson still
         * fills it by reflection on the backing field.
         */
        private set

    @SerializedName("probab_consumers")
    @Expose
    var probabConsumers: List<ProbabConsumer>? = null

}
