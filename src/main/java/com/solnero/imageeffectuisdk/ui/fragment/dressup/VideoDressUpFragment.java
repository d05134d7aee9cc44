/*
 * Shows video templates grouped by category: it fetches the category list from DressUpFactory,
 * makes one VideoDressUpItemFragment per category, and shows them in a ViewPager2 under a
 * MagicIndicator tab strip. onCreateView looks up the pager and indicator; onViewCreated starts
 * the category request and registers the callback that keeps the tab strip in step with swipes.
 * When categories arrive, categories and fragments are refilled in the same order and the
 * navigator and pager adapter are then built from them, so index i means the same category in both
 * lists, in the tab strip and in the pager. Tapping a title moves the pager, and the pager's
 * callback then moves the indicator.
 */
package com.solnero.imageeffectuisdk.ui.fragment.dressup;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.solnero.imageeffectuisdk.R;
import com.module.imageeffect.DressUpFactory;
import com.module.imageeffect.callback.DressUpRequestCallback;
import com.module.imageeffect.entity.PicFaceFusionCategoryEntity;
import com.module.imageeffect.entity.PicFaceFusionCategoryResult;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class VideoDressUpFragment extends Fragment {
    /**
     * One page per category, at the same index as its entry in categories; the pager adapter hands
     * these instances out.
     */
    private ArrayList<VideoDressUpItemFragment> fragments = new ArrayList<>();
    /**
     * Source of the tab count and tab titles in the navigator adapter.
     */
    private ArrayList<PicFaceFusionCategoryEntity> categories = new ArrayList<>();
    private CommonNavigator commonNavigator;
    private ViewPager2 viewPager;
    private MagicIndicator magicIndicator;

    /**
     * A failure is only logged, which leaves the pager and tab strip empty until the view is
     * created again.
     */
    private void loadCategories() {
        DressUpFactory.INSTANCE.getVideoFaceFusionCategory(new DressUpRequestCallback() {
            @Override
            public void onTaskProcessFailure(@NonNull String errorMsg) {
                // Only logged; no retry is made here.
                Log.e("DressUp", "onTaskProcessFailure: " + errorMsg);
            }

            @Override
            public void onTaskProcessSucceed(@NonNull Object object) {
                // Left before the answer came: no view to fill (a recreated view loads again).
                if (getView() == null) return;
                PicFaceFusionCategoryResult result = (PicFaceFusionCategoryResult) object;
                // Both lists are refilled, since a recreated view loads again, and a fragment is
                // then created for every entry, so both lists end up the same length.
                categories.clear();
                fragments.clear();
                categories.addAll(result.getData());
                // Example: three categories give three fragments at indices 0 to 2, each built
                // with its category's id and name.
                for (int i = 0; i < categories.size(); i++) {
                    fragments.add(new VideoDressUpItemFragment(categories.get(i).getId(),
                            categories.get(i).getName()));
                }
                // Both calls read the lists refilled just above, so they must come after them.
                initIndicator();
                initViewPager();
            }
        });
    }

    private void addPageChangeListener() {
        // Forwards the pager's scroll and selection events to the indicator, which is not tied to
        // the pager any other way.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The fractional offset lets the indicator line slide between two titles while a
                // page is dragged.
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                VideoDressUpItemFragment fragment = fragments.get(position);
            }
        });
    }

    private void initIndicator() {
        // A new navigator is built on each load, so its adapter always reads the current
        // categories.
        commonNavigator = new CommonNavigator(requireContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @SensorsDataInstrumented
            private void onTitleClick(int index, View view) {
                // setCurrentItem makes the pager report the new page through the callback in
                // addPageChangeListener, which then moves the indicator.
                viewPager.setCurrentItem(index);
                VideoDressUpItemFragment fragment = fragments.get(index);
                // Reports the tapped title view to the analytics tracker.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public int getCount() {
                // Taken from categories, which always has the same length as fragments, so there
                // is one title for every page.
                return categories.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                // The line's size and corner radius come from dimension resources, so they scale
                // with screen density.
                indicator.setLineHeight(context.getResources().getDimension(R.dimen.dp2));
                indicator.setLineWidth(context.getResources().getDimension(R.dimen.dp24));
                indicator.setRoundRadius(context.getResources().getDimension(R.dimen.dp2));
                // Different interpolators for the two ends make the line stretch and then shrink
                // as it moves to the next title.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator());
                indicator.setColors(Color.parseColor("#0084FF"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setNormalColor(Color.WHITE);
                // Selected titles use the same color as the indicator line; the others are white.
                title.setSelectedColor(Color.parseColor("#0084FF"));
                title.setTextSize(14);
                title.setText(categories.get(index).getName());
                // index is final, so each title's listener keeps its own page number.
                title.setOnClickListener(v -> onTitleClick(index, v));
                return title;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Takes no arguments; the categories are fetched once the view is created.
     */
    public static VideoDressUpFragment newInstance() {
        VideoDressUpFragment fragment = new VideoDressUpFragment();
        return fragment;
    }

    private void initViewPager() {
        // Returns the prebuilt instances from fragments rather than new ones, so each page is the
        // fragment that already holds its category id and title. The pages are this fragment's
        // children, so they go with it and come back with it.
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                // Page count follows fragments, so before the categories load the pager has no
                // pages.
                return fragments.size();
            }
        });
        // The limit equals the page count, so every category page is created and kept, and each
        // page starts its own first request. An empty category list passes 1, as ViewPager2
        // rejects 0 with an IllegalArgumentException.
        viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must contain a MagicIndicator with id video_indicator and a ViewPager2 with
        // id video_viewpager, or the casts and later calls fail.
        View rootView = inflater.inflate(R.layout.fragment_video_dressup, container, false);
        magicIndicator = (MagicIndicator) rootView.findViewById(R.id.video_indicator);
        commonNavigator = new CommonNavigator(requireContext());
        viewPager = (ViewPager2) rootView.findViewById(R.id.video_viewpager);

        return rootView;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request runs in the background; the callback registered next only reports once the
        // pager has an adapter with pages.
        loadCategories();
        addPageChangeListener();
        // Reports the created view to the analytics helper; the lifecycle overrides below forward
        // their events the same way after calling super.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the new hidden state on to the analytics tracker.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passes the visibility hint on to the analytics tracker.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
