package com.eltevel.kusum_siteengineer.model.dist_village_list

import com.orm.SugarRecord

/**
 * Table work_datum, emptied with the district, taluka and village tables when they are reloaded.
 */
class WorkDatum : SugarRecord()
