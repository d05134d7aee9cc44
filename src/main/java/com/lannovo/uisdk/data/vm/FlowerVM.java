/*
 * Fetches the remote "flower" material list and exposes it as LiveData of Flower items. load hands
 * loadFlowers to ThreadPoolUtils.executeEx, and loadFlowers builds a fresh list from the
 * repository result and posts it to mData, which getData returns for observing. Each load replaces
 * the whole list.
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
import com.lannovo.uisdk.bean.model.flower.Flower;
import com.lannovo.uisdk.util.PathUtils;
import com.vecore.base.lib.utils.ThreadPoolUtils;

import java.util.ArrayList;
import java.util.List;

public class FlowerVM extends AndroidViewModel {
    private static final String TAG = "FlowerVM";
    private final String type = "flower";
    private MutableLiveData<List<Flower>> mData = new MutableLiveData<>();

    public FlowerVM(@NonNull Application application) {
        super(application);

    }

    private void loadFlowers() {
        DataResult dataResult = PENetworkRepository.getDataList("flower", "");
        List<Flower> mFlowers = new ArrayList<>();
        if (dataResult != null && dataResult.getData() != null) {
            int size = dataResult.getData().size();
            for (int i = 0; i < size; i++) {
                DataBean bean = dataResult.getData().get(i);
                // Entries whose file name is null or empty are dropped, so the posted list can be
                // shorter than the repository data.
                if (!TextUtils.isEmpty(bean.getFile())) {
                    Flower flower = new Flower(bean.getFile(), bean.getCover());
                    String localPath = PathUtils.getFlowerChildDir(bean.getFile());
                    // A local path is attached only when PathUtils.isDownload accepts the derived
                    // child directory; otherwise the Flower has no local path set.
                    if (PathUtils.isDownload(localPath)) {
                        flower.setLocalPath(localPath);
                    }
                    mFlowers.add(flower);
                }
            }
        }
        // postValue is used because this runs on a pool thread; if several loads post before the
        // main thread runs, observers may see only the latest list.
        mData.postValue(mFlowers);
    }


    public MutableLiveData<List<Flower>> getData() {
        return mData;
    }

    public void load() {
        ThreadPoolUtils.executeEx(() -> {
            loadFlowers();
        });
    }
}
