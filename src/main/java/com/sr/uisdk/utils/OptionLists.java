/*
 * Builds the option lists for the recording settings by pairing each localized label from a
 * string-array resource with the value the recorder uses. The effect list maps twelve labels to
 * filter types, and the noise-suppression list maps five labels to levels -1 through 3.
 * RecordHelper picks one entry from each list using the index stored in SrConfig, so list order is
 * the link between stored settings and recorder values.
 */
package com.sr.uisdk.utils;

import android.content.Context;

import com.sr.uisdk.R;
import com.sr.uisdk.media.MusicFilterEntry;
import com.sr.uisdk.media.NamedCount;
import com.welnelin.api.MusicFilterType;

import java.util.ArrayList;
import java.util.List;

public class OptionLists {
    /**
     * Position matters: an entry's index is the value stored as the effect setting.
     * R.array.sr_effect must hold at least twelve items in this order, or the fixed indexes throw
     * ArrayIndexOutOfBoundsException.
     */
    public static List<MusicFilterEntry> getEffectOptions(Context context) {
        List<MusicFilterEntry> musicFilterEntries = new ArrayList<>();
        String[] sr_effect = context.getResources().getStringArray(R.array.sr_effect);
        musicFilterEntries.add(new MusicFilterEntry(sr_effect[0], MusicFilterType.MUSIC_FILTER_NORMAL));
        musicFilterEntries.add(new MusicFilterEntry(sr_effect[1], MusicFilterType.MUSIC_FILTER_BOY));
        musicFilterEntries.add(new MusicFilterEntry(sr_effect[2], MusicFilterType.MUSIC_FILTER_GIRL));
        musicFilterEntries.add(new MusicFilterEntry(sr_effect[3], MusicFilterType.MUSIC_FILTER_MONSTER));
        musicFilterEntries.add(new MusicFilterEntry(sr_effect[4], MusicFilterType.MUSIC_FILTER_CARTOON));
        musicFilterEntries.add(new MusicFilterEntry(sr_effect[5], MusicFilterType.MUSIC_FILTER_REVERB));
        musicFilterEntries.add(new MusicFilterEntry(sr_effect[6], MusicFilterType.MUSIC_FILTER_ECHO));
        musicFilterEntries.add(new MusicFilterEntry(sr_effect[7], MusicFilterType.MUSIC_FILTER_ROOM));
        musicFilterEntries.add(new MusicFilterEntry(sr_effect[8], MusicFilterType.MUSIC_FILTER_DANCE));
        musicFilterEntries.add(new MusicFilterEntry(sr_effect[9], MusicFilterType.MUSIC_FILTER_KTV));
        musicFilterEntries.add(new MusicFilterEntry(sr_effect[10], MusicFilterType.MUSIC_FILTER_FACTORY));
        musicFilterEntries.add(new MusicFilterEntry(sr_effect[11], MusicFilterType.MUSIC_FILTER_ARENA));
        return musicFilterEntries;
    }

    /**
     * Stored index 0 maps to count -1, and indexes 1 to 4 map to 0 through 3. For example, index 2
     * yields count 1, which buildConfig passes to setNsLevel.
     */
    public static List<NamedCount>getNsOptions(Context context){
        List<NamedCount> nsLevel = new ArrayList<>();
        String[] ns_level = context.getResources().getStringArray(R.array.sr_ns_level);
        nsLevel.add(new NamedCount(ns_level[0], -1));
        nsLevel.add(new NamedCount(ns_level[1], 0));
        nsLevel.add(new NamedCount(ns_level[2], 1));
        nsLevel.add(new NamedCount(ns_level[3], 2));
        nsLevel.add(new NamedCount(ns_level[4], 3));
        return nsLevel;
    }
}
