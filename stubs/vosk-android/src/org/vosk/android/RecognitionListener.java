// Stand-in for org.vosk.android.RecognitionListener of vosk-android (the AAR is not served here;
// the served com.alphacephei:vosk jar gives Model and Recognizer).
package org.vosk.android;

public interface RecognitionListener {
    void onPartialResult(String hypothesis);

    void onResult(String hypothesis);

    void onFinalResult(String hypothesis);

    void onError(Exception exception);

    void onTimeout();
}
