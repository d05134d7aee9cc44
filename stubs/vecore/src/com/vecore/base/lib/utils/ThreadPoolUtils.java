// Stand-in for the VECore video SDK (com.vecore, closed, not served): background work on a
// shared thread pool; ThreadPoolRunnable runs onBackground() on the pool and onEnd() on the main thread.
package com.vecore.base.lib.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final ExecutorService POOL_EX = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }

    public static void executeEx(Runnable runnable) {
        POOL_EX.execute(runnable);
    }

    public abstract static class ThreadPoolRunnable implements Runnable {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());

        public abstract void onBackground();

        public void onEnd() {
        }

        @Override
        public final void run() {
            onBackground();
            MAIN.post(this::onEnd);
        }
    }
}
