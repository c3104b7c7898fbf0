/*
 * Top-level wrapper that Gson fills from a login response's result key.
 */
package com.eltevel.kusum_siteengineer.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginModel {
    @SerializedName("result")
    @Expose

    var result: Result? = null

}
