package com.eltevel.kusum_siteengineer

import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedGrievanceData
import com.eltevel.kusum_siteengineer.utils.ACU
import com.orm.SugarRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.keystore.AndroidKeyStoreStandIn

@RunWith(RobolectricTestRunner::class)
class AppControllerTest {

    @Before
    fun keystore() = AndroidKeyStoreStandIn.install()

    @Test
    fun applicationStartsAndSugarStoresARecord() {
        // assertSame checks identity: the companion's instance must be the very Application the
        // runner created.
        assertSame(RuntimeEnvironment.getApplication(), AppController.instance)
        SubmittedGrievanceData().apply { grievanceId = "7"; isUpload = "0" }.save()
        // The column is written grievance_id, Sugar's snake_case form of the grievanceId field;
        // single() fails if zero or several rows match.
        val rows = SugarRecord.find(SubmittedGrievanceData::class.java, "grievance_id = ?", "7")
        assertEquals("0", rows.single().isUpload)
    }

    @Test
    fun encryptedPreferenceRoundTrip() {
        val app = RuntimeEnvironment.getApplication()
        ACU.MySP.setSPString(app, ACU.USER_TOKEN, "token-1")
        assertEquals("token-1", ACU.MySP.getSPString(app, ACU.USER_TOKEN, ""))
        // A key never written comes back as the default passed in.
        assertEquals("none", ACU.MySP.getSPString(app, ACU.VENDOR_ID, "none"))
    }
}
