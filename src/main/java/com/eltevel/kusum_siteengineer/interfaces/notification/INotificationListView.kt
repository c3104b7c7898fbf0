/*
 * Callbacks that a notification presenter uses to return either the parsed list or the parsed
 * error, tagged with the request id.
 */
package com.eltevel.kusum_siteengineer.interfaces.notification

import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.notification_list.NotificationListModel

interface INotificationListView {
    fun onNotificationListSuccess(pid: Int, mNotificationListModel: NotificationListModel)
    fun onNotificationListError(pid: Int, mErrorModel: ErrorModel)
}
