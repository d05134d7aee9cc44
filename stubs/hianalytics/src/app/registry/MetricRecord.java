// Stand-in for the metric record of the slice's LoggerRegistry (the slice names it
// app.registry.MetricRecord; the closed SDK is not in the build): the count and sum of the values
// added.
package app.registry;

public class MetricRecord {
    private long count;
    private long sum;

    public synchronized void addValue(long value) {
        count++;
        sum += value;
    }
}
