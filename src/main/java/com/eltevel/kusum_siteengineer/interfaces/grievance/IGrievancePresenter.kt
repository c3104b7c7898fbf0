/*
 * Declares what a grievance view can request: load the grievance list, or submit one resolution
 * with signatures.
 */
package com.eltevel.kusum_siteengineer.interfaces.grievance

interface IGrievancePresenter {
    fun getMyGrievance()
    fun submitGrievance(
        grievance_id: String,
        resolve_description: String,
        benf_name: String,
        benf_signature: String,
        se_signature: String,
        sitelatlong: String,
        benf_id: String,
        schemeId: String
    )
}
