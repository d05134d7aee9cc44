package com.pelvovik.fragment.recorder;

import java.util.ArrayList;

/** What the camera screen tells its menu: recording time, flash, music, recording state and the saved files. */
public interface MenuListener {
    void screenDuration(String time, int fps);

    void setEnabledFlash(boolean enabled);

    void setMusic(String path);

    void setRecorderUI(boolean isVisibility);

    void setSaveFile(ArrayList<String> fileNames);
}
