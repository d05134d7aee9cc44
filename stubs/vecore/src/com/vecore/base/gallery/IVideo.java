// Stand-in for the VECore video SDK (com.vecore, closed, not served): one video of the device media store.
package com.vecore.base.gallery;

public interface IVideo extends IImage {
    /** Duration in milliseconds, as the media store has it. */
    long getDuration();
}
