/*
 * Gson target for the notification list response; all its content sits under result.
 */
package com.eltevel.kusum_siteengineer.model.notification_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationListModel {

    @SerializedName("result")
    @Expose
    var result: Result? = null

}
