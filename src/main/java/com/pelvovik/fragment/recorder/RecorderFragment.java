/*
 * Shows the capture controls for a camera screen and passes button clicks to the host, which must
 * implement RecorderMenuListener because onAttach casts the context to it. onCreateView inflates
 * the layout and, only when the host is already attached, binds and wires the views in initView
 * before init picks the starting mode from the host's menu status. mMenuCurrent (0 photo, 1 video)
 * decides the shutter image and whether the speed icon may show. The host pushes state back
 * through the overridden MenuListener methods (elapsed time, flash availability, music name,
 * recording on or off, saved files), and each of these toggles visibility on the same shared
 * views.
 */
package com.pelvovik.fragment.recorder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.base.BaseV4Fragment;
import com.pelvovik.manager.layoutmanager.WrapContentLinearLayoutManager;
import com.pelvovik.ui.CustomMenuView;
import com.pelvovik.ui.ExtRadioGroup;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.base.lib.ui.ExtImageView;
import com.vecore.base.lib.ui.ExtTextView;

import java.util.ArrayList;
import java.util.Locale;

public class RecorderFragment extends BaseV4Fragment implements MenuListener {
    //录制菜单
    private LinearLayout mLlMenuTop, mLlMenuLeft, mLlMenuRight;
    private CustomMenuView mMenuView;
    private ImageView mMenDelay, mMenFlash;//倒计时，闪光灯
    private ImageView mIvSpeed;
    private ExtTextView mTvMusic;
    private ImageView mBtnSure;
    private RecyclerView mRvFile;

    /**
     * Read once from the host in init; it stops setRecorderUI and setSaveFile from bringing back
     * the photo/video menu unless it is 0.
     */
    private int mMenuStatue = 0; //0.正常
    /**
     * Defaults to photo, which matches the menu item 0 preselected in init for the normal state.
     */
    private int mMenuCurrent = 0;//0.拍照 ，1 视频
    /**
     * Steps through 0, 3, 5, 7, then back to 0 on each tap of the delay button (see onDelayClick).
     */
    private int mDelayTime = 0;//延时拍摄
    /**
     * Indexed by the position reported by the speed radio group, so its order must match the
     * layout's buttons; index 2 is normal speed.
     */
    private static final double[] SPEED_DEFINE = {1 / 3.0, 0.5, 1, 2, 3};
    private double mSpeed = 1.0;

    //录制时间
    private RelativeLayout mRlTime;
    private TextView mTvTime, mTvFps;

    private RecorderMenuListener mMenuListener;

    private SaveFileAdapter mSaveFileAdapter;

    private ExtImageView mBtnRecorder;

    /**
     * Receives the index chosen in CustomMenuView, whose titles are added photo first, then video,
     * so 0 means photo. Any mode change also closes the speed panel, and only video mode exposes
     * the speed icon.
     */
    private void setMenuCurrent(int menuCurrent) {
        this.mMenuCurrent = menuCurrent;
        mLlSpeed.setVisibility(View.GONE);
        if (menuCurrent == 0) {
            mIvSpeed.setVisibility(View.GONE);
            mBtnRecorder.setImageResource(R.drawable.btn_photo_n);
        } else {
            mIvSpeed.setVisibility(View.VISIBLE);
            mBtnRecorder.setImageResource(R.drawable.btn_shutter_stop_record);
        }
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        mMenuListener.onCancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBeautyClick(View v) {
        mMenuListener.onBeauty();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSpeedMenuClick(View v) {
        // The speed icon and the speed panel swap visibility, so exactly one of them shows after
        // each tap.
        if (mLlSpeed.getVisibility() == View.VISIBLE) {
            mLlSpeed.setVisibility(View.GONE);
            mIvSpeed.setVisibility(View.VISIBLE);
        } else {
            mLlSpeed.setVisibility(View.VISIBLE);
            mIvSpeed.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //拍摄
    @SensorsDataInstrumented
    private void onRecorderClick(View v) {
        // Tells the host whether this shot is a photo (true) or a video (false).
        mMenuListener.onRecorder(mMenuCurrent == 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //间时
    @SensorsDataInstrumented
    private void onDelayClick(View v) {
        // Trace from 0: 0+2=2 is below 3 so it becomes 3; 3 gives 5; 5 gives 7; 7 gives 9, which
        // is above 7 so it wraps to 0.
        mDelayTime += 2;
        if (mDelayTime > 7) {
            mDelayTime = 0;
        } else if (mDelayTime < 3) {
            mDelayTime = 3;
        }
        // The host learns the new delay before the icon changes; any value other than 3, 5 or 7
        // (only 0 here) shows the "no delay" image.
        mMenuListener.onDelay(mDelayTime);
        if (mDelayTime == 3)
            mMenDelay.setImageResource(R.drawable.camera_delay_3);
        else if (mDelayTime == 5)
            mMenDelay.setImageResource(R.drawable.camera_delay_5);
        else if (mDelayTime == 7)
            mMenDelay.setImageResource(R.drawable.camera_delay_7);
        else
            mMenDelay.setImageResource(R.drawable.camera_delay_n);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //前置后置切换
    @SensorsDataInstrumented
    private void onSwitchClick(View v) {
        mMenuListener.onSwitch();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //闪光灯
    @SensorsDataInstrumented
    private void onFlashClick(View v) {
        mMenuListener.onFlash();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //音乐
    @SensorsDataInstrumented
    private void onMusicClick(View v) {
        mMenuListener.onMusic();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void selectSpeed(int index) {
        // An index outside 0..4 would throw ArrayIndexOutOfBoundsException.
        mSpeed = SPEED_DEFINE[index];
        mMenuListener.onSpeed(mSpeed);
        // The doubles are compared with a 0.01 tolerance rather than ==; picking index 2 (1.0)
        // shows the "off" icon, while 1/3.0 ≈ 0.333 or 2 shows "on".
        if (Math.abs(mSpeed - 1) < 0.01) {
            mIvSpeed.setImageResource(R.drawable.btn_camera_speed_off);
        }else
            mIvSpeed.setImageResource(R.drawable.btn_camera_speed_on);
    }

    //删除音乐
    @SensorsDataInstrumented
    private void onDeleteMusicClick(View v) {
        mMenuListener.onDeleteMusic();
        // Only the label is hidden here; its text is cleared only when the host calls setMusic
        // with an empty path.
        mTvMusic.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNextClick(View v) {
        mMenuListener.onNext();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onFilterClick(View v) {
        mMenuListener.onFilter();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The expandable panel holding the speed choices; it is shown in place of the speed icon.
     */
    private LinearLayout mLlSpeed;

    private void init() {
        mMenuStatue = mMenuListener.getMenuStatue();//0正常状态，1 录制拍摄处理状态，2合成处理状态
        // Any non-normal status hides the photo/video menu and fixes the mode, because the user
        // cannot switch it then.
        if (mMenuStatue != 0) {
            mMenuView.setVisibility(View.GONE);

            if (mMenuStatue == 2) {
                mIvSpeed.setVisibility(View.GONE);
                mMenuCurrent = 0;//从合成出来默认切换为拍照模式
                mBtnRecorder.setImageResource(R.drawable.btn_photo_n);
            } else {
                mMenuCurrent = 1;//录制中默认为视频录制模式
                mBtnRecorder.setImageResource(R.drawable.btn_shutter_stop_record);
            }
        } else {
            // In the normal state the mode menu is built with photo preselected, and later
            // selections go to setMenuCurrent.
            ArrayList<String> titles = new ArrayList<>();
            titles.add(getString(R.string.select_camera_photo));
            titles.add(getString(R.string.select_camera_video));
            mMenuView.addMenu(titles, 0);
            mMenuView.setListener(this::setMenuCurrent);
        }

    }

    /**
     * $ looks up views under mRoot, so this must run after the layout is inflated in onCreateView.
     */
    private void initView() {
        $(R.id.menu_cancel).setOnClickListener(this::onCancelClick);
        mMenDelay = (ImageView) $(R.id.menu_delay);
        mMenDelay.setOnClickListener(this::onDelayClick);
        mMenFlash = (ImageView) $(R.id.menu_flash);
        mMenFlash.setOnClickListener(this::onFlashClick);
        $(R.id.menu_music).setOnClickListener(this::onMusicClick);
        $(R.id.menu_switch).setOnClickListener(this::onSwitchClick);
        mMenuView = (CustomMenuView) $(R.id.cmv_rec_photo);
        mLlMenuTop = (LinearLayout) $(R.id.menu_top);
        mLlMenuLeft = (LinearLayout) $(R.id.menu_left);
        mLlMenuRight = (LinearLayout) $(R.id.menu_right);
        mRlTime = (RelativeLayout) $(R.id.rl_time);
        mTvTime = (TextView) $(R.id.tv_time);
        mTvFps = (TextView) $(R.id.tv_fps);
        mLlSpeed = (LinearLayout) $(R.id.ll_speed);
        ((ExtRadioGroup) $(R.id.rg_speed)).setListener(this::selectSpeed);
        mTvMusic = (ExtTextView) $(R.id.tv_music);
        mTvMusic.setOnClickListener(this::onDeleteMusicClick);
        mRvFile = (RecyclerView) $(R.id.rv_file);
        mBtnSure = (ImageView) $(R.id.btn_sure);
        mBtnSure.setOnClickListener(this::onNextClick);
        // Saved files scroll horizontally as thumbnails loaded through a Glide request manager
        // bound to this fragment.
        mRvFile.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mSaveFileAdapter = new SaveFileAdapter(Glide.with(this));
        mRvFile.setAdapter(mSaveFileAdapter);
        // Tapping an item does nothing; deleting passes its adapter position to the host, which is
        // expected to push a new list back through setSaveFile.
        mSaveFileAdapter.setSaveListener(new SaveFileAdapter.OnSaveListener() {

            @Override
            public void onClickItem(int position) {
            }

            @Override
            public void onDelete(int position) {
                mMenuListener.onDeleteFile(position);
            }
        });
        $(R.id.menu_filter).setOnClickListener(this::onFilterClick);
        $(R.id.menu_beauty).setOnClickListener(this::onBeautyClick);
        mIvSpeed = (ImageView) $(R.id.menu_speed);
        mIvSpeed.setOnClickListener(this::onSpeedMenuClick);
        mBtnRecorder = (ExtImageView) $(R.id.btnRecorder);
        mBtnRecorder.setOnClickListener(this::onRecorderClick);
    }


    public static RecorderFragment newInstance() {
        return new RecorderFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A ClassCastException here means the hosting activity does not implement
        // RecorderMenuListener.
        mMenuListener = (RecorderMenuListener) context;
    }

    @Override
    public int onBackPress() {
        if (mLlSpeed.getVisibility() == View.VISIBLE) {
            mLlSpeed.setVisibility(View.GONE);
            // The speed icon comes back only in video mode, matching setMenuCurrent.
            if (mMenuCurrent == 1) {
                mIvSpeed.setVisibility(View.VISIBLE);
            }
            return 0;
        }
        return -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_recorder, container, false);
        // If the host is not attached yet, the views stay unbound and the fields set in initView
        // remain null.
        if (mMenuListener != null) {
            initView();
            init();
        }
        return mRoot;
    }

    @Override
    public void screenDuration(String time, int fps) {
        // The time bar is shown on each update and is hidden again only by setRecorderUI(false).
        mRlTime.setVisibility(View.VISIBLE);
        mTvTime.setText(time);
        // For example, an fps of 30 becomes "30fps"; a fixed locale keeps the digit format the
        // same on every device.
        mTvFps.setText(String.format(Locale.CHINA, "%dfps", fps));
    }

    @Override
    public void setEnabledFlash(boolean enabled) {
        // The null check lets the host call this before the views are bound.
        if (mMenFlash != null) {
            mMenFlash.setEnabled(enabled);
        }
    }

    /**
     * 显示背景音乐名
     */
    @Override
    public void setMusic(String path) {
        // Clearing the text matters, because setRecorderUI(false) shows the music label again only
        // when the text is non-empty.
        if (TextUtils.isEmpty(path)) {
            mTvMusic.setVisibility(View.GONE);
            mTvMusic.setText(null);
        } else {
            mTvMusic.setVisibility(View.VISIBLE);
            mTvMusic.setText(path);
        }
    }

    @Override
    public void setRecorderUI(boolean isVisibility) {
        // true means recording has started: every menu, the speed controls, the file list and the
        // music label are hidden so only the shutter and timer remain.
        if (isVisibility) {
            mLlMenuTop.setVisibility(View.GONE);
            mLlMenuLeft.setVisibility(View.GONE);
            mLlMenuRight.setVisibility(View.GONE);
            mLlSpeed.setVisibility(View.GONE);
            mIvSpeed.setVisibility(View.GONE);
            mRvFile.setVisibility(View.GONE);
            mTvMusic.setVisibility(View.GONE);
            mMenuView.setVisibility(View.GONE);
            mBtnRecorder.setImageResource(R.drawable.btn_record_n);
        } else {
            mLlMenuTop.setVisibility(View.VISIBLE);
            mLlMenuLeft.setVisibility(View.VISIBLE);
            mLlMenuRight.setVisibility(View.VISIBLE);
            mRlTime.setVisibility(View.GONE);
            // On stop, each optional view is restored only when it has content or applies: the
            // file list only if the adapter holds items, the music label only if it has text, the
            // mode menu only in the normal state, and the speed icon only in video mode.
            if (mSaveFileAdapter != null && mSaveFileAdapter.getItemCount() > 0) {
                mRvFile.setVisibility(View.VISIBLE);
            }

            if (mTvMusic.getText() != null && !TextUtils.isEmpty(mTvMusic.getText().toString())) {
                mTvMusic.setVisibility(View.VISIBLE);
            }

            if (mMenuStatue == 0)
                mMenuView.setVisibility(View.VISIBLE);

            if (mMenuCurrent == 1) {
                mIvSpeed.setVisibility(View.VISIBLE);
            }
            mBtnRecorder.setImageResource(R.drawable.btn_shutter_stop_record);
        }
    }

    @Override
    public void setSaveFile(ArrayList<String> fileNames) {
        // With files present, the mode menu is hidden, so the mode cannot change while saved files
        // are listed.
        if (fileNames != null && fileNames.size() > 0) {
            mMenuView.setVisibility(View.GONE);
            mRvFile.setVisibility(View.VISIBLE);

            // The confirm button always shows in photo mode; in video mode it depends on the
            // host's isNext.
            if (mMenuCurrent == 0 || mMenuListener.isNext()) {
                mBtnSure.setVisibility(View.VISIBLE);
            } else {
                mBtnSure.setVisibility(View.GONE);
            }

            // Files replace what the adapter held before.
            mSaveFileAdapter.addAll(fileNames);
        } else {
            // A null or empty list still empties the adapter by passing it an empty list, then
            // hides the list and the confirm button.
            mSaveFileAdapter.addAll(new ArrayList<>());
            mRvFile.setVisibility(View.GONE);
            mBtnSure.setVisibility(View.GONE);

            if (mMenuStatue == 0)
                mMenuView.setVisibility(View.VISIBLE);

        }
    }
}
