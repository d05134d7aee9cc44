/*
 * Wraps a Task as a queue entry whose priority is recomputed at every comparison from the static
 * playerProgress, so thumbnails near the current playback position run first. Equal priorities
 * fall back to ascending timeInVirtualThumbVideo.
 */
package com.bravotra.watermark.ui.edit.thumb;

import com.bravotra.watermark.callback.Task;

/**
 * 优先级定义
 */

public class PriorityTask implements Runnable, Comparable<PriorityTask> {

    private int priority;
    //时间戳
    private int timeInVirtualThumbVideo;
    //在播放器中的时间
    private int timeInPlayer;

    private Task task;

    // 播放器的当前进度，所有任务共用
    private static int playerProgress;

    /**
     * priority stays 0 until the first compareTo computes it.
     */
    public PriorityTask(final int x, final int y, final Task task, final int timeInPlayer) {
        this.task = task;
        this.timeInVirtualThumbVideo = x;
        this.timeInPlayer = timeInPlayer;
    }

    private int updatePriority() {
        priority = computePriority();
        return priority;
    }

    /**
     * 设置播放器的当前进度
     */
    public static void setPlayerProgress(int progress) {
        playerProgress = progress;
    }

    /**
     * 返回当前任务的优先级
     */
    private int computePriority() {
        final int defaultPriority = 1;
        // A player time of 0 always gets the lowest priority, 1.
        if (timeInPlayer == 0) {
            return defaultPriority;
        }
        final float progress = Math.abs(playerProgress - timeInPlayer);
        final int blockWindow = 20 * 1000;
        final int maxPriority = 10;
        if (progress < blockWindow) {
            // Falls linearly from 10 to 2 across 20 s: a distance of 5000 ms gives 10 - 0.25 * 8 =
            // 8.
            return (int) (maxPriority - progress / blockWindow * (maxPriority - 2));
        }
        final int deleteWindow = 3 * 20 * 1000;
        // Between 20 s and 60 s away the priority is 2; farther away it is 1.
        if (progress < deleteWindow) {
            return 2;
        }
        return 1;
    }

    @Override
    public int compareTo(PriorityTask another) {
        // Both priorities are refreshed here, and the higher one sorts first because a larger
        // priority returns -1.
        final int compare = updatePriority() - another.updatePriority();
        if (compare < 0) {
            return 1;
        }
        if (compare > 0) {
            return -1;
        }
        // 如果优先级相等的话 按照x来排序 小的需要放在前面
        if (timeInVirtualThumbVideo > another.timeInVirtualThumbVideo) {
            return 1;
        } else if (timeInVirtualThumbVideo < another.timeInVirtualThumbVideo) {
            return -1;
        }
        return 0;
    }

    @Override
    public void run() {
        if (task != null) {
            task.run();
        }
    }

    @Override
    public String toString() {
        final String s = "RunnablePriority{" + "mPriority=" + priority
                + ", mTimeInVirtualThumbVideo=" + timeInVirtualThumbVideo
                + ", nTimeInPlayer=" + timeInPlayer
                + ", mPlayerProgress=" + playerProgress + '}';
        return s;
    }
}
