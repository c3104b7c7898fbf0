/*
 * Holds one work record as a Sugar ORM entity stored in the work_data table and mapped to JSON by
 * Gson. Every field is a nullable String, including the photo fields, the coordinates and the
 * is_upload flag, so callers must convert and null-check values themselves.
 */
package com.eltevel.kusum_siteengineer.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "work_data")
class WorkData : SugarRecord() {
    @Expose
    @SerializedName("user_id")
    var userId: String? = null
    @Expose
    @SerializedName("tender_id")
    var tender_id: String? = null
    @Expose
    @SerializedName("device_id")
    var device_id: String? = null
    @Expose
    @SerializedName("location")
    var location: String? = null
    @Expose
    @SerializedName("user_photo1")
    var userPhoto1: String? = null
    @Expose
    @SerializedName("user_photo2")
    var userPhoto2: String? = null
    @Expose
    @SerializedName("user_photo3")
    var userPhoto3: String? = null
    @Expose
    @SerializedName("user_photo4")
    var userPhoto4: String? = null
    @Expose
    @SerializedName("user_photo5")
    var userPhoto5: String? = null
    @Expose
    @SerializedName("user_photo6")
    var userPhoto6: String? = null
    @Expose
    @SerializedName("home_no")
    var homeNo: String? = null
    @Expose
    @SerializedName("present_person_name")
    var presentPersonName: String? = null
    @Expose
    @SerializedName("mobile_no")
    var mobileNo: String? = null
    @Expose
    @SerializedName("id_photo")
    var idPhoto: String? = null
    @Expose
    @SerializedName("bpl_no")
    var bplNo: String? = null
    @Expose
    @SerializedName("photo_bpl")
    var photoBpl: String? = null
    @Expose
    @SerializedName("adhar_number")
    var adharNumber: String? = null
    @Expose
    @SerializedName("election_card_no")
    var electionCardNo: String? = null
    @Expose
    @SerializedName("solar_pv_sr_no")
    var solarPvSrNo: String? = null
    @Expose
    @SerializedName("controller_prod_sr_no")
    var controllerProdSrNo: String? = null
    @Expose
    @SerializedName("finger_photo")
    var fingerPhoto: String? = null
    @Expose
    @SerializedName("lat_long")
    var latLong: String? = null
    @Expose
    @SerializedName("verification_input")
    var verificationInput: String? = null
    /**
     * is_upload is text, not a boolean, so any comparison depends on the exact string stored.
     */
    @Expose
    @SerializedName("is_upload")
    var isUpload: String? = null
}
