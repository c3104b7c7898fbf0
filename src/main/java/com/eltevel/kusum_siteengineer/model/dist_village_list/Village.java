/*
 * Gson fills the six string fields from one entry of the village list, and SugarRecord saves the
 * same fields as table columns. A stored row can therefore show its taluka and district names
 * without reading the taluka or district tables. The setters let a row be filled or changed
 * without Gson before saving.
 */
package com.eltevel.kusum_siteengineer.model.dist_village_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

/**
 * A village of a taluka, stored in table village with its taluka's and district's names.
 * Java, since callers use both villageId and getVillageId().
 */
public class Village extends SugarRecord {

    @SerializedName("village_id")
    @Expose
    private String villageId;

    @SerializedName("village_name")
    @Expose
    private String villageName;

    /**
     * Matches a Taluka's talukaId as a string; nothing here checks that such a taluka exists.
     */
    @SerializedName("taluka_id")
    @Expose
    private String talukaId;

    @SerializedName("taluka_name")
    @Expose
    private String talukaName;

    @SerializedName("district_id")
    @Expose
    private String districtId;

    @SerializedName("district_name")
    @Expose
    private String districtName;

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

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

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    /** The name, as the spinners show it. */
    @Override
    public String toString() {
        // Returns null when the entry had no village_name, since the field is never given a
        // default.
        return villageName;
    }
}
