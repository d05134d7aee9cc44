// Stand-in for the VECore video SDK (com.vecore, closed, not served): draws over each preview frame;
// returns the texture to show.
package com.vecore.listener;

import com.vecore.models.ExtraDrawFrame;

public interface ExtraDrawFrameListener {
    long onDrawFrame(ExtraDrawFrame frame, long ptsTime, Object extra);
}
