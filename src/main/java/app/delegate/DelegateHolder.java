/*
 * Holds a single process-wide reporter slot that the facade reads.
 */
package app.delegate;

import app.api.DataReporter;

public class DelegateHolder {
    static DelegateHolder INSTANCE = new DelegateHolder();
    /**
     * Stays null until setDelegate runs, and passing null clears it.
     */
    DataReporter delegate = null;
    public static DelegateHolder getInstance() {
        return INSTANCE;
    }
    public void setDelegate(DataReporter delegate) {
        this.delegate = delegate;
    }
    public DataReporter getDelegate() {
        return this.delegate;
    }
    public boolean hasDelegate() {
        return delegate != null;
    }
}
