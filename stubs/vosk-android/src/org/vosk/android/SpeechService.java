// Stand-in for org.vosk.android.SpeechService of vosk-android (not served here): records the
// microphone with AudioRecord and feeds it to the served org.vosk.Recognizer, answering on the
// main thread.
package org.vosk.android;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import org.vosk.Recognizer;

import java.io.IOException;

public class SpeechService {
    private final Recognizer recognizer;
    private final int bufferSize;
    private final AudioRecord recorder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Thread thread;
    private volatile boolean paused;
    private volatile boolean running;

    @SuppressLint("MissingPermission")
    public SpeechService(Recognizer recognizer, float sampleRate) throws IOException {
        this.recognizer = recognizer;
        bufferSize = Math.round(sampleRate * 0.2f);
        recorder = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, (int) sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);
        if (recorder.getState() == AudioRecord.STATE_UNINITIALIZED) {
            recorder.release();
            throw new IOException("Failed to initialize recorder. Microphone might be already in use.");
        }
    }

    /**
     * Unlike vosk-android, this stub has no timeout overload, so onTimeout is never called.
     */
    public boolean startListening(final RecognitionListener listener) {
        if (thread != null) return false;
        running = true;
        thread = new Thread(() -> {
            // Unlike vosk-android, nothing checks here that recording really started, so a busy
            // microphone raises no onError.
            recorder.startRecording();
            short[] buffer = new short[bufferSize];
            while (running) {
                int n = recorder.read(buffer, 0, buffer.length);
                if (n < 0) {
                    mainHandler.post(() -> listener.onError(new IOException("error reading audio buffer")));
                    break;
                }
                if (paused) continue;
                if (recognizer.acceptWaveForm(buffer, n)) {
                    final String result = recognizer.getResult();
                    mainHandler.post(() -> listener.onResult(result));
                } else {
                    final String partial = recognizer.getPartialResult();
                    mainHandler.post(() -> listener.onPartialResult(partial));
                }
            }
            recorder.stop();
            // This is posted even while paused; vosk-android skips the final result when paused.
            final String last = recognizer.getFinalResult();
            mainHandler.post(() -> listener.onFinalResult(last));
        });
        thread.start();
        return true;
    }

    public void setPause(boolean paused) {
        this.paused = paused;
    }

    public boolean stop() {
        if (thread == null) return false;
        running = false;
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        thread = null;
        return true;
    }

    public void shutdown() {
        recorder.release();
    }
}
