// Stand-in for the VECore video SDK (com.vecore, closed, not served): one use of a registered effect on
// the timeline (seconds).
package com.vecore.models;

public class EffectInfo {
    private final int effectId;
    private float timelineFrom;
    private float timelineTo;

    public EffectInfo(int effectId) {
        this.effectId = effectId;
    }

    public void setTimelineRange(float from, float to) {
        timelineFrom = from;
        timelineTo = to;
    }

    public EffectInfo copy() {
        EffectInfo copy = new EffectInfo(effectId);
        copy.setTimelineRange(timelineFrom, timelineTo);
        return copy;
    }
}
