/*
 * Panel for choosing the portrait segmentation mode (off, green screen or AI), stored in the
 * LiveRoomViewModel shared through the activity. initView first checks the radio button matching
 * the current state and only then installs the change listener, which writes each new choice back
 * to the view model. The confirm button and the back key both end in the host's onSure.
 */
package com.pelvovik.demo.live.fragment;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.pelvovik.R;
import com.pelvovik.base.BaseFragment;
import com.pelvovik.demo.live.LiveRoomViewModel;
import com.pelvovik.fragment.recorder.OnRecorderFragmentListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 人像抠像
 */
public class SegmentFragment extends BaseFragment {
    private LiveRoomViewModel mViewModel;
    private OnRecorderFragmentListener mListener;

    public static SegmentFragment newInstance() {
        SegmentFragment fragment = new SegmentFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_room_segment;
    }

    @Override
    public void initView(View view) {
        // mListener comes from the cast in onAttach, which throws ClassCastException when the host
        // does not implement OnRecorderFragmentListener.
        if (null != mListener) {
            $(R.id.iv_sure).setOnClickListener(view1 -> onSureClick(view1));
            ViewModelStoreOwner activity = getActivity();
            mViewModel = new ViewModelProvider(null == activity ? this :
                    activity, new ViewModelProvider.NewInstanceFactory())
                    .get(LiveRoomViewModel.class);
            // Segmentation off maps to btn_close; otherwise the green-screen flag chooses between
            // btn_green_screen and btn_ai.
            RadioGroup rgMenu = $(R.id.rgMenu);
            // The current mode is checked before the listener is set, so showing it changes nothing.
            rgMenu.check(!mViewModel.getSegmentLiveData().getValue() ? R.id.btn_close
                    : mViewModel.isGreenScreen() ? R.id.btn_green_screen : R.id.btn_ai);
            rgMenu.setOnCheckedChangeListener((radioGroup, checkedId) -> onSegmentChecked(radioGroup, checkedId));
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must implement OnRecorderFragmentListener.
        mListener = (OnRecorderFragmentListener) context;
    }

    @Override
    public int onBackPressed() {
        if (null != mListener)
            mListener.onSure();
        return 0;
    }

    @SensorsDataInstrumented
    private void onSegmentChecked(RadioGroup radioGroup, int checkedId) {
        // btn_close only turns segmentation off and leaves the green-screen flag unchanged; the
        // other two set the flag before enabling segmentation.
        if (checkedId == R.id.btn_close)
            mViewModel.setSegment(false);
        else if (checkedId == R.id.btn_green_screen) {
            mViewModel.setGreenScreen(true);
            mViewModel.setSegment(true);
        } else if (checkedId == R.id.btn_ai) {
            mViewModel.setGreenScreen(false);
            mViewModel.setSegment(true);
        }

        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkedId);
    }

    @SensorsDataInstrumented
    private void onSureClick(View view) {
        // Reuses onBackPressed so the button and the back key both end in onSure.
        onBackPressed();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
