package com.zaltevio.inscriptionuimodule;

import com.sun.jna.Pointer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.vosk.LibVosk;
import org.vosk.LogLevel;
import org.vosk.Model;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The served vosk jar loads libvosk through JNA; the JVM under test has no build of it for every
 * platform (none for linux-aarch64), so its calls answer here: the board's log level does nothing, a
 * model opens when its folder holds am/final.mdl, a recognizer needs an opened model, and each
 * audio buffer ends an utterance whose text a test queued in {@link #heard}.
 */
@Implements(LibVosk.class)
public class ShadowLibVosk {
    public static final Queue<String> heard = new ConcurrentLinkedQueue<>();
    private static String last = "";

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void setLogLevel(LogLevel level) {
    }

    @Implementation
    protected static Pointer vosk_model_new(String path) {
        return new File(path, "am/final.mdl").isFile() ? new Pointer(1) : null;
    }

    @Implementation
    protected static Pointer vosk_recognizer_new(Model model, float sampleRate) {
        return model != null && model.getPointer() != null ? new Pointer(2) : null;
    }

    @Implementation
    protected static boolean vosk_recognizer_accept_waveform_s(Pointer recognizer, short[] data, int len) {
        String text = heard.poll();
        if (text == null) return false;
        last = text;
        return true;
    }

    @Implementation
    protected static String vosk_recognizer_result(Pointer recognizer) {
        return "{\"text\" : \"" + last + "\"}";
    }

    @Implementation
    protected static String vosk_recognizer_partial_result(Pointer recognizer) {
        return "{\"partial\" : \"\"}";
    }

    @Implementation
    protected static String vosk_recognizer_final_result(Pointer recognizer) {
        return "{\"text\" : \"\"}";
    }
}
