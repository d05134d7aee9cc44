// Stand-in for the VECore video SDK (com.vecore, closed, not served): the audio editor: tracks and an
// export, which writes its output file from its first track's file.
package com.vecore;

import android.content.Context;

import com.vecore.exception.InvalidArgumentException;
import com.vecore.listener.ExportListener;
import com.vecore.models.AudioConfig;

import java.util.ArrayList;
import java.util.List;

public class VirtualAudio extends BaseVirtual {
    private final List<Music> musics = new ArrayList<>();

    public VirtualAudio(Context context) {
    }

    public Music addMusic(String path) {
        Music music = new Music(path);
        musics.add(music);
        return music;
    }

    public void addMusic(Music music) {
        if (!musics.contains(music)) {
            musics.add(music);
        }
    }

    public void addMusic(Music music, boolean fromVideo) throws InvalidArgumentException {
        if (music == null) {
            throw new InvalidArgumentException("no track");
        }
        addMusic(music);
    }

    public void build() {
    }

    public void export(Context context, String outputPath, AudioConfig config, ExportListener listener) {
        exportFirstSource(context, outputPath, listener);
    }

    @Override
    protected String firstSource() {
        return musics.isEmpty() ? null : musics.get(0).getMusicPath();
    }
}
