/*
 * Runnable that runs the owner's old-log cleanup on its own thread and sends any exception to the
 * file log.
 */
package app.logging;

/**
 * 执行旧日志清理。
 */
final class CleanupTask implements Runnable {

	final LogCleaner owner;

	CleanupTask(LogCleaner owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			this.owner.deleteOldLogs();
		} catch (Exception ex) {
			FileLogger.logException(ex);
		}
	}
}
