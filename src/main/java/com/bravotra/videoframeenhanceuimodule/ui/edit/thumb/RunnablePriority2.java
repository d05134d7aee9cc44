/*
 * Wraps a Task so that a priority queue runs thumbnail jobs near the current playback position
 * first. Priority is recomputed at every comparison from the shared playerProgress, and ties go to
 * the earlier time in the thumbnail video.
 */
package com.bravotra.videoframeenhanceuimodule.ui.edit.thumb;

import com.bravotra.videoframeenhanceuimodule.callback.Task;

public class RunnablePriority2 implements Runnable, Comparable<RunnablePriority2> {

    private Task task;
    private int priority, timeInPlayer, timeInVirtualThumbVideo;
    /**
     * Shared by all instances; changing it changes how later comparisons order tasks already
     * queued.
     */
    private static int playerProgress;

    /**
     * The second argument is not stored.
     */
    public RunnablePriority2(int timeInVirtualThumbVideo, int ignored, Task task, int timeInPlayer) {
        this.task = task;
        this.timeInVirtualThumbVideo = timeInVirtualThumbVideo;
        this.timeInPlayer = timeInPlayer;
    }

    private int updatePriority() {
        this.priority = calculatePriority();
        return priority;
    }

    public static void setPlayerProgress(int progress) {
        playerProgress = progress;
    }

    private int calculatePriority() {
        // A player time of 0 always gets the lowest priority, 1.
        if (timeInPlayer == 0) {
            return 1;
        }

        float timeDiff = Math.abs(playerProgress - timeInPlayer);
        int priority;
        if (timeDiff < 20000) {
            // Falls linearly from 10 at the playhead to 2 near 20 s: a 5000 ms gap gives 10 - 2 =
            // 8, and a 19999 ms gap gives 2.0004, truncated to 2.
            priority =((int)(10f - (timeDiff / 20000 * 8)));
        }
        else if (timeDiff < 1 * 60 * 1000) {
            priority = 2;
        }
        else {
            priority = 1;
        }
        return priority;
    }


    @Override
    public int compareTo(RunnablePriority2 o) {
        int priorityA = this.updatePriority();
        int priorityB = o.updatePriority();

        // Higher priority sorts first (negative result), then the smaller timeInVirtualThumbVideo.
        if (priorityA < priorityB) {
            return 1;
        }
        else if (priorityA > priorityB) {
            return -1;
        }

        if (this.timeInVirtualThumbVideo > o.timeInVirtualThumbVideo) {
            return 1;
        }
        else if (this.timeInVirtualThumbVideo < o.timeInVirtualThumbVideo) {
            return -1;
        }

        return 0;
    }

    @Override
    public void run() {
        if (this.task != null) {
            this.task.run();
        }
    }

    @Override
    public String toString() {
        return "RunnablePriority{" +
                "mPriority=" + priority +
                ", mTimeInVirtualThumbVideo=" + timeInVirtualThumbVideo +
                ", nTimeInPlayer=" + timeInPlayer +
                ", mPlayerProgress=" + playerProgress +
                '}';
    }
}
