package com.eltevel.kusum_siteengineer.interfaces.resolve_grievance

interface IResolveGrievancePresenter {
    /**
     * The two signature arguments go in a separate multipart map. The rest are sent as headers.
     */
    fun submitGrievance(grievance_id: String, resolve_description: String,
                        benf_name: String, benf_signature: String,
                        se_signature: String, site_latlong: String, benf_id: String, schemeId: String)
}
