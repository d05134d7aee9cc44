/*
 * Lets the user crop a bitmap with a CutoutView fixed to square mode, then reports the outcome
 * through a CropCallback. The caller passes the image through setSourceBitmap and the receiver
 * through setCallback, both before the view is created, since the bitmap is read only in
 * onViewCreated. Save hands CutoutView's cropped bitmap to onCropConfirm and back calls
 * onCropCancel. Both values are held only in fields, not in arguments or saved state, so a
 * system-recreated instance has neither. Lifecycle overrides call super and then forward the event
 * to the Sensors FragmentTrackHelper.
 */
package com.bravotra.qrcodemoduleteleprom.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bravotra.qrcodemoduleteleprom.R;
import com.bravotra.qrcodemoduleteleprom.view.CutoutView;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CropFragment extends Fragment {
    private Bitmap sourceBitmap;
    private CutoutView cutoutView;
    private TextView saveButton;
    private ImageView backButton;
    /**
     * Public as well as settable through setCallback; both click handlers call it with no null
     * check.
     */
    public CropCallback callback;

    public CropFragment() {

    }

    /**
     * Passes no arguments, so the bitmap and callback must be supplied through the setters.
     */
    public static CropFragment newInstance() {
        CropFragment fragment = new CropFragment();
        return fragment;
    }

    public void setCallback(CropCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crop, container, false);
        cutoutView = view.findViewById(R.id.cv_cutout);
        saveButton = view.findViewById(R.id.btn_save);
        backButton = view.findViewById(R.id.btb_back);
        return view;
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.cutoutView.setCropMode(CutoutView.CropModeEnum.SQUARE);
        // Uses whatever sourceBitmap holds at this moment, and a later setSourceBitmap call does
        // not reach the view.
        this.cutoutView.setImageBitmap(sourceBitmap);
        this.saveButton.setOnClickListener(v -> onSaveClick(v));
        this.backButton.setOnClickListener(v -> onBackClick(v));
        // Reports view creation to analytics after the listeners are attached.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * 设置原始位图
     */
    public void setSourceBitmap(Bitmap sourceBitmap) {
        // Only stores the bitmap; it reaches the CutoutView when onViewCreated runs.
        this.sourceBitmap = sourceBitmap;
    }

    /**
     * 保存按钮点击事件
     */
    @SensorsDataInstrumented
    private void onSaveClick(View view) {
        // Takes whatever CutoutView returns for the current crop frame at the moment of the tap.
        Bitmap croppedBitmap = cutoutView.getCroppedBitmap();
        // The fragment does not remove itself; closing it after confirm is left to the callback.
        callback.onCropConfirm(croppedBitmap);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 返回按钮点击事件
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // As with save, dismissing the fragment is left to the callback.
        callback.onCropCancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Implemented by the host to receive either the cropped bitmap or a cancel; exactly one method
     * is called per button tap.
     */
    public interface CropCallback {
        void onCropCancel();

        void onCropConfirm(Bitmap bitmap);
    }

}
