// Stand-in for the editing SDK's AE template reader (com.dalrivio.lite): unpacks a downloaded
// template next to its zip and answers the template that the SDK's editor opens from there.
package com.dalrivio.lite.ae;

import com.dalrivio.lite.ae.model.AETemplateInfo;

import org.json.JSONException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AETemplateUtils {
    /** Null when the zip holds nothing; IOException when it cannot be read. */
    public static AETemplateInfo parseAE(String zipPath) throws JSONException, IOException {
        File dir = new File(zipPath.endsWith(".zip") ? zipPath.substring(0, zipPath.length() - 4) : zipPath + "_ae");
        int count = 0;
        try (ZipFile zip = new ZipFile(zipPath)) {
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                File out = new File(dir, entry.getName()).getCanonicalFile();
                if (!out.getPath().startsWith(dir.getCanonicalPath())) continue;
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) os.write(buffer, 0, n);
                }
                count++;
            }
        }
        if (count == 0) return null;
        AETemplateInfo info = new AETemplateInfo();
        info.setDataPath(dir.getAbsolutePath());
        return info;
    }
}
