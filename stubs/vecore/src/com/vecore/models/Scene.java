// Stand-in for the VECore video SDK (com.vecore, closed, not served): a scene: the media shown together
// for a stretch of the timeline, with an optional background.
package com.vecore.models;

import com.vecore.exception.InvalidArgumentException;

import java.util.ArrayList;
import java.util.List;

public class Scene {
    private final List<MediaObject> media = new ArrayList<>();
    private MediaObject background;
    private Object tag;

    public MediaObject addMedia(String path) throws InvalidArgumentException {
        MediaObject object = new MediaObject(path);
        media.add(object);
        return object;
    }

    public Scene addMedia(MediaObject object) {
        media.add(object);
        return this;
    }

    public List<MediaObject> getAllMedia() {
        return media;
    }

    public MediaObject getBackground() {
        return background;
    }

    public void setBackground(MediaObject background) {
        this.background = background;
    }

    /** Nothing here sets a transition into the next scene: none. */
    public Transition getTransition() {
        return null;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** The longest of its media, in seconds. */
    public float getDuration() {
        float duration = 0;
        for (MediaObject object : media) {
            duration = Math.max(duration, object.getDuration());
        }
        return duration;
    }

    public Scene copy() {
        Scene copy = new Scene();
        for (MediaObject object : media) {
            copy.media.add(object.copy());
        }
        copy.background = background == null ? null : background.copy();
        copy.tag = tag;
        return copy;
    }
}
