package com.eltevel.kusum_siteengineer.interfaces.resolve_grievance

interface IResolveGrievancePresenter {
    /**
     * The two signature arguments go in a separate multipart map as files. The rest are sent as
     * text parts.
     */
    fun submitGrievance(grievance_id: String, resolve_description: String,
                        benf_name: String, benf_signature: String,
                        se_signature: String, site_latlong: String, benf_id: String, schemeId: String)
}
