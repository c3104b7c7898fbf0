/*
 * SurveyListPresenterImpl calls these with pid set to the request tag. Survey results arrive as a
 * NotificationListModel, material utilization as a MaterialUtilization, and failures as a parsed
 * ErrorModel.
 */
package com.eltevel.kusum_siteengineer.interfaces.survey_list

import com.eltevel.kusum_siteengineer.model.MaterialUtilization
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.notification_list.NotificationListModel

interface ISurveyListView {
    fun onSurveyListSuccess(pid: Int, mNotificationListModel: NotificationListModel)
    fun onSurveyListError(pid: Int, mErrorModel: ErrorModel)

    fun onMaterialUtilizationSuccess(pid: Int,mMaterialUtilizationModel: MaterialUtilization)
    fun onMaterialUtilizationError(pid: Int, mErrorModel: ErrorModel)
}
