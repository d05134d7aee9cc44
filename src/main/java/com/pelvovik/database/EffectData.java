package com.pelvovik.database;

import com.pelvovik.model.EffectFilterInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/** The effects downloaded so far, by download address, with where each is kept. */
public class EffectData {
    private static final EffectData instance = new EffectData();
    private final Map<String, EffectFilterInfo> downloaded = new LinkedHashMap<>();

    public static EffectData getInstance() {
        return instance;
    }

    /** Keeps info in place of any earlier download of the same address. */
    public synchronized void replace(EffectFilterInfo info) {
        downloaded.put(info.getFile(), info);
    }
}
