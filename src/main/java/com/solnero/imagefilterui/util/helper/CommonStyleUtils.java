package com.solnero.imagefilterui.util.helper;

import com.solnero.imagefilterui.bean.model.StyleInfo;
import com.vecore.base.lib.utils.FileUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Reads a style folder: its config.json names the style's picture ("name", else the folder's name);
 * the frames are that picture (name.png, or name.apng split into frames), and the size is the
 * first frame's.
 */
public class CommonStyleUtils {

    public static void readConfig(File cfg, StyleInfo info) {
        File dir = cfg.getParentFile();
        String name = dir.getName();
        if (cfg.exists()) {
            try {
                name = new JSONObject(FileUtils.readTxtFile(cfg)).optString("name", name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        StyleAssetLoader.loadStyleFrames(name, dir, info);
        StyleAssetLoader.readStyleSize(info);
    }

    public static void parseStyleDir(File dir, StyleInfo info) {
        readConfig(new File(dir, "config.json"), info);
    }
}
