package com.eltevel.kusum_siteengineer.interfaces.settings

interface ISettingsPresenter {
    /**
     * Both passwords are sent as form fields of a POST request.
     */
    fun changePassword(old_password: String, new_password: String)
}
