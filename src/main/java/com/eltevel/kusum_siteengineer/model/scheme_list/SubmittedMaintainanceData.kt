/*
 * Holds one maintenance visit for a site: the maintenance data, up to six photos with landmarks
 * for the first three, beneficiary and officer names and signatures, an upload flag and a time.
 * Sugar ORM saves it in submitted_maintainance_data, and Gson maps each property to the key in its
 * @SerializedName.
 */
package com.eltevel.kusum_siteengineer.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "submitted_maintainance_data")
class SubmittedMaintainanceData : SugarRecord() {

    @SerializedName("scheme_id")
    @Expose
    var schemeId: String? = null

    @SerializedName("district_id")
    @Expose
    var districtId: String? = null

    @SerializedName("site_id")
    @Expose
    var siteId: String? = null

    @SerializedName("site_address")
    @Expose
    var siteAddress: String? = null

    @SerializedName("site_lat_long")
    @Expose
    var siteLatLong: String? = null

    @SerializedName("maintainance_data")
    @Expose
    var maintainanceData: String? = null

    /**
     * Photos and landmarks are paired by number only for 1 to 3; photos 4 to 6 below have no
     * landmark field.
     */
    @SerializedName("photo_1")
    @Expose
    var photo1: String? = null

    @SerializedName("photo_1_landmark")
    @Expose
    var photo1Landmark: String? = null

    @SerializedName("photo_2")
    @Expose
    var photo2: String? = null

    @SerializedName("photo_2_landmark")
    @Expose
    var photo2Landmark: String? = null

    @SerializedName("photo_3")
    @Expose
    var photo3: String? = null

    @SerializedName("photo_3_landmark")
    @Expose
    var photo3Landmark: String? = null

    //benef signature
    @SerializedName("benef_name")
    @Expose
    var benefName: String? = null

    @SerializedName("benef_sign")
    @Expose
    var benefSign: String? = null

    ///officer signature
    @SerializedName("officer_name")
    @Expose
    var officerName: String? = null

    @SerializedName("officer_sign")
    @Expose
    var officerSign: String? = null

    @SerializedName("photo_4")
    @Expose
    var photo4: String? = null

    @SerializedName("photo_5")
    @Expose
    var photo5: String? = null

    @SerializedName("photo_6")
    @Expose
    var photo6: String? = null

    /**
     * The upload flag and time stay null unless set in code or present in the JSON, as with every
     * field here.
     */
    @SerializedName("is_upload")
    @Expose
    var isUpload: String? = null

    @SerializedName("maintainance_time")
    @Expose
    var maintainanceTime: String? = null

}
