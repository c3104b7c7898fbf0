/*
 * Declares login-screen requests: sign-in, password recovery, and loading schemes,
 * district-village lists and grievances.
 */
package com.eltevel.kusum_siteengineer.interfaces.login

interface ILoginPresenter {
    fun loginApiCall(username: String, password: String)
    fun forgotPasswordApiCall(username: String)
    fun getSchemeDetails(po_id: String, limit: String)
    fun getDistrictVillageList(po_id: String)
    fun getMyGrievance()
}
