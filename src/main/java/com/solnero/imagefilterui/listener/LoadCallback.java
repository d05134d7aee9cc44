/*
 * Callback that delivers a loaded list or a failure, both marked to run on the main thread.
 */
package com.solnero.imagefilterui.listener;

import androidx.annotation.MainThread;

import java.util.List;

public interface LoadCallback<E> {
    @MainThread
    void onSuccess(List<E> data);

    @MainThread
    void onFailed();
}
