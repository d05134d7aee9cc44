/*
 * Shows a given image object in a preview engine, with no editing controls. newInstance stores the
 * object in a field, onViewCreated wraps it in a scene and binds an engine to the inflated view,
 * and onDestroyView releases that engine. The other lifecycle overrides report to the tracking
 * helper.
 */
package com.solnero.imagefilterui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnero.imagefilterui.R;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.VirtualImage;
import com.vecore.VirtualImageView;
import com.vecore.exception.InvalidStateException;
import com.vecore.models.PEImageObject;
import com.vecore.models.PEScene;

public class PreviewFragment extends Fragment {
    private VirtualImageView virtualImageView;
    private PEImageObject imageObject; // 多媒体素材对象
    private PEScene scene; // 场景
    private VirtualImage virtualImage; // 引擎

    public PreviewFragment() {
        // Required empty public constructor
    }

    /**
     * The object is kept only in a field, not in the arguments bundle, so an instance recreated
     * through the empty constructor has no image object.
     */
    public static PreviewFragment newInstance(PEImageObject imageObject) {
        PreviewFragment fragment = new PreviewFragment();
        fragment.imageObject = imageObject;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.filterui_fragment_preview, container, false);
        virtualImageView = v.findViewById(R.id.virtualImageView);
        return v;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Built here rather than in onCreateView because the engine needs the view found
            // there; on InvalidStateException only the trace is printed and nothing is shown.
            scene = new PEScene(imageObject);
            virtualImage = new VirtualImage();
            virtualImage.setPEScene(scene);
            virtualImage.build(virtualImageView);
            virtualImageView.setBackgroundColor(Color.TRANSPARENT);
        } catch (InvalidStateException e) {
            e.printStackTrace();
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Releases the engine with the view, so a recreated view builds a fresh one in
        // onViewCreated.
        if (virtualImage != null) {
            virtualImage.release();
            virtualImage = null;
        }
        super.onDestroyView();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
