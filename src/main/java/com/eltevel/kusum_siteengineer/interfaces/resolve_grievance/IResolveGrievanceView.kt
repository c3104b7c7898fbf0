/*
 * Callbacks through which a grievance-resolution presenter returns either the parsed submission
 * result or the parsed error, tagged with the request id.
 */
package com.eltevel.kusum_siteengineer.interfaces.resolve_grievance

import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.submit_grievance.SubmitGrievanceModel

interface IResolveGrievanceView {
    fun onSubmitGrievanceSuccess(pid: Int, mSubmitGrievanceModel: SubmitGrievanceModel)
    fun onSubmitGrievanceError(pid: Int, mErrorModel: ErrorModel)
}
