/*
 * Pushes caption text to a listener in time windows: update checks the playback time against a
 * gate and starts at most one background job at a time. That job emits the of() text of each
 * stored segment overlapping [time, time + delay], then also emits the opening window when the
 * window runs past the last segment. setSegments stores the segments and passes info and labels to
 * the listener, so setCallback must come first for the listener to receive them.
 */
package animation.lottie;

import com.vecore.base.lib.utils.ThreadPoolUtils;
import com.vecore.models.internal.if_;
import com.vecore.utils.internal.double_;

import java.util.ArrayList;
import java.util.List;

class CaptionScheduler {
    private CaptionListener callback;
    /**
     * End of the most recently scheduled window, in the same unit as the time passed to update.
     */
    private float lastTime = 0.0f;
    private List<double_> segments;
    /**
     * Volatile so the pool thread's reset to false is seen by later update calls; only update sets
     * it true, which keeps at most one job in flight.
     */
    private volatile boolean running = false;
    private int delay = 3000;

    private void emitRange(float startTime, float endTime) {
        List<double_> segments = segmentsInRange(startTime, endTime);
        int count = segments.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                double_ textSegment = segments.get(i);
                callback.emitText(textSegment.of());
            }
            segments.clear();
        }
    }

    private List<double_> segmentsInRange(float startTime, float endTime) {
        List<double_> list = new ArrayList<>();
        int count = this.segments.size();
        for (int i = 0; i < count; i++) {
            double_ segment = this.segments.get(i);
            // A segment is kept when This() is at most endTime and thing() is at least startTime,
            // so one that only touches either edge still counts.
            if (segment.This() <= endTime && segment.thing() >= startTime) {
                list.add(segment);
            }
        }
        return list;
    }

    public void finish() {
        CaptionListener captionListener = this.callback;
        if (captionListener != null) {
            captionListener.finish();
        }
    }

    void update(final float time) {
        int currentDelay = this.delay;
        float nextTime = currentDelay + time;
        // With delay 3000, time 0 passes (0 < 1800) and sets lastTime to 3000; time 1000 fails
        // (3000 < 2800 is false); time 1300 passes (3000 < 3100). A run is thus due about every
        // 0.4 × delay.
        if (this.lastTime < time + currentDelay * 0.6) {
            this.lastTime = nextTime;
            // lastTime has already advanced, so a window arriving while a job is still running is
            // skipped, not queued.
            if (!this.running && this.segments != null) {
                this.running = true;
                ThreadPoolUtils.executeEx(new Runnable() {
                    @Override
                    public void run() {
                        // delay is read again on the pool thread, so a setFastMode call made in
                        // between changes this window's length.
                        float timeDelay = time + CaptionScheduler.this.delay;
                        CaptionScheduler.this.emitRange(time, timeDelay);
                        // Wrap around to the start once the window passes the last segment
                        if (CaptionScheduler.this.segments.size() - 1 >= 0 && timeDelay > CaptionScheduler.this.segments.get(CaptionScheduler.this.segments.size() - 1).thing()) {
                            CaptionScheduler.this.emitRange(0.0f, CaptionScheduler.this.delay);
                        }
                        CaptionScheduler.this.running = false;
                    }
                });
            }
        }
    }

    void setCallback(CaptionListener callback) {
        this.callback = callback;
    }

    /**
     * The listener is updated only when a callback is set; then setLabels gets the whole label
     * list followed by one addLabel call per label, or setLabels(null) when there are none.
     */
    void setSegments(List<double_> segments, List<double_> labels, if_ info) {
        this.segments = segments;
        if (this.callback != null) {
            this.callback.setInfo(info);
            int labelCount = labels.size();
            if (labelCount > 0) {
                ArrayList<String> strings = new ArrayList<>();
                for (int i = 0; i < labelCount; i++) {
                    strings.add(labels.get(i).of());
                }
                this.callback.setLabels(strings);
                for (int i = 0; i < labelCount; i++) {
                    this.callback.addLabel(strings.get(i));
                }
                return;
            }
            this.callback.setLabels(null);
        }
    }

    void setFastMode(boolean fastMode) {
        if (fastMode) {
            this.delay = 2000;
        } else {
            this.delay = 3000;
        }
    }

    public void reset(boolean changeTime) {
        // Zeroing lastTime guarantees the next update passes the gate; changeTime makes that
        // update happen at once from time 0.
        this.lastTime = 0.0f;
        if (changeTime) {
            update(0.0f);
        }
    }
}
