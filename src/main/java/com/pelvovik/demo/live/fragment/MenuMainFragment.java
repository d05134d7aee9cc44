/*
 * Side menu for a live room that shows and edits the shared LiveRoomViewModel state: camera on or
 * off, picture-in-picture size, portrait segmentation and background music. Other actions go to
 * the hosting activity through LiveMenuListener. initView gets the view model, observes its status
 * and segment LiveData, and wires the click handlers. Handlers that call mListener without a null
 * check are wired only when onAttach found that the context implements LiveMenuListener. showModel
 * switches between the full menu and a collapsed state, and the back key restores the collapsed
 * menu. mHandler re-enables the switch-camera button 5 seconds after a switch.
 */
package com.pelvovik.demo.live.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.pelvovik.R;
import com.pelvovik.base.BaseFragment;
import com.pelvovik.demo.live.LiveRoomViewModel;
import com.pelvovik.demo.live.listener.LiveMenuListener;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.utils.SysAlertDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 直播间宫格侧边栏
 */
public class MenuMainFragment extends BaseFragment {
    /**
     * Message code that mHandler reacts to by re-enabling mTvSwitch, posted by onSwitchClick.
     */
    public static final int MSG_SWITCH = 101;
    private ImageView mIvCamera, mIvCancel;
    private ScrollView mSvMore;
    private LiveRoomViewModel mViewModel;
    private LiveMenuListener mListener;
    /**
     * Icon shown at the end of the music label while a track is set; it stays null if no activity
     * was available in initView.
     */
    private Drawable mClose;
    private TextView mTvSwitch, mTvFilter, mTvSegment;
    private TextView mTvBeauty, mTvPip, mTvMusic;
    /**
     * One-shot flag, so the prompt dialog in showModel appears only on the first collapse of this
     * fragment instance.
     */
    private boolean mIsToast = true;

    public static MenuMainFragment newInstance() {
        MenuMainFragment fragment = new MenuMainFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_room_menu;
    }

    @Override
    public void initView(View view) {
        FragmentActivity activity = getActivity();
        // Scoping to the activity gives this fragment the same LiveRoomViewModel instance as other
        // fragments of that activity, such as SegmentFragment; without an activity it falls back
        // to a model owned by this fragment alone.
        mViewModel = new ViewModelProvider(null == activity ? this :
                activity, new ViewModelProvider.NewInstanceFactory())
                .get(LiveRoomViewModel.class);
        // The status LiveData carries action strings, and updateMusicInfo acts only on "music".
        mViewModel.getStatueLiveData().observe(this, this::updateMusicInfo);
        if (null != activity) {
            final Drawable mDrawable = ContextCompat.getDrawable(activity, R.drawable.close);
            mClose = mDrawable;
            if (null != mDrawable)
                mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        }
        mTvMusic = $(R.id.tv_music);
        mIvCancel = $(R.id.menu_cancel);
        mSvMore = $(R.id.sv_menu);
        $(R.id.menu_hide).setOnClickListener(v -> onHideClick(v));
        mTvPip = $(R.id.menu_pip);
        // Selected means not full screen, and onPipClick recomputes it the same way after every
        // toggle.
        mTvPip.setSelected(!mViewModel.isFullScreen());
        mTvPip.setOnClickListener(v -> onPipClick(v));
        mTvSegment = $(R.id.menu_segment);
        // Shown as selected until the segment observer registered below delivers the real value.
        mTvSegment.setSelected(true);
        mIvCamera = $(R.id.iv_camera);
        mIvCamera.setOnClickListener(v -> onCameraClick(v));
        mTvSwitch = $(R.id.menu_switch);
        mTvFilter = $(R.id.menu_filter);
        mTvBeauty = $(R.id.menu_beauty);
        // These handlers call mListener directly, so they are attached only when a listener
        // exists; without one, their views do nothing on click. The hide, pip and camera buttons
        // are always wired.
        if (null != mListener) {
            mIvCancel.setOnClickListener(v -> onCancelClick(v));
            mTvSegment.setOnClickListener(v -> onSegmentClick(v));
            mTvSwitch.setOnClickListener(v -> onSwitchClick(v));
            mTvFilter.setOnClickListener(v -> onFilterClick(v));
            mTvBeauty.setOnClickListener(v -> onBeautyClick(v));
            $(R.id.menu_background).setOnClickListener(v -> onBackgroundClick(v));
            $(R.id.menu_subtitle).setOnClickListener(v -> onSubtitleClick(v));
            mTvMusic.setOnClickListener(v -> onMusicClick(v));
        }
        mViewModel.getSegmentLiveData().observe(this, segment -> updateSegmentState(segment));
    }

    /**
     * 是否显示
     */
    public boolean isShow() {
        // True for both VISIBLE and INVISIBLE; false before initView has run or while the menu is
        // collapsed by showModel(true).
        return null != mSvMore && mSvMore.getVisibility() != View.GONE;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof LiveMenuListener)
            mListener = (LiveMenuListener) context;
    }

    @Override
    public int onBackPressed() {
        // When the menu is collapsed, back restores it and returns 0 instead of the base class
        // result.
        if (mSvMore.getVisibility() == View.GONE) {
            showModel(false);
            return 0;
        }
        return super.onBackPressed();
    }

    private void updateMusicInfo(String action) {
        // The null check covers status events that arrive before mTvMusic is assigned, since the
        // observer is registered first.
        if (null != mTvMusic && "music".equals(action)) {
            SoundInfo musicInfo = mViewModel.getLiveRoomData().getMusic();
            // With no track the label shows the placeholder string and no icon; with a track it
            // shows the track name with mClose at the right, marking that a tap will clear it.
            if (null == musicInfo) {
                mTvMusic.setText(getString(R.string.error_identify_lyrics_no));
                mTvMusic.setCompoundDrawables(null, null, null, null);
            } else {
                mTvMusic.setText(musicInfo.getName());
                mTvMusic.setCompoundDrawables(null, null, mClose, null);
            }
        }
    }

    private void updateSegmentState(Boolean segment) {
        // While the camera is closed, segment changes are not reflected in the selection.
        if (!mViewModel.isCloseCamera())
            mTvSegment.setSelected(segment);
    }

    /**
     * true collapses the menu: it hides the scroll menu, music label, cancel and camera icons,
     * leaving the hide button, then notifies the listener. false shows those four views again.
     */
    public void showModel(boolean isShow) {
        if (isShow) {
            mSvMore.setVisibility(View.GONE);
            mTvMusic.setVisibility(View.GONE);
            mIvCancel.setVisibility(View.GONE);
            mIvCamera.setVisibility(View.GONE);
            if (null != mListener)
                mListener.onHideMenu();
            if (mIsToast) {
                mIsToast = false;
                SysAlertDialog.showAutoHideDialog(getContext(), null, getString(R.string.vemultitrack_double_prompt), Toast.LENGTH_SHORT);
            }
        } else {
            mSvMore.setVisibility(View.VISIBLE);
            mTvMusic.setVisibility(View.VISIBLE);
            mIvCancel.setVisibility(View.VISIBLE);
            mIvCamera.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending MSG_SWITCH so the handler does not touch mTvSwitch after the view is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        mListener.onCancel();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCameraClick(View view) {
        // isClose is the new state, the inverse of the current one. Example: the camera is open,
        // so isClose is true; setCamera(true) runs, the five camera-dependent buttons are disabled
        // and the closed icon is shown.
        boolean isClose = !mViewModel.isCloseCamera();
        mViewModel.setCamera(isClose);
        mTvSwitch.setEnabled(!isClose);
        mTvFilter.setEnabled(!isClose);
        mTvBeauty.setEnabled(!isClose);
        mTvPip.setEnabled(!isClose);
        mTvSegment.setEnabled(!isClose);
        if (isClose) {
            mIvCamera.setImageResource(R.drawable.ic_live_room_camera_close);
        } else {
            mIvCamera.setImageResource(R.drawable.ic_live_room_camera_open);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPipClick(View view) {
        // The selection is re-read from the view model after the toggle rather than flipped
        // locally, and the menu is then hidden through the listener.
        mViewModel.switchCameraSize();
        mTvPip.setSelected(!mViewModel.isFullScreen());
        if (null != mListener)
            mListener.onHideMenu();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSegmentClick(View view) {
        mListener.onSegment();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onHideClick(View view) {
        showModel(true);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSwitchClick(View view) {
        // Ignored while the camera is closed. The button is disabled to block repeated switches
        // until MSG_SWITCH arrives 5000 ms later.
        if (!mViewModel.isCloseCamera()) {
            mTvSwitch.setEnabled(false);
            mListener.onSwitchCamera();
            mHandler.sendEmptyMessageDelayed(MSG_SWITCH, 5000);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onFilterClick(View view) {
        if (!mViewModel.isCloseCamera())
            mListener.onFilter();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBeautyClick(View view) {
        if (!mViewModel.isCloseCamera())
            mListener.onBeauty();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackgroundClick(View view) {
        mListener.onBackground();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSubtitleClick(View view) {
        mListener.onSubtitle();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onMusicClick(View view) {
        // Works as a toggle: with no track it asks the listener to pick one, and with a track it
        // clears it in the view model.
        if (null == mViewModel.getLiveRoomData().getMusic())
            mListener.onMusic();
        else
            mViewModel.setMusicInfo(null);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Bound to the looper of the thread that constructs the fragment. If the camera was closed in
     * the meantime, the switch button stays disabled, matching onCameraClick; returning false lets
     * the Handler's own handleMessage run as well.
     */
    private final Handler mHandler = new Handler(Looper.myLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_SWITCH && !mViewModel.isCloseCamera()) {
                mTvSwitch.setEnabled(true);
            }
            return false;
        }
    });
}
