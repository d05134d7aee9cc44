// Stand-in for the VECore video SDK (com.vecore, closed, not served): ExtraDrawFrameListener.
package com.vecore.listener;

public interface ExtraDrawFrameListener {
}
