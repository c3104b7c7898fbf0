/*
 * Declares the requests a submit-work presenter must serve: loading district and village lists,
 * scheme ids and scheme details, sending work, unload and grievance submissions, and fetching the
 * user's grievances. Results come back through ISubmitWorkView, which has a success and an error
 * callback for each kind of result.
 */
package com.eltevel.kusum_siteengineer.interfaces.submit_work

interface ISubmitWorkPresenter {
    fun getDistrictVillageList(po_id:String)
    fun getSchemeIdsList(limit:String)
    fun getSchemeDetails(po_id:String,limit:String,district_id:String,taluka_id:String,village_id:String)
    fun submitWork(scheme_id:String?,site_id:String?,benf_vendor_id:String?,district_id:String?,survey_data:String?,officer_sign:String?,officer_name:String?,
                   benef_sign:String?,benef_name:String?,site_lat_long:String?,site_address:String?,photo_1:String?,photo_2:String?,photo_3:String?,photo_4:String?,
                   photo_5:String?,photo_6:String?,photo1Landmark: String?,
                   photo2Landmark: String?,
                   photo3Landmark: String?,surveyTime:String?,maintenance:String?,defeatsRemark:String?,
        actionTaken:String?
    )
    /**
     * Takes the same fields as submitWork except benf_vendor_id, maintenance, defeatsRemark and
     * actionTaken.
     */
    fun submitUnload(scheme_id:String?,site_id:String?,district_id:String?,survey_data:String?,officer_sign:String?,officer_name:String?,
                   benef_sign:String?,benef_name:String?,site_lat_long:String?,site_address:String?,photo_1:String?,photo_2:String?,photo_3:String?,photo_4:String?,
                   photo_5:String?,photo_6:String?,photo1Landmark: String?,
                   photo2Landmark: String?,
                   photo3Landmark: String?,surveyTime:String?)
    /**
     * Unlike the two submit calls above, every argument here is non-null.
     */
    fun submitGrievance(grievance_id:String, resolve_description:String, benf_name:String, benf_signature:String,se_signature:String, sitelatlong: String,benf_id:String)

    fun getMyGrievance()
}
