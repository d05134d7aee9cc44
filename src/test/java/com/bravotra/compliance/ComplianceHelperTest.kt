/*
 * Points the shared PrivacyUrls.baseUrl at a test host and builds the compliance page URLs through
 * ComplianceHelper. It checks their host, path and query, then puts the old base back in finally
 * so later tests see it unchanged.
 */
package com.bravotra.compliance

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The compliance pages follow PrivacyUrls.baseUrl, which the boot sets from the domain check. */
@RunWith(RobolectricTestRunner::class)
class ComplianceHelperTest {
    @Test
    fun pageLinksCarryTheAppAndTheCollectedInformation() {
        val saved = PrivacyUrls.baseUrl
        PrivacyUrls.baseUrl = "https://backup03.example"
        try {
            val info = PersonalInformationBean()
            info.user = UserBean().apply { nickname = "小明" }
            info.infos.add(InfosBean.create("手机品牌：", "Pixel", "适配你当前设备", "使用APP过程中"))

            val summary = Uri.parse(ComplianceHelper.getPrivacySummaryUrl("com.garsalix.teleprompter", 0, info, "3.3.3.2"))
            assertEquals("/m/privacy/abstract/", summary.path)
            assertEquals("backup03.example", summary.host)
            assertEquals("com.garsalix.teleprompter", summary.getQueryParameter("appid"))
            assertEquals("3.3.3.2", summary.getQueryParameter("version"))
            // The info parameter carries the bean as JSON text, so the user's nickname appears as
            // a quoted key and value.
            assertTrue(summary.getQueryParameter("info")!!.contains("\"nickname\":\"小明\""))

            assertEquals("/m/privacy/", Uri.parse(ComplianceHelper.getPersonalInfoListUrl("a", 0, info)).path)
            // The third-party page takes only appid, so its URL is compared whole.
            assertEquals("https://backup03.example/m/privacy/thirdList/?appid=a", ComplianceHelper.getThirdPartyShareUrl("a"))
        } finally {
            PrivacyUrls.baseUrl = saved
        }
    }
}
