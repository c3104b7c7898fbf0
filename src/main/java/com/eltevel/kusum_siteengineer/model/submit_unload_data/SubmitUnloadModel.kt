package com.eltevel.kusum_siteengineer.model.submit_unload_data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the unloading report upload.
 */
class SubmitUnloadModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
