package com.pelvovik.demo.live;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelvovik.model.SoundInfo;

/**
 * The live room's state shared by its menus: camera off or on, full screen or picture-in-picture,
 * background segmentation (green screen or AI) and the music; "music" is posted on the status when
 * the music changes.
 */
public class LiveRoomViewModel extends ViewModel {

    /** What the room holds besides the camera: its music. */
    public static class LiveRoomData {
        private SoundInfo music;

        public SoundInfo getMusic() {
            return music;
        }
    }

    private final LiveRoomData mData = new LiveRoomData();
    private final MutableLiveData<String> mStatue = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mSegment = new MutableLiveData<>(true);
    private boolean mCloseCamera;
    private boolean mFullScreen = true;
    private boolean mGreenScreen;

    public LiveRoomData getLiveRoomData() {
        return mData;
    }

    public MutableLiveData<String> getStatueLiveData() {
        return mStatue;
    }

    public MutableLiveData<Boolean> getSegmentLiveData() {
        return mSegment;
    }

    public void setMusicInfo(SoundInfo music) {
        mData.music = music;
        mStatue.setValue("music");
    }

    public boolean isCloseCamera() {
        return mCloseCamera;
    }

    public void setCamera(boolean close) {
        mCloseCamera = close;
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    public void switchCameraSize() {
        mFullScreen = !mFullScreen;
    }

    public void setSegment(boolean segment) {
        mSegment.setValue(segment);
    }

    public boolean isGreenScreen() {
        return mGreenScreen;
    }

    public void setGreenScreen(boolean greenScreen) {
        mGreenScreen = greenScreen;
    }
}
