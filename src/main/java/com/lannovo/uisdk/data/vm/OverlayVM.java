/*
 * Loads the "overlay" material list from the repository on a pool thread and posts it as IBean
 * items to mData, read through getData. Each entry with a non-empty file becomes an IBean whose id
 * is set from Utils.getHash of the file name and whose local path is set when PathUtils.isDownload
 * accepts the derived overlay file.
 */
package com.lannovo.uisdk.data.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lannovo.bean.DataBean;
import com.lannovo.bean.DataResult;
import com.lannovo.net.repository.PENetworkRepository;
import com.lannovo.uisdk.bean.net.IBean;
import com.lannovo.uisdk.util.PathUtils;
import com.lannovo.uisdk.util.Utils;
import com.vecore.base.lib.utils.ThreadPoolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片叠加
 */
public class OverlayVM extends AndroidViewModel {
    private static final String TAG = "OverlayVM";
    private final String type = "overlay";
    private MutableLiveData<List<IBean>> mData = new MutableLiveData<>();

    public OverlayVM(@NonNull Application application) {
        super(application);
    }

    private void loadOverlays() {
        DataResult dataResult = PENetworkRepository.getDataList("overlay", "");
        List<IBean> mItems = new ArrayList<>();
        if (dataResult != null && dataResult.getData() != null) {
            // size is read once in the loop header, so the loop walks the data list as it was at
            // that moment.
            for (int i = 0, size = dataResult.getData().size(); i < size; i++) {
                DataBean bean = dataResult.getData().get(i);
                String file = bean.getFile();
                if (!TextUtils.isEmpty(file)) {
                    IBean item = new IBean(bean);
                    item.setMId(Utils.getHash(file)); // 生成hash，标记唯一
                    // The local path is derived from the file name itself, not from the hashed id.
                    String localPath = PathUtils.getOverlayFile(file);
                    if (PathUtils.isDownload(localPath)) {
                        item.setLocalPath(localPath);
                    }
                    mItems.add(item);
                }
            }
        }
        // A null result or null data still posts an empty list, giving observers an update on each
        // load.
        mData.postValue(mItems);
    }

    public MutableLiveData<List<IBean>> getData() {
        return mData;
    }

    public void load() {
        ThreadPoolUtils.executeEx(() -> {
            loadOverlays();
        });
    }
}
