/*
 * Shows picture dress-up categories as tabs over a ViewPager2 of PictureDressUpItemFragment pages.
 * onCreateView finds the indicator and the pager, then onViewCreated starts the category request
 * and registers the page callback. The category and fragment lists are filled, and the tabs and
 * pages built from them, only when the request succeeds. Tabs and pager are kept in step by hand:
 * swipes are forwarded to the MagicIndicator, and a title tap sets the pager's current item.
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
import android.widget.Toast;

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

public class PictureDressUpFragment extends Fragment {

    private ViewPager2 viewPager;
    private MagicIndicator indicator;
    private CommonNavigator commonNavigator;
    /**
     * Parallel lists: the category at index i backs the tab, the fragment and the page at that
     * same index.
     */
    private ArrayList<PicFaceFusionCategoryEntity>  categories = new ArrayList<>();
    private ArrayList<PictureDressUpItemFragment> fragments = new ArrayList<>();

    public PictureDressUpFragment() {
    }

    /**
     * On failure only a toast is shown, and the tabs and pager stay unset. An answer that comes
     * after the view is gone is dropped.
     */
    private void loadCategories() {
        DressUpFactory.INSTANCE.getPicFaceFusionCategory(new DressUpRequestCallback() {
            @Override
            public void onTaskProcessFailure(@NonNull String msg) {
                // Failures are logged before the view check, so they reach the log even when no
                // toast can be shown.
                Log.e("zsp", "onTaskProcessFailure: "+msg );
                // The user may have left the screen before the answer came: no context to show it in.
                if (getView() == null) return;
                Toast.makeText(getContext(),"失败--"+msg,Toast.LENGTH_LONG).show();
            }

            @Override
            public void onTaskProcessSucceed(@NonNull Object result) {
                    // Left before the answer came: no view to fill (a recreated view loads again).
                    if (getView() == null) return;
                    PicFaceFusionCategoryResult categoryResult = (PicFaceFusionCategoryResult) result;
                    // A recreated view loads again: the lists are refilled, not extended.
                    categories.clear();
                    fragments.clear();
                    categories.addAll(categoryResult.getData());
                    for (int i = 0; i < categories.size(); i++) {
                        // Each page gets its category's id and name through the constructor, so
                        // pages can only be built after the categories arrive.
                        fragments.add(new PictureDressUpItemFragment(categories.get(i).getId(),categories.get(i).getName()));
                    }
                    // The indicator is built first, and both steps read the lists just filled.
                    // requireContext inside initIndicator is reached only after the getView check,
                    // so the fragment is still attached at that point.
                    initIndicator();
                    initViewPager();
            }
        });
    }

    /**
     * Nothing else here links the pager to the MagicIndicator, so scroll offsets and selection are
     * passed along by hand to move the tab line with a swipe.
     */
    private void bindPageChangeListener() {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position,positionOffset,positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
                PictureDressUpItemFragment currentFragment = fragments.get(position);
            }
        });
    }

    private void initIndicator() {
        // Built from requireContext, so this must only run while the fragment is attached.
        // getCount reads categories live, so the tab count follows the list.
        commonNavigator = new CommonNavigator(requireContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A new line indicator is made on each call, sized from dimension resources and
                // tinted the same blue as the selected title.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setLineHeight(context.getResources().getDimension(R.dimen.dp2));
                indicator.setLineWidth(context.getResources().getDimension(R.dimen.dp24));
                indicator.setRoundRadius(context.getResources().getDimension(R.dimen.dp2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator());
                indicator.setColors(Color.parseColor("#0084FF"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each title is white until it is selected. The captured index ties the tab to the
                // page and category at that position.
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setNormalColor(Color.WHITE);
                titleView.setSelectedColor(Color.parseColor("#0084FF"));
                titleView.setTextSize(14);
                titleView.setText(categories.get(index).getName());
                titleView.setOnClickListener((v)->{
                    // Moving the pager fires onPageSelected, which updates the indicator, so a tap
                    // needs no separate indicator call.
                    viewPager.setCurrentItem(index);
                    PictureDressUpItemFragment currentFragment = fragments.get(index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                return titleView;
            }
        });
        // Attaching the navigator builds the tab titles from the adapter above, so categories must
        // be filled before this runs.
        indicator.setNavigator(commonNavigator);
    }

    /**
     * Takes no arguments: the category list is fetched after the view is created, not passed in.
     */
    public static PictureDressUpFragment newInstance() {
        PictureDressUpFragment fragment = new PictureDressUpFragment();

        return fragment;
    }

    private void initViewPager() {
        // Returns the prebuilt fragment instances instead of creating new ones, so pages keep the
        // category id and name they were given. The pages are this fragment's children, so they
        // go with it and come back with it.
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // The limit equals the page count, so every category page stays alive once created and
        // switching tabs does not rebuild it. An empty category list passes 1, as ViewPager2
        // rejects 0.
        viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_picture_dress_up, container, false);
        // Both views must be found here, before onViewCreated starts the request whose success
        // builds tabs and pages on them.
        indicator = root.findViewById(R.id.picture_indicator);
        viewPager = root.findViewById(R.id.picture_viewpager);
        return root;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Started once for each created view. The page callback registered next reads fragments,
        // which stay empty until the request succeeds, and the pager has no pages to select until
        // then.
        loadCategories();
        bindPageChangeListener();
        // Reports the created view to the Sensors Data fragment tracker after the fragment's own
        // setup.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The lifecycle overrides below all keep this order: default behavior through super first,
        // then the matching fragment tracker call with the same argument.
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
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
