/*
 * Rewrites a JSON array of caption entries so that the point values inside each entry's
 * mCaptionObject change from {"x","y"} objects to two-element arrays before Gson reads them.
 * migrateJson walks the array and passes each caption object to migrateObject, which edits it in
 * place, and then re-serialises the edited array. Any parse or write error makes migrateJson give
 * back its input unchanged.
 */
package com.solnero.imagefilterui.bean.project;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 字幕JSON格式迁移工具
 * 将字幕对象中以对象形式保存的点坐标转换为数组形式
 */
class CaptionJsonMigrator {

    /**
     * 迁移单个字幕JSONObject
     * @param mProjectObj 字幕对象（mCaptionObject）
     * @throws JSONException JSON处理异常
     */
    private static void migrateObject(JSONObject mProjectObj) throws JSONException {
        // 迁移 parentSize (整数 x/y)
        JSONObject parentSizeObj = mProjectObj.optJSONObject("parentSize");
        // Only an object value is converted; a value already stored as an array makes
        // optJSONObject return null, so a second pass leaves it alone. A missing x or y becomes 0,
        // e.g. {"x":720} gives [720,0].
        if (parentSizeObj != null) {
            JSONArray newFormat = new JSONArray();
            newFormat.put(parentSizeObj.optInt("x"));
            newFormat.put(parentSizeObj.optInt("y"));
            mProjectObj.remove("parentSize");
            mProjectObj.put("parentSize", newFormat);
        }

        // 迁移 mCenterPointF (浮点 x/y)，并改名为 centerPointF
        JSONObject centerPointFObj = mProjectObj.optJSONObject("mCenterPointF");
        if (centerPointFObj != null) {
            JSONArray newFormat = new JSONArray();
            newFormat.put(centerPointFObj.optDouble("x"));
            newFormat.put(centerPointFObj.optDouble("y"));
            // The old key is removed because the array goes under the new name centerPointF;
            // without this both keys would remain.
            mProjectObj.remove("mCenterPointF");
            mProjectObj.put("centerPointF", newFormat);
        }
    }

    /**
     * 迁移包含CaptionObject的JSON结构
     * @param jsonStr 原始JSON字符串（包含wordInfoList数组）
     * @return 迁移后的JSON字符串
     */
    static String migrateJson(String jsonStr) {
        try {
            // Input that is not a JSON array throws here and falls through to the catch below.
            JSONArray jsonArray = new JSONArray(jsonStr);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject wordInfoObj = jsonArray.optJSONObject(i);
                if (wordInfoObj == null) {
                    continue;
                }
                JSONObject mCaptionObj = wordInfoObj.optJSONObject("mCaptionObject");
                if (mCaptionObj == null) {
                    continue;
                }
                migrateObject(mCaptionObj);
            }
            return jsonArray.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // 迁移失败，返回原始JSON，让Gson自行处理
            return jsonStr;
        }
    }
}
