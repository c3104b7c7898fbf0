/*
 * Gson target for a login error body, holding only its nested result.
 */
package com.eltevel.kusum_siteengineer.model.login.error

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginErrorModel {

    @SerializedName("result")
    @Expose
    var result: Result? = null

}
