package com.solnero.imagefilterui.bean;

import com.solnero.imagefilterui.beauty.bean.BeautyInfo;
import com.solnero.imagefilterui.bean.model.IMediaParamImp;
import com.vecore.models.VisualFilterConfig;

/**
 * One filter applied to the picture: a lookup, adjustments or beauty, and the category and
 * material it was picked from.
 */
public class FilterInfo {
    private VisualFilterConfig lookupConfig;
    private IMediaParamImp mediaParamImp;
    private BeautyInfo beauty;
    private String sortId = "";
    private String materialId = "";

    public FilterInfo(VisualFilterConfig lookupConfig) {
        this.lookupConfig = lookupConfig;
    }

    public VisualFilterConfig getLookupConfig() {
        return lookupConfig;
    }

    public void setLookupConfig(VisualFilterConfig lookupConfig) {
        this.lookupConfig = lookupConfig;
    }

    public IMediaParamImp getMediaParamImp() {
        return mediaParamImp;
    }

    public BeautyInfo getBeauty() {
        return beauty;
    }

    public void setNetworkId(String sortId, String materialId) {
        this.sortId = sortId;
        this.materialId = materialId;
    }

    public String getSortId() {
        return sortId;
    }

    public String getMaterialId() {
        return materialId;
    }
}
