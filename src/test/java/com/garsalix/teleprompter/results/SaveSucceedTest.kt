/*
 * Drives the save-complete screen in Robolectric. It builds SaveSucceedActivity from an intent
 * that names a saved picture and opens the share table. A share target first leads to
 * OpenVIPActivity, and once the signed-in account has VIP days it leads to a send intent wrapped
 * in the started intent's EXTRA_INTENT. started(page) reads what the page launched last, so each
 * tap is checked before the next one. signIn changes the account state between two taps on the
 * same button.
 */
package com.garsalix.teleprompter.results

import android.content.Intent
import android.net.Uri
import android.view.View
import com.garsalix.teleprompter.EditImageSucceedActivity
import com.garsalix.teleprompter.MyApplication
import com.garsalix.teleprompter.OpenVIPActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.SaveSucceedActivity
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.results.ResultsSupport.app
import com.garsalix.teleprompter.results.ResultsSupport.file
import com.garsalix.teleprompter.results.ResultsSignIn.signIn
import com.garsalix.teleprompter.results.ResultsSupport.started
import com.garsalix.teleprompter.results.ResultsSupport.tap
import com.garsalix.teleprompter.sdk.AppPaths
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The save-complete page: the share targets open behind the VIP gate and share through the FileProvider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class SaveSucceedTest {

    @Test
    fun sharingNeedsVipAndSendsTheSavedPicture() {
        // The picture sits under AppPaths.picturesDir, and the share uri asserted at the end must
        // carry its name, saved.png, as its last path segment.
        val picture = file(AppPaths.picturesDir, "saved.png")
        val intent = Intent(app(), SaveSucceedActivity::class.java)
            .putExtra("functionType", FunctionType.OTHER)
            .putExtra("srcImagePath", picture.path)
            .putExtra("class", EditImageSucceedActivity::class.java)
        val page = Robolectric.buildActivity(SaveSucceedActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.image_view).visibility)

        tap(page.findViewById(R.id.tv_share))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.table).visibility)

        signIn()
        tap(page.findViewById(R.id.dtv_wechat))
        // The !! fails the test here if the tap started nothing.
        val vip = started(page)!!
        assertEquals(OpenVIPActivity::class.java.name, vip.component!!.className)
        // The VIP page receives the tapped target's view id in the "id" extra.
        assertEquals(R.id.dtv_wechat, vip.getIntExtra("id", 0))

        signIn(vipDays = 30)
        tap(page.findViewById(R.id.dtv_wechat))
        // The started intent only wraps the share: its EXTRA_INTENT holds the image send. The
        // typed getParcelableExtra is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        val send = started(page)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", send.type)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.garsalix.teleprompter.fileProvider", uri.authority)
        assertEquals("saved.png", uri.lastPathSegment)
    }
}
