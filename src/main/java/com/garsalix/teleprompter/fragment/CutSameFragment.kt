/*
 * Screen that shows one tab and one ViewPager2 page per category loaded by CutSameViewModel.
 * initView asks the view model to load, then observes errorState and categories. A categories
 * update calls initViewPager, which toggles between the pager and the reload layout, sets the
 * pager adapter, builds the MagicIndicator navigator and keeps both in sync. The selected category
 * id is published through the static CutSameViewModel.setCurrentCategoryId, both from pager
 * scrolling and from tab clicks.
 */
package com.garsalix.teleprompter.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garsalix.teleprompter.OpenVIPActivity
import com.garsalix.teleprompter.databinding.FragmentCutSameBinding
import com.garsalix.teleprompter.fragment.cutsame.CutItemFragment
import com.garsalix.teleprompter.fragment.cutsame.CutSameViewModel
import com.garsalix.teleprompter.fragment.cutsame.ScaleTransitionPagerTitleView
import com.garsalix.teleprompter.util.SensorsHelper
import com.bravotra.puzzcommon.mvvm.BaseMVVMFragment
import com.pelvovik.R
import com.pelvovik.model.ISortApi
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class CutSameFragment : BaseMVVMFragment<FragmentCutSameBinding, CutSameViewModel>() {

    override fun getLayoutId(): Int {
        // Fully qualified because the imported R is com.pelvovik.R, which supplies the dimens and
        // colors used below.
        return com.garsalix.teleprompter.R.layout.fragment_cut_same
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Starts the load; its results arrive through the observers registered right after.
        mVM.getHttpTime(requireContext())
        observeViewModel()
    }

    private fun observeViewModel() {
        mVM.errorState.observe(viewLifecycleOwner) {
            // 处理错误状态
            if (it == -2) {
                if (mVDB.layoutReload.isVisible) {
                    mVDB.layoutReloading.isVisible = true
                    mVDB.tvReloading.isVisible = false
                } else {
                    mVDB.viewpager.isVisible = false
                    mVDB.magicIndicator.isVisible = false
                    mVDB.layoutReload.isVisible = true
                }
            }
        }
        mVM.categories.observe(viewLifecycleOwner) { categories ->
            initViewPager(categories)
        }
    }

    private fun initViewPager(list: ArrayList<ISortApi>) {
        mVDB.viewpager.offscreenPageLimit = 1
        mVDB.viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // An empty list shows the reload layout and stops before any adapter or navigator is set
        // up.
        if (list.isNullOrEmpty()) {
            mVDB.viewpager.isVisible = false
            mVDB.magicIndicator.isVisible = false
            mVDB.layoutReload.isVisible = true
            return
        }
        mVDB.viewpager.isVisible = true
        mVDB.magicIndicator.isVisible = true
        mVDB.layoutReload.isVisible = false
        mVDB.viewpager.adapter =
            object : FragmentStateAdapter(this@CutSameFragment) {
                override fun getItemCount() = list.size

                // Each page is a fresh CutItemFragment with no arguments. The only category id the
                // page could get is the one published through setCurrentCategoryId.
                override fun createFragment(position: Int): CutItemFragment {
                    return CutItemFragment()
                }
            }
        // 添加VIP点击事件
        mVDB.vipIcon.setOnClickListener {
            SensorsHelper.trackClick("VIP角标", "VIP角标", "剪同款页")
            val intent = Intent(context, OpenVIPActivity::class.java)
            // Tells OpenVIPActivity which entry point opened it.
            intent.putExtra("pageName", "剪同款页角标")
            startActivity(intent)
        }
        val commonNavigator = CommonNavigator(requireActivity())
        // Adds 20dp of padding on each side of the tab strip.
        commonNavigator.leftPadding = resources.getDimensionPixelOffset(R.dimen.dp_20)
        commonNavigator.rightPadding = resources.getDimensionPixelOffset(R.dimen.dp_20)
        // Built from the same list as the pager adapter, so tab index i and page index i refer to
        // the same category.
        commonNavigator.adapter =
            NavigatorAdapter(list, this@CutSameFragment)
        mVDB.magicIndicator.setNavigator(commonNavigator)

        mVDB.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // position is the leftmost visible page. When dragging from page 0 to page 1, it
                // stays 0 until the pager settles on 1, so the published id changes only then.
                val categoryId = list[position].id
                CutSameViewModel.setCurrentCategoryId(categoryId)
                // Forwarding the scroll lets the indicator line follow the swipe, not just jump on
                // selection.
                mVDB.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                mVDB.magicIndicator.onPageSelected(position)
            }
        })
    }


    /**
     * Builds one title per category plus a line indicator. It holds the fragment to read resources
     * and to reach its viewpager when a title is clicked.
     */
    class NavigatorAdapter(
        private val list: ArrayList<ISortApi>,
        private val fragment: CutSameFragment
    ) : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return list.size
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context).apply {
                // MODE_EXACTLY fixes the line at lineWidth (24dp) instead of the title's width.
                this.mode = LinePagerIndicator.MODE_EXACTLY
                this.lineHeight = context.resources.getDimension(R.dimen.dp2)
                this.lineWidth = context.resources.getDimension(R.dimen.dp24)
                this.roundRadius = context.resources.getDimension(R.dimen.dp2)
                this.startInterpolator = AccelerateInterpolator()
                this.endInterpolator = DecelerateInterpolator(2.0f)
                // Parsed from a hex string; toColorInt throws on malformed input.
                val color = "#1675FE".toColorInt()
                this.setColors(color)
            }
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
            simplePagerTitleView.text = list[index].name
            simplePagerTitleView.setPadding(0, 0, 0, 0)
            simplePagerTitleView.textSize = 20f
            simplePagerTitleView.normalColor = fragment.resources.getColor(R.color.color_999999)
            simplePagerTitleView.selectedColor = fragment.resources.getColor(R.color.color_333333)
            simplePagerTitleView.setOnClickListener {
                // Switches the pager and publishes the id at once, without waiting for the scroll
                // callbacks to do it.
                fragment.mVDB.viewpager.setCurrentItem(index)
                val categoryId = list[index].id
                CutSameViewModel.setCurrentCategoryId(categoryId)
            }
            return simplePagerTitleView
        }
    }
}
