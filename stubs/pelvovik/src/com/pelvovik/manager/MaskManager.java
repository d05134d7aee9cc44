// Stand-in for the closed multi-track editing SDK (pelvovik VEMulti): the registry of mask types.
// The SDK's mask packs (shapes and their renderers) can't be had: the list of types is empty; a
// type named by a mask gets an id of its own when it is registered (init).
package com.pelvovik.manager;

import android.content.Context;

import com.pelvovik.model.MaskInfo;
import com.vecore.models.MaskObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaskManager {
    private static final MaskManager instance = new MaskManager();
    private final List<MaskInfo> mMaskList = new ArrayList<>();
    private final Map<String, Integer> mIds = new HashMap<>();
    private int mNextId = 1;

    public static MaskManager getInstance() {
        return instance;
    }

    public List<MaskInfo> getMaskList() {
        return mMaskList;
    }

    /** The name of the type at index, null when there is none. */
    public String getName(int index) {
        return index >= 0 && index < mMaskList.size() ? mMaskList.get(index).getName() : null;
    }

    /** The index of the named type, -1 when it is not listed. */
    public int getIndex(String name) {
        for (int i = 0; i < mMaskList.size(); i++) {
            if (mMaskList.get(i).getName().equals(name))
                return i;
        }
        return -1;
    }

    /** The id the named type is registered under, 0 when it is not registered. */
    public synchronized int getRegistered(String name) {
        Integer id = name == null ? null : mIds.get(name);
        return id == null ? 0 : id;
    }

    /** Registers the named type and gives mask its id. */
    public synchronized void init(Context context, String name, MaskObject mask) {
        Integer id = mIds.get(name);
        if (id == null) {
            id = mNextId++;
            mIds.put(name, id);
        }
        mask.setMaskId(id);
    }
}
