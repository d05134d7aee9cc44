/*
 * A process-wide thread pool, created eagerly with the class and shared through getInstance.
 */
package com.garsalix.teleprompter.util;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理类
 */

public class ThreadPoolManager2 {
    private static ThreadPoolManager2 instance = new ThreadPoolManager2();
    private ThreadPoolExecutor executor;

    /**
     * 单例对象实例
     */
    private ThreadPoolManager2() {
        //创建线程池的关键参数
        int corePoolSize = 4;//核心池的大小
        int maximumPoolSize = 20;//最大线程数
        long keepAliveTime = 15;//保持时间
        TimeUnit unit = TimeUnit.SECONDS;//保持时间单位
        BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(10);//工作队列，用于存放任务
        // Tasks run on up to 4 core threads and then wait in the 10-slot queue. Only when the
        // queue is full do extra threads start, up to 20, so 30 tasks can be held at once, and the
        // 31st is rejected with RejectedExecutionException.
        executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    public static ThreadPoolManager2 getInstance() {
        return instance;
    }

    /**
     * 执行任务
     */
    public void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * 移除任务
     */
    public void remove(Runnable task) {
        // Removes the task only while it is still waiting in the queue; a task already running is
        // not affected.
        executor.remove(task);
    }
}
