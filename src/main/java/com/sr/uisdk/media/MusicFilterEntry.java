/*
 * Pairs a name with a MusicFilterType; both are fixed at construction and read through getters,
 * with no null checks.
 */
package com.sr.uisdk.media;

import com.welnelin.api.MusicFilterType;

public class MusicFilterEntry {
    private MusicFilterType filterType;
    private String name;

    public MusicFilterEntry(String name,MusicFilterType filterType) {
        this.name = name;
        this.filterType = filterType;
    }

    public MusicFilterType getFilterType() {
        return filterType;
    }

    public String getName() {
        return name;
    }
}
