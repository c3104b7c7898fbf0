/*
 * Callbacks through which the settings presenter returns the parsed password-change result or the
 * parsed error, with the request id.
 */
package com.eltevel.kusum_siteengineer.interfaces.settings

import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.settings.SettingsModel

interface ISettingsView {
    fun onChangePasswordSuccess(pid: Int, mSettingsModel: SettingsModel)
    fun onChangePasswordError(pid: Int, mErrorModel: ErrorModel)
}
