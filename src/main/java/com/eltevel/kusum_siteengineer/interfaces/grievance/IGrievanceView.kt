/*
 * Callbacks through which the grievance presenter returns results to its screen, each with the
 * request's pid: a parsed model on success or an ErrorModel on failure, for the list and for a
 * submission.
 */
package com.eltevel.kusum_siteengineer.interfaces.grievance

import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.grievance.MyGrievanceModel
import com.eltevel.kusum_siteengineer.model.submit_grievance.SubmitGrievanceModel

interface IGrievanceView {
    fun onMyGrievanceSuccess(pid: Int, mMyGrievanceModel: MyGrievanceModel)
    fun onMyGrievanceError(pid: Int, mErrorModel: ErrorModel)
    fun onSubmitGrievanceError(pid: Int, mErrorModel: ErrorModel)
    fun onSubmitGrievanceSuccess(pid: Int, mSubmitGrievanceModel: SubmitGrievanceModel)
}
