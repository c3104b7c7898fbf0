/*
 * Holds a probable consumer record that Gson maps from JSON keys and Sugar ORM saves in the
 * probable_consumer table, with every value a nullable String.
 */
package com.eltevel.kusum_siteengineer.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "probable_consumer")

class ProbabConsumer : SugarRecord() {
    @SerializedName("scheme_id")
    @Expose
    var schemeId: String? = null

    @SerializedName("aadhar_no")
    @Expose
    var aadharNo: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("mobile_2")
    @Expose
    var mobile2: String? = null

    @SerializedName("surname")
    @Expose
     var surname: String? = null

    @SerializedName("father_husband")
    @Expose
    var fatherHusband: String? = null

    /**
     * These three are declared val, unlike the fields above, so Kotlin code cannot reassign them
     * after construction.
     */
    @SerializedName("district_id_2")
    @Expose
     val districtId2: String? = null

    @SerializedName("taluka_2")
    @Expose
     val taluka2: String? = null

    @SerializedName("village_2")
    @Expose
     val village2: String? = null

}
