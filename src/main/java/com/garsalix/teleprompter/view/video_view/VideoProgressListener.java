package com.garsalix.teleprompter.view.video_view;

/**
 * Playback events of the app's video views: started, progress and seek positions (ms), stopped.
 */
public interface VideoProgressListener {
    void onStart();

    void onProgress(int position);

    void onSeek(int position);

    void onStop();
}
