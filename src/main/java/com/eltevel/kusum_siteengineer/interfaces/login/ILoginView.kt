/*
 * Callbacks a login screen implements to receive results for login, password recovery, the scheme
 * list, the district-village list and the grievance list. Each comes as a success-and-error pair
 * and carries the request's pid.
 */
package com.eltevel.kusum_siteengineer.interfaces.login

import com.eltevel.kusum_siteengineer.model.dist_village_list.DistrictVillageListModel
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.forgot_password.ForgotPasswordModel
import com.eltevel.kusum_siteengineer.model.grievance.MyGrievanceModel
import com.eltevel.kusum_siteengineer.model.login.LoginModel
import com.eltevel.kusum_siteengineer.model.login.error.LoginErrorModel
import com.eltevel.kusum_siteengineer.model.scheme_list.SchemeListModel

interface ILoginView {
    /**
     * Login failures use their own LoginErrorModel rather than the shared ErrorModel.
     */
    fun onLoginError(pid: Int, loginErrorModel: LoginErrorModel)
    fun onLoginSuccess(pid: Int, loginModel: LoginModel)
    fun onSchemeListError(pid: Int, mErrorModel: ErrorModel)
    fun onSchemeListSuccess(pid: Int, mSurveyListModel: SchemeListModel)
    fun onForgotPasswordSuccess(pid: Int, forgotPasswordModel: ForgotPasswordModel)
    /**
     * Unlike the other error callbacks, this one gets the raw error text rather than a parsed
     * model.
     */
    fun onForgotPasswordError(pid: Int, errorData: String)
    fun onDistrictVillageListError(pid: Int, mErrorModel: ErrorModel)
    fun onDistrictVillageListSuccess(pid: Int, mDistrictVillageListModel: DistrictVillageListModel)
    fun onMyGrievanceSuccess(pid: Int, mMyGrievanceModel: MyGrievanceModel)
    fun onMyGrievanceError(pid: Int, mErrorModel: ErrorModel)
}
