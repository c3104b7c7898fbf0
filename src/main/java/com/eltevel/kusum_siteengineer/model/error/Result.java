package com.eltevel.kusum_siteengineer.model.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "result" object of an error answer. Java, since callers read result.msg and
 * result.getMsg().
 */
public class Result {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("msg")
    @Expose
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
