package app.registry;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton registry holding one {@link MetricRecord} per metric key.
 */
public final class LoggerRegistry {
    private static volatile LoggerRegistry instance;
    private volatile Map<String, MetricRecord> loggers;
    private LoggerRegistry() {
        loggers = new HashMap<>();
    }

    /**
     * Gets the singleton instance.
     *
     * @return A singleton instance of {@link LoggerRegistry}.
     */
    public static LoggerRegistry getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    /**
     * The second null check inside the lock means that when two threads both see null, only the
     * first one to enter creates the instance.
     */
    private static synchronized void createInstance() {
        if (instance == null) {
            instance = new LoggerRegistry();
        }
    }

    /**
     * Obtains the {@link MetricRecord} for aMetricKey, creating it if needed, and adds aMetricValue to it.
     *
     * @param aMetricKey    A metric key
     * @param aMetricValue  The value to add
     *
     * @return An instance of existing or new {@link MetricRecord} class.
     */
    public final MetricRecord recordValue(String aMetricKey, long aMetricValue) {
        // The returned record is the one held in the map, so later calls with the same key add to
        // the same object.
        MetricRecord logger = obtain(aMetricKey);
        logger.addValue(aMetricValue);
        return logger;
    }

    /**
     * Obtains the {@link MetricRecord} for aMetricKey, creating it if needed.
     *
     * @param aMetricKey    A metric key
     *
     * @return An instance of existing or new {@link MetricRecord} class.
     */
    private synchronized MetricRecord obtain(final String aMetricKey) {
        MetricRecord logger;

        // The first use of a key creates an empty record. After that the key is reused, so values
        // build up per key and are never reset here.
        if (!loggers.containsKey(aMetricKey)) {
            logger = new MetricRecord();

            loggers.put(aMetricKey, logger);
        }

        logger = loggers.get(aMetricKey);

        return logger;
    }

}
