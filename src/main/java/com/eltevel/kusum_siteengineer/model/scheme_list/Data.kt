/*
 * Holds the label name and rms name string lists; either one stays null when its key is missing.
 */
package com.eltevel.kusum_siteengineer.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {

    @SerializedName("label_name")
    @Expose
    var labelName: List<String>? = null

    @SerializedName("rms_name")
    @Expose
    var rmsName: List<String>? = null

}
