/*
 * One test runs against a class-wide LocalServerRule with online() set, so the template list and
 * zip come from it. The pager, the template list and the preview list are measured and laid out by
 * hand at fixed sizes inside waitFor, which retries until the wanted fragment or view holder
 * exists. The detail screen's own requests are resolved in order through nested forResult calls.
 * The picture result is found by draining MainActivity's started intents.
 */
package com.garsalix.teleprompter.sdk

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalrivio.lite.api.EditorActivity
import com.dalrivio.lite.demo.ae.AEDetailActivity
import com.dalrivio.publik.SelectMediaActivity
import com.garsalix.teleprompter.EditImageSucceedActivity
import com.garsalix.teleprompter.MainActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.fragment.CutSameFragment
import com.garsalix.teleprompter.fragment.cutsame.CutItemFragment
import com.garsalix.teleprompter.server.LocalServerRule
import com.garsalix.teleprompter.start.AppHost
import com.garsalix.teleprompter.tools.online
import com.garsalix.teleprompter.tools.settle
import com.garsalix.teleprompter.tools.waitFor
import com.hd.rectificationlib.dialog.PolicyPreferences
import com.lannovo.album.uisdk.ui.activity.AlbumActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * An AE template from the app's start: main screen → Cut-same tab → a template → AEDetailActivity
 * → the template zip downloaded from the server replacement and unpacked → its picture picked in
 * the album → the editor (behind the licence check) → the edit handed back to the app → the
 * picture result screen.
 */
@RunWith(RobolectricTestRunner::class)
class CutSameRouteTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun templateDownloadedUnpackedEditedAndShown() {
        online()
        PolicyPreferences.getInstance(app).setAgreed(true)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The editing SDK's stand-in refuses its licence; the template is tried behind that check.
        com.dalrivio.api.BaseSdkEntry::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, true)
        // Only the picture's device path is kept; the result screen's image is compared with it
        // byte for byte at the end.
        val (photo, _) = pictureAndVideo()

        val host = AppHost()
        host.start(Intent(app, MainActivity::class.java))
        val main = host.activity as MainActivity
        // rb_stencil switches to the Cut-same tab, whose fragment is looked up by the tag
        // cutsameFragment.
        main.findViewById<View>(R.id.rb_stencil).performClick()
        settle(500)
        val cutSame = main.supportFragmentManager.findFragmentByTag("cutsameFragment") as CutSameFragment
        val pager = cutSame.mVDB.viewpager
        // Each try measures and lays out the pager at 1080x1600, which lets it attach its first
        // CutItemFragment; waitFor repeats until one exists.
        val page = waitFor {
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1080, 1600)
            cutSame.childFragmentManager.fragments.filterIsInstance<CutItemFragment>().firstOrNull()
        }
        // The page's items must have arrived from the server before its list can bind a row.
        waitFor { page.mVM.items.takeIf { it.isNotEmpty() } }
        val list = page.mVDB.recyclerView
        val template = waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1600)
            // The clickable tile is the view tagged 0 inside the first row.
            list.findViewHolderForAdapterPosition(0)?.itemView?.findViewWithTag<View>(0)
        }
        template.performClick()

        // AEDetailActivity is expected under request code 700, and its own requests are resolved
        // inside it before its result goes back to main.
        forResult(main, AEDetailActivity::class.java, 700) { detail ->
            val previews = detail.findViewById<RecyclerView>(com.dalrivio.lite.R.id.rvAEList)
            val use = waitFor {
                previews.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                previews.layout(0, 0, 1080, 1920)
                previews.findViewHolderForAdapterPosition(0)?.itemView
            }
            use.findViewById<View>(com.dalrivio.lite.R.id.btnAEUse).performClick()
            // downloaded and unpacked, then the template's one picture is asked for
            forResult(detail, SelectMediaActivity::class.java, 601) { select ->
                forResult(select, AlbumActivity::class.java, 1) { album ->
                    val media = album.findViewById<RecyclerView>(com.lannovo.R.id.rv_album_media)
                    // measure(0, 0) passes unspecified specs; the fixed layout then binds the
                    // album's first item.
                    media.measure(0, 0); media.layout(0, 0, 1080, 1920)
                    media.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
                }
            }
            // The editor (code 600) gets no interaction. By then the template is unpacked under
            // getAEPath, so some file other than the zip must be there.
            forResult(detail, EditorActivity::class.java, 600)
            val unpacked = File(com.dalrivio.publik.utils.PathUtils.getAEPath()).walkTopDown().filter { it.isFile && !it.name.endsWith(".zip") }
            assertTrue(unpacked.any())
        }

        val shown = waitFor {
            generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == EditImageSucceedActivity::class.java.name }
        }
        assertArrayEquals(photo.readBytes(), File(shown.getStringExtra("imagePath")!!).readBytes())
    }
}
