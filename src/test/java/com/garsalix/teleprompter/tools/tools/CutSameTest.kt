/*
 * Hosts CutSameFragment in a bare FragmentActivity against a local server that is started once for
 * the whole class. The test then waits in stages: first for the category pager's adapter to hold
 * two pages, then for the first CutItemFragment to exist once the pager is laid out, and finally
 * for that page's view model to hold three templates. The expected counts and the first name come
 * from the server's answers.
 */
package com.garsalix.teleprompter.tools

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.garsalix.teleprompter.fragment.CutSameFragment
import com.garsalix.teleprompter.fragment.cutsame.CutItemFragment
import com.garsalix.teleprompter.sdk.AppPaths
import com.garsalix.teleprompter.server.LocalServerRule
import com.ve.fshttp.RetrofitManager
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The cut-same tab: its template categories and the first category's first page, from the local server. */
@RunWith(RobolectricTestRunner::class)
class CutSameTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    @Test
    fun categoriesAndTheFirstCategorysTemplatesAreShown() {
        online()
        RetrofitManager.setBaseUrl(AppPaths.userAgent) // as MainActivity sets it
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CutSameFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // takeIf yields null until the adapter reports exactly two categories, so the wait
        // continues until the server's categories have reached the pager.
        waitFor { fragment.mVDB.viewpager.adapter?.takeIf { it.itemCount == 2 } }
        val pager = fragment.mVDB.viewpager
        // The pager's page fragments only appear after it is measured and laid out. Each try
        // therefore lays it out at 1080 x 1600 before looking for the first page.
        val page = waitFor {
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1080, 1600)
            fragment.childFragmentManager.fragments.filterIsInstance<CutItemFragment>().firstOrNull()
        }
        waitFor { page.mVM.items.takeIf { it.size == 3 } }
        assertEquals("Template 1", page.mVM.items[0].name)
        // the three templates and the footer row
        assertEquals(4, page.mVDB.recyclerView.adapter!!.itemCount)
    }
}
