/*
 * Gson fills result from the "result" key; a missing key leaves it null.
 */
package com.eltevel.kusum_siteengineer.model.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the change-password request.
 */
class SettingsModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
