/*
 * Receives the outcome of each ISubmitWorkPresenter request as a pair of success and error
 * callbacks. Every callback carries pid, the request tag, so a view can tell requests apart.
 * Success callbacks get a parsed response model, and error callbacks get an ErrorModel.
 */
package com.eltevel.kusum_siteengineer.interfaces.submit_work

import com.eltevel.kusum_siteengineer.model.dist_village_list.DistrictVillageListModel
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.grievance.MyGrievanceModel
import com.eltevel.kusum_siteengineer.model.scheme_list.SchemeListModel
import com.eltevel.kusum_siteengineer.model.submit_grievance.SubmitGrievanceModel
import com.eltevel.kusum_siteengineer.model.submit_unload_data.SubmitUnloadModel
import com.eltevel.kusum_siteengineer.model.submit_work.SubmitWorkModel

interface ISubmitWorkView {
    fun onDistrictVillageListSuccess(pid: Int,  mDistrictVillageListModel: DistrictVillageListModel)
    fun onDistrictVillageListError(pid: Int, mErrorModel: ErrorModel)
    /**
     * Scheme ids and the scheme list both arrive as a SchemeListModel, so only the callback that
     * fires tells which request produced it.
     */
    fun onSchemeIdsSuccess(pid: Int, mSurveyListModel: SchemeListModel)
    fun onSchemeIdsError(pid: Int, mErrorModel: ErrorModel)
    fun onSchemeListSuccess(pid: Int, mSurveyListModel: SchemeListModel)
    fun onSchemeListError(pid: Int, mErrorModel: ErrorModel)
    fun onSubmitWorkSuccess(pid: Int, mSubmitWorkModel: SubmitWorkModel)
    fun onSubmitWorkError(pid: Int, mErrorModel: ErrorModel)
    fun onSubmitUnloadSuccess(pid: Int, mSubmitUnloadModel: SubmitUnloadModel)
    fun onSubmitUnloadError(pid: Int, mErrorModel: ErrorModel)
    fun onSubmitGrievanceSuccess(pid: Int, mSubmitGrievanceModel: SubmitGrievanceModel)
    fun onSubmitGrievanceError(pid: Int, mErrorModel: ErrorModel)
    /**
     * Answers getMyGrievance, which takes no arguments.
     */
    fun onMyGrievanceSuccess(pid: Int, mMyGrievanceModel: MyGrievanceModel)
    fun onMyGrievanceError(pid: Int, mErrorModel: ErrorModel)
}
