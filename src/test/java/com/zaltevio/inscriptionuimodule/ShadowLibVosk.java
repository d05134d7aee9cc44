package com.zaltevio.inscriptionuimodule;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.vosk.LibVosk;
import org.vosk.LogLevel;

/**
 * The served vosk jar loads libvosk through JNA; the JVM under test has no build of it for every
 * platform (none for linux-aarch64), so the board's one call into it at start does nothing here.
 */
@Implements(LibVosk.class)
public class ShadowLibVosk {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void setLogLevel(LogLevel level) {
    }
}
