// Stand-in for the VECore video SDK (com.vecore, closed, not served): one caption segment of an animation
// (its obfuscated name): the text of() shown from This() to thing(), in seconds.
package com.vecore.utils.internal;

public class double_ {
    private final String text;
    private final float start;
    private final float end;

    public double_(String text, float start, float end) {
        this.text = text;
        this.start = start;
        this.end = end;
    }

    public String of() {
        return text;
    }

    public float This() {
        return start;
    }

    public float thing() {
        return end;
    }
}
