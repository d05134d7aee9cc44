/*
 * Converts a chosen lookup filter, image adjustments and beauty settings into an ordered list of
 * VisualFilterConfig objects for rendering. buildFilterConfigs unwraps the three FilterInfo
 * holders, any of which may be null, and passes their parts to buildConfigList. That list starts
 * with one combined config holding the lookup plus the adjustment values, then an optional
 * vignette config, then skin beauty and per-face configs. applyMediaParams is the shared step that
 * copies adjustment values onto a config, and indexOfResource finds a resource id's position in a
 * downloaded filter list.
 */
package com.solnero.imagefilterui.util.helper;

import android.text.TextUtils;

import com.solnero.imagefilterui.bean.FilterInfo;
import com.solnero.imagefilterui.bean.model.IMediaParamImp;
import com.solnero.imagefilterui.beauty.bean.BeautyFaceInfo;
import com.solnero.imagefilterui.beauty.bean.BeautyInfo;
import com.solnero.imagefilterui.bean.net.WebFilterInfo2;
import com.vecore.models.VisualFilterConfig;

import java.util.ArrayList;
import java.util.List;

public class FilterConfigUtils {
    /**
     * Overwrites each adjustment field on the config with the values from imp, creating a type-0
     * config when none is passed. imp must not be null. The same object that was changed is
     * returned, so callers reassign from the result.
     */
    public static VisualFilterConfig applyMediaParams(VisualFilterConfig visualFilterConfig, IMediaParamImp imp) {
        if (visualFilterConfig == null) {
            visualFilterConfig = new VisualFilterConfig(0);
        }
        visualFilterConfig.setBrightness(imp.getBrightness());
        visualFilterConfig.setContrast(imp.getContrast());
        visualFilterConfig.setSaturation(imp.getSaturation());
        visualFilterConfig.setSharpen(imp.getSharpen());
        visualFilterConfig.setTemperature(imp.getTemperature());
        visualFilterConfig.setTint(imp.getTintValue());
        visualFilterConfig.setHighlights(imp.getHighlightsValue());
        visualFilterConfig.setShadows(imp.getShadowsValue());
        visualFilterConfig.setGraininess(imp.getGraininess());
        visualFilterConfig.setLightSensation(imp.getLightSensation());
        visualFilterConfig.setFade(imp.getFade());
        return visualFilterConfig;
    }

    /**
     * Each holder may be null, and a null holder contributes nothing, except that the base config
     * is still created.
     */
    public static List<VisualFilterConfig> buildFilterConfigs(FilterInfo filterInfo, FilterInfo imageparam, FilterInfo beauty) {
        return buildConfigList(filterInfo != null ? filterInfo.getLookupConfig() : null,
                imageparam != null ? imageparam.getMediaParamImp() : null,
                beauty != null ? beauty.getBeauty() : null);
    }

    /**
     * The first element is always the base config, even when all three inputs are null; later
     * elements appear only for non-null inputs.
     */
    private static List<VisualFilterConfig> buildConfigList(VisualFilterConfig filter, IMediaParamImp paramImp, BeautyInfo beautyInfo) {
        ArrayList<VisualFilterConfig> result = new ArrayList<>();
        VisualFilterConfig filterValue;
        // Stays NaN when no lookup filter is given, and that NaN is then written as the base
        // config's default value.
        float filterIntensity = Float.NaN;
        if (filter != null) {
            // Works on a copy, so the caller's lookup config is not changed. Its default value is
            // read before resetParams and written back after the adjustments are applied.
            filterValue = filter.copy();
            filterIntensity = filterValue.getDefaultValue();
            filterValue.resetParams();
        } else {
            filterValue = new VisualFilterConfig(0);
        }
        if (paramImp != null) {
            filterValue = applyMediaParams(filterValue, paramImp);
        }
        filterValue.setDefaultValue(filterIntensity);
        result.add(filterValue);
        if (paramImp != null) {
            // A vignette id of -1 means no vignette, so no extra config is added; otherwise a
            // type-65553 config carries the vignette value as its default value.
            if (paramImp.getVignetteId() != -1) {
                VisualFilterConfig style = new VisualFilterConfig(65553);
                style.setDefaultValue(paramImp.getVignette());
                result.add(style);
            }
        }
        if (beautyInfo != null) {
            // Smoothing, whitening and ruddiness go into one SkinBeauty config. It is followed by
            // each face's adjustment and extra configs in face order, skipping null ones.
            VisualFilterConfig.SkinBeauty skinBeauty = new VisualFilterConfig.SkinBeauty(beautyInfo.getValueBeautify());
            skinBeauty.setWhitening(beautyInfo.getValueWhitening());
            skinBeauty.setRuddy(beautyInfo.getValueRuddy());
            result.add(skinBeauty);
            ArrayList<BeautyFaceInfo> faceList = beautyInfo.getFaceList();
            if (faceList != null && faceList.size() > 0) {
                for (BeautyFaceInfo faceInfo : faceList) {
                    VisualFilterConfig.FaceAdjustment faceAdjustment = faceInfo.getFaceAdjustment();
                    if (faceAdjustment != null) {
                        result.add(faceAdjustment);
                    }
                    VisualFilterConfig.FaceAdjustmentExtra extra = faceInfo.getFaceAdjustmentExtra();
                    if (extra != null) {
                        result.add(extra);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Linear search by id that returns the first matching index. It returns -1 for a null list, an
     * empty id or no match; a null id on an entry is handled by TextUtils.equals.
     */
    public static int indexOfResource(ArrayList<WebFilterInfo2> filterlist, String resid) {
        if (filterlist == null || TextUtils.isEmpty(resid))
            return -1;

        int size = filterlist.size();
        for (int i = 0; i < size; i++) {
            WebFilterInfo2 test = filterlist.get(i);
            if (TextUtils.equals(resid, test.getId())) {
                return i;
            }
        }
        return -1;
    }
}
