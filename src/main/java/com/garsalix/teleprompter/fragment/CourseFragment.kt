/*
 * Fragment that gives BaseFragment the fragment_course layout. When the view is set up, it looks
 * up the MagicIndicator tab strip and the ViewPager2 by id from the fragment's view. It keeps two
 * empty lists, one of info items and one of fragments.
 */
package com.garsalix.teleprompter.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.base.BaseFragment
import net.lucode.hackware.magicindicator.MagicIndicator

class CourseFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_course
    }

    private var infoList: MutableList<Any> = mutableListOf()
    private var fragments: MutableList<Fragment> = mutableListOf()

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?, rootView: View?) {
        val indicator = view!!.findViewById<MagicIndicator>(R.id.tabTabs)
        val viewpager = view!!.findViewById<ViewPager2>(R.id.viewpager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
