/*
 * Gson sets result from the "result" key; it stays null if the answer lacks that key.
 */
package com.eltevel.kusum_siteengineer.model.force_update

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the force-update request.
 */
class ForceUpdateModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
