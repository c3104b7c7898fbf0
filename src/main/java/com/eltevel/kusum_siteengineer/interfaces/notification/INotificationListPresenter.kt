/*
 * Declares the request that loads notifications for a store and customer.
 */
package com.eltevel.kusum_siteengineer.interfaces.notification

interface INotificationListPresenter {
    fun getNotificationList(storeId: String, custId: String)
}
