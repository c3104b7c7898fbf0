/*
 * Plain Gson wrapper for a response whose top-level "result" key holds a Result; it is not a
 * SugarRecord.
 */
package com.eltevel.kusum_siteengineer.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SchemeListModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null

}
