/*
 * Gson fills these nested classes from the answer's JSON: one Result carrying status, msg and a
 * list of Data, with one Data per beneficiary. Every field is a nullable String or list that stays
 * null when its key is absent, so readers have to check each before use.
 */
package com.eltevel.kusum_siteengineer.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the material utilization request: the engineer's beneficiaries with the material
 * ids used at each site.
 */
class MaterialUtilization {
    @SerializedName("result")
    @Expose
    var result: Result? = null

    class Result {
        @SerializedName("status")
        @Expose
        var status: String? = null

        @SerializedName("msg")
        @Expose
        var msg: String? = null

        /**
         * Null when the key is missing but empty for an empty JSON array, so the two cases differ
         * for a caller.
         */
        @SerializedName("data")
        @Expose
        var data: List<Data>? = null
    }

    /**
     * One beneficiary; benf_status "0" is installation pending, is_unloading "Y" unloaded.
     */
    class Data {
        @SerializedName("benf_name")
        @Expose
        var benf_name: String? = null

        @SerializedName("application_no")
        @Expose
        var application_no: String? = null

        @SerializedName("benf_status")
        @Expose
        var benf_status: String? = null

        @SerializedName("is_unloading")
        @Expose
        var is_unloading: String? = null

        @SerializedName("controller_id")
        @Expose
        var controller_id: String? = null

        @SerializedName("imei_no")
        @Expose
        var imei_no: String? = null

        @SerializedName("pump_id")
        @Expose
        var pump_id: String? = null

        @SerializedName("panel_id")
        @Expose
        var panel_id: String? = null
    }
}
