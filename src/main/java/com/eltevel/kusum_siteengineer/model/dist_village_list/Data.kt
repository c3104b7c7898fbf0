package com.eltevel.kusum_siteengineer.model.dist_village_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("district")
    @Expose
    var district: List<District>? = null

    @SerializedName("taluka")
    @Expose
    var taluka: List<Taluka>? = null
}
