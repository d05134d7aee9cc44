/*
 * Passes each event to a list of listeners in insertion order on the caller's thread. The
 * constructor adds an EventLogger only when the options enable Firelog; otherwise the list stays
 * empty and onEvent does nothing.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompositeListener implements EventListener {
    @VisibleForTesting
    final List listeners = new ArrayList();

    public CompositeListener(Context context, CommonOptions commonOptions) {
        if (commonOptions.isFirelogEnabled()) {
            this.listeners.add(new EventLogger(context, commonOptions));
        }
    }

    @Override
    public final void onEvent(Event event) {
        Iterator iter = this.listeners.iterator();
        
        while (iter.hasNext()) {
            ((EventListener) iter.next()).onEvent(event);
        }
    }
}
