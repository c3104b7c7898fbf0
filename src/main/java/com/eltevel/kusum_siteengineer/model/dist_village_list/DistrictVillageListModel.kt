package com.eltevel.kusum_siteengineer.model.dist_village_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the district/village request: the districts and talukas to store.
 */
class DistrictVillageListModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
