/*
 * Drives the camera screen's face sticker and beauty panels. A radio group switches between the
 * filter view, the sticker container and the beauty container. Each time the orientation changes,
 * setupPanel inflates the portrait or landscape layout. Sticker data is then loaded from the
 * config or from a server on a worker thread, and a main-side Handler builds either a paged grid
 * (portrait) or a horizontal list (landscape). Beauty values live in four float fields, written by
 * the seek bars and radio buttons and read back through getters after onBeautyParamChanged fires.
 * release() stops downloads and messages and drops views, so the instance cannot rebuild its
 * panels afterwards.
 */
package com.bravotra.vecamerateleprompter.faceu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.viewpager.widget.ViewPager;

import com.bravotra.vecamerateleprompter.R;
import com.bravotra.vecamerateleprompter.adapter.FilterAdapter;
import com.bravotra.vecamerateleprompter.adapter.MyViewPagerAdapter;
import com.bravotra.vecamerateleprompter.api.FaceInfo;
import com.bravotra.vecamerateleprompter.api.FaceuConfig;
import com.bravotra.vecamerateleprompter.dialog.DialogUtils;
import com.bravotra.vecamerateleprompter.ui.HorizontalListViewFuSticker;
import com.bravotra.vecamerateleprompter.utils.StorageUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.base.cache.GalleryImageFetcher;
import com.vecore.base.cache.HttpImageFetcher;
import com.vecore.base.cache.ImageCache;
import com.vecore.base.cache.ImageResizer;
import com.vecore.base.downfile.utils.DownLoadUtils;
import com.vecore.base.downfile.utils.IDownFileListener;
import com.vecore.base.http.MD5;
import com.vecore.base.http.NameValuePair;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.FileUtils;
import com.vecore.base.lib.utils.ThreadPoolUtils;
import com.vecore.base.net.HttpClient;
import com.vecore.utils.Log;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FaceuHandler2 {
    private String logTag = "FaceuHandler";
    private Context context;
    private FUChangeListener filterChangeListener;
    private View filterView;
    private RadioGroup filterGroup;
    private LinearLayout filterLayout;
    /**
     * Fixed in the constructor; it gates both the beauty tab's visibility and whether setupPanel
     * loads sticker data.
     */
    private boolean beautyEnabled = false;

    private View beautyView, stickersView;

    /**
     * Starts at -1 so the first setupPanel call always rebuilds, whatever orientation is passed.
     */
    private int lastOrientation = -1;
    /**
     * Chosen by setupPanel; it decides whether the sticker pager or the horizontal list is used,
     * and which "none" icon fillFaceList adds.
     */
    private boolean portrait = true;
    private int orientation;
    private LayoutInflater inflater;
    private LinearLayout beautyLayout;
    private LinearLayout panelLayout;

    private HorizontalListViewFuSticker stickerList;
    private RadioGroup blueLevelGroup;
    private ViewPager stickerPager;

    private LinearLayout pointsLayout;
    private ImageView[] pageDots;
    private List<View> pageViews;
    /**
     * One adapter per grid page; a selection on any page refreshes all of them so only one item
     * shows as selected.
     */
    private ArrayList<FilterAdapter> pageAdapters = new ArrayList<>();

    private int pageCount = 1;
    /**
     * pageCount is later derived from this, e.g. 17 entries / 8 per page rounds up to 3 pages.
     */
    private int pageSize = 8;//一页展示8个

    /**
     * Maps the checked radio button to a discrete blur value; an unrecognised id, including
     * fu_blue_4, falls through to 4.0.
     */
    private RadioGroup.OnCheckedChangeListener blueLevelListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        @SensorsDataInstrumented
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.fu_blue_1) {
                blurLevel = 1.0f;
            } else if (checkedId == R.id.fu_blue_2) {
                blurLevel = 2.0f;
            } else if (checkedId == R.id.fu_blue_3) {
                blurLevel = 3.0f;
            } else if (checkedId == R.id.fu_blue_5) {
                blurLevel = 5.0f;
            } else if (checkedId == R.id.fu_blue_6) {
                blurLevel = 6.0f;
            } else {
                // Default branch also covers fu_blue_4, so that button yields 4.0.
                blurLevel = 4.0f;
            }
            notifyBeautyChanged();
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        }
    };

    //根据传递过来是竖直景横屏
    void changeOrientation(int orientation) {
        // Delegates to setupPanel, which does nothing when the orientation equals the last one
        // built.
        setupPanel(beautyLayout, orientation);

    }

    private SeekBar thinBar, eyeBar, colorBar;

    /**
     * The fromUser guard skips programmatic setProgress calls from applyBeautyLevels, so restoring
     * values does not re-notify the listener.
     */
    private SeekBar.OnSeekBarChangeListener colorListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                // Maps progress linearly onto 0..1, e.g. 50 of a max of 100 gives 0.5.
                colorLevel = (progress * 1.0f) / seekBar.getMax();
                notifyBeautyChanged();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        @SensorsDataInstrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }
    };

    /**
     * Same pattern as the colour listener, but covers the cheek thinning range.
     */
    private SeekBar.OnSeekBarChangeListener thinListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                // Range 0..2: progress 50 of 100 gives (50*2)/100 = 1.0.
                cheekThinning = (progress * 2.0f) / seekBar.getMax();
                notifyBeautyChanged();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        @SensorsDataInstrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }
    };

    /**
     * Same pattern as the colour listener, but covers the eye enlarging range.
     */
    private SeekBar.OnSeekBarChangeListener eyeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                // Range 0..4: progress 50 of 100 gives (50*4)/100 = 2.0.
                eyeLevel = (progress * 4.0f) / seekBar.getMax();
                notifyBeautyChanged();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        @SensorsDataInstrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }
    };

    /**
     * Posted with a delay from setupPanel; it re-adds the freshly inflated beautyView, since
     * setupPanel cleared the beauty container, then fades the panel in.
     */
    private Runnable showBeautyRunnable = new Runnable() {
        @Override
        public void run() {
            beautyLayout.removeAllViews();
            beautyLayout.addView(beautyView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            panelLayout.startAnimation(AnimationUtils.loadAnimation(panelLayout.getContext(), R.anim.alpha_in));
            panelLayout.setVisibility(View.VISIBLE);
        }
    };

    // Rebuilds the beauty and sticker panels when the orientation changes (0/180 = portrait)
    private void setupPanel(ViewGroup parent, int orientation) {
        this.orientation = orientation;
        // The whole rebuild is skipped when the orientation matches the last build, so repeated
        // calls with the same value keep the current views and listeners.
        if (lastOrientation != orientation) {
            parent.removeAllViews();
            panelLayout.setVisibility(View.INVISIBLE);
            Resources res = panelLayout.getResources();
            // Any value other than 0 or 180 (e.g. 90 or 270) is treated as landscape.
            if (orientation != 0 && orientation != 180) {
                portrait = false;
                // Without beauty the panel is shorter by the radio group's height; the landscape
                // and portrait branches differ only in dimension and layout resources.
                int height = isBeautyEnabled()
                        ? res.getDimensionPixelSize(R.dimen.record_filter_parent_layout_height_horizontal)
                        : res.getDimensionPixelSize(R.dimen.record_filter_parent_layout_height_horizontal)
                        - res.getDimensionPixelSize(R.dimen.camera_radiogroup_height);
                // portrait must already be set here, because the reload callback and the later
                // fillFaceList both depend on it.
                reloadFilters(portrait);
                panelLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
                beautyView = inflater.inflate(R.layout.vepubtemprom_fu_beauty_layout_land, null);
                stickersView = inflater.inflate(R.layout.vepubtemprom_fu_stickers_layout_land, null);
                stickerList = (HorizontalListViewFuSticker) stickersView.findViewById(R.id.lvFuList);
            } else {
                portrait = true;
                int height = isBeautyEnabled()
                        ? res.getDimensionPixelSize(R.dimen.record_filter_parent_layout_height_vertical)
                        : res.getDimensionPixelSize(R.dimen.record_filter_parent_layout_height_vertical)
                        - res.getDimensionPixelSize(R.dimen.camera_radiogroup_height);
                reloadFilters(portrait);
                panelLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
                beautyView = inflater.inflate(R.layout.vepubtemprom_fu_beauty_layout, null);
                stickersView = inflater.inflate(R.layout.vepubtemprom_fu_stickers_layout, null);
                stickerPager = (ViewPager) stickersView.findViewById(R.id.fuViewpager);
                // The portrait branch binds the pager and dots; stickerList stays from any earlier
                // landscape build but is not re-bound here.
                stickerPager.removeAllViews();
                pointsLayout = (LinearLayout) stickersView.findViewById(R.id.fuPoints);
                pointsLayout.removeAllViews();
            }
            // Sticker data is fetched only when beauty is enabled; the results arrive later
            // through message 5 on the handler.
            if (beautyEnabled) {
                loadFaceData();
            }
            filterLayout.removeAllViews();
            filterLayout.addView(stickersView);
            lastOrientation = this.orientation;
            thinBar = (SeekBar) beautyView.findViewById(R.id.sbFuThinbar);
            eyeBar = (SeekBar) beautyView.findViewById(R.id.sbFuEyebar);
            colorBar = (SeekBar) beautyView.findViewById(R.id.sbFuColorbar);
            blueLevelGroup = (RadioGroup) beautyView.findViewById(R.id.fu_blue_level);
            thinBar.setMax(100);
            eyeBar.setMax(100);
            colorBar.setMax(100);
            // Progress is restored before the listeners are attached, so neither the radio check
            // nor the seek bars call back into this class here.
            applyBeautyLevels(cheekThinning, colorLevel, eyeLevel, blurLevel);
            blueLevelGroup.setOnCheckedChangeListener(blueLevelListener);
            thinBar.setOnSeekBarChangeListener(thinListener);
            eyeBar.setOnSeekBarChangeListener(eyeListener);
            colorBar.setOnSeekBarChangeListener(colorListener);
            // Removing first leaves only one pending show when rebuilds happen in quick
            // succession; the one-second delay defers the fade-in.
            handler.removeCallbacks(showBeautyRunnable);
            handler.postDelayed(showBeautyRunnable, 1000L);
        }
    }

    /**
     * Uses pointsLayout only for its context, so nothing is shown until a portrait layout has been
     * built.
     */
    private void showToast(String message) {
        if (null != pointsLayout) {
            DialogUtils.showToastAsync(pointsLayout.getContext(), "", message, 0);
        }
    }

    /**
     * Always starts with the "none" entry at index 0, followed by the config or web entries, so
     * sticker positions are offset by one.
     */
    private ArrayList<FaceInfo> faceInfos = new ArrayList<>();
    /**
     * Shared by the pager and the list; 0 means the "none" entry, and it is restored when a panel
     * is rebuilt.
     */
    private int selectedIndex = 0;
    /**
     * Either an HTTP or a gallery fetcher, chosen in the constructor from
     * config.isEnableNetFaceu().
     */
    private ImageResizer imageFetcher;

    /**
     * Builds the portrait sticker UI: one GridView page per pageSize entries of faceInfos, plus a
     * row of page dots kept in sync with the pager.
     */
    private void initStickerPager(ArrayList<FaceInfo> lists) {
        Context context = filterLayout.getContext().getApplicationContext();
        fillFaceList(context, lists);
        pointsLayout.removeAllViews();

        pageViews = new ArrayList<>();
        // Rounds up so a partial last page still gets a grid; faceInfos is never empty here, so
        // there is always at least one page.
        pageCount = (int) Math.ceil(faceInfos.size() * 1.0 / pageSize);
        pageViews = new ArrayList<>();
        final GridView[] gridViews = new GridView[pageCount];
        for (int i = 0; i < pageCount; i++) {
            gridViews[i] = (GridView) View.inflate(context, R.layout.vepubtemprom_item_gridview, null);
            gridViews[i].setVerticalSpacing(8);
            FilterAdapter filterAdapter = new FilterAdapter(context, imageFetcher, faceInfos, i, pageSize);
            // The adapter's listener forwards the selection outward, then refreshes every page so
            // highlights on other pages clear.
            filterAdapter.setListener(new FUChangeListener() {
                @Override
                public void onFUChanged(String effectPath, int id) {
                    if(filterChangeListener != null){
                        filterChangeListener.onFUChanged(effectPath,id);
                        for (int pos = 0; pos < pageAdapters.size(); pos++) {
                            pageAdapters.get(pos).refresh();
                        }
                    }
                    selectedIndex = id;
                }
            });
            // Applies the remembered selection so a rebuilt pager highlights the same entry.
            filterAdapter.setSelectedPosition(selectedIndex);
            pageAdapters.add(filterAdapter);
            gridViews[i].setAdapter(filterAdapter);
            filterAdapter.setGridView(gridViews[i]);
            pageViews.add(gridViews[i]);
        }
        stickerPager.setAdapter(new MyViewPagerAdapter(pageViews));

        // Only the first dot starts focused, matching the pager's initial page 0.
        pageDots = new ImageView[pageCount];
        for (int i = 0; i < pageCount; i++) {
            pageDots[i] = new ImageView(pointsLayout.getContext());
            if (i == 0) {
                pageDots[i].setImageResource(R.drawable.vepub_page_focuese);
            } else {
                pageDots[i].setImageResource(R.drawable.vepub_page_unfocused);
            }
            pageDots[i].setPadding(8, 8, 8, 8);
            pointsLayout.addView(pageDots[i]);
        }
        // Swaps dot images on page change; it relies on pageDots and pageCount from the current
        // build.
        stickerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < pageCount; i++) {
                    if (i == position) {
                        pageDots[i].setImageResource(R.drawable.vepub_page_focuese);
                    } else {
                        pageDots[i].setImageResource(R.drawable.vepub_page_unfocused);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Builds the landscape list. Entry 0 is the "none" item, whose icon string holds a drawable
     * resource id; the rest load their icons through imageFetcher and show whether their file
     * already exists.
     */
    private void initStickerList(ArrayList<FaceInfo> lists) {
        fillFaceList(filterLayout.getContext().getApplicationContext(), lists);
        int max = faceInfos.size();
        for (int i = 0; i < max; i++) {
            FaceInfo info = faceInfos.get(i);
            if (i == 0) {
                // Parses the id back from the string that fillFaceList stored with
                // Integer.toString.
                stickerList.addItem(0, Integer.parseInt(info.getIcon()));
            } else {
                stickerList.addItem(i, info.getIcon(), imageFetcher);
                stickerList.setItemState(i, info.isExists());
            }
        }
        // Position 0 clears the sticker by sending an empty path; any other position goes through
        // selectFace, which may download first.
        stickerList.setListItemSelectListener(new HorizontalListViewFuSticker.OnItemSelectListener() {
            @Override
            public void onSelected(View view, int position, boolean isSeleted) {
                if (position < 1) {
                    if(filterChangeListener != null){
                        filterChangeListener.onFUChanged("", position);
                    }
                    selectedIndex = position;
                }else {
                    selectFace(position);
                }
            }

            @Override
            public boolean onBeforeSelect(View view, int position) {
                return false;
            }
        });
        // Restores the previous selection after a rebuild.
        stickerList.selectItem(selectedIndex, true);
    }

    // Applies the sticker if it is already downloaded, otherwise starts its download
    private void selectFace(int position) {
        // Positions index faceInfos directly, so they include the leading "none" entry.
        FaceInfo info = faceInfos.get(position);
        if (info != null) {
            if (info.isExists()) {
                if (filterChangeListener != null) {
                    filterChangeListener.onFUChanged(info.getPath(), position);
                }
                selectedIndex = position;
            } else {
                downloadFace(position);
            }
        }
    }

    /**
     * URLs with an unfinished download. Entries are removed in Canceled and Finished and cleared
     * by release().
     */
    private ArrayList<String> pendingUrls = new ArrayList<>();

    /**
     * Starts a background download for one sticker. Progress, success and failure come back as
     * messages 2, 3 and 4 on the handler, with the list position as arg1.
     */
    private void downloadFace(final int id) {
        // Returns without downloading once four or more downloads are pending.
        if (pendingUrls.size() > 3) {
            return;
        }
        // A result of 0 is treated as no network, so the user gets a toast instead of a download.
        if (CoreUtils.checkNetworkInfo(stickerList.getContext()) == 0) {
            showToast(stickerList.getContext().getString(R.string.please_open_wifi));
            return;
        }
        final FaceInfo info = faceInfos.get(id);

        // Skips a second request for a URL that is already downloading, e.g. from a repeated tap.
        boolean downFlag = false;
        for (String pendingUrl : pendingUrls) {
            if (TextUtils.equals(pendingUrl, info.getUrl())) {
                downFlag = true;
            }
        }
        if (!downFlag) {
            pendingUrls.add(info.getUrl());
            DownLoadUtils task = new DownLoadUtils(context, id, info.getUrl(), "");
            task.setMethod(false);
            task.DownFile(new IDownFileListener() {
                @Override
                public void Canceled(long id) {
                    pendingUrls.remove(info.getUrl());
                    handler.obtainMessage(4, (int) id, -1).sendToTarget();
                }

                @Override
                public void Finished(long id, String filePath) {
                    pendingUrls.remove(info.getUrl());
                    // The download lands in a temporary file and is renamed to the entry's path;
                    // the rename result decides between message 3 and message 4.
                    File tempFile = new File(filePath);
                    File rename = new File(info.getPath());
                    if (tempFile.renameTo(rename)) {
                        handler.obtainMessage(3, (int) id, -1).sendToTarget();
                    } else {
                        handler.obtainMessage(4, (int) id, -1).sendToTarget();
                    }

                }

                @Override
                public void onProgress(long id, int progress) {
                    handler.obtainMessage(2, (int) id, progress).sendToTarget();
                }
            });
            stickerList.setdownStart(id);
        }
    }

    /**
     * Rebuilds faceInfos with the leading "none" entry, whose drawable depends on orientation. A
     * null list is treated as empty, so only the "none" entry remains.
     */
    private void fillFaceList(Context context, ArrayList<FaceInfo> infos) {
        faceInfos.clear();
        if (portrait) {
            faceInfos.add(new FaceInfo("111", Integer.toString(R.drawable.vepub_camare_filter_0), context.getString(R.string.none)));
        } else {
            faceInfos.add(new FaceInfo("111", Integer.toString(R.drawable.vepub_none_filter_n), context.getString(R.string.none)));
        }
        if (infos == null) {
            infos = new ArrayList<>();
        }
        faceInfos.addAll(infos);
    }

    /**
     * Wires the three containers, the listeners and the config. Later calls depend on config, and
     * setupPanel must run (through changeOrientation or the beauty tab) before any sticker UI
     * exists.
     */
    FaceuHandler2(RadioGroup filterGroup, View filterView, View beautyTab,
                 boolean isEnableBeautyOnlyPortrait, FaceuConfig config,
                 FUChangeListener listener,LinearLayout filterContainer, LinearLayout beautyContainer,
                          LinearLayout panelContainer, ReloadFiltersListener reloadFiltersListener,BeautyParamListener beautyParamListener) {
        this.reloadListener = reloadFiltersListener;
        Context context = filterGroup.getContext();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.panelLayout = panelContainer;
        this.beautyLayout = beautyContainer;
        filterLayout = filterContainer;
        filterChangeListener = listener;
        this.config = config;
        this.beautyParamListener = beautyParamListener;

        // Memory cache limited to 5% and stored as PNG, shared by every sticker icon request.
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(filterView.getContext(), null);
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;
        cacheParams.setMemCacheSizePercent(0.05f); // Set memory cache to 5% of mem class

        // Network mode loads icons from URLs; otherwise they come from local gallery paths. Both
        // decode at 150x150.
        if (config.isEnableNetFaceu()) {
            imageFetcher = new HttpImageFetcher(filterView.getContext(), 150, 150);
        } else {
            imageFetcher = new GalleryImageFetcher(filterView.getContext(), 150, 150);
        }
        imageFetcher.addImageCache(filterView.getContext(), cacheParams);

        this.filterGroup = filterGroup;
        this.filterView = filterView;
        // Beauty needs both the flag and a config.
        beautyEnabled = isEnableBeautyOnlyPortrait && config != null;

        beautyTab.setVisibility(isBeautyEnabled() ? View.VISIBLE : View.GONE);

        // Only one of the three containers is visible at a time; choosing the beauty tab also
        // builds the panel for the current orientation.
        filterGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SensorsDataInstrumented
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.camare_filter) {
                    filterLayout.setVisibility(View.INVISIBLE);
                    FaceuHandler2.this.filterView.setVisibility(View.VISIBLE);
                    beautyLayout.setVisibility(View.INVISIBLE);
                } else if (checkedId == R.id.camare_face_filter) {
                    FaceuHandler2.this.filterView.setVisibility(View.INVISIBLE);
                    beautyLayout.setVisibility(View.INVISIBLE);
                    filterLayout.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.camare_face_beauty) {
                    beautyLayout.setVisibility(View.VISIBLE);
                    setupPanel(beautyLayout,orientation);
                    filterLayout.setVisibility(View.INVISIBLE);
                    FaceuHandler2.this.filterView.setVisibility(View.INVISIBLE);
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
    }

    /**
     * Lets the owner reload its filters for the orientation; nothing happens without a listener.
     */
    private void reloadFilters(boolean portrait) {
            if(reloadListener != null){
                reloadListener.onReloadFilters(portrait);
            }
    }

    /**
     * Inverse of the listeners' scaling, e.g. cheekThinning 0.1 with max 100 over range 2 gives
     * (int) 5.
     */
    private int toProgress(float value, int max, float maxValue) {
        return (int) (value * max / maxValue);
    }

    /**
     * Pushes stored values back into the controls. When listeners are already attached, as in
     * loadBeautyConfig, a change of checked radio button also fires blueLevelListener.
     */
    private void applyBeautyLevels(float cheekThinning, float colorLevel, float eyeLevel, float blurLevel) {
        if (thinBar != null) {
            int progress = toProgress(cheekThinning, thinBar.getMax(), 2.0f);
            thinBar.setProgress(progress);
        }
        if (eyeBar != null) {
            int progress = toProgress(eyeLevel, eyeBar.getMax(), 4.0f);
            eyeBar.setProgress(progress);
        }
        if (colorBar != null) {
            int progress = toProgress(colorLevel, colorBar.getMax(), 1.0f);
            colorBar.setProgress(progress);
        }
        if (blueLevelGroup != null) {
            // Values are bucketed upward: 0.1 checks fu_blue_1 and 4.5 checks fu_blue_5.
            if (0 <= blurLevel && blurLevel <= 1) {
                blueLevelGroup.check(R.id.fu_blue_1);
            } else if (1 < blurLevel && blurLevel <= 2) {
                blueLevelGroup.check(R.id.fu_blue_2);
            } else if (2 < blurLevel && blurLevel <= 3) {
                blueLevelGroup.check(R.id.fu_blue_3);
            } else if (3 < blurLevel && blurLevel <= 4) {
                blueLevelGroup.check(R.id.fu_blue_4);
            } else if (4 < blurLevel && blurLevel <= 5) {
                blueLevelGroup.check(R.id.fu_blue_5);
            } else {
                // Anything above 5, or below 0, ends here.
                blueLevelGroup.check(R.id.fu_blue_6);
            }
        }
    }

    /**
     * Network mode fetches on a pool thread and falls back to a cached copy of the response; local
     * mode uses config.getLists(). Both end by sending message 5, with arg1 102 for web data and
     * 101 for local data.
     */
    private void loadFaceData() {
        cacheDir = filterLayout.getContext().getCacheDir();
        if (config.isEnableNetFaceu()) {
            ThreadPoolUtils.execute(new Runnable() {
                @Override
                public void run() {
                    // The cache file name is fixed, so each successful fetch overwrites the
                    // previous copy.
                    File file = new File(cacheDir, MD5.getMD5("data.json"));
                    boolean useLocal = true;
                    if (!TextUtils.isEmpty(config.getUrl())) {
                        if (CoreUtils.checkNetworkInfo(filterLayout.getContext()) != 0) {
                            String strResult = null;
                            // Posts the platform type; an empty response leaves the earlier web
                            // infos unchanged.
                            strResult = HttpClient.PostJson(config.getUrl(), new NameValuePair("type", "android"));
                            if (!TextUtils.isEmpty(strResult)) {
                                parseFaceJson(strResult);
                            }
                            // The response is cached only if it parsed, and is stored URL-encoded;
                            // the read path below decodes it the same way.
                            if (!TextUtils.isEmpty(strResult) && faceJsonParsed) {
                                try {
                                    FileUtils.writeText2File(URLEncoder.encode(strResult, "UTF-8"), file.getAbsolutePath());
                                    useLocal = false;
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Used when offline, when the fetch failed, or when writing the cache
                        // failed.
                        if (useLocal && file.exists()) {
                            String json = FileUtils.readTxtFile(file.getAbsolutePath());
                            try {
                                json = URLDecoder.decode(json, "UTF-8");
                                if (!TextUtils.isEmpty(json)) {
                                    parseFaceJson(json);
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Log.e("config.getUrl()", "FaceuConfig.getUrl() is null");
                    }
                    // Sent even when nothing loaded, so the UI is still built, at least with the
                    // "none" entry.
                    handler.obtainMessage(5, 102, 0).sendToTarget();
                }
            });
        } else {
            // Only logs; message 101 is still sent, and fillFaceList treats a null list as empty.
            if (null == config.getLists() || config.getLists().size() == 0) {
                android.util.Log.e(logTag, "initdata:  FaceuConfig.getLists() is null or size()==0");
            }
            handler.obtainMessage(5, 101, 0).sendToTarget();
        }
    }

    // Set by parseFaceJson once the web infos have been replaced from the response
    private boolean faceJsonParsed;

    // Reads the sticker bundles from the server response into the config's web infos
    private void parseFaceJson(String json) {
        faceJsonParsed = false;
        try {
            // Expects a top-level "result" object with a "bundles" array. A missing object or
            // array leaves faceJsonParsed false.
            JSONObject result = new JSONObject(json).optJSONObject("result");
            if (result != null) {
                JSONArray bundles = result.optJSONArray("bundles");
                if (bundles != null) {
                    int length = bundles.length();
                    ArrayList<FaceInfo> list = new ArrayList<>();
                    for (int i = 0; i < length; i++) {
                        JSONObject item = bundles.getJSONObject(i);
                        if (item != null) {
                            // getString throws when a key is missing, which aborts the whole
                            // parse, so setWebInfos is never reached for that response.
                            String url = item.getString("url");
                            String name = item.getString("name");
                            // The local path hashes the index together with the URL, so the same
                            // URL at different indices maps to different files.
                            String path = StorageUtils.getFaceuDir() + "/" + MD5.getMD5(i + url);
                            list.add(new FaceInfo(path, name, item.getString("img"), url));
                        }
                    }
                    config.setWebInfos(list);
                    faceJsonParsed = true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The owner pulls the new values through the getters after this callback.
     */
    private void notifyBeautyChanged() {
        if (beautyParamListener != null) {
            beautyParamListener.onBeautyParamChanged();
        }
    }

    /**
     * Brings download and load results back to the thread that created this handler. Codes 2 to 4
     * apply only to the landscape list, and 5 builds the sticker UI.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2://更新进度
                    // The portrait pager has no per-item progress here, so download updates are
                    // ignored in portrait.
                    if (!portrait && stickerList != null) {
                        stickerList.setDownProgress(msg.arg1, msg.arg2);
                    }
                    break;
                case 3://设置下载完成状态
                    if (!portrait && stickerList != null) {
                        stickerList.setDownEnd(msg.arg1);
                        // After the rename the entry's file exists, so selectFace applies the
                        // sticker instead of downloading again.
                        selectFace(msg.arg1);
                    }
                    break;
                case 4://设置下载停止
                    if (!portrait && stickerList != null) {
                        stickerList.setDownFailed(msg.arg1);
                    }
                    break;
                case 5://初始化表情
                    // 101 selects config.getLists() and 102 selects config.getWebInfos(); the UI
                    // variant follows the orientation at delivery time.
                    if (msg.arg1 == 101) {
                        if (portrait) {
                            initStickerPager(config.getLists());
                        } else {
                            initStickerList(config.getLists());
                        }
                    } else if (msg.arg1 == 102) {
                        if (portrait) {
                            initStickerPager(config.getWebInfos());
                        } else {
                            initStickerList(config.getWebInfos());
                        }
                    }
                    break;
            }

        }
    };

    /**
     * Scales match the seek bars: thinning 0..2, eye 0..4, colour 0..1; blur takes the discrete
     * radio values 1 to 6.
     */
    private float cheekThinning = 0.1f; // 瘦脸
    private float blurLevel = 0.1f; // 磨皮
    private float eyeLevel = 0.1f; // 大眼
    private float colorLevel = 0.1f; // 美白

    float getBlurLevel() {
        return blurLevel;
    }

    /**
     * Disabled mode zeroes the three seek bar values and sets blur to 1; otherwise the values come
     * from the config.
     */
    void loadBeautyConfig(boolean enabled) {
        final float cheekThinning = enabled ? config.getCheek_thinning() : 0;
        final float colorLevel = enabled ? config.getColor_level() : 0;
        final float eyeLevel = enabled ? config.getEye_enlarging() : 0;
        final float blurLevel = enabled ? config.getBlur_level() : 1;

        // Any blueLevelListener call fired by the radio check writes a bucketed blur value, and
        // the assignments below then replace it with the raw value.
        applyBeautyLevels(cheekThinning, colorLevel, eyeLevel, blurLevel);
        this.cheekThinning = cheekThinning;
        this.eyeLevel = eyeLevel;
        this.colorLevel = colorLevel;
        this.blurLevel = blurLevel;
    }

    /**
     * Implemented by the owner to re-read the getters and reapply beauty settings.
     */
    public interface BeautyParamListener {
        void onBeautyParamChanged();
    }

    float getColorLevel() {
        return colorLevel;
    }

    float getEyeLevel() {
        return eyeLevel;
    }

    float getCheekThinning() {
        return cheekThinning;
    }

    public boolean isPortrait() {
        return portrait;
    }

    boolean isBeautyEnabled() {
        return beautyEnabled;
    }

    /**
     * Set on each loadFaceData call and read by the worker thread for the cached response file.
     */
    private File cacheDir;
    private FaceuConfig config;
    private BeautyParamListener beautyParamListener;

    /**
     * Stops every download and drops pending messages, adapters, caches and views. Because
     * inflater is cleared, setupPanel cannot inflate layouts again after this.
     */
    void release() {
        // Cancels every DownLoadUtils task globally, including ones started elsewhere.
        DownLoadUtils.forceCancelAll();
        pendingUrls.clear();

        // Removes queued download results so they are not applied to views being released.
        handler.removeMessages(2);
        handler.removeMessages(4);
        handler.removeMessages(3);
        handler.removeCallbacks(showBeautyRunnable);

        if (pageAdapters != null) {
            for (int i = 0; i < pageAdapters.size(); i++) {
                pageAdapters.get(i).cancelAllDownloads();
            }
            pageAdapters.clear();
        }


        if (imageFetcher != null) {
            imageFetcher.cleanUpCache();
        }

        if (handler != null) {
            handler.removeMessages(5);
        }

        if (filterView != null) {
            filterView = null;
        }


        if (inflater != null) {
            inflater = null;
        }

        if (stickerList != null) {
            stickerList.release();
        }

        if (faceInfos != null) {
            faceInfos.clear();
        }
    }

    /**
     * Called by reloadFilters when setupPanel switches orientation.
     */
    private ReloadFiltersListener reloadListener;

}
