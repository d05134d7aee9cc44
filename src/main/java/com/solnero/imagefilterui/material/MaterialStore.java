/*
 * Holds lists of editing materials, of which only the filters are filled here, through setFilters.
 * Three finders each return the first filter that carries a given part.
 */
package com.solnero.imagefilterui.material;

import com.solnero.imagefilterui.bean.FilterInfo;
import com.solnero.imagefilterui.bean.model.CollageInfo;
import com.solnero.imagefilterui.bean.model.GraffitiInfo;
import com.solnero.imagefilterui.bean.model.StickerInfo;
import com.solnero.imagefilterui.bean.model.WordInfoExt;
import com.vecore.models.EffectInfo;

import java.util.ArrayList;

public class MaterialStore {
    private final ArrayList<WordInfoExt> words = new ArrayList<>();
    private final ArrayList<StickerInfo> stickers = new ArrayList<>();
    private final ArrayList<CollageInfo> collages = new ArrayList<>();
    private final ArrayList<GraffitiInfo> graffitis = new ArrayList<>();
    private final ArrayList<EffectInfo> effects = new ArrayList<>();
    private final ArrayList<FilterInfo> filters = new ArrayList<>();

    public MaterialStore() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Scans in list order and returns the first non-null filter with media parameters set, or null
     * when none has them.
     */
    public FilterInfo findMediaParamFilter() {
        FilterInfo paramsInfo = null;
        int filterLen = filters.size();
        for (int i = 0; i < filterLen; i++) {
            FilterInfo filterInfo = filters.get(i);
            if (filterInfo != null && filterInfo.getMediaParamImp() != null) {
                paramsInfo = filterInfo;
                break;
            }
        }
        return paramsInfo;
    }

    /**
     * Uses the same scan keyed on a beauty setting. With filters [lookupOnly, beautyAndLookup],
     * this returns the second while findLookupFilter returns the first.
     */
    public FilterInfo findBeautyFilter() {
        FilterInfo paramsInfo = null;
        int filterLen = filters.size();
        for (int i = 0; i < filterLen; i++) {
            FilterInfo filterInfo = filters.get(i);
            if (filterInfo != null && filterInfo.getBeauty() != null) {
                paramsInfo = filterInfo;
                break;
            }
        }
        return paramsInfo;
    }

    /**
     * Returns the first filter with a lookup config, or null if the list is empty or no filter has
     * one.
     */
    public FilterInfo findLookupFilter() {
        FilterInfo lookupInfo = null;
        int filterLen = filters.size();
        for (int i = 0; i < filterLen; i++) {
            FilterInfo filterInfo = filters.get(i);
            if (filterInfo != null && filterInfo.getLookupConfig() != null) {
                lookupInfo = filterInfo;
                break;
            }
        }
        return lookupInfo;
    }

    /**
     * Clears first, so a null or empty argument empties the store. Otherwise the elements are
     * copied in, and later changes to the caller's list don't reach the store.
     */
    public void setFilters(ArrayList<FilterInfo> filterInfos) {
        filters.clear();
        if (filterInfos != null && filterInfos.size() > 0) {
            filters.addAll(filterInfos);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Empties all six lists when the object is finalized.
        words.clear();
        stickers.clear();
        graffitis.clear();
        collages.clear();
        effects.clear();
        filters.clear();
    }

}
