/*
 * Loads category lists and per-category data through ModeDataUtils and parses the JSON with the
 * shared WebGson instance. getApiSort fetches on a pool thread and posts onSort or onFailed to the
 * main-thread handler from BaseModel. Delivery is skipped when there is no callback or the model
 * was recycled. The sync methods block the calling thread and return the parsed result, or null on
 * an empty response.
 */
package com.solnero.imagefilterui.data.model;

import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.solnero.imagefilterui.bean.net.AppData;
import com.solnero.imagefilterui.bean.net.ISortApi;
import com.solnero.imagefilterui.bean.net.TypeData;
import com.solnero.imagefilterui.gson.WebGson;
import com.solnero.imagefilterui.listener.LoadCallback;
import com.vecore.base.lib.utils.ThreadPoolUtils;

import java.util.ArrayList;
import java.util.List;

public class SortModel extends BaseModel {
    private final String TAG = "SortModel";
    private int mTimeDiff;
    private String mTypeUrl, mDeviceId, mProductInfo;
    public String mDataUrl;
    private String mType;

    public interface SortAndDataCallBack extends LoadCallback {
        void onSort(List<ISortApi> list);

        void onData(List dbList, String id);

        @Override
        @MainThread
        void onSuccess(List list);

        @Override
        @MainThread
        void onFailed();
    }

    /**
     * The callback is read only by the getApiSort path, so callers that use just the sync methods
     * can pass null.
     */
    public SortModel(LoadCallback callback, String typeUrl, String dataUrl, String deviceId, String productInfo, int timeDiff, String type) {
        super(callback);
        mTypeUrl = typeUrl;
        mDataUrl = dataUrl;
        mType = type;
        mDeviceId = deviceId;
        mProductInfo = productInfo;
        mTimeDiff = timeDiff;

    }

    public void getApiSort() {
        ThreadPoolUtils.execute(this::fetchSortData);
    }

    private void fetchSortData() {
        String res = ModeDataUtils.getModeDataAtImgConvert(mTypeUrl, mDeviceId, mProductInfo, mTimeDiff);
        // ModeDataUtils returns null when the post fails, so null and empty responses are both
        // reported as onFailed.
        if (TextUtils.isEmpty(res)) {
            if (mCallBack != null && !isRecycled) {
                // The recycle check runs here on the worker thread before posting, not when the
                // Runnable runs.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed();
                    }
                });
            }
            return;
        }
        List<ISortApi> sortApis;
        try {
            sortApis = onParseTypeJson(res);
        } catch (RuntimeException e) {
            if (mCallBack != null && !isRecycled) {
                mHandler.post(() -> mCallBack.onFailed());
            }
            return;
        }

        if (mCallBack != null && !isRecycled) {
            // The cast needs the callback to implement SortAndDataCallBack; a plain LoadCallback
            // throws ClassCastException on the main thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ((SortAndDataCallBack) mCallBack).onSort(sortApis);
                }
            });
        }
    }

    private List<ISortApi> onParseTypeJson(String res) {
        TypeData typeData = WebGson.getInstance().getGson().fromJson(res, TypeData.class);
        List<ISortApi> sortApis = null;
        // A null parse result becomes an empty list.
        if (typeData != null) {
            sortApis = typeData.getData();
        } else {
            sortApis = new ArrayList<>();
        }
        return sortApis;
    }

    /**
     * Uses the unsigned getModeData request with mType, unlike getApiSort. Parse exceptions reach
     * the caller.
     */
    public List<ISortApi> syncApiSort() {
        String res = ModeDataUtils.getModeData(mTypeUrl, mType);
        if (!TextUtils.isEmpty(res)) {
            return onParseTypeJson(res);
        }
        return null;
    }

    /**
     * Signed request for one category's items. Parse exceptions reach the caller, and an empty
     * response gives null.
     */
    public AppData syncAppData(String categoryId) {
        String res = ModeDataUtils.getModeDataAtImgConvert(mDataUrl, mDeviceId, mProductInfo, mTimeDiff, categoryId);
        if (!TextUtils.isEmpty(res)) {
            AppData appData = WebGson.getInstance().getGson().fromJson(res, AppData.class);
            return appData;
        }
        return null;
    }
}
