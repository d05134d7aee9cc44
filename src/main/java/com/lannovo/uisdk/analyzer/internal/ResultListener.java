package com.lannovo.uisdk.analyzer.internal;

/**
 * Told whether a cut-out found a subject.
 */
public interface ResultListener {
    void onResult(boolean success);
}
