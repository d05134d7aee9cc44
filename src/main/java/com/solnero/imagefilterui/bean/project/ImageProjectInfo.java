/*
 * Holds one image-editing project (a single image wrapped in a PEScene, plus graffiti, collage,
 * effect, sticker and caption lists and UI and export settings) and converts it to and from a JSON
 * string. toJson stores primitive fields directly in a JSONObject and each complex field as a
 * Gson-produced string under its own key. fromJson reads the same keys back, migrates old caption
 * point formats, and rebuilds parcel-string tags on the scene and its image. The keys in both
 * methods must stay identical for a saved project to load.
 */
package com.solnero.imagefilterui.bean.project;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnero.imagefilterui.prefs.ConfigFiles;
import com.solnero.imagefilterui.api.manager.ExportConfiguration;
import com.solnero.imagefilterui.api.manager.UIConfiguration;
import com.solnero.imagefilterui.bean.ExtSceneParam;
import com.solnero.imagefilterui.bean.model.CollageInfo;
import com.solnero.imagefilterui.bean.model.GraffitiInfo;
import com.solnero.imagefilterui.bean.model.StickerInfo;
import com.solnero.imagefilterui.bean.model.VideoOb;
import com.solnero.imagefilterui.bean.model.WordInfoExt;
import com.solnero.imagefilterui.data.model.EditModel;
import com.lannovo.utils.PathUtils;
import com.vecore.base.lib.utils.ParcelableUtils;
import com.vecore.exception.InvalidArgumentException;
import com.vecore.models.EffectInfo;
import com.vecore.models.PEImageObject;
import com.vecore.models.PEScene;
import com.vecore.models.Scene;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageProjectInfo extends ProjectRecord {

    private List<CollageInfo> collages = new ArrayList<>();
    private List<EffectInfo> effects = new ArrayList<>();
    private PEImageObject mediaObject;
    private List<GraffitiInfo> graffitiList = new ArrayList<>();
    private PEScene scene;
    private ExportConfiguration exportConfiguration;
    private UIConfiguration uiConfiguration;
    private List<StickerInfo> stickers = new ArrayList<>();
    /**
     * Caption entries; fromJson runs their raw JSON through CaptionJsonMigrator before Gson maps
     * it.
     */
    private List<WordInfoExt> wordInfos = new ArrayList<>();
    private CollageInfo watermark;
    /**
     * Starts at Integer.MIN_VALUE and is not part of toJson, so a project read back by fromJson
     * always has this value.
     */
    private int selection = Integer.MIN_VALUE;

    public int getSelection() {
        return selection;
    }

    public void initDraftPath() {
        // Only fills basePath when it is null or empty, so repeated calls keep the same folder; a
        // random UUID gives each new draft its own path.
        if (TextUtils.isEmpty(basePath)) {
            basePath = PathUtils.getDraftPath(UUID.randomUUID().toString());
        }
    }

    public PEImageObject getMediaObject() {
        return mediaObject;
    }

    public ExportConfiguration getExportConfiguration() {
        return exportConfiguration;
    }

    public PEImageObject getSceneMediaObject() {
        // Needs scene to be set, either by a successful loadMedia or by fromJson; when loadMedia
        // failed, scene is null and this call throws NullPointerException.
        return scene.getPEImageObject();
    }

    public UIConfiguration getUiConfiguration() {
        return uiConfiguration;
    }

    public ImageProjectInfo(int id, UIConfiguration uiConfig, ExportConfiguration exportConfig) {
        new EditModel();
        // The creation time is the current wall-clock time in milliseconds; media stays null until
        // loadMedia is called.
        createTime = System.currentTimeMillis();
        this.uiConfiguration = uiConfig;
        this.exportConfiguration = exportConfig;
    }

    /**
     * Used only by fromJson, which fills the fields from the stored JSON.
     */
    private ImageProjectInfo() {
        new EditModel();
    }

    public void loadMedia(String path) {
        // If an InvalidArgumentException is thrown, it is logged, and mediaObject and scene are
        // cleared to null.
        try {
            mediaObject = new PEImageObject(null, path);
            scene = new PEScene(mediaObject);
            // fromJson expects this image tag to come back as a string and rebuilds it with
            // VideoOb.CREATOR.
            mediaObject.setTag(new VideoOb());
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
            mediaObject = null;
            scene = null;
        }
    }

    public void apply() {
        ConfigFiles.writeConfig(this);
    }

    /**
     * 1.基本数据类型 使用JSONObject存储存储,
     * 2.相对复杂对象以及数组类型,采用Gson 存储
     */
    public String toJson() {
        // Lists, the scene and the configurations are turned into JSON text by Gson and stored as
        // string values, so each one is a nested, escaped JSON string inside root.
        Gson mGson = com.solnero.imagefilterui.gson.WebGson.getInstance().getGson();
        JSONObject root = new JSONObject();

        try {
            root.put("graffiti_List", mGson.toJson(graffitiList));
            root.put("collageList", mGson.toJson(collages));
            root.put("mEffectInfos", mGson.toJson(effects));
            root.put("basePath", basePath);
            root.put("nCreateTime", createTime);
            root.put("mCover", cover);
            root.put("nVideoType", videoType);
            // Only the scene is written, under the key mSceneList; mediaObject itself is not
            // stored, so after fromJson the image is reached through getSceneMediaObject.
            root.put("mSceneList", mGson.toJson(scene));
            root.put("mWordInfoList", mGson.toJson(wordInfos));
            root.put("mStickerInfos", mGson.toJson(stickers));
            root.put("mUIConfiguration", mGson.toJson(uiConfiguration));
            root.put("mExportConfiguration", mGson.toJson(exportConfiguration));
            root.put("nId", id);
        } catch (JSONException e) {
            // On an error, the keys put so far are still returned by root.toString().
            e.printStackTrace();
        }
        return root.toString();
    }

    /**
     * Json 数据转ImageProjectInfo
     *
     * @return ImageProjectInfo，json 为空时返回 null
     */
    public static ImageProjectInfo fromJson(String json) {
        // Only empty or null input gives null; a parse error later still returns a partly filled
        // object.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        ImageProjectInfo editor = new ImageProjectInfo();
        try {
            JSONObject root = new JSONObject(json);
            Gson gson = com.solnero.imagefilterui.gson.WebGson.getInstance().getGson();
            // optString yields an empty string for a missing key, and Gson turns empty input into
            // null, so an absent list ends up null rather than empty.
            editor.graffitiList = gson.fromJson(root.optString("graffiti_List"), new TypeToken<List<GraffitiInfo>>() {
            }.getType());
            editor.collages = gson.fromJson(root.optString("collageList"), new TypeToken<List<CollageInfo>>() {
            }.getType());
            editor.effects = gson.fromJson(root.optString("mEffectInfos"), new TypeToken<List<EffectInfo>>() {
            }.getType());
            if (editor.effects != null) {
                editor.effects.size();
            }
            editor.basePath = root.optString("basePath");
            // getLong and getInt throw when the key is missing, which ends the reads here; later
            // fields keep their initial values.
            editor.createTime = root.getLong("nCreateTime");
            editor.cover = root.optString("mCover");
            editor.videoType = root.getInt("nVideoType");
            editor.scene = gson.fromJson(root.optString("mSceneList"), new TypeToken<PEScene>() {
            }.getType());
            if (editor.scene != null) {
                PEImageObject imageObject = editor.scene.getPEImageObject();
                // Assumes the deserialised scene holds an image object. A non-empty string tag is
                // unparcelled into a VideoOb, any non-string tag is set to null, and an empty
                // string is left as is.
                Object tag = imageObject.getTag();
                if (tag instanceof String) {
                    String parcelString = (String) tag;
                    if (!TextUtils.isEmpty(parcelString)) {
                        imageObject.setTag(ParcelableUtils.toParcelObj(parcelString, VideoOb.CREATOR));
                    }
                } else {
                    imageObject.setTag(null);
                }
                // The scene's own tag follows the same rule but is unparcelled into an
                // ExtSceneParam.
                Object sceneTag = editor.scene.getTag();
                if (sceneTag instanceof String) {
                    String parcelString = (String) sceneTag;
                    if (!TextUtils.isEmpty(parcelString)) {
                        editor.scene.setTag(ParcelableUtils.toParcelObj(parcelString, ExtSceneParam.
                                CREATOR));
                    }
                } else {
                    editor.scene.setTag(null);
                }
            }
            String mWordInfoJson = root.optString("mWordInfoList");
            // 在反序列化前，将字幕中旧格式的点坐标转换为数组形式
            if (!TextUtils.isEmpty(mWordInfoJson)) {
                // Migration runs before Gson so the caption points reach it in array form; on
                // failure migrateJson returns the original text.
                mWordInfoJson = CaptionJsonMigrator.migrateJson(mWordInfoJson);
            }

            editor.wordInfos = gson.fromJson(mWordInfoJson, new TypeToken<List<WordInfoExt>>() {}.getType());
            editor.stickers = gson.fromJson(root.optString("mStickerInfos"), new TypeToken<List<StickerInfo>>() {
            }.getType());
            editor.uiConfiguration = gson.fromJson(root.optString("mUIConfiguration"),
                    new TypeToken<UIConfiguration>() {
                    }.getType());
            editor.exportConfiguration = gson.fromJson(root.optString("mExportConfiguration"),
                    new TypeToken<ExportConfiguration>() {
                    }.getType());
            editor.id = root.getInt("nId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return editor;
    }

    public boolean isReady() {
        // Always reports ready; no loading state is tracked here.
        return true;
    }


    public void onContextAttached(Context context) {

    }


    @Override
    public String toString() {
        return "VirtualImageInfo{ hash=" + hashCode() + "," + "mCollageInfos=" + collages + ", mEffectInfoList=" + effects + ", mBaseMediaObject=" + mediaObject +
                "\n" + ", " + "mScene=" + scene + ", mGaffitiList=" + graffitiList +
                ", mStickerInfos=" + stickers + ", mWordInfoList=" + wordInfos + ", mWaterMark=" + watermark + "}";
    }

}
