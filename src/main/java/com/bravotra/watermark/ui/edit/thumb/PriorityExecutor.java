/*
 * Runs tasks on a single worker thread whose queue is a PriorityBlockingQueue, so queued runnables
 * must be Comparable and are taken in their compareTo order. shutdown discards the pool with
 * shutdownNow, and the next execute lazily builds a fresh one.
 */
package com.bravotra.watermark.ui.edit.thumb;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 单线程的优先级线程池
 */

class PriorityExecutor {
    private int corePoolSize = 1;
    private int maxPoolSize = 1;
    private int keepAliveSeconds = 30;

    private ExecutorService executor;

    public PriorityExecutor() {
        ensureExecutor();
    }

    private void ensureExecutor() {
        if (executor == null) {
            executor = new ThreadPoolExecutor(corePoolSize,
                    maxPoolSize, keepAliveSeconds,
                    TimeUnit.SECONDS,
                    new PriorityBlockingQueue<Runnable>(),
                    new ThreadPoolExecutor.DiscardOldestPolicy());
        }

    }

    /**
     * Synchronized with shutdown so the executor field is never swapped mid-call.
     */
    public synchronized void execute(Runnable runnable) {
        ensureExecutor();
        executor.execute(runnable);
    }

    public synchronized void shutdown() {
        if (executor != null) {
            // Interrupts the running task and drops everything still queued; setting the field to
            // null lets execute recreate the pool.
            executor.shutdownNow();
            executor = null;
        }
    }

}
