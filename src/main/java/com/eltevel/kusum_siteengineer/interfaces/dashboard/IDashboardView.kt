/*
 * Callbacks the dashboard presenter invokes when a request ends, with one success and one error
 * method per request. pid is the request tag that finished, and each method receives the JSON
 * reply already parsed into its model.
 */
package com.eltevel.kusum_siteengineer.interfaces.dashboard

import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.force_update.ForceUpdateModel
import com.eltevel.kusum_siteengineer.model.sales_report.SalesReportModel

interface IDashboardView {
    fun onSaleReportError(pid: Int, errorModel: ErrorModel)
    fun onSaleReportSuccess(pid: Int, mSalesReportModel: SalesReportModel)
    fun onForceUpdateError(pid: Int, mErrorModel: ErrorModel)
    fun onForceUpdateSuccess(pid: Int, mForceUpdateModel: ForceUpdateModel)
}
