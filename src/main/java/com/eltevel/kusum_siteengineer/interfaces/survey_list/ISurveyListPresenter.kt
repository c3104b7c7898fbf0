/*
 * Declares requests for the survey list and for material utilization data.
 */
package com.eltevel.kusum_siteengineer.interfaces.survey_list

interface ISurveyListPresenter {
    fun getSurveyList(storeId:String,custId: String)
    fun getMaterialUtilization(po_id:String)
}
