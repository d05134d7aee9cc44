/*
 * Base activity for the camera recording screens, built on VECore, that handles runtime
 * permissions, camera-gate open and close animations, aspect-ratio choice, screenshots, export and
 * small view helpers. Permissions are requested under code 100 (camera set) or 301 (microphone
 * only), and onRequestPermissionsResult routes each code either to onCameraPermissionGranted or to
 * the stored PermissionCallback. Once cameraPermissionReady is true, onStart calls
 * onCameraPermissionGranted again on every start. The flash check is posted 300 ms after each
 * onResume and removed in onStop and onDestroy. Subclasses supply checkFlashMode,
 * onCameraPermissionGranted and switchAsp.
 */
package com.bravotra.vecamerateleprompter.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentActivity;

import com.bravotra.vecamerateleprompter.R;
import com.bravotra.vecamerateleprompter.dialog.DialogUtils;
import com.bravotra.vecamerateleprompter.utils.CommonUtils2;
import com.bravotra.vecamerateleprompter.utils.RecorderPrefs;
import com.bravotra.vecamerateleprompter.utils.StorageUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.vecore.BaseVirtual;
import com.vecore.Music;
import com.vecore.listener.ExportListener;
import com.vecore.models.MediaObject;
import com.vecore.recorder.api.RecorderCore;
import com.vecore.utils.ExportUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 针对VECore拍摄视频的module界面基类
 */
public abstract class AbstractRecordActivity extends FragmentActivity {
    /**
     * 主线程handler对象
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set only after every requested permission is held; checkPermission clears it first, and
     * onStart reads it to decide whether to call onCameraPermissionGranted.
     */
    protected boolean cameraPermissionReady = false;
    /**
     * Bound to checkFlashMode once, so the same Runnable instance can be removed from handler in
     * onStop and onDestroy.
     */
    protected Runnable flashModeCheckTask = AbstractRecordActivity.this::checkFlashMode;

    /**
     * Stored only when requestAudioPermission actually has to ask; read when request code 301
     * comes back granted.
     */
    private PermissionCallback permissionCallback;

    protected Dialog cameraFailedDialog;
    /**
     * onStart clears this whenever permission is ready.
     */
    protected boolean cameraRestartPending = false;
    /**
     * whether to animate the cam gate when finishing
     */
    protected boolean useCamGateAnimation = false;
    /**
     * Set at the start of finishCamGateImp, before any animation runs.
     */
    protected boolean camGateFinished = false;

    /**
     * 检查闪光灯状态
     */
    public abstract void checkFlashMode();

    public interface ExportCallback {
        void onExportEnd(int reason);
    }

    /**
     * 视频合成
     * {@link ExportCallback}
     */
    public void exportVideo(ArrayList<MediaObject> clips, List<Music> musics, String exportPath, ExportCallback exportCallback) {
        // Shows a loading dialog when export starts and dismisses it when export ends, whatever
        // the result code.
        ExportUtils.fastExport(this, clips, musics, exportPath, new ExportListener() {

            @Override
            public void onExportStart() {
                DialogUtils.showLoading(AbstractRecordActivity.this, null);
            }

            @Override
            public void onExportEnd(int resultCode, int progress, String subCode) {
                // Only the result code is passed on; progress and subCode are dropped.
                DialogUtils.dismissLoading();
                if (null != exportCallback)
                    exportCallback.onExportEnd(resultCode);
            }

            @Override
            public boolean onExporting(int progress, int total) {
                return true;
            }
        });
    }

    /**
     * 可申请麦克风权限
     *
     * @param permissionCallback 回调
     */
    public void requestAudioPermission(PermissionCallback permissionCallback) {
        // Before API 23 permissions are granted at install time, so the callback runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (!permissions.isEmpty()) {
                // The callback is kept so the asynchronous result for code 301 can reach it.
                this.permissionCallback = permissionCallback;
                requestPermissions(permissions.toArray(new String[permissions.size()]), 301);
            } else {
                permissionCallback.onGranted();
            }
        } else {
            permissionCallback.onGranted();
        }
    }

    /**
     * 检查权限
     */
    public void checkPermission() {
        // The flag stays false while a request is pending; onRequestPermissionsResult sets it
        // after a full grant.
        cameraPermissionReady = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            // WRITE_EXTERNAL_STORAGE is asked for only below API 29 (Q).
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!permissions.isEmpty()) {
                // The answer arrives in onRequestPermissionsResult under code 100.
                requestPermissions(permissions.toArray(new String[permissions.size()]), 100);
            } else {
                // When everything is already held, only the flag is set; onCameraPermissionGranted
                // then comes from onStart when it next runs.
                cameraPermissionReady = true;
            }
        } else {
            cameraPermissionReady = true;
        }
    }

    protected void closeCameraFailedDialog() {
        if (cameraFailedDialog != null) {
            cameraFailedDialog.dismiss();
            cameraFailedDialog = null;
        }
    }

    public String doSaveAlbum(String cover) {
        if (TextUtils.isEmpty(cover)) return cover;
        return cover;
    }

    /**
     * Marks the gate finished and closes two image panels over the screen, sliding the top one
     * down from above and the bottom one up from below. The listener is attached only to the
     * bottom animation; both last 400 ms. When useCamGateAnimation is false, no animation runs and
     * the listener gets onAnimationEnd(null) after 300 ms.
     */
    public void finishCamGateImp(@NotNull ImageView closeTop, @NotNull ImageView closeBottom, @NotNull Animation.AnimationListener animListener) {
        //关闭录制界面的开关
        camGateFinished = true;
        //录制界面关闭动画
        Display display = getWindowManager().getDefaultDisplay();
        int height = display.getHeight();

        if (closeBottom != null) {
            ViewGroup.LayoutParams params = closeBottom.getLayoutParams();
            if (params != null) {
                // On a 1920 px screen the bottom panel becomes 1060 px tall, 100 px more than half
                // the screen.
                params.height = height / 2 + 100;
                closeBottom.setLayoutParams(params);
            }
        }
        // Each panel starts half a screen off (for example -960 or +960 px at 1920 px) and ends at
        // its laid-out position.
        Animation exitFromTop = new TranslateAnimation(0, 0, -height / 2, 0);
        exitFromTop.setDuration(400);
        Animation exitFromBottom = new TranslateAnimation(0, 0, height / 2, 0);
        exitFromBottom.setDuration(400);

        // Fill-after keeps both panels covering the screen once the animation ends.
        exitFromTop.setFillAfter(true);
        exitFromBottom.setFillAfter(true);
        if (useCamGateAnimation) {
            closeTop.startAnimation(exitFromTop);
            exitFromBottom.setAnimationListener(animListener);
            closeBottom.startAnimation(exitFromBottom);
        } else {
            // Passes null as the Animation, so the listener must not dereference its argument.
            closeBottom.postDelayed(() -> animListener.onAnimationEnd(null), 300);
        }
    }

    /**
     * Shows a non-cancelable dialog offering exit or the app settings page; any earlier dialog is
     * dismissed first so only one is held in cameraFailedDialog.
     */
    protected final void onCameraPermissionFailed() {
        if (cameraFailedDialog != null) {
            cameraFailedDialog.dismiss();
            cameraFailedDialog = null;
        }
        cameraFailedDialog = DialogUtils.showAlertDialog(AbstractRecordActivity.this, getString(R.string.dialog_tips), getString(R.string.permission_camera_error_p_allow),
                getString(R.string.exit),
                (dialog, which) -> {
                    finish();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                },
                getString(R.string.setting),
                (dialog, which) -> {
                    CommonUtils2.openAppSettings(AbstractRecordActivity.this, AbstractRecordActivity.this.getPackageName());
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
        // Together with the next line, the user can leave the dialog only through one of its two
        // buttons.
        cameraFailedDialog.setCancelable(false);//back键不可取消dailog
        cameraFailedDialog.setCanceledOnTouchOutside(false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending flash check so it cannot run after the activity is destroyed.
        handler.removeCallbacks(flashModeCheckTask);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code sent by checkPermission.
            case 100: {
                for (int idx = 0; idx < permissions.length; ++idx) {
                    // Any single denial finishes the activity.
                    // Only camera and write-storage denials show a message; a denied RECORD_AUDIO
                    // or READ_EXTERNAL_STORAGE finishes silently.
                    if (grantResults[idx] != PackageManager.PERMISSION_GRANTED) {
                        if (Manifest.permission.CAMERA.equals(permissions[idx])) {
                            onToast(R.string.permission_camera_error);
                        } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[idx])) {
                            onToast(R.string.permission_external_storage_error);
                        }
                        finish();
                        return;
                    }
                }
                // Reached only when every returned result is granted, including an empty result
                // array.
                cameraPermissionReady = true;
                onCameraPermissionGranted(); // 获取到所有权限
                break;
            }
            // Request code sent by requestAudioPermission; a denial finishes the activity and the
            // callback is never called.
            case 301: {
                for (int idx = 0; idx < permissions.length; ++idx) {
                    if (grantResults[idx] != PackageManager.PERMISSION_GRANTED) {
                        if (Manifest.permission.RECORD_AUDIO.equals(permissions[idx])) {
                            onToast(R.string.permission_audio_error);
                        }
                        finish();
                        return;
                    }
                }
                // permissionCallback is the one stored in requestAudioPermission.
                permissionCallback.onGranted();
                break;
            }
        }
    }

    /**
     * camera permission granted
     */
    public abstract void onCameraPermissionGranted();

    @Override
    protected void onResume() {
        super.onResume();
        // The 300 ms delay gives the camera time to start before flash state is read; onStop
        // removes the task if the screen leaves first.
        handler.postDelayed(flashModeCheckTask, 300);
    }

    /**
     * The output size comes from the saved recorder resolution for the given ratio; needCam
     * selects the screenshot path.
     */
    public void onShot(int shotRadio, boolean needCam) {
        BaseVirtual.Size compSize = RecorderPrefs.getRecorderResolution(shotRadio);
        RecorderCore.shotPicture(true, StorageUtils.newScreenshotPath(needCam), compSize.getWidth(), compSize.getHeight(), 100);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reopens the camera on each return to the foreground once permission has been granted.
        if (cameraPermissionReady) {
            cameraRestartPending = false;
            onCameraPermissionGranted();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(flashModeCheckTask);
    }

    protected void onToast(int resId) {
        DialogUtils.showToastRes(this, 0, resId, 0);
    }

    public void selectRecordAsp() {
        // Maps the tapped row to an aspect type for switchAsp: rows 0 and 2 to 5 keep their index,
        // and row 1 or any other index becomes type 1.
        DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) (dialog, which) -> {
            int type;
            if (which == 0) {
                type = 0;
            } else if (which == 2) {
                type = 2;
            } else if (which == 3) {
                type = 3;
            } else if (which == 4) {
                type = 4;
            } else if (which == 5) {
                type = 5;
            } else {
                type = 1;
            }
            AbstractRecordActivity.this.switchAsp(type);
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        };
        DialogUtils.showListDialog(
                AbstractRecordActivity.this, "",
                getResources().getStringArray(R.array.vepub_record_asp),
                listener, null
        );
    }

    /**
     * set current ASP
     *
     * @param asp asp type
     */
    public abstract void switchAsp(int asp);

    /**
     * Turns an aspect type into a ratio: 2 gives 0.75, 3 gives about 1.333, 5 gives about 1.778, 1
     * gives 1, 0 gives 0, and 4 or any other value gives 9/16 = 0.5625.
     */
    public float getAsp(int asp) {
        float rowRatio = 9f / 16;
        if (asp == 2) {
            rowRatio = 3f / 4;
        } else if (asp == 3) {
            rowRatio = 4f / 3;
        } else if (asp == 5) {
            rowRatio = 16f / 9;
        } else if (asp == 1) {
            rowRatio = 1f;
        } else if (asp == 0) {
            rowRatio = 0f;
        }
        return rowRatio;
    }

    /**
     * 申请权限回调
     */
    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * 不允许横屏
     *
     * @param requestedOrientation 横竖屏
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Ignores the argument, so every call locks the activity to portrait.
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 显示文字
     *
     * @param resId 显示view id
     * @param text  显示文字
     */
    protected void setText(@IdRes int resId, String text) {
        final TextView textView = (TextView) findViewById(resId);
        textView.setText(text);
    }

    public void setViewVisibility(int resId, boolean visible) {
        // Passes animation id 0, so this overload never animates.
        setViewVisibility(resId, visible ? View.VISIBLE : View.GONE, 0);
    }

    /**
     * Slides the top panel out upward and the bottom panel out downward; only the top animation
     * reports to the listener, which may be null.
     */
    public void startOpenCamGateImp(ImageView closeTop, ImageView closeBottom, Animation.AnimationListener animListener) {
        Animation exitFromTop = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_top);
        exitFromTop.setFillAfter(true);
        if (null != animListener) {
            exitFromTop.setAnimationListener(animListener);
        }
        Animation exitFromBottom = AnimationUtils.loadAnimation(this, R.anim.slide_down_out);
        exitFromBottom.setFillAfter(true);
        closeTop.startAnimation(exitFromTop);
        closeBottom.startAnimation(exitFromBottom);
    }

    /**
     * 转换为时间字符串
     *
     * @param frame 时间值
     * @return 时间字符串
     */
    public String stringForTime(long frame) {
        return CommonUtils2.formatTime(frame, false, true);
    }

    /**
     * 设置view的显示隐藏
     *
     * @param resId      view id num
     * @param visibility View.VISIBLE or View.INVISIBLE, View.GONE
     */
    protected void setViewVisibility(int resId, int visibility, int animId) {
        View view = findViewById(resId);
        if (view != null) {
            view.clearAnimation();
            // An animation plays only for a positive id and an actual change of visibility;
            // clearAnimation above stops any earlier one.
            if (animId > 0 && view.getVisibility() != visibility) {
                Animation shake = AnimationUtils.loadAnimation(this, animId);
                view.setAnimation(shake);
            }
            view.setVisibility(visibility);
        }
    }

    /**
     * show toast
     *
     * @param msg String of message
     */
    protected void onToast(String msg) {
        DialogUtils.showToastAsync(this, null, msg, 0);
    }
}
