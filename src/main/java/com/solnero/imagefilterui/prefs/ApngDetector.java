package com.solnero.imagefilterui.prefs;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Tells an animated PNG: the frame count of its acTL chunk, 0 for a still or unreadable picture.
 */
public class ApngDetector {

    public static int getFrameCount(File file) {
        if (file == null || !file.isFile()) {
            return 0;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.skipBytes(8);
            while (true) {
                int length = in.readInt();
                int type = in.readInt();
                if (type == 0x6163544C) { // acTL
                    return in.readInt();
                }
                if (type == 0x49444154 || type == 0x49454E44) { // IDAT, IEND: acTL comes before
                    return 0;
                }
                in.skipBytes(length + 4);
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
