package com.pelvovik.model.template;

import com.pelvovik.model.template.bean.TemplateBase;
import com.vecore.base.lib.utils.FileUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * An unpacked template folder: readInfo checks its config.json (a JSON object).
 */
public class TemplateInfo {
    private TemplateBase mBase;

    /** False when the folder has no readable config.json. */
    public boolean readInfo(String dir) {
        File config = new File(dir, "config.json");
        if (!config.isFile()) {
            return false;
        }
        try {
            new JSONObject(FileUtils.readTxtFile(config));
            mBase = new TemplateBase();
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public TemplateBase getBase() {
        return mBase;
    }
}
