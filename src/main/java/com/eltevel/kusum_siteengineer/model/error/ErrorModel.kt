package com.eltevel.kusum_siteengineer.model.error

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The error answer of every request but login: {"result":{"status","msg"}}.
 */
class ErrorModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
