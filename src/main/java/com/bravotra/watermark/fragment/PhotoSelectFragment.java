/*
 * Lists device photos in a grid for a picker host that must implement ImageListener,
 * HideTextProvider and PhotoPickerAdapter.SelectionCallback. A scan fills the shared items list
 * and posts message 206; it starts on a pool thread in onStart, or runs on the caller's thread
 * through setDirectory. The main-thread handler then gives the list to the adapter and updates the
 * progress and empty views. The refreshing flag keeps scans from overlapping and lets
 * onBackPressed and onDestroyView stop one mid-loop. A tap toggles an item, and the host decides
 * whether to keep, import or revert it.
 */
package com.bravotra.watermark.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.bravotra.watermark.R;
import com.bravotra.watermark.adapter.PhotoPickerAdapter;
import com.bravotra.watermark.callback.HideTextProvider;
import com.bravotra.watermark.callback.ImageListener;
import com.bravotra.watermark.model.ImageItem;
import com.bravotra.watermark.ui.BounceGridView;
import com.vecore.base.cache.GalleryImageFetcher;
import com.vecore.base.cache.ImageCache;
import com.vecore.base.gallery.IImage;
import com.vecore.base.gallery.IImageList;
import com.vecore.base.gallery.ImageManager;
import com.vecore.base.lib.utils.ThreadPoolUtils;

import java.util.ArrayList;

/**
 * The photo page of the media picker: the pictures of the media store, or of one folder, in a
 * grid; a tap goes to the host through PhotoPickerAdapter.SelectionCallback.
 */
public class PhotoSelectFragment extends BaseV4Fragment {
    private BounceGridView gridView;
    /**
     * Written by the scanning thread and read by the handler on the main thread; it is reused, so
     * each scan clears it and refills it in place.
     */
    private final ArrayList<ImageItem> items = new ArrayList<>();
    private PhotoPickerAdapter.SelectionCallback itemCallback;
    private PhotoPickerAdapter adapter;
    private HideTextProvider textHost;
    private ImageListener selectionListener;
    private GalleryImageFetcher imageFetcher;
    private RelativeLayout noPhotosView;
    /**
     * Stops a second scan from starting while one runs; clearing it from elsewhere ends a running
     * loop early and suppresses that scan's final post.
     */
    private boolean refreshing = false;

    private final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // 206 is the only message this handler acts on, and a scan sends it once, when it
            // finishes without being stopped.
            if (msg.what == 206) {
                adapter.setItems(items);
                // The adapter gets the list even after the view is gone, but the progress and
                // empty views are touched only while an activity and rootView exist.
                if (getActivity() != null && null != rootView) {
                    $(R.id.pbProgress).setVisibility(View.GONE);
                    noPhotosView.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
                }
            }
        }
    };

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Each cast throws ClassCastException if the host activity lacks that interface.
        selectionListener = (ImageListener) activity;
        textHost = (HideTextProvider) activity;
        itemCallback = (PhotoPickerAdapter.SelectionCallback) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Thumbnails use a cache named photo_thumbnails limited to a tenth of memory, and the
        // fetcher decodes each one at the grid cell's size.
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(getActivity(), "photo_thumbnails");
        cacheParams.setMemCacheSizePercent(0.1f);
        imageFetcher = new GalleryImageFetcher(getActivity(),
                getResources().getDimensionPixelSize(R.dimen.video_list_grid_item_width),
                getResources().getDimensionPixelSize(R.dimen.video_list_grid_item_height));
        imageFetcher.setLoadingImage(R.drawable.vepub_ve_default);
        imageFetcher.addImageCache(getActivity(), cacheParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dalrivio_video_select_layout, container, false);
        gridView = $(R.id.gridVideosSelector);
        noPhotosView = $(R.id.rlNoVideos);
        adapter = new PhotoPickerAdapter(getActivity(), imageFetcher, textHost.isHideText());
        adapter.setSelectionCallback(itemCallback);
        // The add action sends the item at that position straight to the host's onImageSelected.
        adapter.setAddListener(position -> itemCallback.onImageSelected(adapter.getItem(position)));
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Image loading pauses while the grid flings and resumes in any other scroll
                // state.
                imageFetcher.setPauseWork(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        gridView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Coming back to the page reuses the items already scanned; only an empty list starts a
        // background scan, which shows no progress bar.
        if (items.size() > 0) {
            adapter.setItems(items);
        } else {
            ThreadPoolUtils.executeEx(() -> rebakePhotos(false));
        }
    }

    private void refreshGridViewData(IImageList imageList) {
        // The check and the set share one lock, so a second caller returns at once instead of
        // scanning in parallel.
        synchronized (this) {
            if (refreshing)
                return;
            refreshing = true;
        }
        items.clear();
        // The loop also tests refreshing, so clearing it elsewhere stops the scan between two
        // images.
        for (int i = 0; i < imageList.getCount() && refreshing; i++) {
            IImage image = imageList.getImageAt(i);
            // Images with no data path, or that report themselves invalid, are skipped, so items
            // can end up shorter than the list's count.
            if (image != null && !TextUtils.isEmpty(image.getDataPath()) && image.isValid()) {
                items.add(new ImageItem(image));
            }
        }
        // A stopped scan posts nothing, and the adapter keeps the items it showed before.
        if (refreshing)
            uiHandler.sendEmptyMessage(206);
        synchronized (this) {
            refreshing = false;
        }
    }

    public void rebakePhotos(boolean showProgressBar) {
        // This can run on a pool thread after the fragment has detached; with no activity, the
        // scan is skipped.
        if (getActivity() == null) {
            return;
        }
        // The first allPhotos argument is the inverse of showProgressBar, so the call from onStart
        // passes true.
        IImageList imageList = ImageManager.makeImageList(getActivity().getContentResolver(), ImageManager.allPhotos(!showProgressBar, true));
        if (imageList == null) {
            return;
        }
        refreshGridViewData(imageList);
        // The image list is closed only after the items have been built from it.
        imageList.close();
    }

    public void setDirectory(String bucketId) {
        // Same scan as rebakePhotos, but the bucket id narrows the query to one folder, and it
        // runs on the calling thread.
        ImageManager.ImageListParam param = ImageManager.allPhotos(true, false);
        param.mBucketId = bucketId;
        IImageList imageList = ImageManager.makeImageList(getActivity().getContentResolver(), param);
        if (imageList == null) {
            return;
        }
        refreshGridViewData(imageList);
        imageList.close();
    }

    /** Same selection handshake as the video page: 0 redraws, 1 imports, 2 undoes the tick. */
    public void onIImageItemClick(int position) {
        // Beyond the three codes, any other result keeps the toggle unchanged, and onRefreshCount
        // runs whatever the host answered.
        if (adapter.getCount() > 0) {
            ImageItem item = adapter.getItem(position);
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

    public void resetAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** The picker is closing: a folder scan still running stops. */
    public void onBackPressed() {
        // Removes a pending update and stops a running scan before the picker closes.
        uiHandler.removeMessages(206);
        refreshing = false;
    }

    @Override
    public void onDestroyView() {
        // A pending 206 is removed before the view goes, and clearing refreshing stops a running
        // scan so it posts nothing.
        uiHandler.removeMessages(206);
        super.onDestroyView();
        refreshing = false;
    }

    @Override
    public void onDestroy() {
        // The adapter's fetcher is released and the grid detached before the fragment's own
        // fetcher clears its cache and is dropped.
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
}
