/*
 * Serialises a string-to-string map as a JSON object appended to a caller's StringBuilder, in the
 * map's iteration order.
 */
package com.google.android.gms.common.util;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Iterator;

public class JsonMapWriter {

    /**
     * Appends the map as a JSON object; keys and values are written without escaping.
     */
    public static void writeJsonObject(@NonNull StringBuilder sb, @NonNull HashMap<String, String> hashMap) {
        sb.append("{");
        // flag is true only before the first entry, so a comma precedes every entry but the first;
        // an empty map gives {}.
        boolean flag = true;
        for (Iterator<String> iterator = hashMap.keySet().iterator(); iterator.hasNext(); ) {
            String s = iterator.next();
            if (!flag) {
                sb.append(",");
            }
            String s1 = hashMap.get(s);
            sb.append("\"").append(s).append("\":");
            // A null value becomes the bare literal null, not a quoted string.
            if (s1 == null) {
                sb.append("null");
            } else {
                sb.append("\"").append(s1).append("\"");
            }
            flag = false;
        }

        sb.append("}");
    }
}
