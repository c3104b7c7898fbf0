/*
 * result stays null unless the answer has a "result" key for Gson to fill.
 */
package com.eltevel.kusum_siteengineer.model.forgot_password

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the forgot-password request.
 */
class ForgotPasswordModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
