// Stand-in for the HiAnalytics SDK's system-config file reader (the slice names it
// app.storage.ConfigFile; the closed SDK is not in the build): the trimmed content of the file at
// the given path, "" when there is none.
package app.storage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ConfigFile {
    public static String read(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return "";
        }
    }
}
