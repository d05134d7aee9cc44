// Stand-in for the VECore video SDK (com.vecore, closed, not served): file helpers (existence, text read
// and write, delete, unzip, copy, free space), done for real with the JDK.
package com.vecore.base.lib.utils;

import android.content.Context;
import android.net.Uri;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {
    public static boolean isExist(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    public static boolean isExist(File file) {
        return file != null && file.exists();
    }

    /** A file path, or a content:// uri that the resolver can open. */
    public static boolean isExist(Context context, String path) {
        if (path != null && path.startsWith("content://")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
                return in != null;
            } catch (Exception e) {
                return false;
            }
        }
        return isExist(path);
    }

    public static long getAvailableMB(String path) {
        try {
            StatFs stat = new StatFs(path);
            return stat.getAvailableBytes() / (1024 * 1024);
        } catch (Exception e) {
            return 0;
        }
    }

    public static String readTxtFile(String path) {
        return readTxtFile(new File(path));
    }

    public static String readTxtFile(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] readFileByBytes(String path) throws IOException {
        return Files.readAllBytes(new File(path).toPath());
    }

    public static boolean writeText2File(String text, String path) {
        return writeText2File(text, new File(path));
    }

    public static boolean writeText2File(String text, File file) {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void deleteAll(String path) {
        if (path != null) {
            deleteAll(new File(path));
        }
    }

    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    /** Unpacks the zip into destDir and returns destDir. */
    public static String unzip(String zipPath, String destDir) throws IOException {
        File dest = new File(destDir);
        dest.mkdirs();
        String root = dest.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("zip entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    out.getParentFile().mkdirs();
                    copy(zip, out);
                }
            }
        }
        return dest.getAbsolutePath();
    }

    /** Copies src to dest on the calling thread, then runs onCopied (may be null). */
    public static boolean syncCopyFile(File src, File dest, Runnable onCopied) {
        try (InputStream in = new FileInputStream(src)) {
            if (dest.getParentFile() != null) {
                dest.getParentFile().mkdirs();
            }
            copy(in, dest);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (onCopied != null) {
            onCopied.run();
        }
        return true;
    }

    private static void copy(InputStream in, File dest) throws IOException {
        try (OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
