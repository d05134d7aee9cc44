package com.google.android.gms.internal.mlkit_vision_common;

/**
 * Options that decide whether the vision-common event logger is created, and under which Firelog
 * event type and library name.
 */
public abstract class CommonOptions {
    public abstract boolean isFirelogEnabled();

    public abstract int getFirelogEventType();

    public abstract String getLibraryName();

    /**
     * Returns a builder preset with library name "vision-common", Firelog enabled and event type
     * 1.
     */
    public static CommonOptionsBuilder createDefault(String str) {
        LogEventBuilder builder = new LogEventBuilder();
        
        builder.setLibraryName("vision-common");
        builder.setEnableFirelog(true);
        builder.setFirelogEventType(1);
        
        return builder;
    }
}
