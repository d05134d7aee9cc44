// Stand-in for ML Kit's internal event dispatcher type of mlkit_vision_common (no file of the tree holds
// it), written from its one user: DispatchTask runs dispatch(event, context, name) on it.
package com.google.android.gms.internal.mlkit_vision_common;

interface EventDispatcher {
    void dispatch(Event event, LogContext context, String name);
}
