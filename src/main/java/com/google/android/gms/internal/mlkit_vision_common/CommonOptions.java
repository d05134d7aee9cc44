package com.google.android.gms.internal.mlkit_vision_common;

/**
 * Options that decide whether the vision-common event logger is created, and under which version
 * and library name.
 */
public abstract class CommonOptions {
    public abstract boolean isEnabled();

    public abstract int getVersion();

    public abstract String getLibraryName();

    /**
     * Returns a builder preset with library name "vision-common", Firelog enabled and event type
     * 1.
     */
    public static oo00 createDefault(String str) {
        LogEventBuilder builder = new LogEventBuilder();
        
        builder.setLibraryName("vision-common");
        builder.OooO00o(true);
        builder.OooO0O0(1);
        
        return builder;
    }
}
