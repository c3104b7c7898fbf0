/*
 * Models one site record, with beneficiary, location, vendor allocation, survey and maintenance
 * fields. Gson reads it from JSON and Sugar ORM saves it in the site_info table. All columns are
 * nullable Strings, dates and lat-long pairs included, so callers must parse them. Two properties
 * use JSON keys that differ from their names, and schemeId has no JSON mapping at all.
 */
package com.eltevel.kusum_siteengineer.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "site_info")

class SiteDatum : SugarRecord() {

    @SerializedName("site_id")
    @Expose
    var siteId: String? = null

    var schemeId: String? = null


    @SerializedName("stage_id")
    @Expose
    var stageId: String? = null

    @SerializedName("benf_code")
    @Expose
    var benfCode: String? = null

    @SerializedName("benf_name")
    @Expose
    var benfName: String? = null

    @SerializedName("district_id")
    @Expose
    var districtId: String? = null

    @SerializedName("taluka_id")
    @Expose
    var talukaId: String? = null

    @SerializedName("village_id")
    @Expose
    var villageId: String? = null

    @SerializedName("mobile")
    @Expose
    var mobile: String? = null


    @SerializedName("address")
    @Expose
    var address: String? = null

    @SerializedName("aadhar_no")
    @Expose
    var aadharNo: String? = null

    @SerializedName("benf_status")
    @Expose
    var benfStatus: String? = null

    @SerializedName("allocate_vendor_date")
    @Expose
    var allocateVendorDate: String? = null

    @SerializedName("benf_vendor_id")
    @Expose
    var benfVendorId: String? = null

    /**
     * Bound to the self_site_lat_long key, separate from siteLatLong below.
     */
    @SerializedName("self_site_lat_long")
    @Expose
    var benfLatLong: String? = null

    @SerializedName("is_unloading")
    @Expose
    var isUnloading: String? = null

    @SerializedName("site_lat_long")
    @Expose
    var siteLatLong: String? = null

    @SerializedName("survey_status")
    @Expose
    var surveyStatus: String? = null

    @SerializedName("survey_date")
    @Expose
    var surveyDate: String? = null

    @SerializedName("circle_jsr_approval_date")
    @Expose
    var circleJsrApprovalDate: String? = null

    @SerializedName("lineman_name")
    @Expose
    var linemanName: String? = null

    @SerializedName("lineman_mobile")
    @Expose
    var linemanMobile: String? = null

    @SerializedName("maintainance_status")
    @Expose
    var maintainanceStatus: String? = null

    /**
     * Read from and written to the resurvey_remark key.
     */
    @SerializedName("resurvey_remark")
    @Expose
    var circelRemark: String? = null

    @SerializedName("survey_data")
    @Expose
    var surveyData: String? = null
}
