/*
 * Holds one VirtualVideo for grabbing thumbnail snapshots and a single-thread TaskExecutor for
 * posted capture jobs. Both loadScenes and loadVideo swap in a video on a pool thread and first
 * shut the executor down, which drops jobs queued for the old video. The loading flag makes
 * captureFrame return false until the swap finishes.
 */
package com.bravotra.videoframeenhanceuimodule.ui.edit.thumb;

import android.content.Context;
import android.graphics.Bitmap;

import com.bravotra.videoframeenhanceuimodule.util.EditorUtils;
import com.bravotra.videoframeenhanceuimodule.callback.PreparedListener;
import com.vecore.VirtualVideo;
import com.vecore.base.lib.utils.ThreadPoolUtils;
import com.vecore.exception.InvalidArgumentException;
import com.vecore.models.MediaObject;
import com.vecore.models.Scene;

import java.util.List;

public class PlayerController {
    /**
     * Set at the start of each reload and cleared when it ends; captureFrame refuses to work while
     * it is true.
     */
    private boolean loading = true;
    private VirtualVideo virtualVideo;
    private TaskExecutor executor = new TaskExecutor();

    public PlayerController() {
    }

    private void attachVideo(VirtualVideo virtualVideo) {
        executor.shutdown();
        this.virtualVideo = virtualVideo;
        loading = false;
    }

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }

    public void loadScenes(Context context, List<Scene> mSceneList, PreparedListener listener) {
        loading = true;
        ThreadPoolUtils.executeEx(new ThreadPoolUtils.ThreadPoolRunnable() {
            @Override
            public void onBackground() {
                // Interrupts and drops jobs for the old video; the next post builds a fresh
                // executor.
                executor.shutdown();
                if (mSceneList != null) {
                    // Same monitor as the synchronized captureFrame, so the old video is released
                    // only when no snapshot is in progress.
                    synchronized (PlayerController.this) {
                        if (virtualVideo != null) {
                            virtualVideo.release();
                        }
                        virtualVideo = new VirtualVideo();
                    }
                    for (int i = 0; i < mSceneList.size(); i++) {
                        Scene mScene = VirtualVideo.createScene();
                        try {
                            List<MediaObject> allMedia = mSceneList.get(i).getAllMedia();
                            if (allMedia != null && allMedia.size() > 0) {
                                // Only each scene's first media path is used; scenes with no media
                                // are skipped, and a failed MediaObject is logged and skipped, so
                                // the new video may hold fewer scenes than the list.
                                mScene.addMedia(new MediaObject(context, allMedia.get(0).getMediaPath()));
                                if (virtualVideo!= null) {
                                    virtualVideo.addScene(mScene);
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
                // Notifies only when a video exists; with a null list no new video is built, so a
                // previous one still counts.
                if (listener != null && virtualVideo != null) {
                    listener.prepared();
                }
            }
        });
    }

    /**
     * Converts milliseconds to seconds for getSnapshot, which fills the caller's bitmap; returns
     * false with no video or during a reload.
     */
    public synchronized boolean captureFrame(Context context, int timeMs, Bitmap bitmap, boolean isKeyFrame) {
        if (virtualVideo != null && !loading) {
            float timeSec = EditorUtils.msToSeconds(timeMs);
            return virtualVideo.getSnapshot(context, timeSec, bitmap, isKeyFrame);
        }
        return false;
    }

    public void loadVideo(VirtualVideo virtualVideo) {
        loading = true;
        ThreadPoolUtils.executeEx(() -> {
            attachVideo(virtualVideo);
        });
    }
}
