// Stand-in for the editing SDK's file helpers (com.dalrivio.publik.utils): only the members the app calls.
package com.dalrivio.publik.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileUtils {
    public static byte[] readFileByBytes(String path) throws IOException {
        return Files.readAllBytes(new File(path).toPath());
    }
}
