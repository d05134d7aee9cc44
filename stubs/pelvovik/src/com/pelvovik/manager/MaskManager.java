// Stand-in for the closed multi-track editing SDK (pelvovik VEMulti): the registry of mask types.
// The SDK's mask packs (shapes and their renderers) can't be had: it lists the eight types the mask
// menu's rules count (0 none, 4 and 7 with an edge), in the first commit's order (AssetSource), each
// with a placeholder icon and a renderer that draws nothing; a type named by a mask gets an id of
// its own when it is registered (init).
package com.pelvovik.manager;

import android.content.Context;

import com.pelvovik.R;
import com.pelvovik.model.MaskInfo;
import com.pelvovik.ui.mask.MaskRender;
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

    private MaskManager() {
        mMaskList.add(new MaskInfo("none", "无", R.drawable.mask_none, null));
        mMaskList.add(new MaskInfo("linear", "线性", R.drawable.mask_linear, new MaskRender()));
        mMaskList.add(new MaskInfo("mirror", "镜面", R.drawable.mask_mirror, new MaskRender()));
        mMaskList.add(new MaskInfo("round", "圆形", R.drawable.mask_round, new MaskRender()));
        mMaskList.add(new MaskInfo("rectangle", "矩形", R.drawable.mask_rectangle, new MaskRender()));
        mMaskList.add(new MaskInfo("star", "五角星", R.drawable.mask_star, new MaskRender()));
        mMaskList.add(new MaskInfo("love", "爱心", R.drawable.mask_love, new MaskRender()));
        mMaskList.add(new MaskInfo("quadrilateral", "四边形", R.drawable.mask_quadrilateral, new MaskRender()));
    }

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
