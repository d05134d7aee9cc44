/*
 * Fetches the "sky" category list as SortBean items and posts it to mSortData. process starts the
 * fetch through ThreadPoolUtils.execute, and getSortData exposes the LiveData for observers.
 */
package com.lannovo.uisdk.data.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lannovo.bean.SortBean;
import com.lannovo.bean.SortResult;
import com.lannovo.net.repository.PENetworkRepository;
import com.vecore.base.lib.utils.ThreadPoolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 天空素材分类
 */
public class SkyVM extends AndroidViewModel {
    private MutableLiveData<List<SortBean>> mSortData = new MutableLiveData<>();

    public SkyVM(@NonNull Application application) {
        super(application);
    }

    private void loadSkySorts() {
        List<SortBean> mSorts = new ArrayList<>();
        SortResult result = PENetworkRepository.getSortList("sky");
        // The size check only skips addAll for an empty list; in every case a new list, possibly
        // empty, is posted below.
        if (result != null && result.getData() != null && result.getData().size() > 0) {
            mSorts.addAll(result.getData());
        }
        // postValue hands the list to the main thread, as this method runs on a pool thread.
        mSortData.postValue(mSorts);
    }


    public MutableLiveData<List<SortBean>> getSortData() {
        return mSortData;
    }

    public void process() {
        ThreadPoolUtils.execute(() -> {
            loadSkySorts();
        });
    }
}
