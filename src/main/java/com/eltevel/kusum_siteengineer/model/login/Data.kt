/*
 * Holds the user record from a login response, filled by Gson with one property per snake_case
 * JSON key named in SerializedName. It is a plain class with no persistence, and every property
 * starts null and stays null when its key is absent. Values that may come as JSON numbers are
 * typed String, and Gson turns a number such as 12 into "12".
 */
package com.eltevel.kusum_siteengineer.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("access_token")
    @Expose
     var accessToken: String? = null
    /**
     * Typed Any, so Gson stores whichever JSON type arrives: a String, a Double for a number, a
     * map for an object, or null.
     */
    @SerializedName("added_by")
    @Expose
     var addedBy: Any? = null
    @SerializedName("added_date")
    @Expose
     var addedDate: String? = null
    @SerializedName("address")
    @Expose
     var address: String? = null
    @SerializedName("contact")
    @Expose
     var contact: String? = null
    /**
     * Like panelIds, this is read as a single string, so a JSON array under either key would make
     * Gson throw a JsonSyntaxException rather than build a list.
     */
    @SerializedName("controller_ids")
    @Expose
     var controllerIds: String? = null
    @SerializedName("department_id")
    @Expose
     var departmentId: String? = null
    @SerializedName("designation_id")
    @Expose
     var designationId: String? = null
    @SerializedName("dist_id")
    @Expose
     var distId: String? = null
    @SerializedName("dist_name")
    @Expose
     var distName: String? = null
    @SerializedName("email")
    @Expose
     var email: String? = null
    @SerializedName("field_office_id")
    @Expose
     var fieldOfficeId: String? = null
    @SerializedName("group_id")
    @Expose
     var groupId: String? = null
    @SerializedName("id")
    @Expose
     var id: String? = null
    @SerializedName("is_active")
    @Expose
     var isActive: String? = null
    @SerializedName("is_delete")
    @Expose
     var isDelete: String? = null
    @SerializedName("modified_date")
    @Expose
     var modifiedDate: String? = null
    @SerializedName("name")
    @Expose
     var name: String? = null
    @SerializedName("office_id")
    @Expose
     var officeId: String? = null
    @SerializedName("panel_ids")
    @Expose
     var panelIds: String? = null
    @SerializedName("password")
    @Expose
     var password: String? = null
    @SerializedName("profile_pic")
    @Expose
     var profilePic: String? = null
    /**
     * Unlike the other properties, the Kotlin name keeps the underscore, so callers read it as
     * server_date.
     */
    @SerializedName("server_date")
    @Expose
     var server_date: String? = null
    @SerializedName("ven_address")
    @Expose
     var venAddress: String? = null
    @SerializedName("ven_category")
    @Expose
     var venCategory: String? = null
    @SerializedName("ven_date_of_validity")
    @Expose
     var venDateOfValidity: String? = null
    @SerializedName("ven_iec_cert")
    @Expose
     var venIecCert: String? = null
    @SerializedName("ven_name")
    @Expose
     var venName: String? = null
    @SerializedName("ven_work_order_date")
    @Expose
     var venWorkOrderDate: String? = null
    @SerializedName("ven_work_order_no")
    @Expose
     var venWorkOrderNo: String? = null
    @SerializedName("vendor_id")
    @Expose
     var vendorId: String? = null
    @SerializedName("verify_account_key")
    @Expose
     var verifyAccountKey: Any? = null

}
