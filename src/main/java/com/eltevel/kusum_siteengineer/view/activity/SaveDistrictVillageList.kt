package com.eltevel.kusum_siteengineer.view.activity

import com.eltevel.kusum_siteengineer.model.dist_village_list.District
import com.eltevel.kusum_siteengineer.model.dist_village_list.DistrictVillageListModel
import com.eltevel.kusum_siteengineer.model.dist_village_list.Taluka
import com.eltevel.kusum_siteengineer.model.dist_village_list.Village
import com.eltevel.kusum_siteengineer.model.dist_village_list.WorkDatum
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils
import com.orm.SugarRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Replaces the stored districts, talukas and villages, then switches to Dispatchers.Main for UI updates.
internal suspend fun saveDistrictVillageList(
    districtVillageListModel: DistrictVillageListModel,
    mainDashboard: MainDashboard // Pass the MainDashboard instance to access its showBottomSheetDialog method
) {
    try {
        // Four tables are emptied; districts, talukas and villages are saved again. A null result
        // or list leaves those tables empty.
        SugarRecord.deleteAll(District::class.java)
        SugarRecord.deleteAll(Village::class.java)
        SugarRecord.deleteAll(Taluka::class.java)
        SugarRecord.deleteAll(WorkDatum::class.java)

        districtVillageListModel.result?.data?.district?.forEach { it.save() }
        districtVillageListModel.result?.data?.taluka?.forEach { it.save() }
        districtVillageListModel.result?.data?.village?.forEach { it.save() }

        // On success the progress indicator is not stopped here; only the error path stops it.
        withContext(Dispatchers.Main) {
            // UI update on the main thread
            mainDashboard.showBottomSheetDialog(0)
        }

    } catch (e: Exception) {
        e.printStackTrace()
        // An exception partway through can leave the tables partly cleared and only partly
        // refilled.
        withContext(Dispatchers.Main) {
            Utils.stopProgress(mainDashboard.mContext)
            LTU.TOAST_L(mainDashboard.mContext, "Error while saving data: ${e.message}")
        }
    }
}
