/*
 * Runs submitted Runnables on one shared thread pool reached through getInstance.
 */
package com.bravotra.dewatermarklib.executor;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 简单任务执行器，底层用ThreadPoolExecutor来维护
 */
public class TaskExecutor {

    private static TaskExecutor instance = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return instance;
    }

    /**
     * Keeps 4 core threads, grows to 20 when the 10-slot queue is full, and rejects further tasks
     * with an exception.
     */
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 20,
            15, TimeUnit.SECONDS, new ArrayBlockingQueue<>(10));

    private TaskExecutor() {

    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
