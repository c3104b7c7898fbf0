/*
 * Requests the dashboard screen can ask for: a sales report and a force-update check.
 */
package com.eltevel.kusum_siteengineer.interfaces.dashboard

interface IDashboardPresenter {

    fun getSalesReport(storeId: String, branchId: String, salesExeId: String, position: String, type: String)
    fun getForceUpdate()
}
