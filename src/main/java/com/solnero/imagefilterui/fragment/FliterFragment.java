/*
 * Shows one project image in a live preview and lets the user pick a lookup filter from categories
 * loaded by a view model, then set its strength. onViewCreated builds the preview from the project
 * info, sets up the view model and observes its category and filter lists. onSortResult requests
 * one category's filters and onDataResult fills the filter list. A selected item is applied at
 * once if its file is already on disk (switchFliter, then applyFilter); otherwise it is downloaded
 * first, with downloadingProgress shared with the adapter for progress drawing. The isActive flag
 * follows the lifecycle and gates what download callbacks may touch.
 */
package com.solnero.imagefilterui.fragment;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solnero.imagefilterui.material.MaterialStore;
import com.solnero.imagefilterui.prefs.FilePathUtils;
import com.solnero.imagefilterui.prefs.CommonUtils2;
import com.solnero.imagefilterui.R;
import com.solnero.imagefilterui.adapter.FilterLookupAdapter;
import com.solnero.imagefilterui.adapter.SortAdapter;
import com.solnero.imagefilterui.bean.FilterInfo;
import com.solnero.imagefilterui.bean.project.ImageProjectInfo;
import com.solnero.imagefilterui.bean.model.VideoOb;
import com.solnero.imagefilterui.bean.net.ISortApi;
import com.solnero.imagefilterui.bean.net.WebFilterInfo2;
import com.solnero.imagefilterui.data.vm.FilterVM;
import com.solnero.imagefilterui.layoutmanager.WrapContentLinearLayoutManager;
import com.solnero.imagefilterui.util.helper.FilterConfigUtils;
import com.solnero.imagefilterui.widget.CenterLayoutManager;
import com.solnero.imagefilterui.widget.ErrorDialog;
import com.solnero.imagefilterui.widget.ProgressHelper;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.VirtualImage;
import com.vecore.VirtualImageView;
import com.vecore.base.downfile.utils.DownLoadUtils;
import com.vecore.base.downfile.utils.IDownFileListener;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.FileUtils;
import com.vecore.exception.InvalidArgumentException;
import com.vecore.exception.InvalidStateException;
import com.vecore.models.PEImageObject;
import com.vecore.models.PEScene;
import com.vecore.models.VisualFilterConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 主要用于滤镜处理，功能相对简单
 */
public class FliterFragment extends Fragment {
    private VirtualImageView virtualImageView;
    private LinearLayout noneLayout;
    private RecyclerView sortRecycler;
    private RecyclerView filterRecycler;
    /**
     * Media object from the project info, set in onViewCreated; applyFilter replaces its filter
     * list and getImageObject hands it out.
     */
    private PEImageObject imageObject;
    private PEScene scene;
    private VirtualImage virtualImage;
    private SeekBar strengthBar;
    private ImageView compareView;
    private TextView noneText;
    private ErrorDialog noNetworkDialog;

    /**
     * Filter currently applied, null until switchFliter first runs; its material and category ids
     * choose the checked entries when lists arrive.
     */
    private FilterInfo filterInfo;

    private TextView progressText;

    private FilterVM filterVM;
    private SortAdapter sortAdapter;
    private FilterLookupAdapter filterAdapter;
    /**
     * Categories shown by sortAdapter; refilled on every onSortResult.
     */
    private ArrayList<ISortApi> sortList = new ArrayList<>();

    /**
     * Adapter position of the applied filter, or -1 for none or while a download is pending;
     * onSelectedImp does nothing when asked for this same position again.
     */
    private int currentIndex = -1;
    /**
     * Lookup config of the current filter; the slider and the compare button write its value, and
     * applyFilter pushes it to the preview.
     */
    private VisualFilterConfig filterConfig = null;
    /**
     * Filter strength from 0 to 1, derived from the slider percent, e.g. 35 becomes 0.35.
     */
    private float strength = 1.0f;
    /**
     * One entry per filter applied while a category was shown, so repeats count uses; the none
     * view folds and orders them with dedupeAndSort.
     */
    private ArrayList<WebFilterInfo2> downloadedFilters = new ArrayList<>();
    /**
     * Holds the single placeholder item with id "-1" built in onCreate, shown by the none view
     * when nothing has been applied yet.
     */
    private ArrayList<WebFilterInfo2> defaultFilters = new ArrayList<>();
    private ImageProjectInfo args;
    /**
     * Position of the selected category; -2 marks the none view. A finished download applies its
     * filter only if this is unchanged.
     */
    private int currentSort = 0;
    /**
     * True between onStart/onResume and onPause/onStop; download callbacks skip UI and state
     * updates while false.
     */
    private boolean isActive = false;
    /**
     * Download progress keyed by remote file; a present key means that file is being fetched. The
     * adapter reads it through getDownloadingMap.
     */
    private HashMap<String, Integer> downloadingProgress = new HashMap<>();

    /**
     * Makes only the first non-empty filter list auto-select its first item.
     */
    private boolean firstLoad = true;

    private boolean filterChanged = false;

    /**
     * Used by the framework when it recreates the fragment; such an instance has no project info,
     * so its host replaces it with one from newInstance before its view is built.
     */
    public FliterFragment() {
    }

    /**
     * Used by newInstance. The project info is kept in this field, which onViewCreated and
     * setParams read.
     */
    private FliterFragment(ImageProjectInfo args) {
        this.args = args;
    }

    // 去除重复的滤镜（累加其计数），并按计数降序排列
    private void dedupeAndSort(ArrayList<WebFilterInfo2> downloadedFilters) {
        // Each duplicate of an earlier id is dropped and adds one to that earlier entry's index,
        // and the list is then ordered by index, highest first, so filters applied more often come
        // first.
        for (int i = 0; i < downloadedFilters.size() - 1; i++)
            for (int j = downloadedFilters.size() - 1; j > i; j--)
                if (downloadedFilters.get(i).getId().equals(downloadedFilters.get(j).getId())) {
                    downloadedFilters.get(i).setIndex(downloadedFilters.get(i).getIndex() + 1);
                    downloadedFilters.remove(downloadedFilters.get(j));
                }
        Collections.sort(downloadedFilters, (o1, o2) -> o2.getIndex() - o1.getIndex());
    }

    /**
     * The adapter position doubles as the download id, so each callback turns the id back into a
     * list position.
     */
    private void downloadFilter(
            int position,
            final WebFilterInfo2 filter) {
        // 如果下载列表中还没有这一项 则开始下载
        if (!downloadingProgress.containsKey(filter.getFile())) {
            String localPath = FilePathUtils.getFilterFile(filter.getFile());
            // Captured so that Finished can tell whether the user has since switched category,
            // which would make the position refer to another list.
            final int sortAtStart = currentSort;
            DownLoadUtils downLoadUtils = new DownLoadUtils(getContext(), position, filter.getFile(), localPath);
            downLoadUtils.DownFile(new IDownFileListener() {

                @Override
                public void Canceled(long id) {
                    // Removing the key lets a later tap retry the download.
                    if (downloadingProgress != null) {
                        downloadingProgress.remove(filter.getFile());
                    }
                    if (isActive) {
                        if (filterAdapter != null) {
                            filterAdapter.setdownFailed((int) id);
                        }
                    }
                }

                @Override
                public void Finished(long id,
                                     String filePath) {
                    if (downloadingProgress != null) {
                        downloadingProgress.remove(filter.getFile());
                    }
                    // The local path is stored on the item even when the category changed, so a
                    // later pick finds the file and skips the download.
                    if (isActive) {
                        filter.setLocalPath(filePath);
                        if (filterAdapter != null && currentSort == sortAtStart) {
                            filterAdapter.setdownEnd((int) id);
                            // Selecting again at the same position now finds the file on disk and
                            // applies it; currentIndex was reset to -1 before the download so this
                            // call is not skipped.
                            onSelectedImp((int) id);
                        }
                    }
                }

                @Override
                public void onProgress(long id, int currentProgress) {
                    if (isActive) {
                        downloadingProgress.put(filter.getFile(), currentProgress);
                        if (filterAdapter != null) {
                            filterAdapter.setdownProgress((int) id);
                        }
                    }
                }
            });
            // Marks the file busy right after starting, before any progress callback, so a quick
            // second tap takes the redraw branch.
            if (isActive) {
                downloadingProgress.put(filter.getFile(), 1);
                if (filterAdapter != null)
                    filterAdapter.setdownStart(position);
            }
        } else {
            filterAdapter.notifyDataSetChanged();
        }
    }

    private String getDrawableUri(@DrawableRes int id) {
        Resources resources = getResources();
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(id) + '/' +
                resources.getResourceTypeName(id) + '/' + resources.getResourceEntryName(id);
    }

    /**
     * Press-and-hold compare: pressing sets the filter value to 0 to show the unfiltered image,
     * releasing restores strength. Returning true keeps the gesture so the up event is delivered.
     */
    private boolean onStrengthTouch(View v, MotionEvent evt) {
        switch (evt.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (filterConfig != null) {
                    filterConfig.setDefaultValue(0);
                    applyFilter();
                }
                break;
            case MotionEvent.ACTION_UP:
                onValue();
                applyFilter();
                break;
        }
        return true;
    }

    /**
     * Leaves the none view, resets currentIndex so the first pick in the new list is not skipped,
     * and requests the category's filters, which arrive in onDataResult.
     */
    private void onSortItemClick(
            LinearLayoutManager layoutMgr,
            int position,
            ISortApi item) {
        sortAdapter.setNoneSelected(false);
        noneText.setTextColor(Color.parseColor("#ffffff"));
        layoutMgr.smoothScrollToPosition(sortRecycler, new RecyclerView.State(), position);
        currentIndex = -1;
        currentSort = position;
        filterVM.loadData(item);
    }


    private void onFilterItemClick(CenterLayoutManager layoutMgr, int position, WebFilterInfo2 item) {
        layoutMgr.smoothScrollToPosition(filterRecycler,
                new RecyclerView.State(), position);
        // The placeholder item only disables the slider; any real filter starts at full strength,
        // with the slider reset to 100% before it is selected.
        if (!"-1".equals(item.getId())) {
            strength = 1;
            strengthBar.setProgress(100);
            progressText.setText("100%");
            onSelectedImp(position);
            strengthBar.setEnabled(position >= 0);
            onBarEnable(position >= 0);
        } else {
            strengthBar.setEnabled(false);
        }
    }

    /**
     * Hands the adapter the live map, so it sees progress as callbacks update it.
     */
    private HashMap getDownloadingMap() {
        return downloadingProgress;
    }

    @SensorsDataInstrumented
    private void onNoneClick(View v) {
        noneText.setTextColor(Color.parseColor("#0084ff"));
        sortAdapter.setNoneSelected(true);
        // -2 tells onSelectedImp not to highlight a category and not to record the pick again in
        // downloadedFilters.
        currentSort = -2;
        currentIndex = -1;
        // Shows applied filters, folded and ordered by use, or the placeholder if none has been
        // applied since the view was built.
        if (downloadedFilters.size() > 0) {
            dedupeAndSort(downloadedFilters);
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            onDataResult(downloadedFilters);
        } else {
            onDataResult(defaultFilters);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static FliterFragment newInstance(@NonNull ImageProjectInfo args) {
        return new FliterFragment(args);
    }

    /**
     * Wraps filterInfo in a one-item store and rebuilds the image's full filter list from its
     * lookup, media-parameter and beauty parts. Any change to filterConfig shows in the preview
     * only after this runs; on InvalidArgumentException the trace is printed and the preview keeps
     * its previous filters.
     */
    private void applyFilter() {
        ArrayList<FilterInfo> filterInfoList = new ArrayList<>();
        filterInfoList.add(filterInfo);
        MaterialStore materialStore = new MaterialStore();
        materialStore.setFilters(filterInfoList);

        try {
            imageObject.changeFilterList(FilterConfigUtils.buildFilterConfigs(
                    materialStore.findLookupFilter(),
                    materialStore.findMediaParamFilter(),
                    materialStore.findBeautyFilter()));
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
    }

    private void initView(View v) {
        virtualImageView = v.findViewById(R.id.virtualImageView);
        noneLayout = v.findViewById(R.id.noneLayout);
        sortRecycler = v.findViewById(R.id.filter_sort);
        filterRecycler = v.findViewById(R.id.recyclerViewFilter);
        strengthBar = v.findViewById(R.id.sbarStrength);
        compareView = v.findViewById(R.id.iv_compare);
        noneText = v.findViewById(R.id.tvNone);
        progressText = v.findViewById(R.id.tv_progress);
    }

    /**
     * The checked item is found by the applied filter's material id, or -1 when no filter is
     * applied. The first non-empty list auto-applies item 0; later lists only re-enable the
     * slider.
     */
    private void onDataResult(ArrayList<WebFilterInfo2> data) {
        ProgressHelper.dismiss();
        if (data != null) {
            int checkedPos = -1;
            if (null != filterInfo) {
                checkedPos = FilterConfigUtils.indexOfResource(data, filterInfo.getMaterialId());
            }
            filterAdapter.addAll(data, checkedPos);
            if (firstLoad && !data.isEmpty()) {
                currentSort = 0;
                onSelectedImp(0);
                firstLoad = false;
            } else {
                onBarEnable(true);
            }
        }
    }

    /**
     * 获取滤镜的分类
     */
    private void onSortResult(List<ISortApi> sortApiList) {
        // The list is cleared even when null arrives, but the adapter is refreshed only for a
        // non-null list.
        sortList.clear();
        if (sortApiList != null) {
            if (sortApiList != null && sortApiList.size() > 0) {
                sortList.addAll(sortApiList);
            }
            // Requests the category that holds the applied filter, otherwise the first one; with
            // sortIndex -1 no category is highlighted, and an empty list requests nothing.
            int sortIndex = -1;
            if (null != filterInfo) {
                sortIndex = CommonUtils2.indexOfId(sortList, filterInfo.getSortId());
            }
            if (sortIndex >= 0) {
                filterVM.loadData(sortApiList.get(sortIndex));
            } else if (!sortApiList.isEmpty()) {
                filterVM.loadData(sortApiList.get(0));
            }
            sortAdapter.addAll(sortList, sortIndex);
        }
    }

    /**
     * Only sets the value on the config; the preview changes on the next applyFilter.
     */
    private void onValue() {
        if (filterConfig != null) {
            filterConfig.setDefaultValue(strength);
        }
    }

    public PEImageObject getImageObject() {
        return imageObject;
    }

    void onBarEnable(boolean enabled) {
        strengthBar.setEnabled(enabled);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placeholder with id "-1", which onFilterItemClick treats as "no filter".
        defaultFilters.add(new WebFilterInfo2(
                "-1",
                "-1",
                "",
                getDrawableUri(R.drawable.img_non),
                "",
                "",
                0L));
        isActive = true;
        noNetworkDialog = new ErrorDialog(requireContext());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_fliter,
                container, false);
        initView(v);
        isActive = true;
        // The lambda's own view parameter is used, so the outer inflated view is not captured.
        compareView.setOnTouchListener((v1, event) -> onStrengthTouch(v1, event));
        // Restores the slider from the current strength, for example 0.35 to 35%.
        // No filter means 100%.
        filterConfig = filterInfo != null ? filterInfo.getLookupConfig() : null;
        strengthBar.setProgress(filterConfig == null ? 100 : Math.round(strength * 100));
        progressText.setText(strengthBar.getProgress() + "%");
        // Only user drags reapply the filter; setProgress calls from code report fromUser as false
        // and pass through.
        strengthBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    progressText.setText(progress+"%");
                    strength = progress / 100.0f;
                    onValue();
                    applyFilter();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                onValue();
                applyFilter();
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        // A network state of 0 is treated as offline: slider and compare are disabled, the none
        // entry is hidden and the dialog is shown.
        int networkInfo = CoreUtils.checkNetworkInfo(requireContext());
        if (networkInfo == 0) {
            onBarEnable(false);
            compareView.setEnabled(false);
            noneLayout.setVisibility(View.GONE);
            noNetworkDialog.show();
        }
        return v;
    }

    @Override
    public void onDestroy() {
        // Download callbacks that arrive after destruction skip all UI updates.
        isActive = false;
        downloadedFilters.clear();
        defaultFilters.clear();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        isActive = false;
        downloadedFilters.clear();
        // Releases the preview engine built in onViewCreated; the next onViewCreated builds a new
        // one.
        if (virtualImage != null) {
            virtualImage.release();
            virtualImage = null;
        }
        super.onDestroyView();
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        // Paired with onResume; callbacks arriving while paused only clear their map entry.
        isActive = false;
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        isActive = true;
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * Main selection path, reached from item clicks, the first list load and finished downloads. A
     * negative position clears the filter. Otherwise a file on disk is checked, applied and
     * recorded; when offline the previous item is checked again and the dialog shown; else a
     * download starts.
     */
    public void onSelectedImp(final int selectedPos) {
        if (selectedPos >= 0) {
            compareView.setVisibility(View.VISIBLE);
            final WebFilterInfo2 filter =
                    filterAdapter.getItem(selectedPos);
            // In the none view the item's category is not highlighted, and the pick is not
            // recorded again, so reapplying from the history does not raise its count.
            if (currentSort != -2) {
                sortAdapter.setCurrent(filter.getGroupId());
            }
            if (currentIndex != selectedPos) {
                if (FileUtils.isExist(filter.getLocalPath())) {
                    filterAdapter.onItemChecked(selectedPos);
                    switchFliter(selectedPos);
                    currentIndex = selectedPos;
                    if (currentSort != -2) {
                        downloadedFilters.add(filter);
                    }
                    return;
                }
                int netstate = CoreUtils.checkNetworkInfo(requireContext());
                if (netstate == 0) {
                    filterAdapter.onItemChecked(currentIndex);
                    noNetworkDialog.show();
                    return;
                }
                // Cleared so the download's Finished callback, which reselects this position, is
                // not skipped as already applied.
                currentIndex = -1;
                downloadFilter(selectedPos, filter);
            }
        } else {
            currentIndex = selectedPos;
            switchFliter(selectedPos);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isActive = true;
    }

    @Override
    public void onStop() {
        isActive = false;
        super.onStop();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isActive = true;
        try {
            // Requires an instance made by newInstance; an instance made by the empty constructor
            // has null args and fails here.
            imageObject = args.getMediaObject();
            scene = new PEScene(imageObject);
            VideoOb object = new VideoOb();
            imageObject.setTag(object);
            virtualImage = new VirtualImage();
            virtualImage.setPEScene(scene);
            // Binds the scene to the view; on InvalidStateException only the trace is printed and
            // the preview stays unbuilt.
            virtualImage.build(
                    virtualImageView);
            virtualImageView.setBackgroundColor(Color.TRANSPARENT);
        } catch (InvalidStateException e) {
            e.printStackTrace();
        }
        // Scoped to this fragment, so the view model and its loaded lists survive view rebuilds
        // but not the fragment.
        filterVM =
                new ViewModelProvider(
                        this,
                        new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()))
                        .get(FilterVM.class);
        filterVM.setParams(args.getUiConfiguration().mResTypeUrl,args.getUiConfiguration().mDataUrl,args.getUiConfiguration().deviceId,args.getUiConfiguration().productInfo,args.getUiConfiguration().mTimeDiff);
        // Observers are tied to the view lifecycle, so results stop arriving once the view is
        // destroyed.
        filterVM
                .getSortData()
                .observe(
                        getViewLifecycleOwner(),
                        sortApiList -> onSortResult(sortApiList));

        filterVM
                .getData()
                .observe(
                        getViewLifecycleOwner(),
                        filterInfoList -> onDataResult(filterInfoList));

        // 滤镜分类列表 sortRecyclerView
        LinearLayoutManager layoutMgr = new WrapContentLinearLayoutManager(getContext());
        layoutMgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        sortAdapter = new SortAdapter(getContext());
        sortRecycler.setLayoutManager(layoutMgr);
        sortAdapter.setOnItemClickListener(((position, item) -> onSortItemClick(layoutMgr, position, (ISortApi) item)));
        // The result arrives through the getSortData observer above, which calls onSortResult.
        filterVM.loadSort();
        sortRecycler.setAdapter(sortAdapter);

        // Lookup Filter Adapter filterRecyclerView
        filterAdapter =
                new FilterLookupAdapter(
                        getContext(),
                        Glide.with(this));
        // Repeat clicks reach onFilterItemClick and reset the slider to 100%, while onSelectedImp
        // skips reapplying an item that is already current.
        filterAdapter.setEnableRepeatClick(true);
        CenterLayoutManager centerLayoutMgr = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        filterRecycler.setLayoutManager(centerLayoutMgr);

        filterRecycler.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(
                (position, item) -> onFilterItemClick(centerLayoutMgr, position, (WebFilterInfo2) item));
        filterAdapter.setDownloadProgressMap(() -> getDownloadingMap());
        // Starts with an empty list and nothing checked until the first onDataResult.
        filterAdapter.addAll(new ArrayList<>(), -1);
        noneLayout.setOnClickListener(v -> onNoneClick(v));
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }


    /**
     * Builds a config from the item's local file at the current strength, or VisualFilterConfig(0)
     * for a negative position. It then creates filterInfo or swaps its lookup config, stores the
     * item's group and id (empty strings for none) and applies the result.
     */
    void switchFliter(int selectedPos) {
        WebFilterInfo2 webFilterInfo2 = null;
        if (selectedPos >= 0) {
            final WebFilterInfo2 filter = filterAdapter.getItem(selectedPos);
            webFilterInfo2 = filter;
            filterConfig =
                    new VisualFilterConfig(filter.getLocalPath());
            filterConfig.setDefaultValue(strength);
        } else {
            filterConfig =
                    new VisualFilterConfig(0);
        }
        if (filterInfo == null) {
            filterInfo = new FilterInfo(filterConfig);
        } else {
            if (!filterChanged) {
                filterChanged = true;
            }
            filterInfo.setLookupConfig(filterConfig);
        }
        if (null != webFilterInfo2) {
            filterInfo.setNetworkId(webFilterInfo2.getGroupId(), webFilterInfo2.getId());
        } else {
            filterInfo.setNetworkId("", "");
        }
        applyFilter();
    }


    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
