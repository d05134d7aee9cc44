// Stand-in for the VECore video SDK (com.vecore, closed, not served): registers a custom effect package (a
// folder of effect files) and gives it an id; null when the folder isn't there.
package com.vecore;

import com.vecore.models.customfilter.IEffect;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class VECoreHelper {
    private static final Map<String, Integer> REGISTERED = new HashMap<>();

    public static synchronized IEffect registerEffect(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        Integer id = REGISTERED.get(path);
        if (id == null) {
            id = REGISTERED.size() + 1;
            REGISTERED.put(path, id);
        }
        int effectId = id;
        return () -> effectId;
    }
}
