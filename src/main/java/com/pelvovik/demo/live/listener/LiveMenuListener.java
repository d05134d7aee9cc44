package com.pelvovik.demo.live.listener;

/** The live room's side menu asks its host for these. */
public interface LiveMenuListener {
    void onHideMenu();

    void onCancel();

    void onSegment();

    void onSwitchCamera();

    void onFilter();

    void onBeauty();

    void onBackground();

    void onSubtitle();

    void onMusic();
}
