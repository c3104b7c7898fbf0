package com.eltevel.kusum_siteengineer.utils

import android.util.Patterns
import android.widget.EditText

/**
 * Validation of form fields. Each check answers true when the field fails it.
 */
object VU {

    fun isEmpty(et: EditText): Boolean {
        return et.text.toString().trim().isEmpty()
    }

    /**
     * True when the text is not an e-mail address.
     */
    fun isEmailId(et: EditText): Boolean {
        return !Patterns.EMAIL_ADDRESS.matcher(et.text.toString().trim()).matches()
    }

    /**
     * True when the text is not a 10-digit mobile number.
     */
    fun isPhoneNo(et: EditText): Boolean {
        return !Regex("[0-9]{10}").matches(et.text.toString().trim())
    }
}
