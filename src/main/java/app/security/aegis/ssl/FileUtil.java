/*
 * Resolves the app-private "aegis" directory under getFilesDir, creating it when missing, and
 * looks for a keystore file inside it. findBksPath prefers the named root file found by listing
 * the directory and falls back to backup.bks, returning null when neither exists or the context is
 * null.
 */
package app.security.aegis.ssl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public class FileUtil {

    public static String getAegisDir(Context context) {
        if (context == null) {
            return null;
        }
        String aegisDirPath = context.getFilesDir().getAbsolutePath() + File.separator + "aegis";
        makeDirectory(aegisDirPath);
        return aegisDirPath;
    }

    /**
     * Returns -1 for an empty path or a failed mkdirs, 1 when the path already exists (even as a
     * regular file), and 0 when it was created; getAegisDir ignores this code.
     */
    public static int makeDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return -1;
        }
        File file = new File(path);
        if (file.exists()) {
            Log.w("FileUtil", "The directory  has already exists");
            return 1;
        }
        if (file.mkdirs()) {
            Log.d("FileUtil", "create directory  success");
            return 0;
        } else {
            Log.e("FileUtil", "create directory  failed");
            return -1;
        }
    }

    /**
     * 返回bks全路径，先在 files/aegis 目录中查找 hmsrootcas.bks，再查找同目录下的 backup.bks
     *
     * @param context 上下文
     * @return bks全路径
     */
    public static String findBksPath(Context context) {

        if (context == null) {
            return null;
        }

        String aegisPath = getAegisDir(context);

        File aegisDir = new File(aegisPath);
        // If the path exists but is not a directory, the listing is skipped and only the backup
        // check below runs.
        if (aegisDir.isDirectory()) {
            File[] aegisDirFiles = aegisDir.listFiles();

            if (aegisPath == null) {
                return null;
            }

            // 查找 aegis 目录下的 hmsrootcas.bks
            for (File file : aegisDirFiles) {
                // Exact, case-sensitive name comparison; the first match ends the search.
                if ("hmsrootcas.bks".equals(file.getName())) {
                    return file.getAbsolutePath();
                }
            }
        }

        // 检查 aegis 目录下的备份 bks 文件
        File filesBackup = new File(aegisPath, "backup.bks");
        if (filesBackup.exists()) {
            return filesBackup.getAbsolutePath();
        }
        return null;
    }
}
