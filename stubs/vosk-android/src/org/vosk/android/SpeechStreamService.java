// Stand-in for org.vosk.android.SpeechStreamService of vosk-android (not served here). The code
// declares one but never starts it; it only stops it.
package org.vosk.android;

public class SpeechStreamService {
    public boolean stop() {
        return false;
    }
}
