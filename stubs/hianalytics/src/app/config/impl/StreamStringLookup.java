// Stand-in for the AGConnect-style config reader the slice's ResourceConfig builds from a stream
// (the closed SDK is not in the build): reads the stream as one JSON object; a key such as "/a/b"
// walks the nested objects.
package app.config.impl;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

class StreamStringLookup implements StringLookup {
    private JSONObject root = new JSONObject();

    StreamStringLookup(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            root = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
    }

    @Override
    public String lookup(String key, String defaultValue) {
        JSONObject node = root;
        String[] parts = key.substring(1).split("/");
        for (int i = 0; i < parts.length - 1; i++) {
            node = node.optJSONObject(parts[i]);
            if (node == null) {
                return defaultValue;
            }
        }
        Object value = node.opt(parts[parts.length - 1]);
        return value == null || value instanceof JSONObject ? defaultValue : String.valueOf(value);
    }
}
