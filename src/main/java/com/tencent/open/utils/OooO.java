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

public final class OooO {
	private static Handler OooO0O0;
	private static HandlerThread OooO0OO;

	public static Handler OooO00o() {
        // Double-checked, so only one "SDK_SUB" thread is started and the lock is taken only while
        // unset.
        if (OooO0O0 == null) {
            synchronized (OooO.class) {
                if (OooO0O0 == null) {
                    HandlerThread mThread = new HandlerThread("SDK_SUB");
                    OooO0OO = mThread;
                    mThread.start();
                    OooO0O0 = new Handler(OooO0OO.getLooper());
                }
            }
        }
        return OooO0O0;
    }

    public static void OooO0O0(Runnable r) {
        try {
            // Rejected tasks are dropped without notice.
            OooO.OooO00o.execute(r);
        } catch (RejectedExecutionException e) {
        }
    }

    public static Executor OooO0OO() {
        // Each call returns a new serial executor; ordering holds only within one instance.
        return new OooO0O0();
    }

    public static final Executor OooO00o = OooO0o0();

	public static void OooO0Oo(Runnable runnable) {
		OooO00o().post(runnable);
	}

	// Runs the queued tasks one after another on the shared pool
	private static class OooO0O0 implements Executor {
		final Queue<Runnable> OooOooO = new LinkedList<Runnable>();
		Runnable OooOooo;

		/**
		 * A null poll clears the active marker, so the next execute restarts the chain.
		 */
		protected synchronized void OooO00o() {
			if ((OooOooo = OooOooO.poll()) != null) {
				OooO.OooO00o.execute(OooOooo);
			}
		}

                @Override
		public synchronized void execute(final Runnable command) {
			OooOooO.offer(new Runnable() {
                                @Override
				public void run() {
					try {
						command.run();
					} finally {
						OooO0O0.this.OooO00o();
					}
				}
			});
			// Starts draining only when idle; otherwise the running task's finally picks this one
			// up.
			if (OooOooo == null) {
				OooO00o();
			}
		}
	}
	
	private static Executor OooO0o0() {
        // Idle workers exit after 10 seconds, since there are no core threads.
        return new ThreadPoolExecutor(0, 3, 10,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }


}
