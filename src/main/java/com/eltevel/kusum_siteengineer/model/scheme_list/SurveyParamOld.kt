/*
 * Plain Gson model, not stored by Sugar ORM, that pairs a head title with a nested Data object
 * read from the data key.
 */
package com.eltevel.kusum_siteengineer.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SurveyParamOld {
    @Expose
    @SerializedName("head_title")
    var headTitle: String? = null

    @Expose
    @SerializedName("data")
    var data: Data? = null
}
