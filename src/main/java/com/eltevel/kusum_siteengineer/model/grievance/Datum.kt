/*
 * Describes one grievance record both as Gson parses it from a JSON response and as Sugar ORM
 * stores it in the grievance table, with SugarRecord supplying the save and query methods. Each
 * property maps one snake_case JSON key through SerializedName, and a key missing from the JSON
 * leaves its property null.
 */
package com.eltevel.kusum_siteengineer.model.grievance

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "grievance")
class Datum : SugarRecord() {

    @SerializedName("added_date")
    @Expose
    var addedDate: String? = null

    @SerializedName("benef_id")
    @Expose
    var benefId: String? = null

    @SerializedName("benf_comment")
    @Expose
    var benfComment: String? = null

    @SerializedName("benf_name")
    @Expose
    var benfName: String? = null

    /**
     * Typed Any, so Gson fills it with whatever the JSON holds: a String, a Double for a number, a
     * map for an object, or null.
     */
    @SerializedName("comment")
    @Expose
    var comment: Any? = null

    @SerializedName("dist_name2")
    @Expose
    var distName2: String? = null

    @SerializedName("gid")
    @Expose
    var gid: String? = null

    @SerializedName("gravience")
    @Expose
    var gravience: String? = null

    @SerializedName("gravience_id")
    @Expose
    var gravienceId: String? = null

    /**
     * Kept as text, so a JSON number 1 arrives as the string "1" and callers compare strings, not
     * booleans.
     */
    @SerializedName("is_resolved")
    @Expose
    var isResolved: String? = null

    @SerializedName("mobile")
    @Expose
    var mobile: String? = null

    @SerializedName("scheme_id")
    @Expose
    var schemeId: String? = null

    @SerializedName("scheme_name")
    @Expose
    var schemeName: String? = null

    @SerializedName("se_id")
    @Expose
    var seId: String? = null

    @SerializedName("se_name")
    @Expose
    var seName: String? = null

    @SerializedName("site_lat_long")
    @Expose
    var siteLatLong: String? = null

    @SerializedName("taluka_name2")
    @Expose
    var talukaName2: String? = null

    @SerializedName("vendor_id")
    @Expose
    var vendorId: String? = null

    @SerializedName("village_name2")
    @Expose
    var villageName2: String? = null

}
