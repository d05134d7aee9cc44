package com.pelvovik.listener;

import android.widget.FrameLayout;

import com.pelvovik.handler.edit.EditDataHandler;
import com.vecore.VirtualVideo;
import com.vecore.models.Scene;

/**
 * What the editor screen hands its menu fragments: the preview (its overlay container, play
 * position, pause), the edited video and current scene, the undo steps, and the position listeners.
 */
public interface VideoHandlerListener {
    void registerPositionListener(PreviewPositionListener listener);

    void unregisterPositionListener(PreviewPositionListener listener);

    FrameLayout getContainer();

    EditDataHandler getParamHandler();

    int getCurrentPosition();

    /** The current scene's start and end on the timeline (ms). */
    int[] getIndexTime();

    VirtualVideo getEditorVideo();

    Scene getCurrentScene();

    void onVideoPause();

    void onSure(boolean refresh);
}
