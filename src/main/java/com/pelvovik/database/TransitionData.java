package com.pelvovik.database;

import com.pelvovik.model.TransitionInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/** The transitions downloaded so far, by address, with where each is kept. */
public class TransitionData {
    private static final TransitionData instance = new TransitionData();
    private final Map<String, TransitionInfo> downloaded = new LinkedHashMap<>();

    public static TransitionData getInstance() {
        return instance;
    }

    /** Keeps info in place of any earlier download of the same address. */
    public synchronized void replace(TransitionInfo info) {
        downloaded.put(info.getUrl(), info);
    }

    /** The download of url, or null. */
    public synchronized TransitionInfo query(String url) {
        return downloaded.get(url);
    }
}
