/*
 * Holds one submitted unloading record, which Sugar ORM stores in the submitted_unloading_data
 * table and Gson maps to JSON through each @SerializedName key. It has the same site, photo,
 * signature and location keys as the survey submission record but lacks action_taken,
 * is_maintenance, benf_vendor_id and defeats_remark. Every mapped value is a nullable String, so
 * absent keys stay null.
 */
package com.eltevel.kusum_siteengineer.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "submitted_unloading_data")
class SubmittedUnloadingData : SugarRecord() {
    var isError: String? = ""

    @Expose
    @SerializedName("benef_name")
    var benefName: String? = null

    @Expose
    @SerializedName("benef_sign")
    var benefSign: String? = null

    @Expose
    @SerializedName("officer_name")
    var officerName: String? = null

    @Expose
    @SerializedName("officer_sign")
    var officerSign: String? = null

    @Expose
    @SerializedName("is_upload")
    var isUpload: String? = null

    @Expose
    @SerializedName("photo_1")
    var photo1: String? = null

    @Expose
    @SerializedName("photo_1_landmark")
    var photo1Landmark: String? = null

    @Expose
    @SerializedName("photo_2")
    var photo2: String? = null

    @Expose
    @SerializedName("photo_2_landmark")
    var photo2Landmark: String? = null

    @Expose
    @SerializedName("photo_3")
    var photo3: String? = null

    @Expose
    @SerializedName("photo_3_landmark")
    var photo3Landmark: String? = null

    /**
     * Photos 4 to 6 have no landmark field, unlike photos 1 to 3.
     */
    @Expose
    @SerializedName("photo_4")
    var photo4: String? = null

    @Expose
    @SerializedName("photo_5")
    var photo5: String? = null

    @Expose
    @SerializedName("photo_6")
    var photo6: String? = null

    @Expose
    @SerializedName("scheme_id")
    var schemeId: String? = null

    @Expose
    @SerializedName("site_address")
    var siteAddress: String? = null

    @Expose
    @SerializedName("site_id")
    var siteId: String? = null

    @Expose
    @SerializedName("site_lat_long")
    var siteLatLong: String? = null

    @Expose
    @SerializedName("survey_data")
    var surveyData: String? = null

    @Expose
    @SerializedName("survey_time")
    var surveyTime: String? = null

    @Expose
    @SerializedName("district_id")
    var districtId: String? = null

}
