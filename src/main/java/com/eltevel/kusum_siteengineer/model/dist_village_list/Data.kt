package com.eltevel.kusum_siteengineer.model.dist_village_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The engineer's districts, talukas and villages, which the app stores in its tables of those
 * names.
 */
class Data {
    @SerializedName("district")
    @Expose
    var district: List<District>? = null

    @SerializedName("taluka")
    @Expose
    var taluka: List<Taluka>? = null

    @SerializedName("village")
    @Expose
    var village: List<Village>? = null
}
