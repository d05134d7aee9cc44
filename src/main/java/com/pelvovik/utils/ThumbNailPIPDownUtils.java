/*
 * Fetches picture-in-picture thumbnail frames for a list of collage items, caches them and reports
 * each new frame to a listener. init must run first, because it stores the context that
 * addCollageInfo and downloadImage need. addCollageInfo then rebuilds the shared VirtualVideo with
 * one scene per item and gives each item its thumbnail times. down and downloadImage queue
 * snapshot tasks on a priority thread pool for frames not yet in ThumbNailCache. recycler stops
 * the pool and releases the video.
 */
package com.pelvovik.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.pelvovik.listener.IThumbNailListener;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.RunnablePriority;
import com.pelvovik.utils.cache.ThumbNailCache;
import com.vecore.VirtualVideo;
import com.vecore.exception.InvalidArgumentException;
import com.vecore.models.MediaObject;
import com.vecore.models.Scene;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 画中画缩略图下载,缓存,监听
 * 下载
 **/
public class  ThumbNailPIPDownUtils {
    /**
     * Replaced on every addCollageInfo call, even one that returns early; prepared() fires once
     * for each frame that is cached.
     */
    private IThumbNailListener mListener;
    /**
     * Set while addCollageInfo rebuilds the scenes, so downloadImage queues nothing against a
     * video that is half built.
     */
    private boolean mIsAdd = false;//为true时不下载所需要下载的这一帧
    private VirtualVideo mVirtualVideo;
    private final boolean mExMode = false;
    private Context mContext;

    private final int CORE_POOL_SIZE = 5;
    private final int MAX_POOL_SIZE = 10;
    private final int KEEP_ALIVE_TIME = 20;

    /**
     * Worker threads take tasks in the order set by RunnablePriority, not in the order they
     * arrive.
     */
    private BlockingQueue<Runnable> mBlockingQueue;

    private ThreadPoolExecutor sThreadPool;

    private ThumbNailPIPDownUtils() {
        mBlockingQueue = new PriorityBlockingQueue<>();
    }

    /**
     * Runs on a pool thread and turns one timeline time in milliseconds into a cached PIP-sized
     * bitmap.
     */
    private void cacheSnapshot(final String key, final int timeStamp) {
        if (null == mVirtualVideo) {
            mVirtualVideo = new VirtualVideo();
        }
        Bitmap thumb = getBitmapCache(key);
        // Checks the cache again because the same key can be queued more than once before the
        // first task finishes.
        if (thumb == null || thumb.isRecycled()) {

            thumb = Bitmap.createBitmap(EditValueUtils.PIP_WIDTH, EditValueUtils.PIP_HEIGHT, Bitmap.Config.ARGB_8888);

            // The frame is cached and announced only when getSnapshot reports success.
            if (mVirtualVideo.getSnapshot(mContext, Utils.ms2s(timeStamp), thumb, false)) {
                addCache(key, thumb);
                if (null != mListener)
                    mListener.prepared();
            }
        }
    }

    private void addCache(final String key, final Bitmap bitmap) {
        ThumbNailCache.getInstance().addCache(key, bitmap);
    }

    private Bitmap getBitmapCache(final String key) {
        return ThumbNailCache.getInstance().getCache(key);
    }

    /**
     * Stops the pool and waits until its running snapshots have finished.
     */
    private void stopPool() {
        if (sThreadPool != null) {
            // shutdownNow drops the tasks still queued and interrupts the running workers.
            sThreadPool.shutdownNow();
            try {
                // Waits with no practical time limit, so no snapshot is still using mVirtualVideo
                // when the caller resets or releases it.
                sThreadPool.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
            } catch (InterruptedException e) {
                // Sets the interrupt flag again so callers can still see the interruption.
                Thread.currentThread().interrupt();
            }
            sThreadPool = null;
        }
    }

    private static volatile ThumbNailPIPDownUtils singleton;

    /**
     * Double-checked locking; the volatile field makes sure other threads never see a half-built
     * instance.
     */
    public static ThumbNailPIPDownUtils getInstance() {
        if (singleton == null) {
            synchronized (ThumbNailPIPDownUtils.class) {
                if (singleton == null) {
                    singleton = new ThumbNailPIPDownUtils();
                }
            }
        }
        return singleton;
    }

    /**
     * 设置时间
     *
     * @param info
     * @param mediaObject
     */
    private void setTime(CollageInfo info, MediaObject mediaObject) {
        ArrayList<Integer> thumbTime = new ArrayList<>();
        int today = 0, to = 0;
        // The frame interval in milliseconds, scaled by how wide a PIP thumbnail is compared with
        // a standard one.
        final int timeStamp = (int) (Utils.s2ms(1) * (EditValueUtils.PIP_WIDTH * 1.0f / EditValueUtils.THUMB_WIDTH));
        // Each time falls at the middle of its slot, so the first one is half an interval in.
        today += timeStamp / 2;
        if (Utils.isImage(mediaObject)) {
            thumbTime.add(today);
        } else {
            to = Utils.s2ms(mediaObject.getIntrinsicDuration());
            // Example with a 1000 ms interval and a 2500 ms clip: count is 2, giving 500 and 1500;
            // the 500 ms remainder adds 2500 - 250 = 2250.
            int count = to / timeStamp;
            for (int i = 0; i < count; i++, today += timeStamp) {
                thumbTime.add(today);
            }
            int remind = to % timeStamp;
            if (remind > 0) {
                thumbTime.add(to - (int) (0.5d * remind));
            }
        }
        info.setTime(thumbTime);
    }

    /**
     * 添加时间轴数据
     * @param position 有效时只下载该位置，否则下载全部
     */
    public synchronized void addCollageInfo(Context context, List<CollageInfo> infos, int position, IThumbNailListener listener) {
        mListener = listener;
        // Returns without doing anything until init has stored a context.
        if (mContext == null || infos == null || infos.size() <= 0)
            return;
        mIsAdd = true;
        // The pool is stopped before reset() so that no snapshot task is still reading the old
        // scenes.
        stopPool();
        if (mVirtualVideo != null) {
            mVirtualVideo.reset();
        } else {
            mVirtualVideo = new VirtualVideo();
        }
        if(mBlockingQueue != null){
            mBlockingQueue.clear();
            mBlockingQueue = null;
        }
        if(sThreadPool != null){
            sThreadPool.shutdownNow();
            sThreadPool = null;
        }
        mBlockingQueue = new PriorityBlockingQueue<>();
        // The priority queue has no bound, so the pool stays at its five core threads and does not
        // grow toward MAX_POOL_SIZE.
        sThreadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS, mBlockingQueue,
                new ThreadPoolExecutor.DiscardOldestPolicy());
        if (mVirtualVideo != null) {
            for (int i = 0; i < infos.size(); i++) {
                Scene scene = VirtualVideo.createScene();
                try {
                    CollageInfo collageInfo = infos.get(i);
                    // Passes the combined duration read before this item's scene is added.
                    collageInfo.setThumbTime(Utils.s2ms(mVirtualVideo.getDuration()));
                    MediaObject mediaObject = new MediaObject(context, collageInfo.getMediaObject().getMediaPath());
                    scene.addMedia(mediaObject);
                    mVirtualVideo.addScene(scene);
                    setTime(collageInfo, mediaObject);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        // From here on, downloads are allowed again; a valid position fetches only that item, and
        // any other value fetches every item.
        mIsAdd = false;
        if (position >= 0 && position < infos.size()) {
            CollageInfo collageInfo = infos.get(position);
            down(collageInfo);
        } else {
            for (int i = 0; i < infos.size(); i++) {
                CollageInfo collageInfo = infos.get(i);
                down(collageInfo);
            }
        }
    }

    /**
     * 下载全部
     * @param collageInfo
     */
    public void down(CollageInfo collageInfo) {
        if (null == collageInfo)
            return;
        final ArrayList<Integer> thumbTime = collageInfo.getTime();
        if (null == thumbTime)
            return;
        if (Utils.isImage(collageInfo.getMediaObject())) {
            if (thumbTime.size() > 0)
                downloadImage(collageInfo.getThumbTime(thumbTime.get(0)), collageInfo.getKey(thumbTime.get(0)), 5);
        } else {//找出图片优先下载的图
            final int last = thumbTime.size() - 1;
            // The last frame is queued first, at priority 5.
            downloadImage(collageInfo.getThumbTime(thumbTime.get(last)), collageInfo.getKey(thumbTime.get(last)), 5);
            // The trim range is widened by 2 on each side before conversion, and only frames
            // inside that window are queued.
            final int s2ms1 = Utils.s2ms(collageInfo.getMediaObject().getTrimStart() - 2);
            final int s2ms2 = Utils.s2ms(collageInfo.getMediaObject().getTrimEnd() + 2);
            for (int i = 0; i < thumbTime.size(); i++) {
                final int time = thumbTime.get(i);
                if (time >= s2ms1 && time <= s2ms2)/*下载裁剪范围附近的图片*/
                    downloadImage(collageInfo.getThumbTime(time), collageInfo.getKey(time), 2);
            }
        }
    }

    /**
     * 下载
     *
     * @param time 时间戳ms
     * @param key  缓存对应
     */
    public void downloadImage(final int time, final String key, final int priority) {
        // Does nothing before init or while a rebuild is running.
        if (mContext == null || mIsAdd) {
            return;
        }
        final Bitmap bmp = getBitmapCache(key);
        boolean isNotDown = (bmp == null || bmp.isRecycled());
        // 缓存不存在或已回收时才下载
        if (isNotDown) {
            if (sThreadPool == null) {
                return;
            }
            // The lambda receives its timestamp from RunnablePriority and caches the result under
            // the given key.
            sThreadPool.execute(new RunnablePriority(priority, time, timeStamp -> cacheSnapshot(key, timeStamp)));
        }
    }

    /**
     * 初始化
     */
    public void init( final Context context) {
        if (null == mVirtualVideo) {
            mVirtualVideo = new VirtualVideo();
        }
        if(null == mBlockingQueue){
            mBlockingQueue = new PriorityBlockingQueue<>();
        }
        if (sThreadPool == null) {
            sThreadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS, mBlockingQueue,
                    new ThreadPoolExecutor.DiscardOldestPolicy());
        }
        // Keeps the application context, which outlives any single screen.
        mContext = context.getApplicationContext();
    }

    /**
     * 回收
     */
    public void recycler() {
        // After this, downloadImage queues nothing until init or addCollageInfo creates a new
        // pool; mContext stays set.
        stopPool();
        if (mVirtualVideo != null) {
            mVirtualVideo.release();
            mVirtualVideo = null;
        }
        if(mBlockingQueue != null){
            mBlockingQueue.clear();
            mBlockingQueue = null;
        }
        if(sThreadPool != null){
            sThreadPool.shutdownNow();
            sThreadPool = null;
        }
    }
}
