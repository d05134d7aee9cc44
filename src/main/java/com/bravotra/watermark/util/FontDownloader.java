/*
 * Loads the font catalogue and fetches font files. fetchFontList posts a form request on a pool
 * thread, turns each entry of the reply's data array into a TtfInfo with its local path set, and
 * hands the list back on the main thread. downloadFont sets the path again under the folder it is
 * given, then starts the transfer. Both name the file from the font URL, so the two paths match
 * only when the caller passes the app's external font folder.
 */
package com.bravotra.watermark.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bravotra.watermark.bean.TtfInfo;
import com.elvivik.allcommon.config.ApiConfig;
import com.vecore.VECore;
import com.vecore.base.downfile.utils.DownLoadUtils;
import com.vecore.base.downfile.utils.IDownListener;
import com.vecore.base.http.MD5;
import com.vecore.base.lib.utils.ThreadPoolUtils;
import com.vecore.base.net.HttpClient;
import com.vecore.base.http.NameValuePair;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

/**
 * The fonts of the template editor: the list comes from the material server's file manager
 * (type "font"), and each font file is downloaded on demand into the app's "font" folder.
 */
public class FontDownloader {
    static final String FONT_LIST_URL = ApiConfig.INSTANCE.getVeSystemUrl() + "filemanage/file/appData";

    public interface FontListCallback {
        void onFontList(ArrayList<TtfInfo> fonts);
    }

    /** Fetches the list off the main thread and answers on it; an empty list when it fails. */
    public static void fetchFontList(Context context, FontListCallback callback) {
        File dir = context.getExternalFilesDir("font");
        // Bound to the main looper, so the callback runs on the main thread whichever thread
        // called this.
        Handler main = new Handler(Looper.getMainLooper());
        ThreadPoolUtils.executeEx(() -> {
            ArrayList<TtfInfo> fonts = new ArrayList<>();
            try {
                String result = HttpClient.post(FONT_LIST_URL,
                        new NameValuePair("type", "font"),
                        new NameValuePair("os", "android"),
                        new NameValuePair("ver", VECore.getVersionCode() + ""));
                // An empty reply, or one without a data array, leaves data null, so the loop is
                // skipped and an empty list is returned.
                JSONArray data = TextUtils.isEmpty(result) ? null : new JSONObject(result).optJSONArray("data");
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    TtfInfo info = new TtfInfo();
                    info.setId(item.optInt("id"));
                    info.setCode(item.optString("name"));
                    info.setUrl(item.optString("file"));
                    info.setIcon(item.optString("cover"));
                    info.timeunix = item.optLong("updatetime");
                    info.index = i;
                    info.setLocalPath(new File(dir, fileName(info)).getPath());
                    fonts.add(info);
                }
            } catch (Exception e) {
                // Entries parsed before an exception stay in the list, so a failure partway
                // through the array yields a partial list.
                e.printStackTrace();
            }
            main.post(() -> callback.onFontList(fonts));
        });
    }

    public static void downloadFont(Context context, String dir, TtfInfo info, IDownListener listener) {
        info.setLocalPath(new File(dir, fileName(info)).getPath());
        new DownLoadUtils(context, info.id, info.url, info.getLocalPath()).DownFile(listener);
    }

    /**
     * The MD5 of the URL plus .ttf, so the same URL always maps to the same file name.
     */
    private static String fileName(TtfInfo info) {
        return MD5.getMD5(info.url) + ".ttf";
    }
}
