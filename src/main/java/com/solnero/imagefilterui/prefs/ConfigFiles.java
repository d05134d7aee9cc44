/*
 * Reads and writes a project's config.json inside its base folder. writeConfig stores toJson
 * output and readConfig parses it back through fromJson, so the two round-trip.
 */
package com.solnero.imagefilterui.prefs;

import com.solnero.imagefilterui.bean.project.ImageProjectInfo;
import com.vecore.base.lib.utils.FileUtils;

import java.io.File;

public class ConfigFiles {

    /**
     * The folder here is the same path that writeConfig takes from getBasePath.
     */
    public static ImageProjectInfo readConfig(String baseFolder) {
        File baseFile = new File(baseFolder);
        File configFile = new File(baseFile, "config.json");
        return ImageProjectInfo.fromJson(FileUtils.readTxtFile(configFile));
    }

    public static void writeConfig(ImageProjectInfo projectInfo) {
        File baseFile = new File(projectInfo.getBasePath());
        File configFile = new File(baseFile, "config.json");
        String configFileStr = projectInfo.toJson();
        FileUtils.writeText2File(configFileStr, configFile);
    }
}
