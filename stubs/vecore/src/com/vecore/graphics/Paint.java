// Stand-in for the VECore video SDK (com.vecore, closed, not served): its paint, the platform's.
package com.vecore.graphics;

public class Paint extends android.graphics.Paint {
    public Paint() {
    }

    public Paint(int flags) {
        super(flags);
    }
}
