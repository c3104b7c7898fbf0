/*
 * Gson sets result from the answer's "result" key, or leaves it null when the key is missing.
 */
package com.eltevel.kusum_siteengineer.model.submit_grievance

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the submit-grievance upload.
 */
class SubmitGrievanceModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
