package com.eltevel.kusum_siteengineer.model.submit_work

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the installation report upload.
 */
class SubmitWorkModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
