package com.pelvovik.fragment.recorder;

/** A camera menu fragment is done (its "OK" or back). */
public interface OnRecorderFragmentListener {
    void onSure();
}
