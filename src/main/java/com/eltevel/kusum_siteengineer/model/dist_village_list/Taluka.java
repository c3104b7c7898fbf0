package com.eltevel.kusum_siteengineer.model.dist_village_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

/**
 * A taluka of a district, stored in table taluka. Java, since callers use both talukaId
 * and getTalukaId().
 */
public class Taluka extends SugarRecord {

    @SerializedName("taluka_id")
    @Expose
    private String talukaId;

    @SerializedName("taluka_name")
    @Expose
    private String talukaName;

    @SerializedName("district_id")
    @Expose
    private String districtId;

    public String getTalukaId() {
        return talukaId;
    }

    public void setTalukaId(String talukaId) {
        this.talukaId = talukaId;
    }

    public String getTalukaName() {
        return talukaName;
    }

    public void setTalukaName(String talukaName) {
        this.talukaName = talukaName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    /** The name, as the spinners show it. */
    @Override
    public String toString() {
        return talukaName;
    }
}
