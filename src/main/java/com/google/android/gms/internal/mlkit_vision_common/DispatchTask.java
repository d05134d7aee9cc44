/*
 * Runnable that holds an event, a LogContext and a name, and when run passes all three to the
 * dispatcher's dispatch method; the byte array argument is not stored.
 */
package com.google.android.gms.internal.mlkit_vision_common;

public final class DispatchTask implements Runnable {
    public final EventDispatcher logger;
    public final Event event;
    public final LogContext context;
    public final String name;

    public DispatchTask(EventDispatcher eventDispatcher, Event event, LogContext context, String name, byte[] unused) {
        this.logger = eventDispatcher;
        this.event = event;
        this.context = context;
        this.name = name;
    }

    @Override
    public final void run() {
        this.logger.dispatch(this.event, this.context, this.name);
    }
}
