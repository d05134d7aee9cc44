/*
 * Runs posted jobs one at a time on a single thread, takes queued jobs in their natural order, and
 * can be torn down and rebuilt lazily.
 */
package com.bravotra.videoframeenhanceuimodule.ui.edit.thumb;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class TaskExecutor {

    private ExecutorService executor;
    private int corePoolSize = 1;
    private int maxPoolSize = 1;
    private int keepAliveSeconds = 30; // 存活时间

    public TaskExecutor() {
        ensureExecutor();
    }

    private void ensureExecutor() {
        if (executor == null) {
            // PriorityBlockingQueue needs Comparable elements, such as RunnablePriority2.
            executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveSeconds, TimeUnit.SECONDS,
                    new PriorityBlockingQueue<>(), new ThreadPoolExecutor.DiscardOldestPolicy());
        }
    }

    public synchronized void execute(Runnable runnable) {
        ensureExecutor();
        executor.execute(runnable);
    }

    public synchronized void shutdown()  {
        if (executor != null) {
            // shutdownNow interrupts the running job and drops the queued ones; nulling the field
            // lets execute build a new pool.
            executor.shutdownNow();
            executor = null;
        }
    }
}
