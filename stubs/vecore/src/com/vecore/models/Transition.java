// Stand-in for the VECore video SDK (com.vecore, closed, not served): a transition between two scenes.
package com.vecore.models;

public class Transition {
    private final TransitionType type;
    private float duration;

    public Transition(TransitionType type, float duration) {
        this.type = type;
        this.duration = duration;
    }

    public TransitionType getType() {
        return type;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }
}
