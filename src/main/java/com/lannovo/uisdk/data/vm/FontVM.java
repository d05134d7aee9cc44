/*
 * Loads the "font" material list on a pool thread and exposes it as LiveData of ItemBean through
 * getLiveData. load runs loadFonts via ThreadPoolUtils.execute, which wraps each entry that has a
 * file name in an ItemBean and posts the whole new list to mData.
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
import com.lannovo.uisdk.bean.model.ItemBean;
import com.lannovo.uisdk.util.PathUtils;
import com.vecore.base.lib.utils.ThreadPoolUtils;

import java.util.ArrayList;
import java.util.List;

public class FontVM extends AndroidViewModel {
    private MutableLiveData<List<ItemBean>> mData = new MutableLiveData<>();

    public FontVM(@NonNull Application application) {
        super(application);
    }

    private void loadFonts() {
        DataResult dataResult = PENetworkRepository.getDataList("font", "");
        List<ItemBean> mFonts = new ArrayList<>();
        if (dataResult != null && dataResult.getData() != null) {
            int size = dataResult.getData().size();
            for (int i = 0; i < size; i++) {
                DataBean bean = dataResult.getData().get(i);
                // Entries without a file name are skipped, so the list may hold fewer items than
                // the result data.
                if (!TextUtils.isEmpty(bean.getFile())) {
                    ItemBean font = new ItemBean(bean);
                    // The font file path comes from the entry's file name and is set on the item
                    // only when PathUtils.isDownload accepts it.
                    String localPath = PathUtils.getTTFFile(bean.getFile());
                    if (PathUtils.isDownload(localPath)) {
                        font.setLocalPath(localPath);
                    }
                    mFonts.add(font);
                }
            }
        }
        // When the result or its data is null, an empty list is posted, so observers get an empty
        // list rather than no update.
        mData.postValue(mFonts);
    }

    public MutableLiveData<List<ItemBean>> getLiveData() {
        return mData;
    }

    public void load() {
        ThreadPoolUtils.execute(() -> {
            loadFonts();
        });
    }
}
