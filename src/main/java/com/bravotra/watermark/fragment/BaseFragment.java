/*
 * Base of the editor fragments: each one passes its layout id to the constructor, gets analytics
 * tracking on view creation, resume and pause, and has an isActive flag. The flag is set true in
 * onCreate and false in onDestroy, so work finishing on another thread can check it before
 * touching the fragment.
 */
package com.bravotra.watermark.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Base of the editor fragments: the layout comes from the constructor, and isActive tells work
 * finishing on other threads whether the fragment is still alive.
 */
public class BaseFragment extends Fragment {
    /**
     * Declared volatile so that a change made on the main thread is seen by other threads that
     * read it later.
     */
    protected volatile boolean isActive;

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive = true;
    }

    @Override
    public void onDestroy() {
        isActive = false;
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A clickable root consumes touches that land on empty parts of the fragment, so they
        // don't fall through to views underneath.
        view.setClickable(true);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }
}
