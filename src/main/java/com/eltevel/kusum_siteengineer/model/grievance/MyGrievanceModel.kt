/*
 * Top-level wrapper that Gson fills from a grievance response's result key.
 */
package com.eltevel.kusum_siteengineer.model.grievance

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MyGrievanceModel {

    @SerializedName("result")
    @Expose
    var result: Result? = null
}
