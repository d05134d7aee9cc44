// Stand-in for the screen-capture SDK (com.welnelin.api, closed, not served): the voice effects of a capture's sound.
package com.welnelin.api;

public enum MusicFilterType {
    MUSIC_FILTER_NORMAL, MUSIC_FILTER_BOY, MUSIC_FILTER_GIRL, MUSIC_FILTER_MONSTER, MUSIC_FILTER_CARTOON,
    MUSIC_FILTER_REVERB, MUSIC_FILTER_ECHO, MUSIC_FILTER_ROOM, MUSIC_FILTER_DANCE, MUSIC_FILTER_KTV,
    MUSIC_FILTER_FACTORY, MUSIC_FILTER_ARENA;

    /** The type at this ordinal. */
    public static MusicFilterType valueOf(int ordinal) {
        return values()[ordinal];
    }
}
