package com.eltevel.kusum_siteengineer.utils;

import com.android.volley.Request;

/**
 * Server addresses and request ids. Java, since callers read a URL both as URL.X.url and as
 * URL.X.getUrl().
 */
public class AppConstants {

    /**
     * The server's base address: system property "kusum.api.url", by default the API server
     * stand-in on this machine.
     */
    public static String baseUrl() {
        return System.getProperty("kusum.api.url", "http://localhost:8089/api/");
    }

    public enum URL {
        LOGIN("login"),
        FORGOT_PASSWORD("forgot_password"),
        SCHEME_IDS("scheme_ids"),
        DISTRICT_VILLAGE("district_village"),
        SCHEME_LIST("scheme_list"),
        MY_GRIEVANCE("my_grievance"),
        SUBMIT_WORK("submit_work"),
        SUBMIT_UNLOAD("submit_unload"),
        SUBMIT_GRIEVANCE("submit_grievance"),
        EDIT_PROFILE("edit_profile"),
        UPDATE_PROFILE_PIC("update_profile_pic"),
        MATERIAL_UTILIZATION("material_utilization"),
        FORCE_UPDATE("force_update"),
        CHANGE_PASSWORD("change_password"),
        NOTIFICATION_LIST("notification_list"),
        SURVEY_LIST("survey_list"),
        SALES_REPORT("sales_report");

        private final String path;

        URL(String path) {
            this.path = path;
        }

        public String getUrl() {
            return baseUrl() + path;
        }
    }

    /** Every request is a POST. */
    public static final int methodPost = Request.Method.POST;

    /** Page size of the scheme (site) list, sent as "offset". */
    public static final int OFFSET = 50;
    /** Page size of the material id lists, sent as "offset". */
    public static final int OFFSETIDS = 500;

    /** Request ids, handed back as pid with the answer. */
    public static final int TAG_ID_LOGIN = 1;
    public static final int TAG_ID_FORGOT_PASSWORD = 2;
    public static final int TAG_ID_SCHEME_LIST = 3;
    public static final int TAG_ID_SCHEME_IDS = 4;
    public static final int TAG_ID_DISTRICT_VILLAGE_LIST = 5;
    public static final int TAG_ID_MY_GRIEVANCE = 6;
    public static final int TAG_ID_SUBMIT_GRIEVANCE = 7;
    public static final int TAG_ID_SUBMIT_WORK = 8;
    public static final int TAG_ID_SUBMIT_UNLOAD = 9;
    public static final int TAG_ID_SURVEY_LIST = 10;
    public static final int TAG_ID_MATERIAL_UTILIZATION = 11;
    public static final int TAG_ID_NOTIFICATION_LIST = 12;
    public static final int TAG_ID_CHANGE_PASSWORD = 13;
    public static final int TAG_ID_EDIT_PROFILE = 14;
    public static final int TAG_ID_UPDATE_PROFILE_PIC = 15;
    public static final int TAG_ID_SALES_REPORT = 16;
    public static final int TAG_ID_FORCE_UPDATE = 17;
}
