package com.pelvovik.fragment.recorder;

/**
 * What the camera menu asks of its screen. getMenuStatue: 0 normal, 1 recording, 2 merging; isNext:
 * whether the recorded clips may go on to the editor.
 */
public interface RecorderMenuListener {
    int getMenuStatue();

    boolean isNext();

    void onCancel();

    void onBeauty();

    void onFilter();

    void onFlash();

    void onSwitch();

    void onMusic();

    void onDeleteMusic();

    void onDelay(int seconds);

    void onSpeed(double speed);

    void onRecorder(boolean photo);

    void onDeleteFile(int position);

    void onNext();
}
