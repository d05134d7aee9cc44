// Stand-in for ML Kit's internal event-listener type of mlkit_vision_common (no file of the tree holds it),
// written from its users: CompositeListener implements it and hands each event on through onEvent.
package com.google.android.gms.internal.mlkit_vision_common;

interface EventListener {
    void onEvent(Event event);
}
