/*
 * A Future that also accepts listener tasks, each paired with an executor.
 */
package app.util.future;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
	void addListener(Runnable runnable, Executor executor);
}
