/*
 * Lists device images and supported videos in a grid for picking, loading them off the main
 * thread. getList runs getMediaList on a pool thread under loadLock; it queries ImageManager for
 * all media or for one bucket and fills the shared items list. It then posts message 106 with a
 * copy to the main-thread handler, which hides the spinner and passes the list to the adapter or
 * shows the empty view. Clearing loading from the main thread stops the fill loop early, and
 * interrupted makes onStart reload instead of reusing a partial list. The host activity must
 * implement ImageListener and SelectionCallback, because onAttach casts it to both.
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
import com.bravotra.watermark.callback.ImageListener;
import com.bravotra.watermark.util.MediaHelper;
import com.bravotra.watermark.adapter.PhotoPickerAdapter;
import com.bravotra.watermark.model.ImageItem;
import com.bravotra.watermark.ui.BounceGridView;
import com.vecore.base.cache.GalleryImageFetcher;
import com.vecore.base.cache.ImageCache;
import com.vecore.base.gallery.IImage;
import com.vecore.base.gallery.IImageList;
import com.vecore.base.gallery.IVideo;
import com.vecore.base.gallery.ImageManager;
import com.vecore.base.lib.utils.ThreadPoolUtils;

import java.util.ArrayList;

public class VideoPhotoSelectFragment extends BaseV4Fragment {
    private BounceGridView gridView;
    private ArrayList<ImageItem> items = new ArrayList<>();
    private PhotoPickerAdapter imageAdapter;
    private GalleryImageFetcher imageFetcher;
    private ImageListener callback;
    private RelativeLayout noVideosView;
    private PhotoPickerAdapter.SelectionCallback itemListener;
    /**
     * Volatile because the pool thread reads it while the main thread clears it.
     */
    private volatile boolean loading = false;
    // Set when the view goes away during a load, so the partial list is not reused.
    private volatile boolean interrupted = false;
    // Held by getList around each load, so only one load fills items at a time.
    private final Object loadLock = new Object();

    // message 106: the media list is ready to be shown
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // After onDestroy, rootView is null and late messages are ignored.
            if (msg.what == 106 && rootView != null) {
                View v = findViewById(R.id.pbProgress);
                if (v != null) {
                    v.setVisibility(View.GONE);
                }

                @SuppressWarnings("unchecked")
                ArrayList<ImageItem> list = (ArrayList<ImageItem>) msg.obj;
                // An empty list shows the no-media view and leaves the adapter's current items
                // untouched.
                if (list.size() > 0) {
                    noVideosView.setVisibility(View.GONE);
                    if (imageAdapter != null) {
                        imageAdapter.setItems(list);
                    }
                } else {
                    noVideosView.setVisibility(View.VISIBLE);
                }
            }
        }
    };


    private void getMediaList(final String mBucketId) {
        // Check and set under one lock; getList runs loads one after another.
        synchronized (this) {
            if (loading) {
                return;
            }
            loading = true;
            interrupted = false;
        }
        items.clear();

        ImageManager.ImageListParam param;
        param = ImageManager.allMedia(true, true);

        // A null or empty id keeps every bucket.
        if (!TextUtils.isEmpty(mBucketId)) {
            param.mBucketId = mBucketId;
        }
        if (getActivity() != null) {
            IImageList list = ImageManager.makeImageList(
                    getActivity().getContentResolver(), param);
            if (list != null) {
                refreshGridViewData(list);
                list.close();
            }
            // If loading was cleared during the loop, no final list is posted, so the grid keeps
            // only an early batch, if one was sent.
            if (loading) {
                handler.obtainMessage(106, new ArrayList<>(items)).sendToTarget();
            }
        }
        synchronized (this) {
            loading = false;
        }
    }

    private void initImageFetcher() {
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(getActivity(),
                "video_thumbnails");
        cacheParams.setMemCacheSizePercent(0.15f);
        final int mImageSize = getResources().getDimensionPixelSize(
                R.dimen.video_list_grid_item_width);
        final int mImageHeight = getResources().getDimensionPixelSize(
                R.dimen.video_list_grid_item_height);

        imageFetcher = new GalleryImageFetcher(getActivity(), mImageSize, mImageHeight);
        imageFetcher.setLoadingImage(R.drawable.vepub_ve_default);
        imageFetcher.addImageCache(getActivity(), cacheParams);
    }

    /**
     * Keeps every valid image but only supported videos. The early batch fires on list index 60,
     * not on item count, so if entry 60 is invalid or an unsupported video, no early batch is
     * sent.
     */
    private void refreshGridViewData(IImageList list) {
        int count = list.getCount();
        for (int i = 0; i < count; i++) {
            // Stops once loading is cleared by onDestroyView or setDirestory.
            if (!loading) {
                return;
            }
            IImage image = null;
            try {
                // A failed read leaves image null and the entry is skipped.
                image = list.getImageAt(i);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (image != null && image.isValid()) {
                if (!(image instanceof IVideo) ||
                        MediaHelper.isSupportedVideo(image)) {
                    ImageItem item = new ImageItem(image);
                    items.add(item);
                    if (i == 60) {
                        handler.obtainMessage(106, new ArrayList<>(items)).sendToTarget();
                    }
                }
            }
        }
    }

    public void getList() {
        getList(null);
    }

    /**
     * Throws ClassCastException if the host does not implement both interfaces.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        callback = (ImageListener) activity;
        itemListener = (PhotoPickerAdapter.SelectionCallback) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getString(R.string.select_media_title_all);
        initImageFetcher();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dalrivio_video_photo_select_layout, container, false);
        gridView = ($(R.id.gridVideosSelector));
        noVideosView = ($(R.id.rlNoVideos));
        // Relies on imageFetcher, which onCreate builds before the view is created.
        imageAdapter = new PhotoPickerAdapter(getActivity(), imageFetcher, true);
        imageAdapter.setSelectionCallback((PhotoPickerAdapter.SelectionCallback) getActivity());
        imageAdapter.setAddListener(new PhotoPickerAdapter.OnAddListener() {
            @Override
            public void onAdd(int pos) {
                itemListener.onImageSelected(imageAdapter.getItem(pos));
            }
        });

        // Pauses thumbnail decoding during a fling and resumes it once the grid is idle or being
        // dragged.
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (scrollState == SCROLL_STATE_FLING) {
                    imageFetcher.setPauseWork(true);
                } else {
                    imageFetcher.setPauseWork(false);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        gridView.setAdapter(imageAdapter);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Drops pending list updates, then releases the adapter's and the fragment's fetcher and
        // cache.
        handler.removeMessages(106);

        if (imageAdapter != null) {
            imageAdapter.releaseImageFetcher();
        }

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

    /**
     * Marks the load as cut off only if one was running, then stops the loop.
     */
    @Override
    public void onDestroyView() {
        handler.removeMessages(106);
        super.onDestroyView();
        if (loading) {
            interrupted = true;
        }
        loading = false;
    }

    /**
     * Toggles the item, then lets the callback rule on it: 0 redraws, 2 reverts the toggle and 1
     * triggers onImport. The count is refreshed in every case, and nothing happens when the
     * adapter is empty.
     */
    public void onIImageItemClick(int position) {
        if (imageAdapter.getCount() > 0) {
            ImageItem item = imageAdapter.getItem(position);
            item.selected = !item.selected;
            int result = callback.getImageIndex(item);
            if (result == 0) {
                imageAdapter.notifyDataSetChanged();
            } else if (result == 2) {
                item.selected = !item.selected;
            } else if (result == 1) {
                callback.onImport();
            }
            callback.onRefreshCount();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reuses items loaded earlier unless a load was cut off; otherwise shows the spinner and
        // loads all buckets.
        if (items.size() > 0 && !interrupted) {
            imageAdapter.setItems(items);
        } else {
            findViewById(R.id.pbProgress).setVisibility(View.VISIBLE);
            getList(null);
        }
    }

    public void resetAdapter() {
        if (imageAdapter != null)
            imageAdapter.notifyDataSetChanged();
    }

    public void setDirestory(String id) {
        // Stops the running load and drops any pending update from the previous bucket before
        // loading the new one.
        loading = false;
        handler.removeMessages(106);
        getList(id);
    }

    /**
     * The argument is a bucket id, and null means all media. Loads queue on loadLock, so a load
     * started by setDirestory begins only after the cancelled one has left its loop.
     */
    private void getList(final String loadMediaType) {
        ThreadPoolUtils.executeEx(new Runnable() {
            @Override
            public void run() {
                synchronized (loadLock) {
                    getMediaList(loadMediaType);
                }
            }
        });
    }
}
