// Stand-in for the HiAnalytics SDK's file helper (the slice names it app.util.FileUtil; the closed
// SDK is not in the build): reads a whole UTF-8 file, "" when it cannot be read.
package app.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtil {
    public static String readFile(String dir, String fileName) {
        try {
            return new String(Files.readAllBytes(new File(dir, fileName).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
