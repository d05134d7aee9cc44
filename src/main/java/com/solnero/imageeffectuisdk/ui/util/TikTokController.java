package com.solnero.imageeffectuisdk.ui.util;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Controller of the full-screen template player: no views of its own, the page's TikTokView is
 * added to it as a dissociated component and follows the play state.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /** Template previews are short; they play on a mobile network without asking. */
    @Override
    public boolean showNetWarning() {
        return false;
    }
}
