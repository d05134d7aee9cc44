/*
 * Holds a VirtualVideo built from scenes and takes bitmap snapshots from it, refusing while the
 * loading flag is set. loadScenes rebuilds the video on a ThreadPoolUtils background thread from
 * the first media of each scene, then notifies the listener. Runnables passed to post go to the
 * PriorityExecutor, whose pending tasks are dropped each time a video is loaded or set.
 */
package com.bravotra.watermark.ui.edit.thumb;

import android.content.Context;
import android.graphics.Bitmap;

import com.bravotra.watermark.callback.PreparedListener;
import com.bravotra.watermark.util.MediaHelper;
import com.vecore.VirtualVideo;
import com.vecore.base.lib.utils.ThreadPoolUtils;
import com.vecore.exception.InvalidArgumentException;
import com.vecore.models.MediaObject;
import com.vecore.models.Scene;

import java.util.List;

/**
 * 加载图片线程管理，内容加载完毕之后，才可加载图片
 */

public class ThumbnailLoader {

    private VirtualVideo virtualVideo;
    private PriorityExecutor executor;

    /**
     * Starts true, so snapshot returns false until loadScenes or setVideoAsync completes.
     */
    private boolean loading = true;

    public ThumbnailLoader() {
        executor = new PriorityExecutor();
    }

    private void setVideo(final VirtualVideo video) {
        // Drops tasks queued for the previous video; the next post recreates the executor.
        executor.shutdown();
        this.virtualVideo = video;
        loading = false;
    }

    /**
     * Queued runnables must be Comparable, such as PriorityTask, because the executor's queue
     * orders by priority.
     */
    public void post(final Runnable runnable) {
        executor.execute(runnable);
    }

    public void loadScenes(final Context context, final List<Scene> scenes, PreparedListener callback) {
        loading = true;

        ThreadPoolUtils.ThreadPoolRunnable threadPoolRunnable = new ThreadPoolUtils.ThreadPoolRunnable() {
            @Override
            public void onBackground() {

                executor.shutdown();
                // With null scenes the previous video is kept and loading is still cleared.
                if (scenes != null) {
                    // Holds the same lock as snapshot, so the old video is never released while a
                    // snapshot is being read from it.
                    synchronized (ThumbnailLoader.this) {
                        if (virtualVideo != null) {
                            virtualVideo.release();
                        }
                        virtualVideo = new VirtualVideo();
                    }
                    for (int i = 0; i < scenes.size(); i++) {
                        Scene scene = VirtualVideo.createScene();
                        try {
                            List<MediaObject> videos = scenes.get(i).getAllMedia();
                            if (videos != null && videos.size() > 0) {
                                // Only each scene's first media is used, rebuilt from its path;
                                // scenes without media, or whose media throws
                                // InvalidArgumentException, are left out.
                                scene.addMedia(new MediaObject(context, videos.get(0).getMediaPath()));
                                if (virtualVideo != null) {
                                    virtualVideo.addScene(scene);
                                }
                            }
                        } catch (InvalidArgumentException e) {
                            e.printStackTrace();
                        }

                    }
                }
                loading = false;

            }

            @Override
            public void onEnd() {
                super.onEnd();
                // The listener fires only when a video exists.
                if (callback != null && virtualVideo != null) {
                    callback.prepared();
                }
            }
        };

        ThreadPoolUtils.executeEx(threadPoolRunnable);
    }


    /**
     * index is in milliseconds and converted to seconds; the result is false when there is no
     * video or it is still loading.
     */
    public synchronized boolean snapshot(Context context, int index, Bitmap bitmap, boolean scaleToView) {

        if (virtualVideo != null) {
            if (loading) {
                return false;
            }
            return virtualVideo.getSnapshot(context, MediaHelper.millisToSeconds(index), bitmap, scaleToView);
        }
        return false;
    }

    /**
     * 在后台线程中设置视频
     */
    public void setVideoAsync(final VirtualVideo video) {
        // Set before the background swap, so snapshots are refused until setVideo runs.
        loading = true;
        ThreadPoolUtils.executeEx(() -> setVideo(video));
    }

}
