package com.eltevel.kusum_siteengineer.model.dist_village_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

/**
 * A district, stored in table district. Java, since callers use both districtId and
 * getDistrictId().
 */
public class District extends SugarRecord {

    @SerializedName("district_id")
    @Expose
    private String districtId;

    @SerializedName("district_name")
    @Expose
    private String districtName;

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    /** The name, as the spinners show it. */
    @Override
    public String toString() {
        return districtName;
    }
}
