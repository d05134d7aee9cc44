/*
 * Exposes filter categories and the filters of one category as LiveData for the UI. setParams must
 * run before loadSort or loadData, because both build a SortModel from the stored URLs, device id,
 * product info and time offset. loadSort fetches categories asynchronously and posts them to
 * sortData. loadData fetches one category on a pool thread, turns each item that has a file URL
 * into a WebFilterInfo2, and posts the list to data.
 */
package com.solnero.imagefilterui.data.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.solnero.imagefilterui.bean.net.AppData;
import com.solnero.imagefilterui.bean.net.DataBean;
import com.solnero.imagefilterui.bean.net.ISortApi;
import com.solnero.imagefilterui.bean.net.WebFilterInfo2;
import com.solnero.imagefilterui.data.model.ModeDataUtils;
import com.solnero.imagefilterui.data.model.SortModel;
import com.solnero.imagefilterui.prefs.CommonUtils2;
import com.solnero.imagefilterui.prefs.FilePathUtils;
import com.vecore.base.lib.utils.ThreadPoolUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterVM extends AndroidViewModel {
    private MutableLiveData<List<ISortApi>> sortData;
    private MutableLiveData<ArrayList<WebFilterInfo2>> data;
    /**
     * Passed to SortModel, but only syncApiSort sends it, and this class never calls that method.
     */
    private String type = ModeDataUtils.TYPE_FILTER;
    private String typeUrl;
    private String dataUrl;
    private String deviceId;
    private String productInfo;
    private int timeDiff;

    public FilterVM(@NonNull Application application) {
        super(application);
        sortData = new MutableLiveData<>();
        data = new MutableLiveData<>();
    }

    public void setParams(String typeUrl, String dataUrl, String deviceId, String productInfo, int timeDiff) {
        this.typeUrl = typeUrl;
        this.dataUrl = dataUrl;
        this.deviceId = deviceId;
        this.productInfo = productInfo;
        this.timeDiff = timeDiff;
    }


    public void loadData(ISortApi iSortApi) {
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // A null callback works here because syncAppData never reads it.
                SortModel sortModel = new SortModel(null, typeUrl, dataUrl, deviceId, productInfo, timeDiff, type);
                String categoryId = iSortApi.getId();
                AppData appData = null;
                try {
                    appData = sortModel.syncAppData(iSortApi.getId());
                } catch (RuntimeException e) {
                    // A response that cannot be parsed is treated as a failed request.
                    appData = null;
                }
                // A failed request and an empty category both post an empty list, so each call
                // gives observers one value.
                ArrayList<WebFilterInfo2> filterInfoList = new ArrayList<>();
                if (appData != null && appData.getData() != null) {
                    int dataCount = appData.getData().size();

                    for (int i = 0; i < dataCount; i++) {
                        DataBean dataBean = appData.getData().get(i);
                        String fileUrl = dataBean.getFile();
                        // Items without a file URL are skipped.
                        if (!TextUtils.isEmpty(fileUrl)) {
                            String filterPath = FilePathUtils.getFilterFile(fileUrl);
                            // The local path is kept only when FilePathUtils reports it as
                            // downloaded; otherwise it is null.
                            if (!FilePathUtils.isDownload(filterPath)) {
                                filterPath = null;
                            }
                            WebFilterInfo2 webFilterInfo = new WebFilterInfo2(categoryId, dataBean.getId(), fileUrl,
                                    dataBean.getCover(), dataBean.getName(), filterPath, dataBean.getUpdatetime());
                            webFilterInfo.placeholder(CommonUtils2.hashString(fileUrl));
                            filterInfoList.add(webFilterInfo);
                        }

                    }
                }
                // postValue is used because this runs on a pool thread; setValue may only be
                // called on the main thread.
                data.postValue(filterInfoList);
            }
        });

    }

    public MutableLiveData<ArrayList<WebFilterInfo2>> getData() {
        return data;
    }

    public MutableLiveData<List<ISortApi>> getSortData() {
        return sortData;
    }

    public void loadSort(){
        // Only onSort is forwarded, so a failure leaves sortData unchanged and observers get no
        // signal. The model is not kept, so it is never recycled.
        new SortModel(new SortModel.SortAndDataCallBack() {
            @Override
            public void onSort(List<ISortApi> list) {
                sortData.postValue(list);
            }

            @Override
            public void onData(List dbList, String id) {

            }

            @Override
            public void onSuccess(List list) {

            }

            @Override
            public void onFailed() {

            }
        }, typeUrl, dataUrl, deviceId,
                productInfo, timeDiff, type).getApiSort();
    }



}
