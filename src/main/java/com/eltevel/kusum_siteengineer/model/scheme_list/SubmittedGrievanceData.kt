/*
 * Records a grievance result for a beneficiary site, with its resolve status, description and both
 * signatures. Sugar ORM stores it as a row of submitted_grievance_data, and Gson turns it to and
 * from JSON.
 */
package com.eltevel.kusum_siteengineer.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "submitted_grievance_data")
class SubmittedGrievanceData : SugarRecord() {

    @SerializedName("scheme_id")
    @Expose
    var schemeId: String? = null

    @SerializedName("grievance_id")
    @Expose
    var grievanceId: String? = null

    @SerializedName("benf_id")
    @Expose
    var benfId: String? = null

    @SerializedName("benf_name")
    @Expose
    var benfName: String? = null

    @SerializedName("site_address")
    @Expose
    var siteAddress: String? = null

    @SerializedName("site_lat_long")
    @Expose
    var siteLatLong: String? = null

    @SerializedName("resolve_status")
    @Expose
    var resolveStatus: String? = null

    @SerializedName("resolve_description")
    @Expose
    var resolveDescription: String? = null

    /**
     * Upload flag kept as a String; this model never sets or checks it, so the code that uploads
     * rows must set it.
     */
    @SerializedName("is_upload")
    @Expose
    var isUpload: String? = null

    @SerializedName("benf_signature")
    @Expose
    var benfSignature: String? = null

    @SerializedName("se_signature")
    @Expose
    var seSignature: String? = null

}
