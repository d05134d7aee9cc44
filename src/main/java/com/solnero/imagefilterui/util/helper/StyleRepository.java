/*
 * Supplies StyleInfo objects for text styles. These are a built-in default unpacked from the app's
 * assets, cached downloaded styles found by resource id, and a style read from a local directory.
 * A lazily created singleton holds the local path, while the cached list is static and shared.
 * loadDefaultStyle checks the cache first. If nothing matches, it copies the bundled zip out of
 * the assets and unzips it when needed, then parses config.json into a new StyleInfo.
 */
package com.solnero.imagefilterui.util.helper;

import android.content.Context;
import android.text.TextUtils;

import com.solnero.imagefilterui.bean.model.StyleInfo;
import com.solnero.imagefilterui.prefs.AppPrefs;
import com.lannovo.utils.PathUtils;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;

public class StyleRepository {

    // extracted assets at or before this time are refreshed from the apk
    private static final long cutoffTime = new BigDecimal("1568603370000").longValue();
    public static final int stylePid = -705793796;

    /**
     * Shared by all callers; findDownloadedStyle only reads it.
     */
    private static ArrayList<StyleInfo> cachedStyles = new ArrayList<>();
    private static StyleRepository instance;

    private String localStylePath;

    /**
     * Creates the single instance on the first call; there is no locking.
     */
    public static StyleRepository getInstance() {
        if (instance == null) {
            instance = new StyleRepository();
        }
        return instance;
    }

    private StyleRepository() {
    }

    public StyleInfo loadDefaultStyle() {
        String config = "1000001";
        // 默认保持一个 从assets拿 解压
        StyleInfo defaultstyle = getInstance().findDownloadedStyle(config);
        if (defaultstyle == null) {
            Context context = AppPrefs.getContext();
            String assetPath = PathUtils.getAssetPath();
            File srcFile = new File(assetPath, "text_sample" + ".zip");
            String assetpath = PathUtils.getFilePath(srcFile);
            if (srcFile.exists()) {
                // A zip modified at or before the cutoff is deleted and copied again from the
                // assets; a newer zip is kept as is.
                if (srcFile.lastModified() <= cutoffTime) {
                    srcFile.delete();
                    CoreUtils.assetRes2File(context.getAssets(), "text_sample" + ".zip", assetpath);
                }
            } else {
                CoreUtils.assetRes2File(context.getAssets(), "text_sample" + ".zip", assetpath);
            }

            File localDir = new File(assetPath, "text_sample");
            String unzipPath = null;
            // The zip is unzipped only when the extracted folder is missing or not newer than the
            // cutoff. Otherwise unzipPath stays null and the existing folder is used.
            if (localDir.exists()) {
                if (localDir.lastModified() <= cutoffTime) {
                    localDir.delete();
                    try {
                        unzipPath = FileUtils.unzip(assetpath, PathUtils.getFilePath(assetPath));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    unzipPath = FileUtils.unzip(assetpath, PathUtils.getFilePath(assetPath));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // When unzip reports a path, that path replaces the default folder location.
            if (!TextUtils.isEmpty(unzipPath)) {
                localDir = new File(unzipPath);
            }
            // A new default is built on each call that finds no cache match; it is not added to
            // the cache here.
            defaultstyle = new StyleInfo(true);
            defaultstyle.pid = stylePid;
            File cfg = new File(localDir, "config.json");
            defaultstyle.mlocalpath = PathUtils.getFilePath(localDir);
            defaultstyle.resourceId = "1000001";
            defaultstyle.category = "16239885";
            CommonStyleUtils.readConfig(cfg, defaultstyle);
        }
        return defaultstyle;
    }

    /**
     * Returns the first cached style whose id matches and whose local path still exists, so styles
     * whose files are gone are skipped. It returns null for an empty id, an empty cache, no match,
     * or an exception during the scan.
     */
    public StyleInfo findDownloadedStyle(String resid) {
        if (TextUtils.isEmpty(resid))
            return null;
        try {
            if (cachedStyles.size() != 0) {
                for(StyleInfo info : cachedStyles) {
                    if (resid.equals(info.resourceId) && FileUtils.isExist(info.mlocalpath)) {
                        return info;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null unless localStylePath names an existing path; otherwise it builds a new
     * downloaded style from that directory.
     */
    public StyleInfo loadLocalStyle() {
        if (FileUtils.isExist(localStylePath)) {
            StyleInfo localinfo = new StyleInfo(true);
            fillStyleInfo(localinfo, localStylePath);
            return localinfo;
        }
        return null;
    }

    /**
     * Marks info as downloaded and records its folder, then lets CommonStyleUtils parse the
     * folder's contents into it.
     */
    public void fillStyleInfo(StyleInfo info, String localDir) {
        info.isdownloaded = true;
        info.mlocalpath = localDir;
        CommonStyleUtils.parseStyleDir(new File(localDir), info);
    }
}
