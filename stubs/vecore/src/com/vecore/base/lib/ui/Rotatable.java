// Stand-in for the VECore video SDK (com.vecore, closed, not served): a view that turns with the device
// orientation (degrees).
package com.vecore.base.lib.ui;

public interface Rotatable {
    void setOrientation(int orientation);
}
