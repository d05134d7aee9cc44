// Stand-in for ML Kit's internal Firelog event logger of mlkit_vision_common (no file of the tree holds it).
// It would upload ML Kit telemetry to Google's logging service, which is not rebuilt here: CompositeListener
// adds it when the options enable logging, and it drops the events it is given.
package com.google.android.gms.internal.mlkit_vision_common;

import android.content.Context;

final class EventLogger implements EventListener {
    EventLogger(Context context, CommonOptions options) {
    }

    @Override
    public void onEvent(Event event) {
    }
}
