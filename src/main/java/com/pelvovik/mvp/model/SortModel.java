package com.pelvovik.mvp.model;

import android.os.Handler;
import android.os.Looper;

import com.pelvovik.model.ISortApi;

import java.util.ArrayList;

/**
 * Loads the categories of a resource catalogue off the main thread; the callback runs on the main
 * thread unless the model was recycled.
 */
public class SortModel {
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected final SortCallBack mCallBack;
    protected volatile boolean isRecycled = false;

    public interface SortCallBack {
        void onFailed(String msg);

        void onSort(ArrayList<ISortApi> list);
    }

    public SortModel(SortCallBack callBack) {
        mCallBack = callBack;
    }

    protected void post(Runnable runnable) {
        mHandler.post(() -> {
            if (!isRecycled && null != mCallBack) runnable.run();
        });
    }

    public void recycle() {
        isRecycled = true;
        mHandler.removeCallbacksAndMessages(null);
    }
}
