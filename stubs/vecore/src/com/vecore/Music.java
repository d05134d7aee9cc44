// Stand-in for the VECore video SDK (com.vecore, closed, not served): an audio track (a music file, or
// the sound of a video) with its trim and speed.
package com.vecore;

public class Music {
    private final String path;
    private float trimStart;
    private float trimEnd;
    private float speed = 1f;

    Music(String path) {
        this.path = path;
    }

    public String getMusicPath() {
        return path;
    }

    public void setTimeRange(float start, float end) {
        trimStart = start;
        trimEnd = end;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
