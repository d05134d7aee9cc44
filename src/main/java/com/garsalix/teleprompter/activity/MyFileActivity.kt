/*
 * Shows the user's saved videos and photos as two tabs. A ViewPager holds the two list fragments,
 * and the TabLayout takes its labels from the adapter's titles. Permission results are passed on
 * to PermissionHelper.
 */
package com.garsalix.teleprompter.activity

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.base.BaseActivity
import com.garsalix.teleprompter.fragment.PhotoListFragment
import com.garsalix.teleprompter.fragment.VideoListFragment
import com.garsalix.teleprompter.permission.PermissionHelper
import kotlinx.android.synthetic.main.activity_my_file.*

class MyFileActivity : BaseActivity() {

    // The list is built once, on first use. Its order, video first and photo second, sets the tab
    // order and must match the adapter's titles.
    private val listFragment: MutableList<Fragment> by lazy {
        val _fragments = mutableListOf<Fragment>()
        _fragments.add(VideoListFragment())
        _fragments.add(PhotoListFragment())
        return@lazy _fragments
    }

    override fun getLayoutId(): Int = R.layout.activity_my_file

    override fun initView(savedInstanceState: Bundle?) {
        iv_close.setOnClickListener { finish() }
        vp_my_file.adapter = MyViewPager(supportFragmentManager, listFragment)
        tabLayout.setupWithViewPager(vp_my_file)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // super runs first, then PermissionHelper receives the same request code and results.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    // getItem hands back the same prebuilt instances. getCount follows the fragment list, but
    // titles are fixed at two, so a third fragment without a title would throw on getPageTitle(2).
    class MyViewPager(fragmentManager: FragmentManager, listFragment: List<Fragment>) : FragmentPagerAdapter(fragmentManager) {
        private val fragments: List<Fragment> = listFragment
        private val titles = arrayOf("视频", "图片")
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }
}
