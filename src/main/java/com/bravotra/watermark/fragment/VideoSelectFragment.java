/*
 * Shows the device's videos in a grid so the host activity can pick them. A background scan of the
 * media store builds ImageItem lists and posts them as message 206 to a main-thread handler, which
 * feeds the adapter and toggles the progress and empty views. A generation counter and a
 * refreshing flag let a newer scan, or destroying the view, cancel an older one. Taps go to the
 * host activity through the three interfaces it must implement, and a shared image fetcher loads
 * thumbnails.
 */
package com.bravotra.watermark.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.bravotra.watermark.callback.HideTextProvider;
import com.bravotra.watermark.callback.ImageListener;
import com.bravotra.watermark.util.MediaHelper;
import com.bravotra.watermark.R;
import com.bravotra.watermark.adapter.PhotoPickerAdapter;
import com.bravotra.watermark.model.ImageItem;
import com.bravotra.watermark.ui.BounceGridView;
import com.vecore.base.cache.GalleryImageFetcher;
import com.vecore.base.cache.ImageCache;
import com.vecore.base.gallery.IImage;
import com.vecore.base.gallery.IImageList;
import com.vecore.base.gallery.ImageManager;
import com.vecore.base.lib.utils.ThreadPoolUtils;

import java.util.ArrayList;

public class VideoSelectFragment extends BaseV4Fragment {

    private BounceGridView gridView;
    /**
     * Last complete scan result, reused by onStart so a restart skips rescanning.
     */
    private ArrayList<ImageItem> items = new ArrayList<ImageItem>();
    private PhotoPickerAdapter.SelectionCallback itemCallback;
    private PhotoPickerAdapter adapter;
    private HideTextProvider textHost;
    private ImageListener selectionListener;
    private GalleryImageFetcher imageFetcher;
    /**
     * Read both by the scan filter and by the adapter, so it must be set before onCreateView for
     * the adapter to see it.
     */
    private boolean videoConvertSelect = false;
    /**
     * Bound to the main looper because scans run on a worker thread but adapter and views may only
     * be touched on the UI thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @TargetApi(17)
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 206) {
                adapter.setItems((ArrayList<ImageItem>) msg.obj);
                if (getActivity() != null && null != rootView) {
                    $(R.id.pbProgress).setVisibility(View.GONE);
                    noVideosView.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
                }
            }
        }
    };
    private RelativeLayout noVideosView;

    private void initImageFetcher() {
        // Memory cache share is set to 0.1 of the available budget; thumbnails are sized to one
        // grid cell.
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(getActivity(), "video_thumbnails");
        cacheParams.setMemCacheSizePercent(0.1f);
        imageFetcher = new GalleryImageFetcher(getActivity(),
                getResources().getDimensionPixelSize(R.dimen.video_list_grid_item_width),
                getResources().getDimensionPixelSize(R.dimen.video_list_grid_item_height));
        imageFetcher.setLoadingImage(R.drawable.vepub_ve_default);
        imageFetcher.addImageCache(getActivity(), cacheParams);
    }

    private void loadMedias() {

        rebakeVideos(false, false, true);
    }

    private boolean refreshing = false;
    /**
     * Volatile so a running scan on another thread sees a newer generation and stops.
     */
    private volatile int refreshGeneration = 0;

    /**
     * @param imageList 视频原始数据.
     */
    private void refreshGridViewData(IImageList imageList) {

        // A newer refresh supersedes one still running: the older scan stops and posts nothing more.
        final int generation;
        synchronized (this) {
            generation = ++refreshGeneration;
            refreshing = true;
        }

        ArrayList<ImageItem> list = new ArrayList<ImageItem>();

        int num = imageList.getCount();
        for (int i = 0; i < num; i++) {
            // Checked each pass: onDestroyView clearing refreshing, or a newer call raising the
            // generation, ends this scan early.
            if (!refreshing || generation != refreshGeneration)
                break;

            IImage video = null;
            try {
                video = imageList.getImageAt(i);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // When videoConvertSelect is set, entries are passed to the support check even if they
            // are missing or invalid.
            if ((video != null && !TextUtils.isEmpty(video.getDataPath()) && video.isValid()) || videoConvertSelect)
                if (MediaHelper.isSupportedVideo(video)) {
                    list.add(new ImageItem(video));
                    // Posts a copy of the list so far when index 60 yields a supported video, so
                    // the grid fills before a long scan ends; if that entry is skipped, no early
                    // post happens.
                    if (60 == i) {

                        uiHandler.obtainMessage(206, new ArrayList<ImageItem>(list)).sendToTarget();
                    }
                }
        }

        synchronized (this) {
            // Only the newest scan publishes. Example: scan A takes generation 1, scan B takes 2;
            // A breaks, fails this test and leaves refreshing alone because B owns it.
            if (generation == refreshGeneration) {
                // A cancelled scan (refreshing cleared) keeps the old items and posts nothing.
                if (refreshing) {
                    items = list;
                    uiHandler.obtainMessage(206, list).sendToTarget();
                }
                refreshing = false;
            }
        }

    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host activity must implement all three interfaces, otherwise these casts throw
        // ClassCastException.
        selectionListener = (ImageListener) activity;
        textHost = (HideTextProvider) activity;
        itemCallback = (PhotoPickerAdapter.SelectionCallback) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getString(R.string.select_media_title_video);
        // Must run before onCreateView, which hands imageFetcher to the adapter.
        initImageFetcher();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dalrivio_video_select_layout, container, false);
        gridView = (BounceGridView) $(R.id.gridVideosSelector);

        noVideosView = (RelativeLayout) $(R.id.rlNoVideos);

        adapter = new PhotoPickerAdapter(getActivity(), imageFetcher, textHost.isHideText());
        adapter.setSkipFailedImages(videoConvertSelect);
        adapter.setSelectionCallback((PhotoPickerAdapter.SelectionCallback) getActivity());
        adapter.setAddListener(new PhotoPickerAdapter.OnAddListener() {
            @Override
            public void onAdd(int position) {
                // In append mode with text shown, position 0 only logs; every other position
                // forwards its item to the host.
                if (position == 0 && itemCallback.isAppend() && !textHost.isHideText()) {
                    Log.e("VideoSelectFragment", "onIImageItemClick ExtPhotoActivity.onTextPic");
                } else
                    itemCallback.onImageSelected(adapter.getItem(position));
            }
        });

        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Thumbnail loading pauses during a fling to keep scrolling smooth and resumes on
                // idle or touch scrolling.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                    imageFetcher.setPauseWork(true);
                } else {
                    imageFetcher.setPauseWork(false);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        gridView.setAdapter(adapter);
        return rootView;
    }


    @Override
    public void onDestroy() {
        // The adapter releases its use of the fetcher and the grid is detached before the
        // fetcher's cache is cleaned and dropped.
        if (adapter != null)
            adapter.releaseImageFetcher();

        if (gridView != null) {
            gridView.setAdapter(null);
        }

        if (imageFetcher != null) {
            imageFetcher.cleanUpCache();
            imageFetcher = null;
        }

        super.onDestroy();
        rootView = null;
    }

    @Override
    public void onDestroyView() {
        // Dropping queued list posts and clearing refreshing stops a running scan from touching
        // views that no longer exist.
        uiHandler.removeMessages(206);
        super.onDestroyView();
        refreshing = false;
    }

    public void onIImageItemClick(int position) {
        if ((position == 0&&itemCallback.isAppend())&&!textHost.isHideText()) {
            Log.e("VideoSelectFragment", "onIImageItemClick ExtPhotoActivity.onTextPic 142");
        } else if (adapter.getCount() > 0) {
            ImageItem item = adapter.getItem(position);
            // Toggled before asking the listener. Result 0 redraws, 2 rejects the change and
            // toggles it back, 1 triggers import; the count is refreshed in every case.
            item.selected = !item.selected;
            int result = selectionListener.getImageIndex(item);
            if (result == 0) {
                adapter.notifyDataSetChanged();
            } else if (result == 2) {
                item.selected = !item.selected;
            } else if (result == 1) {
                selectionListener.onImport();
            }
            selectionListener.onRefreshCount();

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (items.size() > 0) {
            adapter.setItems(items);
        } else {
            // The media-store query is slow, so the first load runs on a pool thread rather than
            // the UI thread.
            ThreadPoolUtils.executeEx(new Runnable() {
                @Override
                public void run() {
                    loadMedias();
                }
            });
        }
    }


    public void rebakeVideos(boolean showProgressBar, boolean pageSwitched, boolean comparePath) {

        if (getActivity() == null) {
            return;
        }

        // The first flag is true only when neither a progress bar nor a page switch was requested;
        // comparePath is not used here.
        ImageManager.ImageListParam param = ImageManager.allVideos(!showProgressBar && !pageSwitched, true);
        // Scans synchronously on the caller's thread and closes the list once the refresh has read
        // it.
        IImageList imageList = ImageManager.makeImageList(getActivity().getContentResolver(), param);
        if (imageList == null) {
            return;
        }

        refreshGridViewData(imageList);
        imageList.close();
    }

    public void resetAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setDirectory(String name) {
        // Limits the scan to the bucket whose id is name; like rebakeVideos, it blocks the calling
        // thread.
        ImageManager.ImageListParam param = ImageManager.allVideos(true, false);
        param.mBucketId = name;
        IImageList imageList = ImageManager.makeImageList(getActivity().getContentResolver(), param);
        if (imageList == null) {
            return;
        }
        refreshGridViewData(imageList);
        imageList.close();
    }

    /**
     * Has no effect on an adapter that already exists.
     */
    public void setVideoConvertSelect(boolean videoConvertSelect) {
        this.videoConvertSelect = videoConvertSelect;
    }
}
