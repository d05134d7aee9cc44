/*
 * Runs a camera screen that records video clips, MV clips and photos through RecorderCore, with a
 * floating script fragment and an optional speech model on top. onCreate fixes the configuration
 * into fields and wires the views. onCameraPermissionGranted and initCameraLayout then prepare the
 * recorder with a RecordCallback, which reports preparation, progress, clip begin and end,
 * failures and screenshots. Each finished clip is appended to recordedMediaList, while
 * totalRecordedTime and a progress bar of alternating segment and separator views track the total
 * length; deleteVideo undoes the newest clip. saveMedia returns one clip, merges several into
 * videoPath or lists their paths, and sets the result before the closing gate animation ends the
 * activity. recordMode, bottomRightState, squareMode and isRecording are shared by many handlers
 * and must change together.
 */
package com.bravotra.vecamerateleprompter.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivik.allcommon.config.ApiConfig;
import com.elvivik.allcommon.dialog.DownloadProgressDialog;
import com.elvivik.allcommon.download.DownloadBinder;
import com.elvivik.allcommon.util.ZipUtil;
import com.bravotra.vecamerateleprompter.R;
import com.bravotra.vecamerateleprompter.api.CameraConfiguration;
import com.bravotra.vecamerateleprompter.api.FaceuConfig;
import com.bravotra.vecamerateleprompter.dialog.DialogUtils;
import com.bravotra.vecamerateleprompter.faceu.FaceuHandler;
import com.bravotra.vecamerateleprompter.fragment.MyFloatingFragment;
import com.bravotra.vecamerateleprompter.model.AudioMusicInfo;
import com.bravotra.vecamerateleprompter.recorder.BeautyFragment;
import com.bravotra.vecamerateleprompter.recorder.RecorderHelper;
import com.bravotra.vecamerateleprompter.ui.GlTouchView;
import com.bravotra.vecamerateleprompter.utils.CameraEffectManager;
import com.bravotra.vecamerateleprompter.utils.CameraZoomController;
import com.bravotra.vecamerateleprompter.utils.CommonUtils2;
import com.bravotra.vecamerateleprompter.utils.InscriptionUitl;
import com.bravotra.vecamerateleprompter.utils.RecorderPrefs;
import com.bravotra.vecamerateleprompter.utils.StorageSpace;
import com.bravotra.vecamerateleprompter.utils.StorageUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.BaseVirtual;
import com.vecore.Music;
import com.vecore.VirtualVideo;
import com.vecore.base.lib.ui.ExtButton;
import com.vecore.base.lib.ui.PreviewFrameLayout;
import com.vecore.base.lib.ui.Rotatable;
import com.vecore.base.lib.ui.RotateImageView;
import com.vecore.base.lib.ui.RotateRelativeLayout;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.FileUtils;
import com.vecore.base.lib.utils.LogUtil;
import com.vecore.base.lib.utils.ThreadPoolUtils;
import com.vecore.exception.InvalidArgumentException;
import com.vecore.models.MediaObject;
import com.vecore.models.Scene;
import com.vecore.models.VideoConfig;
import com.vecore.recorder.api.IRecorderCallBackShot;
import com.vecore.recorder.api.RecorderConfig;
import com.vecore.recorder.api.RecorderCore;
import com.vecore.utils.Log;
import com.vecore.utils.MiscUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Extends AbstractRecordActivity. The handler, the permission and gate flags, the gate animation
 * helpers, exportVideo, onShot and stringForTime are used here without being declared in this
 * class.
 */
public class RecorderActivity extends AbstractRecordActivity {
    /**
     * Request codes read in onActivityResult. A music pick replaces backgroundMusic, and an OK
     * from REQUEST_EDIT is passed through before finishing at once. REQUEST_CODE_SETTING is
     * started by onConfigClick, and nothing is done when it returns.
     */
    private static final int REQUEST_CHOOSE_MUSIC = 1000;
    private static final int REQUEST_EDIT = 11;
    private static final int REQUEST_CODE_SETTING = 265;

    /**
     * Many view fields come in pairs. The plain name belongs to the fullscreen layout, used while
     * squareMode is true, and the 1-suffixed twin to the square layout. Names ending in 90 or 270
     * belong to the landscape side bars.
     */
    private RotateImageView beautyButton;
    private Context activityContext;
    private RotateImageView cancelRecordButton;
    private RotateImageView cancelRecordButton1;
    protected RotateImageView blackScreenButton1;
    private RotateImageView switchCameraButton5;
    private RotateImageView beautyButton1;
    private RotateImageView switchCameraButton1;
    private RotateImageView addMusicButton;
    private ImageView deleteMusicButton;
    private ImageView deleteMusicButton1;
    private RotateImageView configButton;
    private RotateImageView configButton1;
    private RotateImageView flashButton;
    private RotateImageView flashButton1;
    private RotateRelativeLayout filterListLayout;
    private RotateRelativeLayout selectRecLayout1;
    private RotateRelativeLayout selectMvLayout1;
    private RotateRelativeLayout selectMvLayout2;
    private RotateRelativeLayout selectRecLayout2;
    private RotateRelativeLayout recordButtonLayout;
    private RotateRelativeLayout selectPhotoLayout1;
    private RotateRelativeLayout selectPhotoLayout2;
    private MyFloatingFragment floatingFragment;
    private LinearLayout addMusicLayout;
    private RelativeLayout livingCameraMoreBar;
    private ImageView openCamAnimTop;
    /**
     * Gallery path of the last photo, set by onScreenShot; it is null when copying to the gallery
     * failed. It is sent back as the picture extra in every result intent.
     */
    private String picturePath;
    private FrameLayout blackScreenLayout;
    protected GestureDetector gestureDetector; // 全屏黑屏手势监听器
    private ImageView openCamAnimBottom;
    private GlTouchView glTouchView;
    private CameraZoomController zoomController;
    private RotateImageView shootingRatioButton90;
    private LinearLayout livingBar90;
    private RelativeLayout videoNewRelative;
    private LinearLayout livingBar270;
    private RotateImageView cancelRecordButton270;
    private RotateImageView waitingButton90;
    private RotateImageView shootingRatioButton270;
    private RotateImageView waitingButton270;
    private RotateImageView blackScreenButton270;
    private RotateImageView blackScreenButton90;
    private RelativeLayout squareCameraLayout;
    private boolean isPhotoMode; // 是否是拍照模式
    private int progressBarWidth;// 进度条宽度,为屏幕的宽度
    private RelativeLayout fullscreenCameraLayout;
    private RelativeLayout selectRecOrPhotoLayout1;
    private RelativeLayout selectRecOrPhotoLayout2;
    private RelativeLayout livingBar0;
    private ImageView flashScreenProgress;
    private ImageView flashSquareProgress;
    private RelativeLayout videoNewRelative1;
    private LinearLayout videoNewSeekbar;
    private LinearLayout videoNewSeekbar1;
    private LinearLayout addMusicLayout1;
    private ExtButton bottomRightSquareButton;
    private RotateImageView cancelRecordButton90;
    /**
     * Output file of the clip being recorded, later of a merge. It is nulled when a clip fails or
     * when clips are returned unmerged.
     */
    protected String videoPath;
    /**
     * Callback handed to RecorderCore.prepare. stopLiveOrRecordStream sets its autoGotoEdit flag
     * before each stop, so the next onRecordEnd knows whether to continue into gotoEdit.
     */
    protected RecordCallback cameraCallback;
    protected CameraConfiguration cameraConfiguration;
    private ExtButton bottomRightButton;
    /**
     * Describes the chosen or default music. Only a non-null musicInfo makes initMP3Player show
     * the music name bar.
     */
    private AudioMusicInfo musicInfo;
    private TextView musicNameText;
    private ExtButton bottomRightLandscapeButton;
    private TextView musicNameText1;
    private FaceuHandler faceuController;
    private PreviewFrameLayout cameraPreviewLayout;
    private RelativeLayout cameraParentLayout;
    private RecyclerView filterRecyclerView;
    private LinearLayout strengthLayout;
    private int currentRecordTime;//当前录制的总时长(点击结束录制时)
    private RotateImageView addMusicButton1;
    private String defaultMusicPath;
    /**
     * Set to 1 by a record-button press. deleteVideo reads its parity to choose a recolor pass or
     * a removal pass, and adds one on every call.
     */
    private int recordCount;
    private RecorderHelper recorderHelper;
    private PreviewFrameLayout squarePreviewLayout;
    protected String tag;
    private boolean aiEnabled;
    protected FaceuConfig faceuConfig;
    private SharedPreferences permissionPrefs;
    private DownloadProgressDialog downloadDialog;
    private RotateImageView waitingButton1;
    private boolean filterListOpen;
    private TextView screenDurationText;
    private TextView screenDurationText1;
    private RotateRelativeLayout bottomLeftLayout;
    /**
     * Neighbours of currentFilterIndex, wrapping at both ends. onSureBg computes them, and the
     * swipe handlers blend toward them.
     */
    private int filterNextIndex;
    private int filterPrevIndex;
    private RelativeLayout.LayoutParams selectRecParams;
    /**
     * Music registered with RecorderCore. It is removed before being replaced or re-added, so the
     * recorder holds at most one copy.
     */
    private Music backgroundMusic;
    private RelativeLayout.LayoutParams selectMvParams;
    private BeautyFragment beautyFragment;
    private RotateRelativeLayout timerLayout;
    private RotateImageView shootingRatioButton;
    private RotateImageView shootingRatioButton1;
    private Button recordButton;
    private Button bottomLeftSquareButton;
    private RotateImageView aiButton;
    private CameraEffectManager filterManager;
    protected boolean isRecording;// 正在录制
    private TextView bottomLeftText;
    private TextView bottomRightText;
    private RotateRelativeLayout bottomRightLandscapeLayout;
    private Button recordButton1;
    private RotateImageView closeFilterListButton;
    private ImageView bottomLeftButton;
    private RotateImageView waitingButton;
    protected RotateImageView blackScreenButton;
    private RelativeLayout.LayoutParams selectPhotoParams;
    private RotateRelativeLayout bottomRightLayout;
    /**
     * Rotation used for the filter-list animation and for the record-button rule in
     * onOrientationFilter. In this class only switchAsp writes it, setting it to 0.
     */
    private int currentRotation = 0;
    private boolean faceuEnabled = false;
    private boolean actionToEdit = false;
    private boolean editCameraWay = false;
    private boolean defaultOpenPhotoMode = false;
    /**
     * Starts at -1 until setOrientationIndicator first runs. It then holds 1 for 90 or 270 and 0
     * for any other orientation.
     */
    private int orientationState = -1;
    private int recordedProgressWidth = 0;// 已经录制的进度条宽度
    /**
     * Finished clips in recording order. While the list is non-empty, mode swipes are refused, the
     * mode tabs are hidden, settings are disabled and back asks before leaving.
     */
    private final ArrayList<MediaObject> recordedMediaList = new ArrayList<>();
    /**
     * Millisecond limits, derived in onCreate from the configuration's seconds. A videoMaxTime of
     * 0 means no limit, and it hides the progress bar in video mode.
     */
    private int videoMaxTime = 0;
    private int videoMinDuration = 0;
    private int cameraUiType = 0;
    /**
     * Full-bar length for MV mode. onCreate sets it to 15000 ms when the configuration gives 0.
     */
    private int mvMaxDuration = 0;
    private int mvMinDuration = 0;
    private boolean useMultiShoot = false; // 是否使用多个拍摄
    private boolean saveToAlbum = false;
    private int bottomRightState = 0;// 0：相册，1：重拍，2：删除
    private boolean albumDisabled = false;
    private boolean watermarkEnabled = false;
    /**
     * Length in ms of the extra tail recorded after the user finishes while watermarkEnabled is
     * set. Both fields get the same value, clamped to 0..2000 in onCreate.
     */
    private int osdEndMs = 0;
    private int osdEndLimitMs = 0;
    /**
     * Set when gotoEdit starts the watermark tail. From then on the callbacks skip progress-bar
     * and label updates, and onGetRecordStatus stops the tail once it passes osdEndMs.
     */
    private boolean finishing = false;
    private boolean beautyOn = false;
    private boolean hideMv = false;
    private boolean hideRec = false;//是否隐藏录像.
    private boolean hidePhoto = false;//是否隐藏照片.
    private int recordMode = 1;// 0:MV,1:录像,2:拍照
    private boolean frontMirror = false;
    private int filterIndex = 0;
    private boolean orientationLocked = false;
    /**
     * True while the fullscreen layout and its views are in use: videoNewSeekbar, flashButton and
     * screenDurationText. False means the square layout and its 1-suffixed views.
     */
    private boolean squareMode = true;
    private int titleBarHeight = 0;
    /**
     * Read by onCheckLock. 0 follows the device, 1 locks portrait, and any other value locks to
     * the orientation the caller asks for.
     */
    private int orientationMode = 0;
    private boolean selectRecOrPhotoShow = true;
    private boolean frontCamera = true;
    private boolean beautyEnabledNow = false;
    private int totalRecordedTime = 0;// 已经录制的总时长
    /**
     * Makes finish() end the activity at once instead of playing the closing gate animation.
     */
    private boolean finishImmediately = false;
    private double recordSpeed = 1.0;
    /**
     * When true, several clips are merged into one file. When false, mergeAndNotify returns their
     * individual paths as a list.
     */
    private boolean multiMerge = true;
    private boolean saveEachToAlbum = false;
    /**
     * Stops a second speech-model download from starting while one is in progress. It is cleared
     * on success, failure or cancel.
     */
    private boolean modelDownloading = false;
    /**
     * Confirm on the beauty panel. It hides the fragment, brings back the bars hidden by
     * onVEBeautyUI and refreshes both beauty icons.
     */
    private final BeautyFragment.OnSureListener beautySureListener = new BeautyFragment.OnSureListener() {
        @Override
        public void onSure() {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(beautyFragment);
            transaction.commit();
            onVEBeautyUI(false);
            checkBeauty();
        }
    };
    /**
     * Set by onStop when the app leaves the foreground mid-recording. onRecordEnd then resets the
     * preview after the clip is closed, instead of onStop resetting it under a running recording.
     */
    private boolean pendingPrepareReset = false;
    /**
     * Re-applies the selected filter. It is posted 300 ms after onPrepared and removed in
     * initCameraLayout and onStop.
     */
    private final Runnable autoFocusRunnable = () -> applyCurrentEffect();
    /**
     * Set when the closing animation ends. onStop then skips resetting a preview that
     * finishCamGate has already released.
     */
    private boolean gateFinished = false;
    /**
     * Passed to getAsp and to RecorderPrefs. Values 0 and 4 use the fullscreen layout and any
     * other value the square layout, as chosen in switchAsp.
     */
    private int cameraAspectMode = 0;
    private int orientationIndicator = 0;
    /**
     * Orientation applied to RecorderCore just before each startRecord. onCheckLock resets it to
     * 0, and setOrientationIndicator sets it.
     */
    private int streamOrientation = 0;
    // 录制进度条上的闪烁提示
    private final Runnable mvProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // Blinks the flash indicator of whichever layout is visible, toggling it every 500 ms.
            // It keeps posting itself until fixMVProgress or onStop removes it.
            if (squareCameraLayout.getVisibility() == View.VISIBLE) {
                if (flashSquareProgress.isShown()) {
                    flashSquareProgress.setVisibility(View.GONE);
                } else {
                    flashSquareProgress.setVisibility(View.VISIBLE);
                }
                handler.postDelayed(this, 500L);
            } else {
                if (flashScreenProgress.isShown()) {
                    flashScreenProgress.setVisibility(View.GONE);
                } else {
                    flashScreenProgress.setVisibility(View.VISIBLE);
                }
                handler.postDelayed(this, 500L);
            }
        }
    };
    /**
     * Shared by the six mode tabs; onSelectTabClick maps each tab id to a mode.
     */
    private final View.OnClickListener onClickListener = view -> onSelectTabClick(view);
    private boolean waitingRecord = false;
    private int waitingCountdown = 5;
    private final Runnable waitingCountdownRunnable = new Runnable() {

        @Override
        public void run() {
            // Shows the number first and decrements only after the comparison. Starting from 5 it
            // shows 5, 4, 3, 2, 1, 0 one second apart, and fires on the tick that shows 0, about
            // five seconds after the start.
            if (waitingRecord) {
                setText(R.id.waiting_text, Integer.toString(waitingCountdown));
                if (waitingCountdown-- < 1) {
                    finishWaitingRecord();
                    // startLiveOrRecordStream is synchronized on this activity. Locking here keeps
                    // the countdown's shot or record start from overlapping a start from another
                    // path.
                    synchronized (RecorderActivity.this) {
                        if (isPhotoMode) {
                            onShot(cameraAspectMode, saveToAlbum);
                        } else {
                            onRecordButtonClick();
                        }
                    }
                } else {
                    handler.postDelayed(RecorderActivity.this.waitingCountdownRunnable, 1000L);
                }
            }
        }
    };
    /**
     * Receives gestures from the GL preview. Horizontal drags blend between neighbouring filters,
     * onSwitchFilterToLeft and onSwitchFilterToRight change the capture mode, and a tap closes the
     * filter list or focuses the rear camera.
     */
    private GlTouchView.ViewHandler glTouchHandler = new GlTouchView.ViewHandler() {

        @Override
        public void onFilterCanceling(boolean left, double percent) {
            // Mirror of onFilterChanging with the direction flipped: a non-left cancel passes
            // (previous, current) and a left cancel passes (current, next), with percent
            // unchanged.
            filterReverse = left;
            if (filterManager != null) {
                // isReady picks setLookupFilter over setColorEffect for the two-effect blend. The
                // paths come from the manager for the indices onSureBg prepared.
                if (filterManager.isReady()) {
                    if (!left) {
                        RecorderCore.setLookupFilter(filterManager.getEffectPath(filterPrevIndex),
                                filterManager.getEffectPath(currentFilterIndex), percent);
                    } else {
                        RecorderCore.setLookupFilter(filterManager.getEffectPath(currentFilterIndex),
                                filterManager.getEffectPath(filterNextIndex), percent);
                    }
                } else if (!left) {
                    RecorderCore.setColorEffect(filterManager.getEffectPath(filterPrevIndex),
                            filterManager.getEffectPath(currentFilterIndex), percent);
                } else {
                    RecorderCore.setColorEffect(filterManager.getEffectPath(currentFilterIndex),
                            filterManager.getEffectPath(filterNextIndex), percent);
                }
            }
        }

        @Override
        public void onFilterChangeCanceled() {
            // Recomputes the neighbours from the checked filter, then re-checks that filter so the
            // preview returns to it.
            onSureBg();
            if (filterManager != null) {
                filterManager.checkEffect(currentFilterIndex);
            }
        }

        @Override
        public void onFilterChangeEnd() {
            if (filterManager != null) {
                // filterReverse was set by the change callbacks. A left swipe makes the previous
                // filter current and a right swipe the next one, and onSureBg then recomputes the
                // neighbours around it.
                if (filterReverse) {
                    filterManager.checkEffect(filterPrevIndex);
                } else {
                    filterManager.checkEffect(filterNextIndex);
                }
            }
            onSureBg();
        }

        @Override
        public void onFilterChangeStart(boolean left, double percent) {
            // The neighbours are refreshed when the gesture starts, so the blend below uses the
            // filter that is checked now.
            filterReverse = left;
            onSureBg();
        }

        @Override
        public void onFilterChanging(boolean left, double percent) {
            filterReverse = left;
            if (filterManager != null) {
                if (filterManager.isReady()) {
                    // A left drag passes (previous, current) and a right drag passes (current,
                    // next), with percent unchanged.
                    if (left) {
                        RecorderCore.setLookupFilter(filterManager.getEffectPath(filterPrevIndex),
                                filterManager.getEffectPath(currentFilterIndex), percent);
                    } else {
                        RecorderCore.setLookupFilter(filterManager.getEffectPath(currentFilterIndex),
                                filterManager.getEffectPath(filterNextIndex), percent);
                    }
                } else if (left) {
                    RecorderCore.setColorEffect(filterManager.getEffectPath(filterPrevIndex),
                            filterManager.getEffectPath(currentFilterIndex), percent);
                } else {
                    RecorderCore.setColorEffect(filterManager.getEffectPath(currentFilterIndex),
                            filterManager.getEffectPath(filterNextIndex), percent);
                }
            }
        }

        @Override
        public void onSingleTapUp(MotionEvent e) {
            // Ignored until the camera has opened. A tap above an open filter list taller than 100
            // px closes the list; on the rear camera the tap also focuses at the touch point.
            if (useCamGateAnimation) {
                if (filterListLayout != null && filterListLayout.getHeight() > 100
                        && e.getY() < CoreUtils.getMetrics().heightPixels - filterListLayout.getHeight()) {
                    onFilterListCtrlClick();
                }
                if (!RecorderCore.isFaceFront()) {
                    RecorderCore.cameraFocus((int) e.getX(), (int) e.getY(), null);
                }
            }
        }

        @Override
        public void onSwitchFilterToLeft() {
            // The mode can only change while idle with no clips. Left moves MV to video to photo
            // and skips hidden modes. Photo stays put, and a hidden target returns without
            // touching recordMode; for example, with hideRec set, MV goes straight to photo unless
            // photo is hidden too.
            if (!isRecording && recordedMediaList.size() == 0) {
                if (recordMode == 1) {
                    if (hidePhoto) {
                        return;
                    }
                    recordMode = 2;
                } else if (recordMode == 0) {
                    if (hideRec) {
                        if (hidePhoto) {
                            return;
                        }
                        recordMode = 2;
                    } else {
                        recordMode = 1;
                    }
                }
                switchRecOrPhotoItemLayout();
                switchRecOrPhoto();
            }
        }

        @Override
        public void onSwitchFilterToRight() {
            // Mirror of the left switch. Right moves photo to video to MV, jumps from photo to MV
            // when video is hidden, and leaves MV unchanged.
            if (!isRecording && recordedMediaList.size() == 0) {
                if (recordMode == 1) {
                    if (hideMv) {
                        return;
                    }
                    recordMode = 0;
                } else if (recordMode == 2) {
                    if (hideRec) {
                        if (hideMv) {
                            return;
                        }
                        recordMode = 0;
                    } else {
                        recordMode = 1;
                    }
                }
                switchRecOrPhotoItemLayout();
                switchRecOrPhoto();
            }
        }

        @Override
        public void onDoubleTap(MotionEvent e) {
        }
    };
    private boolean filterReverse = false;
    private int currentFilterIndex = 0;
    private boolean musicChanged = false;

    /**
     * Refreshes the icons of the four black-screen buttons. It is called at layout init and after
     * every recording-state change.
     */
    private void InitBtnBlack() {
        if (isRecording) {
            blackScreenButton.setImageResource(R.drawable.vepub_main_camera_blackscreen_btn_back);
            blackScreenButton1.setImageResource(R.drawable.vepub_main_camera_blackscreen_btn_back);
            blackScreenButton90.setImageResource(R.drawable.vepub_main_camera_blackscreen_btn_back);
            blackScreenButton270.setImageResource(R.drawable.vepub_main_camera_blackscreen_btn_back);
        } else {
            blackScreenButton.setImageResource(R.drawable.vepub_main_camera_blackscreen_btn_back);
            blackScreenButton1.setImageResource(R.drawable.vepub_main_camera_blackscreen_btn_back);
            blackScreenButton90.setImageResource(R.drawable.vepub_main_camera_blackscreen_btn_back);
            blackScreenButton270.setImageResource(R.drawable.vepub_main_camera_blackscreen_btn_back);
        }
    }

    private void applyCurrentEffect() {
        onCheckEffect();
    }

    /**
     * Appends a 1 dp theme-coloured segment to the visible layout's progress bar. onRecordBegin
     * adds one per clip, and onGetRecordStatus widens it as the clip grows.
     */
    private void addView_Red() {
        ImageView img = new ImageView(this);
        img.setBackgroundColor(getResources().getColor(R.color.theme_color));
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(CoreUtils.dip2px(this, 1),
                LinearLayout.LayoutParams.MATCH_PARENT);
        img.setLayoutParams(lps);
        if (squareCameraLayout.getVisibility() == View.VISIBLE) {
            videoNewSeekbar1.addView(img);
        } else {
            videoNewSeekbar.addView(img);
        }
    }

    /**
     * Appends a 1 dp black separator after a finished clip. The bar therefore holds segment and
     * separator pairs, which deleteVideo removes two children at a time.
     */
    private void addView_black() {
        ImageView img = new ImageView(this);
        img.setBackgroundColor(Color.BLACK);
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(CoreUtils.dip2px(this, 1),
                LinearLayout.LayoutParams.MATCH_PARENT);
        img.setLayoutParams(lps);
        if (squareCameraLayout.getVisibility() == View.VISIBLE) {
            videoNewSeekbar1.addView(img);
        } else {
            videoNewSeekbar.addView(img);
        }
    }

    /**
     * Adds the face-effect beauty settings to a result intent, but only when face effects are
     * enabled and the controller exists.
     */
    private void backBeauty(Intent data) {
        if (faceuEnabled) {
            if (faceuController != null) {
                faceuController.putFaceuInfo(data);
            }
        }
    }

    /**
     * Tells the receiver whether the result was recorded in MV mode (recordMode 0).
     */
    private void backUseMvEdit(Intent data) {
        data.putExtra("intent_key_use_mv_edit", recordMode == 0);
    }

    private void cancelWaitingRecord() {
        finishWaitingRecord();
    }

    /**
     * orientation 0:竖 90:左 270:右
     *
     * @param orientation 角度
     */
    private void changeLayoutWithOrientation(int orientation) {
        // dip is the 30 dp margin shared by the bottom controls. Layouts 90 and 270 mirror each
        // other: the bottom-left control and the landscape button swap sides, the portrait
        // bottom-right control is hidden, and the matching side bar replaces livingBar0.
        int dip = CoreUtils.dip2px(this, 30);
        if (orientation == 90) {
            livingCameraMoreBar.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams bottomLeftParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bottomLeftParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            bottomLeftParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomLeftParams.bottomMargin = dip;
            bottomLeftParams.leftMargin = 0;
            bottomLeftParams.rightMargin = dip;
            bottomLeftLayout.setLayoutParams(bottomLeftParams);
            bottomRightLayout.setVisibility(View.GONE);

            int width = CoreUtils.dip2px(this, 45);
            RelativeLayout.LayoutParams mParksLayoutParams1 = new RelativeLayout.LayoutParams(width, width);
            mParksLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            mParksLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mParksLayoutParams1.leftMargin = CoreUtils.dip2px(this, 72);
            mParksLayoutParams1.rightMargin = 0;
            mParksLayoutParams1.bottomMargin = CoreUtils.dip2px(this, 30);

            RelativeLayout.LayoutParams landscapeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            landscapeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            landscapeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            landscapeParams.bottomMargin = dip;
            landscapeParams.leftMargin = dip;
            landscapeParams.rightMargin = 0;

            bottomRightLandscapeLayout.setLayoutParams(landscapeParams);
            bottomRightLandscapeLayout.setVisibility(View.VISIBLE);
            livingBar0.setVisibility(View.GONE);
            livingBar90.setVisibility(View.VISIBLE);
            livingBar270.setVisibility(View.GONE);
            RelativeLayout.LayoutParams timerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            timerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            timerParams.topMargin = CoreUtils.dip2px(this, 200);
            timerParams.rightMargin = CoreUtils.dip2px(this, 0);
            timerLayout.setLayoutParams(timerParams);

            // Landscape uses the R.string.m_short_mv caption and portrait uses the no-line
            // variant. Both are formatted with mvMaxDuration in whole seconds, so 15000 ms shows
            // as 15.
            String mvMaxText = getString(R.string.m_short_mv, mvMaxDuration / 1000);
            ((TextView) findView(R.id.tvItembtnSelectMVCaption2)).setText(mvMaxText);
            ((TextView) findView(R.id.tvItembtnSelectMVCaption1)).setText(mvMaxText);
        } else if (orientation == 270) {
            livingCameraMoreBar.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams bottomLeftParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bottomLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            bottomLeftParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomLeftParams.bottomMargin = dip;
            bottomLeftParams.leftMargin = dip;
            bottomLeftParams.rightMargin = 0;
            bottomLeftLayout.setLayoutParams(bottomLeftParams);
            bottomRightLayout.setVisibility(View.GONE);

            int width = CoreUtils.dip2px(this, 45);
            RelativeLayout.LayoutParams mParksLayoutParams1 = new RelativeLayout.LayoutParams(width, width);
            mParksLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mParksLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mParksLayoutParams1.leftMargin =0;
            mParksLayoutParams1.rightMargin=CoreUtils.dip2px(this, 72);
            mParksLayoutParams1.bottomMargin = dip;

            RelativeLayout.LayoutParams landscapeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            landscapeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            landscapeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            landscapeParams.bottomMargin = dip;
            landscapeParams.leftMargin = 0;
            landscapeParams.rightMargin = dip;

            bottomRightLandscapeLayout.setLayoutParams(landscapeParams);
            bottomRightLandscapeLayout.setVisibility(View.VISIBLE);
            livingBar0.setVisibility(View.GONE);
            livingBar90.setVisibility(View.GONE);
            livingBar270.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams timerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            timerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            timerParams.topMargin = CoreUtils.dip2px(this, 200);
            timerParams.rightMargin = CoreUtils.dip2px(this, 0);
            timerLayout.setLayoutParams(timerParams);
            String mvMaxText = getString(R.string.m_short_mv, mvMaxDuration / 1000);
            ((TextView) findView(R.id.tvItembtnSelectMVCaption2)).setText(mvMaxText);
            ((TextView) findView(R.id.tvItembtnSelectMVCaption1)).setText(mvMaxText);
        } else if (orientation == 0) {
            // Portrait puts the bottom-left and bottom-right controls 30 dp from their corners,
            // hides the landscape button and shows livingBar0 in place of both side bars.
            RelativeLayout.LayoutParams bottomLeftParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bottomLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            bottomLeftParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomLeftParams.bottomMargin = dip;
            bottomLeftParams.leftMargin = dip;
            bottomLeftParams.rightMargin = 0;
            bottomLeftLayout.setLayoutParams(bottomLeftParams);
            RelativeLayout.LayoutParams bottomRightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bottomRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            bottomRightParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomRightParams.bottomMargin = dip;
            bottomRightParams.leftMargin = 0;
            bottomRightParams.rightMargin = dip;
            bottomRightLayout.setLayoutParams(bottomRightParams);
            bottomRightLayout.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams4.bottomMargin = dip;
            layoutParams4.leftMargin = 0;
            layoutParams4.rightMargin = CoreUtils.dip2px(this, 72);

            RelativeLayout.LayoutParams landscapeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            landscapeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            landscapeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            landscapeParams.bottomMargin = dip;
            landscapeParams.leftMargin = 0;
            landscapeParams.rightMargin = dip;

            bottomRightLandscapeLayout.setLayoutParams(landscapeParams);
            bottomRightLandscapeLayout.setVisibility(View.GONE);
            livingBar0.setVisibility(View.VISIBLE);
            livingBar90.setVisibility(View.GONE);
            livingBar270.setVisibility(View.GONE);
            // Portrait pins the timer to the top-left corner with 8 dp and 12 dp margins;
            // landscape pins it 200 dp down on the side of the matching bar.
            RelativeLayout.LayoutParams timerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            timerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            timerParams.leftMargin = CoreUtils.dip2px(this, 8);
            timerParams.topMargin = CoreUtils.dip2px(this, 12);
            timerLayout.setLayoutParams(timerParams);
            String mvMaxText = getString(R.string.m_short_mv_no_line, mvMaxDuration / 1000);
            ((TextView) findView(R.id.tvItembtnSelectMVCaption2)).setText(mvMaxText);
            ((TextView) findView(R.id.tvItembtnSelectMVCaption1)).setText(mvMaxText);
        }
    }

    /**
     * Beauty state comes from the face-effect controller when face effects are on, and from
     * BeautyFragment otherwise. Both beauty icons show it, and it is stored in RecorderPrefs.
     */
    private void checkBeauty() {
        boolean enabled;
        if (faceuEnabled) {
            enabled = faceuController != null && faceuController.isBeautyEnabled();
        } else {
            enabled = BeautyFragment.enableBeauty();
        }
        if (enabled) {
            beautyButton1.setImageResource(R.drawable.vepub_living_beauty_p);
        } else {
            beautyButton1.setImageResource(R.drawable.vepub_living_beauty_n);
        }
        beautyButton1.setVisibility(View.VISIBLE);
        if (enabled) {
            beautyButton.setImageResource(R.drawable.vepub_living_beauty_p);
        } else {
            beautyButton.setImageResource(R.drawable.vepub_living_beauty_n);
        }
        beautyButton.setVisibility(View.VISIBLE);
        RecorderPrefs.setBeautyEnabled(enabled);
    }

    /**
     * Builds fresh params on every mode switch. Rules added with addRule stay on a params object,
     * so reusing the old objects would keep the previous mode's CENTER_HORIZONTAL, LEFT_OF and
     * RIGHT_OF rules. The 7 px-per-dp margin sits on the top and left.
     */
    private void createLayoutParams() {
        int margin = CoreUtils.dpToPixel(7);
        selectRecParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        selectRecParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        selectRecParams.setMargins(margin, margin, 0, 0);

        selectMvParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        selectMvParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        selectMvParams.setMargins(margin, margin, 0, 0);

        selectPhotoParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        selectPhotoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        selectPhotoParams.setMargins(margin, margin, 0, 0);
    }

    /**
     * Runs on the UI thread so recorder callbacks can call it. It shows or hides the timer label
     * of whichever layout is visible.
     */
    private void ctlTimerCounter(Boolean visible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (squareCameraLayout.getVisibility() == View.VISIBLE) {
                    if (!visible) {
                        screenDurationText1.setVisibility(View.INVISIBLE);
                    } else {
                        screenDurationText1.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!visible) {
                        screenDurationText.setVisibility(View.INVISIBLE);
                    } else {
                        screenDurationText.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Resets the music bar only when idle and a music was chosen. In every case it removes
     * backgroundMusic from the recorder and clears it.
     */
    private void deleteSelectMusic() {
        if (!isRecording && musicInfo != null) {
            addMusicLayout.setVisibility(View.GONE);
            addMusicButton.setVisibility(View.VISIBLE);

            addMusicLayout1.setVisibility(View.GONE);
            addMusicButton1.setVisibility(View.VISIBLE);
        }
        RecorderCore.removeMusic(backgroundMusic);
        backgroundMusic = null;
    }

    /**
     * Undoes the newest clip on the visible bar and returns the remaining total in ms. maxTime is
     * the mode's full-bar length, and 0 in photo mode. With a limit and an odd recordCount, this
     * pass only recolours the newest segment, which is the second-to-last child because the last
     * one is its separator. Otherwise it drops that pair, removes the clip, subtracts its length,
     * deletes its file and measures the bar again.
     */
    private int deleteVideo() {
        int maxTime;
        if (recordMode == 0) {
            maxTime = mvMaxDuration;
        } else if (recordMode == 1) {
            maxTime = videoMaxTime;
        } else {
            maxTime = 0;
        }
        // Worked case: a press set recordCount to 1 and maxTime is 15000. This pass recolours and
        // makes recordCount 2, then the recursive call below removes the clip and leaves
        // recordCount at 3.
        boolean recolorOnly = maxTime != 0 && recordCount % 2 != 0;
        // squareMode false means the square layout is shown, so its 1-suffixed bar and timer are
        // edited. The other branch does the same on the fullscreen views.
        if (!squareMode) {
            if (maxTime != 0 && recordCount % 2 != 0) {
                if (videoNewSeekbar1.getChildCount() > 1) {
                    videoNewSeekbar1.getChildAt(videoNewSeekbar1.getChildCount() - 2)
                            .setBackgroundColor(getResources().getColor(R.color.theme_color));
                }
            } else {
                if (videoNewSeekbar1.getChildCount() > 1) {
                    videoNewSeekbar1.removeViewAt(videoNewSeekbar1.getChildCount() - 1);
                    videoNewSeekbar1.removeViewAt(videoNewSeekbar1.getChildCount() - 1);
                }
                if (recordedMediaList.size() > 0) {
                    MediaObject removeMediaObject = recordedMediaList.remove(recordedMediaList.size() - 1);
                    // The clip's getDuration goes through secondsToMs, so it is subtracted in the
                    // same ms units that onRecordEnd added.
                    totalRecordedTime -= CommonUtils2.secondsToMs(removeMediaObject.getDuration());
                    screenDurationText1.setText(stringForTime(totalRecordedTime));
                    StorageUtils.deleteFile(removeMediaObject.getMediaPath());
                }
                // A view that has not been laid out yet reports width 0, so such a view counts as
                // 1 dp. The sum becomes recordedProgressWidth, which the record buttons compare
                // with progressBarWidth before starting.
                int width = 0;
                for (int i = 0; i < videoNewSeekbar1.getChildCount(); i++) {
                    int childWidth = videoNewSeekbar1.getChildAt(i).getWidth();
                    if (childWidth == 0) {
                        childWidth = CoreUtils.dpToPixel(1);
                    }
                    width += childWidth;
                }
                recordedProgressWidth = width;
                // The button state is refreshed 100 ms later, after the list and bar changes
                // above.
                bottomRightSquareButton.postDelayed(() -> updateSquareButtonState(), 100);
            }
            recordCount++;
        } else {
            if (maxTime != 0 && recordCount % 2 != 0) {
                if (videoNewSeekbar.getChildCount() > 1) {
                    videoNewSeekbar.getChildAt(videoNewSeekbar.getChildCount() - 2)
                            .setBackgroundColor(getResources().getColor(R.color.theme_color));
                }
            } else {
                if (videoNewSeekbar.getChildCount() > 1) {
                    videoNewSeekbar.removeViewAt(videoNewSeekbar.getChildCount() - 1);
                    videoNewSeekbar.removeViewAt(videoNewSeekbar.getChildCount() - 1);
                }
                if (recordedMediaList.size() > 0) {
                    MediaObject removeMediaObject = recordedMediaList.remove(recordedMediaList.size() - 1);
                    totalRecordedTime -= CommonUtils2.secondsToMs(removeMediaObject.getDuration());
                    initScreenDuration(stringForTime(totalRecordedTime));
                    StorageUtils.deleteFile(removeMediaObject.getMediaPath());
                }
                int width = 0;
                for (int i = 0; i < videoNewSeekbar.getChildCount(); i++) {
                    int childWidth = videoNewSeekbar.getChildAt(i).getWidth();
                    if (childWidth == 0) {
                        childWidth = CoreUtils.dpToPixel(1);
                    }
                    width += childWidth;
                }
                recordedProgressWidth = width;
                bottomRightButton.postDelayed(() -> updateBottomRightButtonState(), 100);
            }
            recordCount++;
        }
        // Brings back the mode tabs and settings once no clips remain and nothing is recording.
        initBtnShootingRatio();
        if (recolorOnly && totalRecordedTime > 0) {
            // Calls itself once after a recolor-only pass, so the second pass removes the newest
            // clip. Its return value is what is left after that removal.
            deleteVideo();
        }
        Log.e("mRecordTotalTime", "" + totalRecordedTime);
        return totalRecordedTime;
    }

    // 去编辑页或者查看录制结果
    private void doSaveAndGoEdit() {
        // A single clip skips the merge. Otherwise the clips are merged into a new videoPath, and
        // onMergeResult passes on the merged scene or, if the merge failed, the first clip.
        if (recordedMediaList.size() == 1) {
            gotoEdit(recordedMediaList.get(0));
            return;
        }
        videoPath = StorageUtils.newVideoPath();
        mergeVideos(result -> onMergeResult(result));
    }

    /**
     * Used by onStop: stops only a recording in progress, with no follow-up into gotoEdit.
     */
    private void doStop() {
        if (isRecording) {
            stopLiveOrRecordStream(false);
        }
    }

    /**
     * Works only when music playback is enabled. defaultMusicPath is assigned inside the
     * condition, and the bundled asset is copied there only if no file exists yet. When playback
     * is disabled, defaultMusicPath stays unset and initDefaultMusic skips as well.
     */
    private void exportDefaultMusic() {
        if (cameraConfiguration.enablePlayMusic
                && !FileUtils.isExist(defaultMusicPath = StorageUtils.newFilePath("huiyi", ".mp3"))) {
            CoreUtils.assetRes2File(getAssets(), "huiyi.mp3", defaultMusicPath);
        }
    }

    /**
     * Plays the closing gate animation. The activity really finishes, and the recorder is reset
     * and destroyed, only when that animation ends.
     */
    private void finishCamGate() {
        finishCamGateImp(openCamAnimTop, openCamAnimBottom, new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                // Set before super.finish, so the onStop that follows skips resetting a preview
                // that is released here.
                gateFinished = true;
                RecorderActivity.super.finish();
                RecorderCore.resetPrepared();
                RecorderCore.onDestory();
                camGateFinished = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    /**
     * Ends a countdown. It re-enables the visible layout's waiting and record buttons, removes the
     * pending tick and hides the number.
     */
    private void finishWaitingRecord() {
        if (squareCameraLayout.getVisibility() == View.VISIBLE) {
            waitingRecord = false;
            waitingButton1.setEnabled(true);
            recordButton1.setEnabled(true);
        } else {
            waitingRecord = false;
            waitingButton.setEnabled(true);
            recordButton.setEnabled(true);
        }
        handler.removeCallbacks(waitingCountdownRunnable);
        setViewVisibility(R.id.waiting_text, false);
    }

    /**
     * Removing first keeps a second copy of this self-posting runnable from starting. The blink
     * restarts only in MV mode with the bar visible, 200 ms later.
     */
    private void fixMVProgress() {
        handler.removeCallbacks(mvProgressRunnable);
        if (recordMode == 0 && videoNewRelative.getVisibility() == View.VISIBLE) {
            handler.postDelayed(mvProgressRunnable, 200L);
        }
    }

    /**
     * Clears every record of the clips and empties both bars before a new preview. With face
     * effects on, the face controller handles beauty, and beautyEnabledNow is forced false, so the
     * RecorderConfig built in initCameraLayout has its own beautify turned off.
     */
    private void goPreviewByCameraSizeMode() {
        recordedProgressWidth = 0;
        totalRecordedTime = 0;
        recordCount = 0;
        recordedMediaList.clear();
        videoNewSeekbar.removeAllViews();
        videoNewSeekbar1.removeAllViews();
        isRecording = false;
        beautyEnabledNow = RecorderCore.isBeautyEnabled();
        if (faceuController != null && faceuEnabled) {
            faceuController.setBeautyEnabled(true);
            beautyEnabledNow = false;
        }
    }

    /**
     * Returns result code 10 to the caller. finish then plays the closing gate animation.
     */
    private void goToAlbum() {
        setResult(10);
        finish();
    }

    /**
     * Photo mode returns picturePath. Video mode returns videoPath, plus the clip list when there
     * is one. With setResult false the activity stays open and the caller closes it, as
     * onSaveSuccessed's callers do with finishCamGate.
     */
    private void goToEditResult(boolean setResult, ArrayList<String> videoList) {
        Intent it = new Intent();
        if (isPhotoMode) {
            it.putExtra("intent_key_picture_path", picturePath);
        } else {
            it.putExtra("intent_key_video_path", videoPath);
            if (videoList != null && videoList.size() > 0) {
                it.putStringArrayListExtra("intent_key_video_list_path", videoList);
            }
        }
        backBeauty(it);
        backUseMvEdit(it);
        setResult(RESULT_OK, it);
        if (setResult) {
            finish();
        }
    }

    private void goneMusicLayout() {
        findView(R.id.rrlAddMusic).setVisibility(View.GONE);
        findView(R.id.rrlAddMusic1).setVisibility(View.GONE);
    }

    /**
     * Entry point once recording is done. Video and MV modes first enforce the minimum through
     * isInMin and then an 800 ms floor on currentRecordTime. Photo mode skips both checks.
     */
    private void gotoEdit() {
        if (recordMode == 1) {
            if (!isPhotoMode && isInMin()) {
                onToast(getString(R.string.camera_min_limit_text, String.valueOf(videoMinDuration / 1000)));
                return;
            }
        } else if (recordMode == 0 && isInMin()) {
            onToast(getString(R.string.camera_min_limit_text, String.valueOf(mvMinDuration / 1000)));
            return;
        }
        if (recordMode != 1 && recordMode != 0 || currentRecordTime >= 800) {
            // With a watermark, the first call sets finishing and records a short tail to a new
            // videoPath. When onGetRecordStatus stops that tail, onRecordEnd calls back here, and
            // finishing routes the second call to saveMedia.
            if (watermarkEnabled) {
                if (finishing) {
                    saveMedia();
                } else {
                    finishing = true;
                    if (osdEndMs > 0 || osdEndLimitMs > 0) {
                        DialogUtils.showLoading(this, null);
                        videoPath = StorageUtils.newVideoPath();
                        RecorderCore.setOrientation(streamOrientation);
                        try {
                            RecorderCore.startRecord(videoPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                saveMedia();
            }
            return;
        }
        // Example: 600 ms of video fails the 800 ms floor and shows the limit message with 0.8
        // seconds.
        onToast(getString(R.string.camera_min_limit_text, String.valueOf(0.8)));
    }

    /**
     * With no clips and nothing recording, the mode tabs follow selectRecOrPhotoShow and settings
     * are enabled. Otherwise the tabs hide and settings are locked.
     */
    private void initBtnShootingRatio() {
        resetShootingRatio();
        if (recordedMediaList.size() <= 0 && !isRecording) {
            if (!selectRecOrPhotoShow) {
                selectRecOrPhotoLayout1.setVisibility(View.INVISIBLE);
                selectRecOrPhotoLayout2.setVisibility(View.INVISIBLE);
            } else {
                selectRecOrPhotoLayout1.setVisibility(View.VISIBLE);
                selectRecOrPhotoLayout2.setVisibility(View.VISIBLE);
            }
            setConfigEnabled(true);
        } else {
            selectRecOrPhotoLayout1.setVisibility(View.INVISIBLE);
            selectRecOrPhotoLayout2.setVisibility(View.INVISIBLE);
            setConfigEnabled(false);
        }
    }

    /**
     * Creates the filter manager once. Its selection callback stores filterIndex and applies the
     * effect. The list is built here only when effects are ready; otherwise onFilterModeChanged
     * builds it.
     */
    private void initCameraFilterListItems() {
        if (filterManager == null) {
            filterManager = new CameraEffectManager(this, cameraConfiguration.fitlerUrl,
                    new CameraEffectManager.EffectSelectedListener() {
                        @Override
                        public void onSelected(int index, boolean fromUser) {
                            filterIndex = index;
                            onCheckEffect();
                        }
                    });
        }
        if (filterManager.isReady()) {
            filterManager.initEffects(faceuController.isBeautyPanelShown(), filterRecyclerView, strengthLayout,
                    filterIndex);
        }
    }

    /**
     * Sizes the preview for cameraAspectMode, pushes a new RecorderConfig and prepares the
     * recorder. prepare runs only while cameraRestartPending is false.
     */
    private void initCameraLayout() {
        if (faceuEnabled) {
            faceuController.onRecordStart();
        }
        // Frame skipping is turned on while the recorder is reconfigured and turned off again at
        // the end of this method.
        if (faceuController != null) {
            faceuController.setFrameSkipping(true);
        }
        // The parent views and the title bar height are looked up only on the first call.
        if (cameraParentLayout == null) {
            cameraParentLayout = (RelativeLayout) findView(R.id.cameraParentLayout);
            cameraPreviewLayout = (PreviewFrameLayout) findView(R.id.cameraPreviewLayout);
            titleBarHeight = getResources().getDimensionPixelSize(R.dimen.record_titlebar_height);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (squareMode) {
            DisplayMetrics metrics = CoreUtils.getMetrics();
            float ratio = metrics.widthPixels / (metrics.heightPixels + 0.0F);
            // Fullscreen: a top margin equal to the title bar is added only for aspect mode 4 on
            // screens narrower than 9:16. For example, 1080x2400 gives 0.45, which is below
            // 0.5625.
            params.setMargins(0, cameraAspectMode == 4 && ratio < 0.5625F ? titleBarHeight : 0, 0, 0);
            cameraPreviewLayout.setLayoutParams(params);
            cameraPreviewLayout.setAspectRatio(getAsp(cameraAspectMode));
        } else {
            float asp = getAsp(cameraAspectMode);
            int widthPixels = CoreUtils.getMetrics().widthPixels;
            // Square: the preview is pushed down by the title bar plus half of (width -
            // width/asp). With a width of 1080 and an asp of 1.5, that adds (1080 - 720)/2 = 180
            // px.
            params.setMargins(0, titleBarHeight + (int) ((widthPixels - widthPixels / asp) / 2.0F), 0, 0);
            cameraPreviewLayout.setLayoutParams(params);
            cameraPreviewLayout.setAspectRatio(asp);
            squarePreviewLayout.setAspectRatio(Math.min(1.0F, asp));
        }
        if (handler != null) {
            handler.removeCallbacks(autoFocusRunnable);
        }
        // Resolution comes from RecorderPrefs for each aspect mode. The stored bitrate is
        // multiplied by 1000 before use, and beautify follows beautyEnabledNow.
        BaseVirtual.Size size = RecorderPrefs.getRecorderResolution(cameraAspectMode);
        RecorderCore.setRecorderConfig(new RecorderConfig().setVideoSize(size.getWidth(), size.getHeight())
                .setVideoFrameRate(cameraConfiguration.getRecordVideoFrameRate())
                .setVideoBitrate(RecorderPrefs.getRecorderBitrate() * 1000)
                .setEnableFront(frontCamera).setEnableBeautify(beautyEnabledNow).setBeauitifyLevel(5)
                .setEnableFrontMirror(frontMirror)
                .setKeyFrameTime(cameraConfiguration.recordVideoKeyFrameTime).setEnableAutoFocus(true));
        RecorderCore.setMicFactor(RecorderPrefs.getMicFactor());
        // Prepares at most once per aspect mode. switchAsp clears the flag so the next call
        // prepares again with the new configuration.
        if (!cameraRestartPending) {
            RecordCallback callback = cameraCallback = new RecordCallback();
            cameraRestartPending = true;
            RecorderCore.prepare(cameraParentLayout, callback);
            RecorderCore.setCameraZoomHandler(zoomController);
            RecorderCore.setMute(cameraConfiguration.audioMute);
        }
        if (faceuController != null) {
            faceuController.setFrameSkipping(false);
            faceuController.bindCallbacks();
        }
    }

    /**
     * Builds musicInfo covering the whole file, with start 0 and both end and length set to the
     * duration in ms, plus a matching Music for the recorder.
     */
    private void initDefaultMusic() {
        if (cameraConfiguration.enablePlayMusic && FileUtils.isExist(defaultMusicPath)) {
            int duration = MiscUtils.s2ms(VirtualVideo.getMediaInfo(defaultMusicPath, null));
            musicInfo = new AudioMusicInfo(defaultMusicPath, "\u56de\u5fc6", 0, duration, duration);
            backgroundMusic = VirtualVideo.createMusic(defaultMusicPath);
        }
    }

    /**
     * Finds and wires every control of both layouts, then applies the mode, tab positions and
     * ratio state. onCreate calls it after setContentView and before it picks the layout from
     * cameraUiType.
     */
    private void initLayouts() {
        String mvMaxText = getString(R.string.m_short_mv_no_line, mvMaxDuration / 1000);
        ((TextView) findView(R.id.tvItembtnSelectMVCaption2)).setText(mvMaxText);
        ((TextView) findView(R.id.tvItembtnSelectMVCaption1)).setText(mvMaxText);
        openCamAnimTop = (ImageView) findView(R.id.ivOpenCamAnimTop);
        openCamAnimBottom = (ImageView) findView(R.id.ivOpenCamAnimBottom);
        recordButtonLayout = (RotateRelativeLayout) findView(R.id.rrlbtnRecord);
        recordButton = (Button) findView(R.id.btnRecord);
        // Press to start, hold to stop. ACTION_DOWN starts when not in photo mode, at least 1000
        // ms after the previous start and while the bar has room. ACTION_UP takes the photo, or
        // stops recording if the press lasted longer than the long-press timeout. lastDownTime
        // starts at 0, so the first press always qualifies.
        recordButton.setOnTouchListener(new View.OnTouchListener() {
            private long lastDownTime;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        if (isPhotoMode) {
                            onShot(cameraAspectMode, saveToAlbum);
                        } else if (SystemClock.uptimeMillis() - lastDownTime > ViewConfiguration.getLongPressTimeout()) {
                            if (isRecording) {
                                stopLiveOrRecordStream(false);
                            }
                        }
                    }
                } else if (!isPhotoMode && SystemClock.uptimeMillis() - lastDownTime >= 1000L
                        && recordedProgressWidth < progressBarWidth) {
                    lastDownTime = SystemClock.uptimeMillis();
                    recordCount = 1;
                    // When the face controller reports record state 1, recording starts at once.
                    // Any other state starts the controller's countdown instead.
                    if (faceuController.getRecordState() == 1) {
                        onRecordButtonClick();
                    } else {
                        faceuController.startCountdown();
                    }
                }
                // Returns false so the button still gets its normal touch handling.
                return false;
            }
        });
        livingBar0 = (RelativeLayout) findView(R.id.lrliving_bar0);
        livingBar90 = (LinearLayout) findView(R.id.llliving_bar90);
        livingBar270 = (LinearLayout) findView(R.id.llliving_bar270);
        flashButton = (RotateImageView) findView(R.id.btnFlashModeCtrl);
        flashButton.setOnClickListener(view -> onFlashClick(view));
        configButton = (RotateImageView) findView(R.id.btnConfig);
        configButton.setOnClickListener(view -> onConfigButtonClick(view));
        configButton1 = (RotateImageView) findView(R.id.btnConfig1);
        configButton1.setOnClickListener(view -> onConfigButton1Click(view));
        filterListLayout = (RotateRelativeLayout) findView(R.id.rlFilterList);
        bottomRightLandscapeLayout = (RotateRelativeLayout) findView(R.id.rrlbtnBottomRightForLandscape);
        bottomRightLandscapeButton = (ExtButton) findView(R.id.btnBottomRightForLandscape);
        if (albumDisabled) {
            bottomRightLandscapeButton.setVisibility(View.GONE);
        }
        bottomRightLandscapeButton.setOnClickListener(view -> onBottomRightLandscapeClick(view));
        addMusicLayout1 = (LinearLayout) findView(R.id.llAddMusic1);
        musicNameText1 = (TextView) findView(R.id.edit_text_music_name1);
        deleteMusicButton1 = (ImageView) findView(R.id.btn_edit_text_music_del1);
        deleteMusicButton1.setOnClickListener(view -> onDeleteMusic1Click(view));
        addMusicButton1 = (RotateImageView) findView(R.id.btnAddMusic1);
        addMusicButton1.setOnClickListener(view -> onAddMusic1Click(view));
        addMusicLayout = (LinearLayout) findView(R.id.llAddMusic);
        musicNameText = (TextView) findView(R.id.edit_text_music_name);
        deleteMusicButton = (ImageView) findView(R.id.btn_edit_text_music_del);
        deleteMusicButton.setOnClickListener(view -> onDeleteMusicClick(view));
        addMusicButton = (RotateImageView) findView(R.id.btnAddMusic);
        addMusicButton.setOnClickListener(view -> onAddMusicClick(view));
        addMusicLayout.setVisibility(View.GONE);
        addMusicButton.setVisibility(View.VISIBLE);
        addMusicLayout1.setVisibility(View.GONE);
        addMusicButton1.setVisibility(View.VISIBLE);
        timerLayout = (RotateRelativeLayout) findView(R.id.rrltvTimer);
        bottomRightLayout = (RotateRelativeLayout) findView(R.id.rrlbtnBottomRight);
        livingCameraMoreBar = (RelativeLayout) findView(R.id.living_cameramore_bar);
        ExtButton selectPhotoButton1 = (ExtButton) findView(R.id.btnSelectPhoto1);
        switchCameraButton5 = (RotateImageView) findView(R.id.btnSwitchCamera5);
        switchCameraButton5.setOnClickListener(view -> onSwitchCamera5Click(view));
        blackScreenButton = (RotateImageView) findView(R.id.btnMenuBlackScreen);
        // These two buttons show the switch-camera icon and switch the camera. The 90 and 270
        // variants open the black screen instead.
        blackScreenButton.setImageResource(R.drawable.switch_camera);
        blackScreenButton.setOnClickListener(view -> onMenuBlackScreenClick(view));
        blackScreenButton1 = (RotateImageView) findView(R.id.btnMenuBlackScreen1);
        blackScreenButton1.setImageResource(R.drawable.switch_camera);
        blackScreenButton1.setOnClickListener(view -> onMenuBlackScreen1Click(view));
        bottomLeftLayout = (RotateRelativeLayout) findView(R.id.rrlbtnBottomLeft);
        bottomLeftButton = (ImageView) findView(R.id.btnBottomLeft);
        // The bottom-left control starts as the beauty button. toggleRecording and
        // updateBottomRightButtonState change its label and icon later.
        bottomLeftButton.setImageResource(R.drawable.beauty);
        bottomLeftText = (TextView) findView(R.id.tvBottomLeft);
        bottomLeftButton.setOnClickListener(view -> onBottomLeftClick(view));
        bottomLeftLayout.setOnClickListener(view -> onBottomLeftLayoutClick(view));
        closeFilterListButton = (RotateImageView) findView(R.id.btncloseFilterList);
        closeFilterListButton.setOnClickListener(view -> onCloseFilterListClick(view));
        blackScreenLayout = (FrameLayout) findView(R.id.flBlackScreen);
        // A double tap on the black overlay removes it.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent event) {
                blackScreenLayout.setVisibility(View.GONE);
                return true;
            }
        });
        blackScreenLayout.setOnTouchListener((view, event) -> onBlackScreenTouch(view, event));
        screenDurationText = (TextView) findView(R.id.tvTimer);
        beautyButton = (RotateImageView) findView(R.id.btnbeauty);
        beautyButton.setOnClickListener(view -> onBeautyButtonClick(view));
        glTouchView = (GlTouchView) findView(R.id.glTouch);
        glTouchView.setViewHandler(glTouchHandler);
        // The same zoom controller is shared by the touch view and, in initCameraLayout, by
        // RecorderCore.
        zoomController = new CameraZoomController(this, null);
        glTouchView.setZoomHandler(zoomController);
        waitingButton = (RotateImageView) findView(R.id.btnWating);
        waitingButton.setBackgroundResource(R.drawable.script_invisible);
        // Toggles the floating script fragment and keeps the icons of both layouts in step.
        waitingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (faceuController.floatingShown) {
                    faceuController.hideFloatingFragment();
                    waitingButton.setBackgroundResource(R.drawable.script_visible);
                    waitingButton1.setBackgroundResource(R.drawable.script_visible);
                } else {
                    faceuController.showFloatingFragment();
                    waitingButton.setBackgroundResource(R.drawable.script_invisible);
                    waitingButton1.setBackgroundResource(R.drawable.script_invisible);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        cancelRecordButton = (RotateImageView) findView(R.id.btnCancelRecord);
        cancelRecordButton.setOnClickListener(view -> onCancelRecordClick(view));
        selectRecOrPhotoLayout1 = (RelativeLayout) findView(R.id.rlSelectRecOrPhoto1);
        selectRecOrPhotoLayout2 = (RelativeLayout) findView(R.id.rlSelectRecOrPhoto2);
        selectRecOrPhotoLayout1.setVisibility(View.VISIBLE);
        selectRecOrPhotoLayout2.setVisibility(View.VISIBLE);
        selectRecLayout1 = (RotateRelativeLayout) findView(R.id.lvSelectRec1);
        selectRecLayout2 = (RotateRelativeLayout) findView(R.id.lvSelectRec2);
        selectMvLayout1 = (RotateRelativeLayout) findView(R.id.lvSelectMV1);
        selectMvLayout2 = (RotateRelativeLayout) findView(R.id.lvSelectMV2);
        selectPhotoLayout1 = (RotateRelativeLayout) findView(R.id.lvSelectPhoto1);
        selectPhotoLayout2 = (RotateRelativeLayout) findView(R.id.lvSelectPhoto2);
        selectRecLayout1.setOnClickListener(onClickListener);
        selectRecLayout2.setOnClickListener(onClickListener);
        selectMvLayout1.setOnClickListener(onClickListener);
        selectMvLayout2.setOnClickListener(onClickListener);
        selectPhotoLayout1.setOnClickListener(onClickListener);
        selectPhotoLayout2.setOnClickListener(onClickListener);
        squareCameraLayout = (RelativeLayout) findView(R.id.rl_square_camera);
        fullscreenCameraLayout = (RelativeLayout) findView(R.id.rl_fullscreen_camera);
        videoNewRelative = (RelativeLayout) findView(R.id.video_new_relative);
        videoNewRelative1 = (RelativeLayout) findView(R.id.video_new_relative1);
        // MV mode always shows the bars. Video mode shows them only when there is a time limit.
        // Photo mode hides them.
        if (recordMode == 1) {
            if (videoMaxTime != 0) {
                videoNewRelative.setVisibility(View.VISIBLE);
            } else {
                videoNewRelative.setVisibility(View.INVISIBLE);
            }
            if (videoMaxTime != 0) {
                videoNewRelative1.setVisibility(View.VISIBLE);
            } else {
                videoNewRelative1.setVisibility(View.INVISIBLE);
            }
        } else if (recordMode == 0) {
            videoNewRelative.setVisibility(View.VISIBLE);
            videoNewRelative1.setVisibility(View.VISIBLE);
        } else {
            videoNewRelative.setVisibility(View.INVISIBLE);
            videoNewRelative1.setVisibility(View.INVISIBLE);
        }
        shootingRatioButton1 = (RotateImageView) findView(R.id.btnShootingRatio1);
        shootingRatioButton1.setOnClickListener(view -> onShootingRatio1Click(view));
        shootingRatioButton = (RotateImageView) findView(R.id.btnShootingRatio);
        shootingRatioButton.setOnClickListener(view -> onShootingRatioClick(view));
        aiButton = (RotateImageView) findView(R.id.btn_ai);
        // The AI switch is read from the "sp_permission" preferences, defaulting to off here.
        permissionPrefs = getSharedPreferences("sp_permission", Context.MODE_PRIVATE);
        aiEnabled = permissionPrefs.getBoolean("switch_ai", false);
        if (aiEnabled) {
            aiButton.setImageResource(R.drawable.icon_ai_open);
        } else {
            aiButton.setImageResource(R.drawable.icon_ai_close);
        }
        aiButton.setOnClickListener(view -> onAiButtonClick(view));
        // The full bar spans the screen width; segment widths are fractions of it.
        progressBarWidth = CoreUtils.getMetrics().widthPixels;
        flashScreenProgress = (ImageView) findView(R.id.record_progress_flash_screen);
        flashSquareProgress = (ImageView) findView(R.id.record_progress_flash_square);
        videoNewSeekbar = (LinearLayout) findView(R.id.video_new_seekbar);
        videoNewSeekbar1 = (LinearLayout) findView(R.id.video_new_seekbar1);
        bottomRightText = (TextView) findView(R.id.tvBottomRight);
        bottomRightButton = (ExtButton) findView(R.id.btnBottomRight);
        bottomRightButton.setImageResource(R.drawable.camera_finish);
        if (albumDisabled) {
            bottomRightButton.setVisibility(View.GONE);
            bottomRightText.setVisibility(View.GONE);
        }
        bottomRightButton.setRepeatClickIntervalTime(800);
        bottomRightButton.setOnClickListener(view -> onBottomRightClick(view));
        bottomRightSquareButton = (ExtButton) findView(R.id.btnBottomRightForSquare);
        if (albumDisabled) {
            bottomRightSquareButton.setVisibility(View.INVISIBLE);
        }
        bottomRightSquareButton.setRepeatClickIntervalTime(800);
        bottomRightSquareButton.setOnClickListener(view -> onBottomRightSquareClick(view));
        recordButton1 = (Button) findView(R.id.btnRecord1);
        // Same press-and-hold logic for the square layout, except that it starts recording
        // directly without the face controller's countdown.
        recordButton1.setOnTouchListener(new View.OnTouchListener() {
            private long lastDownTime;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        if (isPhotoMode) {
                            onShot(cameraAspectMode, saveToAlbum);
                        } else if (SystemClock.uptimeMillis() - lastDownTime > ViewConfiguration.getLongPressTimeout()) {
                            if (isRecording) {
                                stopLiveOrRecordStream(false);
                            }
                        }
                    }
                } else if (!isPhotoMode && SystemClock.uptimeMillis() - lastDownTime >= 1000L
                        && recordedProgressWidth < progressBarWidth) {
                    lastDownTime = SystemClock.uptimeMillis();
                    recordCount = 1;
                    onRecordButtonClick();
                }
                return false;
            }
        });
        flashButton1 = (RotateImageView) findView(R.id.btnFlashModeCtrl1);
        flashButton1.setOnClickListener(view -> onFlash1Click(view));
        switchCameraButton1 = (RotateImageView) findView(R.id.btnSwitchCamera1);
        switchCameraButton1.setOnClickListener(view -> onSwitchCamera1Click(view));
        bottomLeftSquareButton = (Button) findView(R.id.btnBottomLeftForSquare);
        bottomLeftSquareButton.setOnClickListener(view -> onBottomLeftSquareClick(view));
        screenDurationText1 = (TextView) findView(R.id.tvTimer1);
        squarePreviewLayout = (PreviewFrameLayout) findView(R.id.frameSquarePreview);
        squarePreviewLayout.setAspectRatio(1.0);
        beautyButton1 = (RotateImageView) findView(R.id.btnbeauty1);
        beautyButton1.setOnClickListener(view -> onBeautyButton1Click(view));
        waitingButton1 = (RotateImageView) findView(R.id.btnWating1);
        waitingButton1.setBackgroundResource(R.drawable.script_invisible);
        waitingButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (faceuController.floatingShown) {
                    faceuController.hideFloatingFragment();
                    waitingButton.setBackgroundResource(R.drawable.script_visible);
                    waitingButton1.setBackgroundResource(R.drawable.script_visible);
                } else {
                    faceuController.showFloatingFragment();
                    waitingButton.setBackgroundResource(R.drawable.script_invisible);
                    waitingButton1.setBackgroundResource(R.drawable.script_invisible);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        cancelRecordButton1 = (RotateImageView) findView(R.id.btnCancelRecord1);
        cancelRecordButton1.setOnClickListener(view -> onCancelRecord1Click(view));
        cancelRecordButton90 = (RotateImageView) findView(R.id.btnCancelRecord90);
        cancelRecordButton90.setOnClickListener(view -> onCancelRecord90Click(view));
        blackScreenButton90 = (RotateImageView) findView(R.id.btnMenuBlackScreen90);
        blackScreenButton90.setOnClickListener(view -> onMenuBlackScreen90Click(view));
        blackScreenButton270 = (RotateImageView) findView(R.id.btnMenuBlackScreen270);
        blackScreenButton270.setOnClickListener(view -> onMenuBlackScreen270Click(view));
        shootingRatioButton90 = (RotateImageView) findView(R.id.btnShootingRatio90);
        shootingRatioButton90.setOnClickListener(view -> onShootingRatio90Click(view));
        waitingButton90 = (RotateImageView) findView(R.id.btnWating90);
        waitingButton90.setOnClickListener(view -> onWaiting90Click(view));
        cancelRecordButton270 = (RotateImageView) findView(R.id.btnCancelRecord270);
        cancelRecordButton270.setOnClickListener(view -> onCancelRecord270Click(view));
        shootingRatioButton270 = (RotateImageView) findView(R.id.btnShootingRatio270);
        shootingRatioButton270.setOnClickListener(view -> onShootingRatio270Click(view));
        waitingButton270 = (RotateImageView) findView(R.id.btnWating270);
        waitingButton270.setOnClickListener(view -> onWaiting270Click(view));
        // Runs last because icons, tab positions, mode visuals and tab visibility all use the
        // views found above.
        InitBtnBlack();
        switchRecOrPhotoItemLayout();
        switchRecOrPhoto();
        initBtnShootingRatio();
    }

    /**
     * Shows the music name when musicInfo exists. Removing before adding keeps backgroundMusic
     * registered once across repeated calls.
     */
    private void initMP3Player() {
        if (musicInfo != null) {
            addMusicLayout.setVisibility(View.VISIBLE);
            addMusicButton.setVisibility(View.GONE);
            musicNameText.setText(musicInfo.getName());
            addMusicLayout1.setVisibility(View.VISIBLE);
            addMusicButton1.setVisibility(View.GONE);
            musicNameText1.setText(musicInfo.getName());
        }
        if (backgroundMusic != null) {
            RecorderCore.removeMusic(backgroundMusic);
            RecorderCore.addMusic(backgroundMusic);
        }
    }

    /**
     * Fullscreen timer. When clips exist, the clip count follows the time after two spaces; with 3
     * clips the label is the time text followed by "  3".
     */
    private void initScreenDuration(String duration) {
        int imageSize = recordedMediaList.size();
        if (imageSize > 0) {
            screenDurationText.setText(duration + "  " + imageSize);
        } else {
            screenDurationText.setText(duration);
        }
    }

    /**
     * Copies a photo to the gallery and returns the gallery path. It returns null, with a message,
     * when the source is missing or the copy cannot be found afterwards.
     */
    private String insertPicToGallery(String path) {
        if (!FileUtils.isExist(this, path)) {
            Log.e(tag, "insertPicToGallery: file not found : " + path);
            onToast(R.string.file_not_found);
            return null;
        }
        String galleryPath = CommonUtils2.saveToGallery(this, path);
        if (FileUtils.isExist(this, galleryPath)) {
            onToast(R.string.photo_save_success);
            return galleryPath;
        }
        Log.e(tag, "insertPicToGallery: save gallery failed : " + galleryPath);
        onToast(R.string.save_file_failed);
        return null;
    }

    /**
     * True while the current length is below the mode's minimum. When the minimum and maximum
     * differ by less than 800 ms, 500 ms of slack is allowed: a minimum of 10000 and a maximum of
     * 10500 need only 9500. A minimum of 0, or photo mode, never blocks.
     */
    private boolean isInMin() {
        if (recordMode == 1) {
            if (videoMinDuration == 0) {
                return false;
            }
            if (videoMaxTime > 0 && Math.abs(videoMinDuration - videoMaxTime) < 800) {
                return currentRecordTime < videoMinDuration - 500;
            }
            return currentRecordTime < videoMinDuration;
        } else if (recordMode == 0) {
            if (mvMinDuration == 0) {
                return false;
            }
            if (mvMaxDuration > 0 && Math.abs(mvMinDuration - mvMaxDuration) < 800) {
                return currentRecordTime < mvMinDuration - 500;
            }
            return currentRecordTime < mvMinDuration;
        }
        return false;
    }

    /**
     * Hands the clips to callback in one of two forms: a merged file, through onMergeFinished, or
     * a list of the clip paths.
     */
    private void mergeAndNotify(final MergeCallback callback) {
        if (multiMerge) {
            videoPath = StorageUtils.newVideoPath();
            mergeVideos(result -> onMergeFinished(callback, result));
        } else {
            ArrayList<String> videoList = new ArrayList<>();
            for (MediaObject mediaObject : recordedMediaList) {
                String path = mediaObject.getMediaPath();
                // Each unmerged clip is also saved to the album when saveEachToAlbum is set.
                if (saveEachToAlbum) {
                    doSaveAlbum(path);
                }
                videoList.add(path);
            }
            // Cleared because no merged file exists in this case.
            videoPath = null;
            callback.onSuccess(videoList);
        }
    }

    /**
     * The configuration is fixed in code, not read from the intent. MV is hidden, video and photo
     * are shown, time limits are 0, album, watermark and face effects are off, multi-merge is on
     * and the rear camera is the default. onCreate copies these values into fields.
     */
    private void initCameraConfiguration() {
        CameraConfiguration.Builder builder = new CameraConfiguration.Builder();
        builder.setHideMV(true);
        builder.setHideRec(false);
        builder.setVideoMaxTime(0);
        builder.setVideoMinTime(0);
        builder.setHidePhoto(false);
        builder.setCameraMVMaxTime(0);
        builder.setEnableWatermark(false);
        builder.setEnableFaceU(false);
        builder.setEnableAlbum(false);
        builder.setAudioMute(false);
        builder.setEnableBeauty(true);
        builder.setEnableMultiMerge(true);
        builder.setEnableFrontMirror(false);
        builder.setCameraMVMinTime(0);
        builder.setCameraUIType(0);
        builder.setUseMultiShoot(false);
        builder.setOrientation(0);
        builder.setSaveToAlbum(false);
        builder.setDefaultRearCamera(true);
        builder.setFilterUrl(ApiConfig.INSTANCE.getVeSystemUrl() + "filemanage/file/appData");
        cameraConfiguration = builder.build();
    }

    /**
     * Fixed beauty levels and an online prop source for the face-effect controller that onCreate
     * creates afterwards.
     */
    private void initFaceuConfig() {
        faceuConfig = new FaceuConfig();
        faceuConfig.setColor_level(0.48F);
        faceuConfig.setBlur_level(4.0F);
        faceuConfig.setCheek_thinning(0.68F);
        faceuConfig.setEye_enlarging(1.53F);
        faceuConfig.enableNetFaceu(true, "http://api.example/api/shortvideo/getfaceprop");
    }

    /**
     * With clips present, the bottom controls enter state 2, delete and finish. With none, they
     * return to state 0, the album state, and the bottom-left control becomes beauty again.
     */
    private void updateBottomRightButtonState() {
        Log.e("buttonState", "m_btnBottomRight");
        if (recordedMediaList.size() > 0) {
            bottomRightState = 2;
        } else {
            if (albumDisabled) {
                bottomRightButton.setVisibility(View.GONE);
                bottomRightText.setVisibility(View.GONE);
                bottomRightLandscapeButton.setVisibility(View.GONE);
            }
            bottomRightState = 0;
            bottomLeftText.setText("美颜");
            bottomLeftButton.setImageResource(R.drawable.beauty);
        }
    }

    /**
     * Square-layout version: the finish icon is shown while clips exist, and the album icon with
     * state 0 when none remain.
     */
    private void updateSquareButtonState() {
        if (recordedMediaList.size() > 0) {
            bottomRightState = 2;
            bottomRightSquareButton.setBackgroundResource(R.drawable.vepub_camera_sure_button);
        } else {
            if (albumDisabled) {
                bottomRightSquareButton.setVisibility(View.INVISIBLE);
            }
            bottomRightSquareButton.setBackgroundResource(R.drawable.vepub_camera_album_button);
            bottomRightState = 0;
        }
    }

    /**
     * Merges recordedMediaList into videoPath, so videoPath must be set before calling.
     */
    private void mergeVideos(AbstractRecordActivity.ExportCallback callback) {
        exportVideo(recordedMediaList, null, videoPath, callback);
    }

    /**
     * On success the merged file becomes the scene passed to gotoEdit. On failure the first clip
     * is used instead.
     */
    private void onMergeResult(int result) {
        if (result >= BaseVirtual.RESULT_SUCCESS) {
            try {
                gotoEdit(VirtualVideo.createScene().addMedia(videoPath));
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
        } else {
            gotoEdit(recordedMediaList.get(0));
        }
    }

    /**
     * On success, each source clip is kept in the album when saveEachToAlbum is set and deleted
     * otherwise, and the merged path is reported. On failure, every clip except the first is
     * deleted; the first survives for the fallback in
     * onSingleVideoSavedEndGoResultSizeBiggerFailed.
     */
    private void onMergeFinished(MergeCallback callback, int result) {
        if (result >= BaseVirtual.RESULT_SUCCESS) {
            for (MediaObject mediaObject : recordedMediaList) {
                if (saveEachToAlbum) {
                    doSaveAlbum(mediaObject.getMediaPath());
                    continue;
                }
                CommonUtils2.deleteIfExists(mediaObject.getMediaPath());
            }
            callback.onSuccess(videoPath);
        } else {
            for (MediaObject mediaObject : recordedMediaList) {
                if (!mediaObject.equals(recordedMediaList.get(0))) {
                    CommonUtils2.deleteIfExists(mediaObject.getMediaPath());
                }
            }
            callback.onMergeFailed();
        }
    }

    /**
     * Click handlers below forward to a shared action and then report the click to the auto-track
     * helper. The plain and 1-suffixed variants are the fullscreen and square copies of one
     * control.
     */
    @SensorsDataInstrumented
    private void onFlashClick(View view) {
        onFlashModeClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfigButtonClick(View view) {
        onConfigClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfigButton1Click(View view) {
        onConfigClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBottomRightLandscapeClick(View view) {
        // State 0 opens the album. States 1 and 2, recording or clips waiting, go through
        // onCloseOrPauseRecordClick.
        if (bottomRightState == 0) { // 相册
            goToAlbum();
        } else if (bottomRightState == 1) {
            onCloseOrPauseRecordClick();
        } else if (bottomRightState == 2) {
            onCloseOrPauseRecordClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDeleteMusic1Click(View view) {
        deleteSelectMusic();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAddMusic1Click(View view) {
        onMusicYUN();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDeleteMusicClick(View view) {
        deleteSelectMusic();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAddMusicClick(View view) {
        onMusicYUN();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSwitchCamera5Click(View view) {
        onSwitchCameraButtonClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onMenuBlackScreenClick(View view) {
        onSwitchCameraButtonClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onMenuBlackScreen1Click(View view) {
        onSwitchCameraButtonClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBottomLeftClick(View view) {
        Log.e("buttonState", "" + bottomRightState);
        // In state 2 this control deletes the newest clip, after resetting the face controller's
        // record state. In states 0 and 1 it opens beauty.
        if (bottomRightState == 0) {
            onBeautifyClick();
        } else if (bottomRightState == 1) {
            onBeautifyClick();
        } else if (bottomRightState == 2) {
            faceuController.resetRecordState();
            deleteVideo();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBottomLeftLayoutClick(View view) {
        Log.e("buttonState", "" + bottomRightState);
        if (bottomRightState == 0) {
            onBeautifyClick();
        } else if (bottomRightState == 1) {
            onBeautifyClick();
        } else if (bottomRightState == 2) {
            faceuController.resetRecordState();
            deleteVideo();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseFilterListClick(View view) {
        onFilterListCtrlClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private boolean onBlackScreenTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @SensorsDataInstrumented
    private void onBeautyButtonClick(View view) {
        onBeautifyClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelRecordClick(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onShootingRatio1Click(View view) {
        onChangeCameraSizeModeClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Cancels the transfer and clears modelDownloading so a later tap can try again.
     */
    private void onDownloadDialogCancel(DownloadBinder binder) {
        binder.cancelDownload();
        downloadDialog.dismiss();
        modelDownloading = false;
    }

    @SensorsDataInstrumented
    private void onBeautyButton1Click(View view) {
        onBeautifyClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onShootingRatioClick(View view) {
        onChangeCameraSizeModeClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBottomRightClick(View view) {
        onSureClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBottomRightSquareClick(View view) {
        onSureClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onFlash1Click(View view) {
        onFlashModeClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSwitchCamera1Click(View view) {
        onSwitchCameraButtonClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * In the square layout, states 0 and 1 open the filter list instead of beauty. State 2 deletes
     * the newest clip, without the face-controller reset.
     */
    @SensorsDataInstrumented
    private void onBottomLeftSquareClick(View view) {
        if (bottomRightState == 0) {
            onFilterListCtrlClick();
        } else if (bottomRightState == 1) {
            onFilterListCtrlClick();
        } else if (bottomRightState == 2) {
            deleteVideo();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelRecord1Click(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelRecord90Click(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onMenuBlackScreen270Click(View view) {
        onQualityOrBlackScreen();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onWaiting90Click(View view) {
        // The landscape timer buttons start a 5 second countdown.
        startWaitingRecord(5);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onShootingRatio90Click(View view) {
        onChangeCameraSizeModeClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelRecord270Click(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onWaiting270Click(View view) {
        startWaitingRecord(5);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Both copies of each tab map to the same mode. Tab positions and mode visuals are refreshed
     * afterwards.
     */
    @SensorsDataInstrumented
    private void onSelectTabClick(View view) {
        int id = view.getId();
        if (id == R.id.lvSelectRec1) {
            recordMode = 1;
        } else if (id == R.id.lvSelectRec2) {
            recordMode = 1;
        } else if (id == R.id.lvSelectMV1) {
            recordMode = 0;
        } else if (id == R.id.lvSelectMV2) {
            recordMode = 0;
        } else if (id == R.id.lvSelectPhoto1) {
            recordMode = 2;
        } else if (id == R.id.lvSelectPhoto2) {
            recordMode = 2;
        }
        switchRecOrPhotoItemLayout();
        switchRecOrPhoto();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Any visibility other than hidden navigation, such as the system bars coming back, removes
     * the black overlay.
     */
    private void onSystemUiVisibilityChanged(int visibility) {
        if (visibility != View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) {
            blackScreenLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Before the camera has opened this does nothing. Afterwards it either reorients a ready list
     * or builds the list in the requested orientation.
     */
    private void onFilterModeChanged(boolean expanded) {
        if (useCamGateAnimation) {
            if (filterManager != null) {
                if (filterManager.isReady()) {
                    filterManager.setVertical(expanded);
                } else {
                    filterManager.initEffects(expanded, filterRecyclerView, strengthLayout, filterIndex);
                }
            }
        }
    }

    /**
     * Runs on the thread pool from onExitConfirm. It deletes every clip file and the merge output.
     */
    private void deleteRecordedFiles() {
        for (MediaObject mediaObject : recordedMediaList) {
            CommonUtils2.deleteIfExists(mediaObject.getMediaPath());
        }
        CommonUtils2.deleteIfExists(videoPath);
    }

    /**
     * Disables the visible record button until setRecordingStatus turns it back on, which blocks
     * repeat taps while the recorder starts or stops.
     */
    private void toggleRecording() {
        if (squareCameraLayout.getVisibility() == View.VISIBLE) {
            recordButton1.setEnabled(false);
        } else {
            recordButton.setEnabled(false);
        }
        Log.e("buttonState", "" + bottomRightState);
        // The bottom-left label follows the state in place before the toggle: state 1 shows the
        // retake label and icon, and the other states show beauty.
        if (bottomRightState == 0) {
            bottomLeftText.setText("美颜");
            bottomLeftButton.setImageResource(R.drawable.beauty);
        } else if (bottomRightState == 1) {
            bottomLeftText.setText("重拍");
            bottomLeftButton.setImageResource(R.drawable.restartcamera);
        } else if (bottomRightState == 2) {
            bottomLeftText.setText("美颜");
            bottomLeftButton.setImageResource(R.drawable.beauty);
        }
        if (!isRecording) {
            startLiveOrRecordStream();
        } else {
            stopLiveOrRecordStream(false);
        }
    }

    /**
     * Bound to the dialog's cancel-labelled button. If the recorder still reports recording, it
     * only stops, and the clip end follows. Otherwise it stops, deletes every clip file and the
     * merge file off the UI thread, and leaves.
     */
    @SensorsDataInstrumented
    private void onExitConfirm(DialogInterface dialog, int which) {
        if (RecorderCore.isRecording()) {
            stopLiveOrRecordStream(false);
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        stopLiveOrRecordStream(false);
        ThreadPoolUtils.executeEx(() -> deleteRecordedFiles());
        finish();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Bound to the sure-labelled button: keeps the clips and returns them through saveMedia.
     */
    @SensorsDataInstrumented
    private void onExitSave(DialogInterface dialog, int which) {
        dialog.dismiss();
        saveMedia();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private void onShootingRatio270Click(View view) {
        onChangeCameraSizeModeClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The speech model lives under files/Model/model-en-us. If it is missing, the first tap starts
     * a download and later taps are ignored until the download ends.
     */
    @SensorsDataInstrumented
    private void onAiButtonClick(View view) {
        String zipPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()
                + "/model-en-us.zip";
        String filesDir = String.valueOf(getFilesDir());
        String separator = File.separator;
        String modelDir = filesDir + separator + "Model" + separator + "model-en-us";
        if (!new File(modelDir).exists()) {
            if (modelDownloading) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            modelDownloading = true;
            downloadAiModel(modelDir, zipPath);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The switch toggles only in state 0. The new value is stored, announced with its labels
        // through a local broadcast, and the floating fragment is paused and expanded.
        if (bottomRightState == 0) {
            SharedPreferences.Editor editor = permissionPrefs.edit();
            Intent intent = new Intent("action_icp_point_click");
            if (aiEnabled) {
                intent.putExtra("hd_aname", "AI开关");
                intent.putExtra("hd_name", "关闭");
                intent.putExtra("hd_title", "拍摄页面");
                editor.putBoolean("switch_ai", false);
                aiButton.setImageResource(R.drawable.icon_ai_close);
                Toast.makeText(this, getString(R.string.close_ai), Toast.LENGTH_SHORT).show();
            } else {
                intent.putExtra("hd_aname", "AI开关");
                intent.putExtra("hd_name", "开启");
                intent.putExtra("hd_title", "拍摄页面");
                editor.putBoolean("switch_ai", true);
                aiButton.setImageResource(R.drawable.icon_ai_open);
                Toast.makeText(this, getString(R.string.open_ai), Toast.LENGTH_SHORT).show();
            }
            LocalBroadcastManager.getInstance(activityContext).sendBroadcast(intent);
            editor.apply();
            faceuController.pauseScroll();
            faceuController.expandFloatingFragment();
            // Read back after apply(). apply updates the in-memory preferences at once, so this
            // returns the value just stored.
            aiEnabled = permissionPrefs.getBoolean("switch_ai", true);
        } else {
            Toast.makeText(this, getString(R.string.forbid_switch), Toast.LENGTH_SHORT).show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * With face effects on, beauty is simply flipped. Otherwise the beauty panel opens and the
     * bottom bars hide until its confirm listener runs.
     */
    private void onBeautifyClick() {
        if (faceuEnabled) {
            beautyOn = !faceuController.isBeautyEnabled();
            faceuController.setBeautyEnabled(beautyOn);
        } else {
            beautyOn = true;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The beauty fragment is added once; later calls only show or hide it.
            if (beautyFragment == null) {
                beautyFragment = BeautyFragment.newInstance();
                transaction.add(R.id.fragmentParent, beautyFragment);
            }
            beautyFragment.setOnSureListener(beautySureListener);
            beautyFragment.setRecorderHelper(recorderHelper);
            transaction.show(beautyFragment);
            transaction.commit();
            onVEBeautyUI(true);
        }
        checkBeauty();
    }

    /**
     * Ignored until the camera has opened. This also drops repeat taps while switchAsp restarts
     * the camera, because switchAsp clears useCamGateAnimation.
     */
    private void onChangeCameraSizeModeClick() {
        if (!useCamGateAnimation) {
            android.util.Log.e(tag, "onChangeCameraSizeModeClick: lan jie double click . " + useCamGateAnimation + " >" + cameraRestartPending);
            return;
        }
        selectRecordAsp();
    }

    /**
     * An effect string starting with "/" goes to setLookupFilter; any other string goes to
     * setColorEffect.
     */
    private void onCheckEffect() {
        if (filterManager != null) {
            String effect = filterManager.getEffectPath(filterIndex);
            if (effect.startsWith("/")) {
                RecorderCore.setLookupFilter(effect);
            } else {
                RecorderCore.setColorEffect(effect);
            }
        }
    }

    /**
     * Mode 0 stays unlocked. Mode 1 locks portrait. Other modes lock portrait when vertical is
     * true and 270 when it is false.
     */
    private void onCheckLock(boolean vertical) {
        streamOrientation = 0;
        if (orientationMode == 0) {
            orientationLocked = false;
        } else if (orientationMode == 1) {
            orientationLocked = true;
            onVerOHor(true);
        } else {
            orientationLocked = true;
            onVerOHor(vertical);
        }
    }

    /**
     * 关闭/暂停录制/结束录制
     */
    private void onCloseOrPauseRecordClick() {
        // While recording, it stops with toEdit true once the minimum is met, so onRecordEnd
        // continues into gotoEdit. When idle, it goes straight to gotoEdit.
        if (isRecording) {
            if (recordMode == 1) {
                if (!isPhotoMode && isInMin()) {
                    onToast(getString(R.string.camera_min_limit_text, String.valueOf(videoMinDuration / 1000)));
                    return;
                }
            } else if (recordMode == 0 && isInMin()) {
                onToast(getString(R.string.camera_min_limit_text, String.valueOf(mvMinDuration / 1000)));
                return;
            }
            stopLiveOrRecordStream(true);
        } else {
            gotoEdit();
        }
    }

    /**
     * The settings screen's result is not used; onActivityResult does nothing for
     * REQUEST_CODE_SETTING.
     */
    private void onConfigClick() {
        startActivityForResult(new Intent(this, RecorderConfigActivity.class), REQUEST_CODE_SETTING);
    }

    /**
     * Clears any registered OSD before the fullscreen recorder is prepared.
     */
    private void onInitializeScreenRecorder() {
        switchRecOrPhotoItemLayout();
        switchRecOrPhoto();
        if (RecorderCore.isRegistedOsd()) {
            RecorderCore.registerOSD(null);
        }
        squareMode = true;
    }

    private void onInitializeSquareRecorder() {
        switchRecOrPhotoItemLayout();
        switchRecOrPhoto();
        RecorderCore.registerOSD(null);
        squareMode = false;
    }

    /**
     * At rotation 0, an open filter list disables the record button. Other rotations keep it
     * enabled.
     */
    private void onOrientationFilter() {
        recordButton.setEnabled(currentRotation != 0 || !filterListOpen);
    }

    /**
     * Centres the MV tab and chains video to its right, then photo to the right of video, or of MV
     * when video is hidden. Only the selected tab shows its indicator in the theme colour. gone
     * sets the selected tab's own visibility.
     */
    private void onPositionMV(int gone) {
        int white = getResources().getColor(R.color.white);
        int red = getResources().getColor(R.color.theme_color);
        selectPhotoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);// 居中
        if (!squareMode) {
            selectMvLayout2.setLayoutParams(selectPhotoParams);
            findView(R.id.btnSelectMV2).setVisibility(View.VISIBLE);
            findView(R.id.lvSelectMV2).setVisibility(gone);
            ((TextView) findView(R.id.tvItembtnSelectMVCaption2)).setTextColor(red);

            if (hideRec) {
                selectRecLayout2.setVisibility(View.GONE);
            }
            selectMvParams.addRule(RelativeLayout.RIGHT_OF, R.id.lvSelectMV2);
            selectRecLayout2.setLayoutParams(selectMvParams);
            findView(R.id.btnSelectRec2).setVisibility(View.INVISIBLE);
            ((TextView) findView(R.id.tvItembtnSelectRecCaption2)).setTextColor(white);

            if (hideRec) {
                selectRecParams.addRule(RelativeLayout.RIGHT_OF, R.id.lvSelectMV2);
            } else {
                selectRecParams.addRule(RelativeLayout.RIGHT_OF, R.id.lvSelectRec2);
            }
            if (hidePhoto) {
                selectPhotoLayout2.setVisibility(View.GONE);
            }
            selectPhotoLayout2.setLayoutParams(selectRecParams);
            findView(R.id.btnSelectPhoto2).setVisibility(View.INVISIBLE);
            ((TextView) findView(R.id.tvItembtnSelectPhotoCaption2)).setTextColor(white);
        } else {
            selectMvLayout1.setLayoutParams(selectPhotoParams);
            findView(R.id.btnSelectMV1).setVisibility(View.VISIBLE);
            findView(R.id.lvSelectMV1).setVisibility(gone);
            ((TextView) findView(R.id.tvItembtnSelectMVCaption1)).setTextColor(red);

            if (hideRec) {
                selectRecLayout1.setVisibility(View.GONE);
            }
            selectMvParams.addRule(RelativeLayout.RIGHT_OF, R.id.lvSelectMV1);
            selectRecLayout1.setLayoutParams(selectMvParams);
            findView(R.id.btnSelectRec1).setVisibility(View.INVISIBLE);
            ((TextView) findView(R.id.tvItembtnSelectRecCaption1)).setTextColor(white);

            if (hideRec) {
                selectRecParams.addRule(RelativeLayout.RIGHT_OF, R.id.lvSelectMV1);
            } else {
                selectRecParams.addRule(RelativeLayout.RIGHT_OF, R.id.lvSelectRec1);
            }
            if (hidePhoto) {
                selectPhotoLayout1.setVisibility(View.GONE);
            }
            selectRecParams.addRule(RelativeLayout.RIGHT_OF, R.id.lvSelectRec1);
            selectPhotoLayout1.setLayoutParams(selectRecParams);
            findView(R.id.btnSelectPhoto1).setVisibility(View.INVISIBLE);
            ((TextView) findView(R.id.tvItembtnSelectPhotoCaption1)).setTextColor(white);
        }
    }

    /**
     * Mirror of onPositionMV: photo is centred, video sits to its left, and MV sits to the left of
     * video, or of photo when video is hidden.
     */
    private void onPositionPhoto(int gone) {
        int white = getResources().getColor(R.color.white);
        int red = getResources().getColor(R.color.theme_color);
        selectRecParams.addRule(RelativeLayout.CENTER_HORIZONTAL);// 居中
        if (!squareMode) {
            selectPhotoLayout2.setLayoutParams(selectRecParams);
            findView(R.id.btnSelectPhoto2).setVisibility(View.VISIBLE);
            findView(R.id.lvSelectPhoto2).setVisibility(gone);
            ((TextView) findView(R.id.tvItembtnSelectPhotoCaption2)).setTextColor(red);

            if (hideRec) {
                selectRecLayout2.setVisibility(View.GONE);
            }
            selectMvParams.addRule(RelativeLayout.LEFT_OF, R.id.lvSelectPhoto2);
            selectRecLayout2.setLayoutParams(selectMvParams);
            findView(R.id.btnSelectRec2).setVisibility(View.INVISIBLE);
            ((TextView) findView(R.id.tvItembtnSelectRecCaption2)).setTextColor(white);

            if (hideRec) {
                selectPhotoParams.addRule(RelativeLayout.LEFT_OF, R.id.lvSelectPhoto2);
            } else {
                selectPhotoParams.addRule(RelativeLayout.LEFT_OF, R.id.lvSelectRec2);
            }
            if (hideMv) {
                selectMvLayout2.setVisibility(View.GONE);
            }
            selectMvLayout2.setLayoutParams(selectPhotoParams);
            findView(R.id.btnSelectMV2).setVisibility(View.INVISIBLE);
            ((TextView) findView(R.id.tvItembtnSelectMVCaption2)).setTextColor(white);
        } else {
            selectPhotoLayout1.setLayoutParams(selectRecParams);
            findView(R.id.lvSelectPhoto1).setVisibility(gone);
            findView(R.id.btnSelectPhoto1).setVisibility(View.VISIBLE);
            ((TextView) findView(R.id.tvItembtnSelectPhotoCaption1)).setTextColor(red);

            if (hideRec) {
                selectRecLayout1.setVisibility(View.GONE);
            }
            selectMvParams.addRule(RelativeLayout.LEFT_OF, R.id.lvSelectPhoto1);
            selectRecLayout1.setLayoutParams(selectMvParams);
            findView(R.id.btnSelectRec1).setVisibility(View.INVISIBLE);
            ((TextView) findView(R.id.tvItembtnSelectRecCaption1)).setTextColor(white);

            if (hideRec) {
                selectPhotoParams.addRule(RelativeLayout.LEFT_OF, R.id.lvSelectPhoto1);
            } else {
                selectPhotoParams.addRule(RelativeLayout.LEFT_OF, R.id.lvSelectRec1);
            }
            if (hideMv) {
                selectMvLayout1.setVisibility(View.GONE);
            }
            selectPhotoParams.addRule(RelativeLayout.LEFT_OF, R.id.lvSelectRec1);
            selectMvLayout1.setLayoutParams(selectPhotoParams);
            findView(R.id.btnSelectMV1).setVisibility(View.INVISIBLE);
            ((TextView) findView(R.id.tvItembtnSelectMVCaption1)).setTextColor(white);
        }
    }

    /**
     * Video is centred, with photo to its right and MV to its left. Hidden neighbours are set to
     * GONE.
     */
    private void onPositionRec(int gone) {
        selectMvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);// 居中
        int white = getResources().getColor(R.color.white);
        int red = getResources().getColor(R.color.theme_color);
        if (!squareMode) {
            selectRecLayout2.setLayoutParams(selectMvParams);
            findView(R.id.btnSelectRec2).setVisibility(View.VISIBLE);
            findView(R.id.lvSelectRec2).setVisibility(gone);
            ((TextView) findView(R.id.tvItembtnSelectRecCaption2)).setTextColor(red);

            if (hidePhoto) {
                selectPhotoLayout2.setVisibility(View.GONE);
            }
            selectRecParams.addRule(RelativeLayout.RIGHT_OF, R.id.lvSelectRec2);
            selectPhotoLayout2.setLayoutParams(selectRecParams);
            findView(R.id.btnSelectPhoto2).setVisibility(View.INVISIBLE);
            ((TextView) findView(R.id.tvItembtnSelectPhotoCaption2)).setTextColor(white);

            if (hideMv) {
                selectMvLayout2.setVisibility(View.GONE);
            }
            selectPhotoParams.addRule(RelativeLayout.LEFT_OF, R.id.lvSelectRec2);
            selectMvLayout2.setLayoutParams(selectPhotoParams);
            findView(R.id.btnSelectMV2).setVisibility(View.INVISIBLE);
            ((TextView) findView(R.id.tvItembtnSelectMVCaption2)).setTextColor(white);
        } else {
            selectRecLayout1.setLayoutParams(selectMvParams);
            findView(R.id.btnSelectRec1).setVisibility(View.VISIBLE);
            findView(R.id.lvSelectRec1).setVisibility(gone);
            ((TextView) findView(R.id.tvItembtnSelectRecCaption1)).setTextColor(red);

            if (hidePhoto) {
                selectPhotoLayout1.setVisibility(View.GONE);
            }
            selectRecParams.addRule(RelativeLayout.RIGHT_OF, R.id.lvSelectRec1);
            selectPhotoLayout1.setLayoutParams(selectRecParams);
            findView(R.id.btnSelectPhoto1).setVisibility(View.INVISIBLE);
            ((TextView) findView(R.id.tvItembtnSelectPhotoCaption1)).setTextColor(white);

            if (hideMv) {
                selectMvLayout1.setVisibility(View.GONE);
            }
            selectPhotoParams.addRule(RelativeLayout.LEFT_OF, R.id.lvSelectRec1);
            selectMvLayout1.setLayoutParams(selectPhotoParams);
            findView(R.id.btnSelectMV1).setVisibility(View.INVISIBLE);
            ((TextView) findView(R.id.tvItembtnSelectMVCaption1)).setTextColor(white);
        }
    }

    /**
     * Clears any OSD and the watermark flag before each recording start, so gotoEdit's tail path
     * only runs when nothing was recorded through startLiveOrRecordStream.
     */
    private void onRegisterOsd() {
        if (RecorderCore.isRegistedOsd()) {
            RecorderCore.registerOSD(null);
        }
        watermarkEnabled = false;
    }

    /**
     * Saves an existing videoPath to the album, with videoPath set back to its value before that
     * call. It then builds the result through goToEditResult or directly. It never finishes; its
     * callers run finishCamGate.
     */
    private void onSaveSuccessed(ArrayList<String> videoList) {
        if (FileUtils.isExist(videoPath)) {
            String path = videoPath;
            doSaveAlbum(path);
            videoPath = path;
        }
        if (editCameraWay) { // 将结果回传给调用此功能的调用者
            goToEditResult(false, videoList);
        } else {
            Intent data = new Intent();
            data.putExtra("intent_key_picture_path", picturePath);
            data.putExtra("intent_key_video_path", videoPath);
            if (videoList != null && videoList.size() > 0) {
                data.putStringArrayListExtra("intent_key_video_list_path", videoList);
            }
            backUseMvEdit(data);
            backBeauty(data);
            setResult(RESULT_OK, data);
        }
    }

    /**
     * Several clips: merge or list them. A merge failure falls back to returning the first clip.
     */
    private void onSingleVideoSavedEndGoResultMore() {
        mergeAndNotify(new MergeCallback() {
            @Override
            public void onMergeFailed() {
                onSingleVideoSavedEndGoResultSizeBiggerFailed(null);
            }

            @Override
            public void onSuccess(String path) {
                onSaveSuccessed(null);
                finishCamGate();
            }

            @Override
            public void onSuccess(ArrayList<String> videoList) {
                onSaveSuccessed(videoList);
                finishCamGate();
            }
        });
    }

    /**
     * No clips, as after a photo. Edit mode and single-shot mode return the picture and finish;
     * multi-shoot goes through back handling.
     */
    private void onSingleVideoSavedEndGoResultSize0() {
        if (editCameraWay) {
            goToEditResult(true, null);
        } else if (!useMultiShoot) {
            Intent it = new Intent();
            it.putExtra("intent_key_picture_path", picturePath);
            backBeauty(it);
            setResult(RESULT_OK, it);
            finish();
        } else {
            onBackPressed();
        }
    }

    /**
     * One clip is returned as it is, without merging.
     */
    private void onSingleVideoSavedEndGoResultSize1() {
        videoPath = recordedMediaList.get(0).getMediaPath();
        if (!TextUtils.isEmpty(videoPath)) {
            onSaveSuccessed(null);
        }
        finishCamGate();
    }

    /**
     * Fallback after a failed merge: returns the first clip, which onMergeFinished kept on disk.
     */
    private void onSingleVideoSavedEndGoResultSizeBiggerFailed(ArrayList<String> videoList) {
        if (editCameraWay) {
            goToEditResult(true, videoList);
        } else if (!useMultiShoot) {
            Intent it = new Intent();
            it.putExtra("intent_key_picture_path", picturePath);
            it.putExtra("intent_key_video_path", recordedMediaList.get(0).getMediaPath());
            backUseMvEdit(it);
            backBeauty(it);
            setResult(RESULT_OK, it);
            finish();
        } else {
            onBackPressed();
        }
    }

    /**
     * Reads the checked index and wraps the neighbours. With 5 filters and current 0, prev is 4
     * and next is 1. With current 4, prev is 3 and next is 0. The --size turns the count into the
     * last index before the comparison.
     */
    private void onSureBg() {
        if (filterManager != null) {
            currentFilterIndex = filterManager.getCheckedIndex();
            int size = filterManager.getEffectCount();
            filterPrevIndex = 0;
            int current = currentFilterIndex;
            if ((filterPrevIndex = current - 1) < 0) {
                filterPrevIndex = size - 1;
            }
            filterNextIndex = current;
            if (current < --size) {
                current++;
                filterNextIndex = current;
            } else {
                filterNextIndex = 0;
            }
        }
    }

    private void onSureClick() {
        if (bottomRightState == 0) { // 相册
            goToAlbum();
        } else if (bottomRightState == 1) {
            onCloseOrPauseRecordClick();
        } else if (bottomRightState == 2) {
            onCloseOrPauseRecordClick();
        }
    }

    /**
     * Hides the setting bar and both bottom bars while the beauty panel is shown, and restores
     * them when it closes.
     */
    private void onVEBeautyUI(boolean show) {
        findViewById(R.id.llSettingbar).setVisibility(show ? View.GONE : View.VISIBLE);
        findViewById(R.id.square_bottom_layout).setVisibility(show ? View.GONE : View.VISIBLE);
        findViewById(R.id.rect_bottom_layout).setVisibility(show ? View.GONE : View.VISIBLE);
        findViewById(R.id.rect_menu_group).setVisibility(!show ? View.VISIBLE : View.GONE);
    }

    @SensorsDataInstrumented
    private void onMenuBlackScreen90Click(View view) {
        onQualityOrBlackScreen();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Recording locks the settings and the square layout's timer button until recordEndUI runs.
     */
    private void recordBeginUI() {
        setConfigEnabled(false);
        waitingButton1.setEnabled(false);
    }

    private void recordEndUI() {
        waitingButton.setEnabled(true);
        waitingButton1.setEnabled(true);
    }

    /**
     * Applies beautyOn to the prefs and to the active engine, either the face controller or
     * RecorderCore. onPrepared calls it once the recorder is ready.
     */
    private void resetBeautify() {
        if (faceuEnabled) {
            RecorderPrefs.setBeautyEnabled(beautyOn);
            faceuController.setBeautyEnabled(beautyOn);
        } else {
            RecorderPrefs.setBeautyEnabled(beautyOn);
            RecorderCore.enableBeauty(beautyOn);
        }
        checkBeauty();
    }

    /**
     * actionToEdit goes to editing. Otherwise the result path depends on how many clips exist:
     * one, several or none.
     */
    private void saveMedia() {
        if (actionToEdit) { // 直接进入编辑界面
            saveMediaGoEdit();
        } else if (recordedMediaList.size() == 1) {
            onSingleVideoSavedEndGoResultSize1();
        } else if (recordedMediaList.size() > 1) {
            onSingleVideoSavedEndGoResultMore();
        } else {
            onSingleVideoSavedEndGoResultSize0();
        }
    }

    /**
     * Without clips, single-shot mode returns the picture and finishes, and multi-shoot goes
     * through back handling.
     */
    private void saveMediaGoEdit() {
        if (recordedMediaList.size() > 0) {
            doSaveAndGoEdit();
        } else if (!useMultiShoot) {
            Intent it = new Intent();
            it.putExtra("intent_key_picture_path", picturePath);
            setResult(RESULT_OK, it);
            finish();
        } else {
            onBackPressed();
        }
    }

    private void setConfigEnabled(boolean enabled) {
        configButton.setEnabled(enabled);
        configButton1.setEnabled(enabled);
    }

    /**
     * Stores the orientation for the stream and the face presets, rotates the 19 fixed controls
     * and the mode tabs, then lays out again. A tab rotates only while at least one of the other
     * two modes is shown.
     */
    private void setOrientationIndicator(int orientation) {
        this.orientationIndicator = orientation;
        streamOrientation = orientation;
        RecorderCore.setOrientation(orientation);
        ArrayList<Rotatable> list = new ArrayList<>();
        if (!hideMv || !hideRec) {
            list.add(selectPhotoLayout1);
        }
        if (!hidePhoto || !hideRec) {
            list.add(selectMvLayout1);
        }
        if (!hidePhoto || !hideMv) {
            list.add(selectRecLayout1);
        }
        Rotatable[] rotatables = new Rotatable[19];
        rotatables[0] = recordButtonLayout;
        rotatables[1] = beautyButton;
        rotatables[2] = waitingButton;
        rotatables[3] = switchCameraButton5;
        rotatables[4] = flashButton;
        rotatables[5] = cancelRecordButton;
        rotatables[6] = filterListLayout;
        rotatables[7] = bottomRightLandscapeButton;
        rotatables[8] = bottomRightButton;
        rotatables[9] = blackScreenButton;
        rotatables[10] = timerLayout;
        rotatables[11] = cancelRecordButton90;
        rotatables[12] = shootingRatioButton90;
        rotatables[13] = waitingButton90;
        rotatables[14] = cancelRecordButton270;
        rotatables[15] = shootingRatioButton270;
        rotatables[16] = waitingButton270;
        rotatables[17] = blackScreenButton90;
        rotatables[18] = blackScreenButton270;
        int landscape;
        if (orientation != 90 && orientation != 270) {
            landscape = 0;
        } else {
            landscape = 1;
        }
        // 180 leaves every control's rotation untouched but still lays out again below.
        if (orientation != 180) {
            for (int i = 0; i < 19; i++) {
                if (rotatables[i] != null) {
                    rotatables[i].setOrientation(orientation);
                }
            }
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    list.get(i).setOrientation(orientation);
                }
            }
        }
        // orientationState changes only on the first call or when the landscape flag differs from
        // its stored value.
        if (orientationState == -1 || (orientationState == 1 ? 1 : 0) != landscape) {
            orientationState = landscape;
        }
        changeLayoutWithOrientation(orientation);
        if (faceuController != null) {
            faceuController.applyPreset(orientation);
        }
    }

    /**
     * Runs on the UI thread. isRecording is set before the finishing check, so the flag stays
     * correct even while the watermark tail suppresses UI changes. Recording puts the bottom
     * controls in state 1, and stopping puts them in state 2.
     */
    private void setRecordingStatus(final Boolean bRecording) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isRecording = bRecording;
                if (finishing) {
                    return;
                }
                if (squareCameraLayout.getVisibility() == View.VISIBLE) {
                    if (isRecording) {
                        bottomRightState = 1;
                        recordButton1.setBackgroundResource(R.drawable.vepub_btn_record_n);
                    } else {
                        bottomRightState = 2;
                        recordButton1.setBackgroundResource(R.drawable.vepub_btn_shutter_stop_record);
                    }
                    bottomRightSquareButton.setVisibility(View.VISIBLE);
                    recordButton1.setEnabled(true);
                    bottomLeftSquareButton.setEnabled(true);
                } else {
                    if (isRecording) {
                        bottomRightState = 1;
                        bottomRightLandscapeButton.setBackgroundResource(R.drawable.vepub_camera_sure_button);
                    } else {
                        bottomRightState = 2;
                    }
                    bottomRightButton.setVisibility(View.VISIBLE);
                    bottomRightText.setVisibility(View.VISIBLE);
                    bottomRightLandscapeButton.setVisibility(View.VISIBLE);
                    recordButton.setEnabled(true);
                    if (isRecording) {
                        recordButton.setBackgroundResource(R.drawable.vepub_btn_record_n);
                        blackScreenButton.setVisibility(View.VISIBLE);
                    } else {
                        recordButton.setBackgroundResource(R.drawable.vepub_btn_shutter_stop_record);
                    }
                    bottomLeftButton.setEnabled(true);
                }
                checkFlashMode();
                InitBtnBlack();
                initBtnShootingRatio();
            }
        });
    }

    /**
     * The cancel-labelled button runs onExitConfirm, which discards, and the sure-labelled button
     * runs onExitSave, which keeps.
     */
    private void showExitDialog() {
        DialogUtils.createDialog(this,
                        getString(R.string.template_exit_tips),
                        getString(R.string.template_exit_message), getString(R.string.cancel),
                        (dialog, which) -> onExitConfirm(dialog, which), getString(R.string.sure),
                        (dialog, which) -> onExitSave(dialog, which), false, null)
                .show();
    }

    private void showMusicLayout() {
        findView(R.id.rrlAddMusic).setVisibility(View.VISIBLE);
        findView(R.id.rrlAddMusic1).setVisibility(View.VISIBLE);
    }

    /**
     * Synchronized with the countdown's start block. It locks the ratio and black-screen buttons
     * until the stop, clears the OSD, and records to a new file at streamOrientation and
     * recordSpeed. A start error is only logged.
     */
    private synchronized void startLiveOrRecordStream() {
        shootingRatioButton.setEnabled(false);
        blackScreenButton.setEnabled(false);
        onRegisterOsd();
        videoPath = StorageUtils.newVideoPath();
        faceuController.setIdleState();
        RecorderCore.setOrientation(streamOrientation);
        try {
            RecorderCore.startRecord(videoPath, null, recordSpeed);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once per camera open. useCamGateAnimation also serves as the opened flag, and switchAsp
     * clears it for the next open.
     */
    private void startOpenCamGate() {
        if (useCamGateAnimation) {
            return;
        }
        closeCameraFailedDialog();
        startOpenCamGateImp(openCamAnimTop, openCamAnimBottom, new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                resetShootingRatio();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        useCamGateAnimation = true;
    }

    /**
     * Has no effect when not recording. toEdit is stored on the callback before stopRecord, so the
     * clip end that follows knows whether to go on to gotoEdit.
     */
    private void stopLiveOrRecordStream(boolean toEdit) {
        if (isRecording) {
            recordButton.setBackgroundResource(R.drawable.vepub_btn_record_n);
            shootingRatioButton.setEnabled(true);
            blackScreenButton.setEnabled(true);
            faceuController.beginRecording();
            cameraCallback.setAutoGotoEdit(toEdit);
            RecorderCore.stopRecord();
        }
    }

    /**
     * Applies the mode's visuals. Photo hides the bar, timer and music; MV always shows the bar;
     * video shows it only with a limit. Music controls appear only when enablePlayMusic is set.
     */
    private void switchRecOrPhoto() {
        if (recordMode == 2) {
            isPhotoMode = true;
            recordButton.setBackgroundResource(R.drawable.vepub_btn_photo_n);
            recordButton1.setBackgroundResource(R.drawable.vepub_btn_photo_n);
            videoNewRelative.setVisibility(View.INVISIBLE);
            videoNewRelative1.setVisibility(View.INVISIBLE);
            screenDurationText.setVisibility(View.INVISIBLE);
            screenDurationText1.setVisibility(View.INVISIBLE);
            goneMusicLayout();
        } else if (recordMode == 0) {
            isPhotoMode = false;
            recordButton.setBackgroundResource(R.drawable.vepub_btn_shutter_stop_record);
            recordButton1.setBackgroundResource(R.drawable.vepub_btn_shutter_stop_record);
            videoNewRelative.setVisibility(View.VISIBLE);
            videoNewRelative1.setVisibility(View.VISIBLE);
            if (cameraConfiguration.enablePlayMusic) {
                showMusicLayout();
            } else {
                goneMusicLayout();
            }
        } else if (recordMode == 1) {
            isPhotoMode = false;
            recordButton.setBackgroundResource(R.drawable.vepub_btn_shutter_stop_record);
            recordButton1.setBackgroundResource(R.drawable.vepub_btn_shutter_stop_record);
            if (videoMaxTime == 0) {
                videoNewRelative.setVisibility(View.INVISIBLE);
                videoNewRelative1.setVisibility(View.INVISIBLE);
            } else {
                videoNewRelative.setVisibility(View.VISIBLE);
                videoNewRelative1.setVisibility(View.VISIBLE);
            }
            if (cameraConfiguration.enablePlayMusic) {
                showMusicLayout();
            } else {
                goneMusicLayout();
            }
        }
        changeLayoutWithOrientation(currentRotation);
        fixMVProgress();
    }

    private void switchRecOrPhotoItemLayout() {
        // Fresh params come first, then the selected mode's tab positioning.
        createLayoutParams();
        int gone = View.INVISIBLE;
        if (recordMode == 0) {
            // The selected tab itself is hidden when both other modes are hidden.
            gone = hideRec && hidePhoto ? View.INVISIBLE : View.VISIBLE;
            onPositionMV(gone);
        } else if (recordMode == 1) {
            gone = hideMv && hidePhoto ? View.INVISIBLE : View.VISIBLE;
            onPositionRec(gone);
        } else if (recordMode == 2) {
            gone = hideMv && hideRec ? View.INVISIBLE : View.VISIBLE;
            onPositionPhoto(gone);
        }
    }

    /**
     * Typed lookup used across the class; the cast happens at the call site through the generic
     * return.
     */
    protected <T extends View> T findView(@IdRes int id) {
        return findViewById(id);
    }

    /**
     * Flash control of the active layout. On the rear camera it is enabled and reflects the
     * current mode; on the front camera it shows the disabled icon.
     */
    @Override
    public void checkFlashMode() {
        this.frontCamera = RecorderCore.isFaceFront();
        if (squareMode) {
            if (!frontCamera) {
                flashButton.setSelected(RecorderCore.getFlashMode());
                flashButton.setEnabled(true);
                flashButton.setImageResource(R.drawable.vepub_camera_flash_status);
            } else {
                flashButton.setEnabled(false);
                flashButton.setImageResource(R.drawable.vepub_camare_flare_un);
            }
        } else {
            if (!frontCamera) {
                flashButton1.setSelected(RecorderCore.getFlashMode());
                flashButton1.setEnabled(true);
                flashButton1.setImageResource(R.drawable.vepub_camera_flash_status);
            } else {
                flashButton1.setEnabled(false);
                flashButton1.setImageResource(R.drawable.vepub_camare_flare_un);
            }
        }
    }

    /**
     * finishImmediately ends the activity at once. A set camGateFinished makes the call do
     * nothing. Otherwise the closing animation finishes the activity when it ends.
     */
    @Override
    public void finish() {
        if (finishImmediately) {
            super.finish();
            return;
        }
        if (camGateFinished) {
            return;
        }
        finishCamGate();
    }

    /**
     * Shows a progress dialog and downloads the model archive. The listener updates the dialog and
     * clears modelDownloading on failure and success; onDownloadDialogCancel clears it on cancel.
     */
    public void downloadAiModel(String modelDir, String zipPath) {
        DownloadBinder binder = new DownloadBinder();
        DownloadProgressDialog.Builder builder = new DownloadProgressDialog.Builder(this);
        builder.setCancelListener(() -> onDownloadDialogCancel(binder));
        downloadDialog = builder.create();
        downloadDialog.show();
        binder.setListener(new DownloadBinder.Listener() {
            @Override
            public void onProgress(int progress) {
                downloadDialog.setProgress(progress);
            }

            @Override
            public void onFailed() {
                // Removes whatever exists at modelDir before reporting the error.
                File file = new File(modelDir);
                if (file.exists()) {
                    file.delete();
                }
                downloadDialog.dismiss();
                modelDownloading = false;
                Toast.makeText(RecorderActivity.this, "下载异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled() {
                // Only shows a message; onDownloadDialogCancel already dismissed the dialog and
                // cleared the flag.
                Toast.makeText(RecorderActivity.this, "下载取消", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                // Creates the model folder, extracts the downloaded archive into it, deletes the
                // archive and hands the folder to the floating fragment.
                File file = new File(modelDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                ZipUtil.unzip(new File(zipPath), modelDir, "ZIP_PASSWORD_PLACEHOLDER");
                File zipFile = new File(zipPath);
                if (zipFile.exists()) {
                    zipFile.delete();
                }
                floatingFragment.loadModel(modelDir);
                downloadDialog.dismiss();
                modelDownloading = false;
                Toast.makeText(RecorderActivity.this, "资源加载成功，请重新切换AI提词", Toast.LENGTH_SHORT).show();
            }
        });
        binder.startDownload("https://cdn.example/android_cloud_json/com.module.teleprompter/resources/model-en-us.zip");
    }

    /**
     * Same model check as the AI button, but it collapses the floating fragment before
     * downloading. With the model present, it refreshes the AI icon, with the preference
     * defaulting to on here.
     */
    public void checkAiModel() {
        String zipPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()
                + "/model-en-us.zip";
        String filesDir = String.valueOf(getFilesDir());
        String separator = File.separator;
        String modelDir = filesDir + separator + "Model" + separator + "model-en-us";
        if (!new File(modelDir).exists()) {
            if (modelDownloading) {
                return;
            }
            modelDownloading = true;
            faceuController.collapseFloatingFragment();
            downloadAiModel(modelDir, zipPath);
            return;
        }
        aiEnabled = permissionPrefs.getBoolean("switch_ai", true);
        Log.e("onSwitchAi", "" + aiEnabled);
        if (aiEnabled) {
            aiButton.setImageResource(R.drawable.icon_ai_open);
        } else {
            aiButton.setImageResource(R.drawable.icon_ai_close);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the edit screen passes its data on and skips the closing animation. A
        // music pick replaces backgroundMusic.
        if (resultCode == RESULT_OK) {
            if (requestCode != REQUEST_CODE_SETTING) {
                if (requestCode == REQUEST_EDIT) {
                    setResult(RESULT_OK, data);
                    finishImmediately = true;
                    finish();
                } else if (requestCode == REQUEST_CHOOSE_MUSIC && data != null) {
                    RecorderCore.removeMusic(backgroundMusic);
                    musicInfo = data.getParcelableExtra("musicinfo.....");
                    musicChanged = true;
                    backgroundMusic = VirtualVideo.createMusic(musicInfo.getPath());
                    // A range is applied only when start is before end. Both values are converted
                    // from ms with msToSeconds.
                    if (musicInfo.getStart() < musicInfo.getEnd()) {
                        backgroundMusic.setTimeRange(CommonUtils2.msToSeconds(musicInfo.getStart()),
                                CommonUtils2.msToSeconds(musicInfo.getEnd()));
                    }
                }
            }
        } else if (resultCode == 1) {
            finishImmediately = true;
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        android.util.Log.e(tag, "onBackPressed: " + this);
        // A beauty panel that handles back consumes it first. A running countdown is cancelled
        // next. Then a recording is stopped, or existing clips trigger the exit dialog; only an
        // empty session finishes directly.
        if (beautyFragment != null && beautyFragment.onBackPressed() != 0) {
            return;
        }
        if (waitingRecord) {
            cancelWaitingRecord();
            return;
        }
        if (RecorderCore.isRecording()) {
            stopLiveOrRecordStream(false);
            showExitDialog();
        } else if (recordedMediaList.size() > 0) {
            showExitDialog();
        } else {
            actionToEdit = false;
            finish();
        }
    }

    @Override
    public void onCameraPermissionGranted() {
        // Also re-run by switchAsp. The default music is restored only if the user never picked
        // one.
        if (!musicChanged) {
            exportDefaultMusic();
            initDefaultMusic();
        }
        initMP3Player();
        if (handler != null && waitingCountdownRunnable != null) {
            handler.removeCallbacks(waitingCountdownRunnable);
        }
        // Any countdown is cancelled before the recorder is prepared again.
        cancelWaitingRecord();
        if (recorderHelper != null) {
            recorderHelper.reset();
        }
        // The OSD clear and mode visuals run before initCameraLayout prepares the recorder.
        if (squareMode) {
            onInitializeScreenRecorder();
        } else {
            onInitializeSquareRecorder();
        }
        initCameraLayout();
    }

    @Override
    public void onCreate(Bundle bundle) {
        activityContext = this;
        tag = "RecorderActivity";
        // Initialized before super.onCreate.
        InscriptionUitl.INSTANCE.initialize(getApplication());
        super.onCreate(bundle);
        filterIndex = 0;
        BeautyFragment.resetValue();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        beautyOn = RecorderPrefs.isBeautyEnabled();
        actionToEdit = getIntent().getBooleanExtra("action_to_edit", false);
        Intent intent = getIntent();
        selectRecOrPhotoShow = intent.getBooleanExtra("select_rec_or_photo_show", true);
        editCameraWay = getIntent().getBooleanExtra("edit_camera_way", false);
        initCameraConfiguration();
        multiMerge = cameraConfiguration.enableMultiMerge;
        saveEachToAlbum = cameraConfiguration.enableMultiRecordSaveToAlbum;
        beautyOn = cameraConfiguration.enableBeauty;
        frontMirror = cameraConfiguration.enableFrontMirror;
        RecorderCore.setPreviewCallBack(null);
        RecorderCore.setTextureCallBack(null);
        // The configuration gives seconds; fields hold ms.
        videoMaxTime = cameraConfiguration.videoMaxTime * 1000;
        videoMinDuration = cameraConfiguration.videoMinTime * 1000;
        if ((mvMaxDuration = cameraConfiguration.cameraMVMaxTime * 1000) == 0) {
            mvMaxDuration = 15000;
        }
        mvMinDuration = cameraConfiguration.cameraMVMinTime * 1000;
        cameraUiType = cameraConfiguration.cameraUIType;
        useMultiShoot = cameraConfiguration.useMultiShoot;
        saveToAlbum = cameraConfiguration.isSaveToAlbum;
        watermarkEnabled = cameraConfiguration.enableWatermark;
        frontCamera = !cameraConfiguration.dafaultRearCamera;
        Math.max(0, Math.min(2000, (int) (cameraConfiguration.cameraOsdHeader * 1000.0F)));
        // The tail is clamped to 0..2000 ms: 2.5 s becomes 2000 and -1 becomes 0.
        osdEndMs = osdEndLimitMs = Math.max(0, Math.min(2000, (int) (cameraConfiguration.cameraOsdEnd * 1000.0F)));
        albumDisabled = !cameraConfiguration.enableAlbum;
        faceuEnabled = cameraConfiguration.enableFaceU;
        hideMv = cameraConfiguration.hideMV;
        hideRec = cameraConfiguration.hideRec;
        hidePhoto = cameraConfiguration.hidePhoto;
        // With the tabs hidden, MV is treated as hidden too.
        if (!selectRecOrPhotoShow) {
            hideMv = true;
        }
        // With video hidden, the starting mode falls to MV, or to photo when MV is hidden as well.
        if (hideRec) {
            recordMode = 0;
            if (hideMv) {
                recordMode = 2;
            }
        }
        // The edit caller gets a single take and no album entry.
        if (editCameraWay) {
            useMultiShoot = false;
            albumDisabled = true;
        }
        // The layout is set before any findView call and before initLayouts.
        setContentView(R.layout.vepub_main_camera_teleprom);
        filterRecyclerView = (RecyclerView) findView(R.id.recyclerViewFilter);
        strengthLayout = (LinearLayout) findView(R.id.strengthLayout);
        if (CoreUtils.hasIceCreamSandwich()) {
            CommonUtils2.getContentView(this)
                    .setOnSystemUiVisibilityChangeListener(visibility -> onSystemUiVisibilityChanged(visibility));
        }
        initLayouts();
        orientationMode = 0;
        // cameraUiType picks the layout. Types 0 and 3 use fullscreen with aspect 0, types 1 and 2
        // use square with aspect 1, and type 3 also hides the ratio buttons.
        if (editCameraWay) {
            squareCameraLayout.setVisibility(View.INVISIBLE);
            fullscreenCameraLayout.setVisibility(View.VISIBLE);
            squareMode = true;
            cameraAspectMode = 0;
            if (cameraUiType == 0) {
                orientationMode = cameraConfiguration.orientation;
            } else if (cameraUiType == 1) {
                orientationMode = cameraConfiguration.orientation;
            } else if (cameraUiType == 3) {
                orientationMode = cameraConfiguration.orientation;
            }
        } else {
            if (cameraUiType == 0) {
                squareCameraLayout.setVisibility(View.INVISIBLE);
                fullscreenCameraLayout.setVisibility(View.VISIBLE);
                squareMode = true;
                orientationMode = cameraConfiguration.orientation;
                cameraAspectMode = 0;
            } else if (cameraUiType == 1) {
                fullscreenCameraLayout.setVisibility(View.INVISIBLE);
                squareCameraLayout.setVisibility(View.VISIBLE);
                squareMode = false;
                orientationMode = cameraConfiguration.orientation;
                cameraAspectMode = 1;
            } else if (cameraUiType == 2) {
                fullscreenCameraLayout.setVisibility(View.INVISIBLE);
                squareCameraLayout.setVisibility(View.VISIBLE);
                shootingRatioButton1.setVisibility(View.GONE);
                squareMode = false;
                cameraAspectMode = 1;
            } else if (cameraUiType == 3) {
                fullscreenCameraLayout.setVisibility(View.VISIBLE);
                squareCameraLayout.setVisibility(View.INVISIBLE);
                shootingRatioButton.setVisibility(View.GONE);
                shootingRatioButton90.setVisibility(View.GONE);
                shootingRatioButton270.setVisibility(View.GONE);
                squareMode = true;
                orientationMode = cameraConfiguration.orientation;
                cameraAspectMode = 0;
            }
        }
        checkPermission();
        goPreviewByCameraSizeMode();
        changeLayoutWithOrientation(0);
        initFaceuConfig();
        // In edit mode, an extra can open in photo mode through the same left switch a gesture
        // would use.
        if (editCameraWay && (defaultOpenPhotoMode = getIntent().getBooleanExtra("default_open_photo_mode", false))) {
            glTouchHandler.onSwitchFilterToLeft();
        }
        faceuController = new FaceuHandler(this, findView(R.id.rl_fullscreen_camera),
                (RadioGroup) findView(R.id.camare_filter_s), findView(R.id.filterLayout), findView(R.id.rg_menu_parent),
                faceuEnabled ? cameraConfiguration.pack : null, faceuConfig, (LinearLayout) findView(R.id.fuLayout),
                (LinearLayout) findView(R.id.fuLayout_parent), (LinearLayout) findView(R.id.filter_parent_layout),
                expanded -> onFilterModeChanged(expanded));
        faceuController.setListener(new FaceuHandler.FaceuStateListener() {
        });
        // Types 0 and 3 lock with vertical false, giving 270 when orientationMode locks to the
        // given orientation. Type 1 locks with vertical true.
        if (cameraUiType == 3 || cameraUiType == 1 || cameraUiType == 0) {
            onCheckLock(cameraUiType == 1 || cameraUiType == 2);
        }
        findViewById(R.id.ll_filter_menu)
                .setBackgroundColor(ContextCompat.getColor(this, R.color.vepub_edit_music_soundtrack_bg));
        // The stand-alone beauty helper exists only when face effects are off.
        if (!faceuEnabled) {
            recorderHelper = new RecorderHelper(this);
        }
        // The floating fragment gets its script from the "content" extra and is attached through
        // the face controller.
        floatingFragment = new MyFloatingFragment();
        floatingFragment.setScript(getIntent().getStringExtra("content"));
        floatingFragment.setPageModeValue(0);
        faceuController.attachFloatingFragment(floatingFragment);
    }

    @Override
    protected void onDestroy() {
        // Detaches the touch handlers, releases the filter and face controllers and drops view
        // references before super.onDestroy.
        if (handler != null && waitingCountdownRunnable != null) {
            handler.removeCallbacks(waitingCountdownRunnable);
        }
        if (glTouchView != null) {
            glTouchView.setViewHandler(null);
            glTouchView.setZoomHandler(null);
            glTouchView = null;
        }
        zoomController = null;
        glTouchHandler = null;
        if (filterManager != null) {
            filterManager.release();
            filterManager = null;
        }
        if (faceuController != null) {
            faceuController.clearCallbacks();
            faceuController.release();
            faceuController = null;
        }
        cameraCallback = null;
        if (openCamAnimTop != null) {
            openCamAnimTop.setImageResource(0);
            openCamAnimTop = null;
        }
        if (openCamAnimBottom != null) {
            openCamAnimBottom.setImageResource(0);
            openCamAnimBottom = null;
        }
        super.onDestroy();
        System.gc();
        System.runFinalization();
        selectRecParams = null;
        selectMvParams = null;
        selectPhotoParams = null;
    }

    protected void onFilterListCtrlClick() {
        if (faceuController != null) {
            faceuController.applyPreset(orientationIndicator);
        }
        final ViewGroup.LayoutParams lp = filterListLayout.getLayoutParams();
        // A height of 0 means collapsed. Opening needs the bottom-left control to be visible and
        // enabled.
        if (lp.height == 0) {//展开
            if (bottomLeftButton.getVisibility() != View.VISIBLE || !bottomLeftButton.isEnabled()) {
                return;
            }
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            filterListLayout.setLayoutParams(lp);
            filterListOpen = true;
        } else {//收起
            filterListOpen = false;
        }
        TranslateAnimation ra;
        // Closing slides out to the right at 90, to the left at 270 and downward otherwise.
        // Opening slides in from the same side.
        if (!filterListOpen) {
            if (currentRotation == 90) {
                ra = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f);
            } else if (currentRotation == 270) {
                ra = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f);
            } else {
                ra = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 1f);
            }
        } else {
            if (currentRotation == 90) {
                ra = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f,
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f);
            } else if (currentRotation == 270) {
                ra = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f,
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f);
            } else {
                ra = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                        Animation.RELATIVE_TO_SELF, 0f);
            }
        }
        ra.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                // The height returns to 0 only after the slide-out, so the list stays visible
                // while it moves.
                if (!filterListOpen) {
                    lp.height = 0;
                    filterListLayout.setLayoutParams(lp);
                }
            }

            @Override
            public void onAnimationStart(Animation animation) {
                if (filterListOpen && filterManager != null) {
                    filterManager.setVertical(faceuController.isBeautyPanelShown());
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        ra.setDuration(400);
        filterListLayout.clearAnimation();
        // Fill-after keeps the list at its final position once the 400 ms animation ends.
        ra.setFillEnabled(true);
        ra.setFillAfter(true);
        filterListLayout.startAnimation(ra);
        onOrientationFilter();
    }

    public void onFlashModeClick() {
        // The button's selected state changes only when setFlashMode reports success.
        boolean oldFlash = RecorderCore.getFlashMode();
        if (squareCameraLayout.getVisibility() == View.VISIBLE) {
            if (RecorderCore.setFlashMode(!oldFlash)) {
                flashButton1.setSelected(!oldFlash);
            }
        } else if (RecorderCore.setFlashMode(!oldFlash)) {
            flashButton.setSelected(!oldFlash);
        }
    }

    @Override
    public void onPause() {
        // Releases the beauty helper and pauses face frames. The config buttons are re-enabled
        // because the cancelled countdown had disabled them.
        if (recorderHelper != null) {
            recorderHelper.pause();
            recorderHelper.release();
        }
        super.onPause();
        if (faceuController != null) {
            faceuController.pauseFrames();
        }
        if (handler != null && waitingCountdownRunnable != null) {
            handler.removeCallbacks(waitingCountdownRunnable);
        }
        configButton.setEnabled(true);
        configButton1.setEnabled(true);
    }

    /**
     * Only while recording: covers the screen with a black layer, hides the navigation bar and
     * explains how to leave.
     */
    protected void onQualityOrBlackScreen() {
        if (isRecording) {
            blackScreenLayout.setVisibility(View.VISIBLE);
            if (CoreUtils.hasIceCreamSandwich()) {
                CommonUtils2.getContentView(this).setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
            onToast(R.string.exit_black_screen);
        }
    }

    /**
     * Refuses when the video folder lacks space. Otherwise it toggles recording once audio
     * permission is granted.
     */
    public void onRecordButtonClick() {
        if (!StorageSpace.hasEnoughSpace(StorageUtils.getVideosDir())) {
            onToast(getString(R.string.sd_not_enough_record));
        } else {
            requestAudioPermission(() -> toggleRecording());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 处于等待倒计时时在切换到后台,倒计时结束会弹出对话框
        if (findViewById(R.id.waiting_text).getVisibility() == View.VISIBLE) {
            finishWaitingRecord();
        }
        // Back in the foreground, any preview reset that onStop deferred is dropped.
        pendingPrepareReset = false;
        if (faceuController != null) {
            faceuController.setFrameSkipping(false);
        }
        if (recorderHelper != null) {
            recorderHelper.resume();
        }
        // Failures from these view calls are ignored.
        try {
            blackScreenLayout.setVisibility(View.INVISIBLE);
            switchCameraButton5.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // doStop has called stopRecord, but isRecording stays true until onRecordEnd. In that case
        // the preview reset is deferred to onRecordEnd; an idle preview is reset here.
        doStop();
        if (!gateFinished && cameraPermissionReady) {
            if (isRecording) {
                pendingPrepareReset = true;
            } else {
                pendingPrepareReset = false;
                RecorderCore.resetPrepared(); // 停止预览
            }
        }
        // Cleared here, and the countdown, blink and filter runnables are removed.
        isRecording = false;
        if (handler != null) {
            handler.removeCallbacks(autoFocusRunnable);
            if (waitingCountdownRunnable != null) {
                handler.removeCallbacks(waitingCountdownRunnable);
            }
            if (mvProgressRunnable != null) {
                handler.removeCallbacks(mvProgressRunnable);
            }
        }
    }

    public void onSwitchCameraButtonClick() {
        // Face frames pause during the switch. The flash check is posted after 300 ms, replacing
        // any pending one.
        if (faceuController != null) {
            faceuController.pauseFrames();
        }
        RecorderCore.switchCamera();
        frontCamera = RecorderCore.isFaceFront();
        if (faceuController != null) {
            faceuController.onCameraChanged(frontCamera);
        }
        handler.removeCallbacks(flashModeCheckTask);
        handler.postDelayed(flashModeCheckTask, 300);
    }

    /**
     * true gives portrait, false gives 270, and the record-button rule is then applied for the
     * filter list.
     */
    protected void onVerOHor(boolean ver) {
        setOrientationIndicator(ver ? 0 : 270);
        onOrientationFilter();
    }

    protected void startWaitingRecord(int time) {
        // Ignored while already counting or recording. It disables settings and the visible record
        // button, shows the countdown and runs the first tick at once.
        if (!waitingRecord && !isRecording) {
            configButton.setEnabled(false);
            configButton1.setEnabled(false);
            waitingRecord = true;
            if (squareCameraLayout.getVisibility() == View.VISIBLE) {
                waitingButton1.setEnabled(false);
                recordButton1.setEnabled(false);
                setViewVisibility(R.id.waiting_text, true);
                waitingCountdown = time;
                handler.post(waitingCountdownRunnable);
            } else {
                recordButton.setEnabled(false);
                setViewVisibility(R.id.waiting_text, true);
                waitingCountdown = time;
                handler.post(waitingCountdownRunnable);
            }
        }
    }

    @Override
    public void switchAsp(int asp) {
        // Clears the opened and prepared flags so the camera opens again. It disables every ratio
        // button until the next open and releases the beauty helper.
        useCamGateAnimation = false;
        cameraRestartPending = false;
        RecorderCore.resetPrepared(); // 切换宽高比的时候需要重置
        shootingRatioButton.setEnabled(false);
        shootingRatioButton1.setEnabled(false);
        shootingRatioButton270.setEnabled(false);
        shootingRatioButton90.setEnabled(false);
        if (recorderHelper != null) {
            recorderHelper.release();
        }
        // Aspects 0 and 4 use the fullscreen layout, unlocked toward 270; any other aspect uses
        // the square layout, locked portrait with rotation 0.
        if (asp != 0 && asp != 4) {
            fullscreenCameraLayout.setVisibility(View.INVISIBLE);
            squareCameraLayout.setVisibility(View.VISIBLE);
            squareMode = false;
            currentRotation = 0;
            onCheckLock(true);
        } else {
            squareCameraLayout.setVisibility(View.INVISIBLE);
            fullscreenCameraLayout.setVisibility(View.VISIBLE);
            squareMode = true;
            onCheckLock(false);
        }
        cameraAspectMode = asp;
        // Clears the session and runs the same path as a permission grant, preparing with the new
        // aspect.
        goPreviewByCameraSizeMode();
        onCameraPermissionGranted();
    }

    private void gotoEdit(MediaObject video) {
        // Deletes every clip file except the chosen one, then wraps that clip in a scene.
        for (MediaObject mediaObject : recordedMediaList) {
            if (!mediaObject.equals(video)) {
                CommonUtils2.deleteIfExists(mediaObject.getMediaPath());
            }
        }
        ArrayList<Scene> arrayList = new ArrayList<>();
        Scene scene = VirtualVideo.createScene();
        scene.addMedia(video);
        arrayList.add(scene);
    }

    private void onMusicYUN() {
    }

    private void resetShootingRatio() {
    }

    /**
     * RecorderCore's callback. ignoreNextBegin skips the UI for the begin that follows a failure.
     * autoGotoEdit, set at each stop, decides whether onRecordEnd continues into gotoEdit.
     */
    class RecordCallback implements IRecorderCallBackShot {
        private boolean ignoreNextBegin = false;
        private boolean autoGotoEdit = true;

        public void setAutoGotoEdit(boolean auto) {
            this.autoGotoEdit = auto;
        }

        @Override
        public void onCamera(int res, String info) {
            LogUtil.i(tag, "onCamera: " + res + " resultInfo:" + info);
            // -2 means camera permission failed. A value of 1 or more means the camera opened, and
            // the real facing is read back.
            if (res == -2) {
                useCamGateAnimation = false;
                onCameraPermissionFailed();
            } else if (res >= 1) {
                useCamGateAnimation = true;
                frontCamera = RecorderCore.isFaceFront();
            }
        }

        @Override
        public void onGetRecordStatus(int duration, int arg1, int arg2) {
            // During the watermark tail, it only stops the tail once its length passes osdEndMs.
            if (finishing) {
                if (duration > osdEndMs || duration > osdEndLimitMs) {
                    onCloseOrPauseRecordClick();
                }
                return;
            }
            if (squareMode) {
                if (recordMode == 0) {
                    if (videoNewSeekbar.getChildCount() > 0) {
                        if (isRecording) {
                            ImageView imageView = (ImageView) videoNewSeekbar.getChildAt(videoNewSeekbar.getChildCount() - 1);
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                            // Example: a 1080 px bar, a 15000 ms maximum and 3000 ms recorded give
                            // 1080 * 0.2 + 1 = 217 px. The +1 keeps a fresh segment visible.
                            int width = (int) (progressBarWidth * ((float) duration / mvMaxDuration)) + 1;
                            // Stops once earlier clips plus this clip pass the maximum, for
                            // example 12000 + 3500 > 15000.
                            if (totalRecordedTime + duration > mvMaxDuration) {
                                onCloseOrPauseRecordClick();
                                return;
                            }
                            lp.width = width;
                            imageView.setLayoutParams(lp);
                        }
                    }
                    initScreenDuration(stringForTime(totalRecordedTime + duration));
                } else if (recordMode == 1) {
                    if (videoMaxTime != 0 && videoNewSeekbar.getChildCount() > 0) {
                        if (isRecording) {
                            ImageView imageView = (ImageView) videoNewSeekbar.getChildAt(videoNewSeekbar.getChildCount() - 1);
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                            if (totalRecordedTime + duration > videoMaxTime) {
                                onCloseOrPauseRecordClick();
                                return;
                            }
                            lp.width = (int) (progressBarWidth * ((float) duration / videoMaxTime)) + 1;
                            imageView.setLayoutParams(lp);
                        }
                    }
                    initScreenDuration(stringForTime(totalRecordedTime + duration));
                }
                // currentRecordTime feeds isInMin and the 800 ms floor in gotoEdit.
                currentRecordTime = totalRecordedTime + duration;
            } else {
                if (recordMode == 0) {
                    if (videoNewSeekbar1.getChildCount() > 0) {
                        if (isRecording) {
                            ImageView imageView = (ImageView) videoNewSeekbar1.getChildAt(videoNewSeekbar1.getChildCount() - 1);
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                            int width = (int) (progressBarWidth * ((float) duration / mvMaxDuration)) + 1;
                            if (totalRecordedTime + duration > mvMaxDuration) {
                                onCloseOrPauseRecordClick();
                                return;
                            }
                            lp.width = width;
                            imageView.setLayoutParams(lp);
                        }
                    }
                    screenDurationText1.setText(stringForTime(totalRecordedTime + duration));
                } else if (recordMode == 1) {
                    if (videoMaxTime != 0 && videoNewSeekbar1.getChildCount() > 0) {
                        if (isRecording) {
                            ImageView imageView = (ImageView) videoNewSeekbar1.getChildAt(videoNewSeekbar1.getChildCount() - 1);
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                            int width = (int) (progressBarWidth * ((float) duration / videoMaxTime)) + 1;
                            currentRecordTime = totalRecordedTime + duration;
                            if (totalRecordedTime + duration > videoMaxTime) {
                                onCloseOrPauseRecordClick();
                                return;
                            }
                            lp.width = width;
                            imageView.setLayoutParams(lp);
                        }
                    }
                    screenDurationText1.setText(stringForTime(totalRecordedTime + duration));
                }
                currentRecordTime = totalRecordedTime + duration;
            }
        }

        @Override
        public void onPermissionFailed(int errorCode, String resultInfo) {
            Log.e(tag, "onPermissionFailed: " + errorCode + " " + resultInfo);
            // Resets the recording state, hides the visible layout's timer and drops the clip
            // path.
            isRecording = false;
            if (squareMode) {
                setRecordingStatus(Boolean.FALSE);
                screenDurationText.setVisibility(View.GONE);
            } else {
                screenDurationText1.setVisibility(View.GONE);
                setRecordingStatus(Boolean.FALSE);
            }
            videoPath = null;
        }

        @Override
        public void onPrepared(int resCode, String resultInfo) {
            // resCode 1 means ready. It restores beauty, flash and filters, re-applies the filter
            // 300 ms later, plays the opening gate and prepares the swipe neighbours.
            if (resCode == 1) {
                if (faceuEnabled && faceuController != null) {
                    faceuController.init();
                } else {
                    BeautyFragment.restore();
                }
                checkFlashMode();
                resetBeautify();
                switchCameraButton5.setVisibility(View.VISIBLE);
                switchCameraButton1.setVisibility(View.VISIBLE);
                initCameraFilterListItems();
                handler.postDelayed(autoFocusRunnable, 300L);
                startOpenCamGate();
                onSureBg();
                if (faceuController != null) {
                    faceuController.setFrameSkipping(false);
                }
            } else {
                Log.e(tag, "onPrepared: " + resCode + " " + resultInfo);
            }
        }

        @Override
        public void onRecordBegin(int resCode, String resultInfo) {
            // The begin that follows a failure only updates the buttons.
            recordBeginUI();
            if (ignoreNextBegin) {
                ignoreNextBegin = false;
                return;
            }
            if (squareMode) {
                if (!finishing) {
                    // Recolours the previous segment and adds a new segment for this clip, unless
                    // the watermark tail is recording.
                    if (videoNewSeekbar.getChildCount() >= 2) {
                        videoNewSeekbar.getChildAt(videoNewSeekbar.getChildCount() - 2)
                                .setBackgroundColor(getResources().getColor(R.color.theme_color));
                    }
                    addView_Red();
                    recordButton.setBackgroundResource(R.drawable.vepub_btn_record_n);
                }
            } else if (!finishing) {
                if (videoNewSeekbar1.getChildCount() >= 2) {
                    videoNewSeekbar1.getChildAt(videoNewSeekbar1.getChildCount() - 2)
                            .setBackgroundColor(getResources().getColor(R.color.theme_color));
                }
                addView_Red();
                recordButton1.setBackgroundResource(R.drawable.vepub_btn_record_n);
            }
            // The recorder is asked again. If it no longer records, the UI goes back to stopped.
            if (RecorderCore.isRecording()) {
                setRecordingStatus(Boolean.TRUE);
                if (!finishing) {
                    ctlTimerCounter(Boolean.TRUE);
                }
            } else {
                setRecordingStatus(Boolean.FALSE);
                ctlTimerCounter(Boolean.FALSE);
            }
        }

        @Override
        public void onRecordEnd(int resCode, String resultInfo) {
            isRecording = false;
            // Performs the preview reset that onStop deferred while the clip was still open.
            if (pendingPrepareReset) {
                pendingPrepareReset = false;
                RecorderCore.resetPrepared(); // 停止录制后，需要重置预览，否则预览变黑屏
            }
            recordEndUI();
            if (squareMode) {
                if (resCode >= 1) {
                    VideoConfig videoConfig = new VideoConfig();
                    // The length is read from the file and converted to ms. In this branch a
                    // zero-length clip does not widen the bar or the total, but it is still
                    // appended to the list.
                    int time = CommonUtils2.secondsToMs(VirtualVideo.getMediaInfo(videoPath, videoConfig));
                    if (time > 0 && !finishing) {
                        ImageView imageView = (ImageView) videoNewSeekbar
                                .getChildAt(videoNewSeekbar.getChildCount() - 1);
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        int maxTime = recordMode == 1 ? videoMaxTime : recordMode == 0 ? mvMaxDuration : 0;
                        // The segment's final width is recomputed from the file length rather than
                        // the last progress tick.
                        lp.width = (int) (progressBarWidth * ((float) time / maxTime)) + 1;
                        imageView.setLayoutParams(lp);
                        totalRecordedTime += time;
                    }
                    currentRecordTime = totalRecordedTime;
                    try {
                        MediaObject mediaObject = VirtualVideo.createScene().addMedia(videoPath);
                        recordedMediaList.add(mediaObject);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                    if (!finishing) {
                        initScreenDuration(stringForTime(totalRecordedTime));
                    }
                    setRecordingStatus(Boolean.FALSE);
                    if (!finishing) {
                        InitBtnBlack();
                        addView_black();
                        // Measures the bar again, including the new separator, for the room check
                        // on the record buttons.
                        int screenWidth = 0;
                        for (int i = 0; i < videoNewSeekbar.getChildCount(); i++) {
                            int width = videoNewSeekbar.getChildAt(i).getWidth();
                            if (width == 0) {
                                width = CoreUtils.dpToPixel(1);
                            }
                            screenWidth += width;
                        }
                        recordedProgressWidth = screenWidth;
                    }
                    if (autoGotoEdit) {
                        gotoEdit();
                    }
                }
            } else {
                // The square layout stops here on a failed or empty clip, with no list entry.
                if (resCode < 1) {
                    setRecordingStatus(Boolean.FALSE);
                    return;
                }
                VideoConfig videoConfig = new VideoConfig();
                long time = CommonUtils2.secondsToMs(VirtualVideo.getMediaInfo(videoPath, videoConfig));
                if (time <= 0L) {
                    setRecordingStatus(Boolean.FALSE);
                    return;
                }
                if (!finishing) {
                    ImageView imageView = (ImageView) videoNewSeekbar1
                            .getChildAt(videoNewSeekbar1.getChildCount() - 1);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    int maxTime = recordMode == 1 ? videoMaxTime : recordMode == 0 ? mvMaxDuration : 0;
                    lp.width = (int) (progressBarWidth * ((float) time / maxTime)) + 1;
                    imageView.setLayoutParams(lp);
                    totalRecordedTime += time;
                    currentRecordTime = totalRecordedTime;
                }
                try {
                    recordedMediaList.add(VirtualVideo.createScene().addMedia(videoPath));
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
                if (!finishing) {
                    screenDurationText1.setText(stringForTime(totalRecordedTime));
                }
                if (!finishing) {
                    setRecordingStatus(Boolean.FALSE);
                    addView_black();
                    int screenWidth = 0;
                    for (int i = 0; i < videoNewSeekbar1.getChildCount(); i++) {
                        int width = videoNewSeekbar1.getChildAt(i).getWidth();
                        if (width == 0) {
                            width = CoreUtils.dpToPixel(1);
                        }
                        screenWidth += width;
                    }
                    recordedProgressWidth = screenWidth;
                }
                if (autoGotoEdit) {
                    gotoEdit();
                }
            }
        }

        @Override
        public void onRecordFailed(int errorCode, String resultInfo) {
            // Marks the next begin to be skipped, shows a message for -3 (audio permission) or
            // -16, and resets the timer and state.
            Log.e(tag, "onRecordFailed:" + errorCode + " >" + resultInfo);
            isRecording = false;
            ignoreNextBegin = true;
            if (errorCode == -3) {
                onToast(R.string.permission_audio_error_p_allow);
            } else if (errorCode == -16) {
                onToast(getString(R.string.error_code, errorCode));
            }
            if (squareMode) {
                screenDurationText.setVisibility(View.GONE);
            } else {
                screenDurationText1.setVisibility(View.GONE);
            }
            setRecordingStatus(Boolean.FALSE);
            videoPath = null;
        }

        @Override
        public void onScreenShot(int result, String path) {
            LogUtil.i(tag, "onScreenShot: " + result + " > " + path + " >" + editCameraWay
                    + " >" + useMultiShoot + " >" + saveToAlbum);
            // Result 1 means saved. picturePath becomes the gallery copy, or null if copying
            // failed.
            if (result == 1) { // 保存成功
                picturePath = insertPicToGallery(path);
            } else {
                onToast(R.string.take_photo_failed);
            }
        }
    }

    /**
     * Ends a save: onSuccess(String) when clips were merged into one file, onSuccess(ArrayList)
     * with each clip path when they were not, and onMergeFailed when the merge failed.
     */
    interface MergeCallback {
        void onMergeFailed();

        void onSuccess(String path);

        void onSuccess(ArrayList<String> videoList);
    }
}
