// Stand-in for the VECore video SDK (com.vecore, closed, not served): a player of a built editor, and
// what it tells its listener. Times are seconds.
package com.vecore;

public interface PlayerControl {
    void start();

    void pause();

    void stop();

    void seekTo(float seconds);

    float getCurrentPosition();

    float getDuration();

    boolean isPlaying();

    interface PlayerListener {
        void onPlayerPrepared();

        void onPlayerCompletion();

        void onGetCurrentPosition(float position);

        default boolean onPlayerError(int what, int extra) {
            return false;
        }
    }
}
