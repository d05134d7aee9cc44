// Stand-in for the closed multi-track editing SDK (pelvovik VEMulti): its registry of downloaded
// effects. Each effect gets an id of its own; nothing is drawn (no effect engine here).
package com.pelvovik.manager;

import com.pelvovik.model.EffectFilterInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EffectManager {
    private static final EffectManager instance = new EffectManager();
    private final Map<String, Integer> ids = new HashMap<>();
    private final List<EffectFilterInfo> filterList = new ArrayList<>();
    private int nextId = 1;

    public static EffectManager getInstance() {
        return instance;
    }

    /** Gives info the id its file is registered under, a new one the first time. */
    public synchronized void init(EffectFilterInfo info) {
        Integer id = ids.get(info.getFile());
        if (id == null) {
            id = nextId++;
            ids.put(info.getFile(), id);
        }
        info.setCoreFilterId(id);
    }

    public synchronized void add(String file, int coreFilterId) {
        ids.put(file, coreFilterId);
    }

    public synchronized void setFilterList(List<EffectFilterInfo> list) {
        filterList.clear();
        filterList.addAll(list);
    }
}
