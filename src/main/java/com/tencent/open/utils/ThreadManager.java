/*
 * Supplies background execution through one lazily started HandlerThread for posted Runnables, a
 * shared thread pool, and serial executors that feed the pool one task at a time.
 */
package com.tencent.open.utils;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadManager {
	private static Handler subThreadHandler;
	private static HandlerThread subThread;

	public static Handler getSubThreadHandler() {
        // Double-checked locking starts the SDK_SUB thread only once, and later calls skip the
        // lock.
        if (subThreadHandler == null) {
            synchronized (ThreadManager.class) {
                if (subThreadHandler == null) {
                    subThread = new HandlerThread("SDK_SUB");
                    subThread.start();
                    subThreadHandler = new Handler(subThread.getLooper());
                }
            }
        }
        return subThreadHandler;
    }

    /**
     * A rejected task is dropped silently, so the caller gets no signal that it never ran.
     */
    public static void execute(Runnable r) {
        try {
            ThreadManager.SHARED_EXECUTOR.execute(r);
        } catch (RejectedExecutionException e) {
        }
    }

    public static Executor newSerialExecutor() {
        return new SerialExecutor();
    }

    public static final Executor SHARED_EXECUTOR = createSharedExecutor();

	public static void postOnSubThread(Runnable runnable) {
		getSubThreadHandler().post(runnable);
	}

	// Runs the queued tasks one after another on the shared pool
	private static class SerialExecutor implements Executor {
		final Queue<Runnable> tasks = new LinkedList<Runnable>();
		Runnable active;

		protected synchronized void scheduleNext() {
			if ((active = tasks.poll()) != null) {
				ThreadManager.SHARED_EXECUTOR.execute(active);
			}
		}

                /**
                 * Each command is wrapped so that the next queued task is handed to the pool after
                 * it finishes or throws; only when nothing is active does this call start the
                 * chain itself.
                 */
                @Override
		public synchronized void execute(final Runnable command) {
			tasks.offer(new Runnable() {
                                @Override
				public void run() {
					try {
						command.run();
					} finally {
						SerialExecutor.this.scheduleNext();
					}
				}
			});
			if (active == null) {
				scheduleNext();
			}
		}
	}
	
	private static Executor createSharedExecutor() {
        // With zero core threads and an unbounded queue, the pool never grows past one worker, so
        // tasks run one at a time, and that worker exits after 10 idle seconds.
        return new ThreadPoolExecutor(0, 3, 10,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }


}
