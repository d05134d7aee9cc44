/*
 * Connects the camera recorder to the faceunity library, and also runs the floating script window
 * and the record countdown. The recorder calls onPreviewFrame to store the latest byte frame and
 * its size. It then calls onDrawFrame, which runs queued tasks and renders with that frame, the
 * texture and the whole itemHandles array. Bundles are read on a separate worker thread. Their
 * handles are installed only by Runnables queued through postTask and run inside onDrawFrame, so
 * handle swaps happen on the drawing thread. init must run first, because it creates the task
 * queue and the worker; FaceuHandler2 supplies the beauty levels and the beauty switch.
 */
package com.bravotra.vecamerateleprompter.faceu;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.faceunity.wrapper.faceunity;
import com.bravotra.vecamerateleprompter.activity.AbstractRecordActivity;
import com.bravotra.vecamerateleprompter.activity.RecorderActivity;
import com.bravotra.vecamerateleprompter.api.FaceuConfig;
import com.bravotra.vecamerateleprompter.api.FaceuInfo;
import com.bravotra.vecamerateleprompter.fragment.CountDownFragment;
import com.bravotra.vecamerateleprompter.fragment.MyFloatingFragment;
import com.vecore.recorder.api.IRecorderPreivewCallBack;
import com.vecore.recorder.api.IRecorderTextureCallBack;
import com.vecore.recorder.api.RecorderCore;
import com.vecore.utils.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 录制页Faceu(faceunity)的处理类。
 * <p>
 * 负责:
 * <ul>
 *   <li>faceunity库的初始化、AI模型与道具的加载、相机切换时faceunity接口的调用</li>
 *   <li>通过{@link IRecorderTextureCallBack} 实现美颜效果的绘制</li>
 *   <li>讲稿悬浮窗({@link MyFloatingFragment})的显示与交互、录制前的倒计时</li>
 *   <li>美颜参数由 {@link FaceuHandler2} 提供</li>
 * </ul>
 * </p>
 */
public class FaceuHandler implements IRecorderTextureCallBack, IRecorderPreivewCallBack {



    /** 启动时是否加载美颜道具 */
    private boolean loadBeautyOnStart = true;

    /** 当前已加载的效果道具(itemHandles[1])路径 */
    private String currentItemPath = "";
    /**
     * Worker on the "FUItemWorker" thread that reads bundle files. Each startWorker call quits the
     * old looper and replaces this handler.
     */
    private Handler workHandler;
    /**
     * Tasks queued by postTask and run in order by runPendingTasks inside onDrawFrame. It stays
     * null until startWorker, so earlier posts are dropped. It is synchronized because the worker
     * thread adds to it while the drawing thread removes from it.
     */
    private List<Runnable> pendingTasks;
    private Context context;
    private View contentView;

    /**
     * Latest camera frame from onPreviewFrame. While it is null, onDrawFrame returns the input
     * texture unchanged.
     */
    private byte[] previewData;

    /**
     * While true, onDrawFrame returns the camera texture without processing. init, release,
     * onRecordStart and pauseFrames set it; onCameraChanged and setFrameSkipping(false) clear it.
     */
    private boolean frameSkipping;
    /**
     * onDrawFrame compares this with currentItemPath on each frame to decide whether the effect
     * item must be destroyed and loaded again.
     */
    private String requestedItemPath = "";   // 用户选择的效果道具路径

    private int maxFaces = 1;
    private int maxHumans = 1;
    /**
     * Passed as a whole to fuDualInputToTexture. Slot 0 holds the beauty item, slot 1 the chosen
     * effect and slot 3 the fxaa bundle; 0 marks an empty slot.
     */
    private final int[] itemHandles = new int[11];
    /**
     * Frame number handed to fuDualInputToTexture and incremented after each processed frame. It
     * is reset to 0 on init, camera change, record start, and when frame skipping is turned off.
     */
    private int frameIndex;

    /**
     * Bound to the looper of the thread that builds this object; the countdown ticks on it.
     */
    private final Handler mainHandler = new Handler(Looper.myLooper());

    /** 录制状态 */
    private int recordState = 0;

    /**
     * Set when the script window is attached or shown, cleared when it is hidden.
     */
    public boolean floatingShown = false;

    /**
     * True only from the end of a successful init until destroyItems. While it is false,
     * onDrawFrame passes frames through and onCameraChanged does not notify faceunity.
     */
    private boolean initialized = false;

    /** 倒计时 */
    private CountDownFragment countDownFragment;

    /**
     * Fetched in a posted Runnable after the countdown fragment transaction is committed. While it
     * is null, the tick does nothing.
     */
    private TextView countdownText;

    /**
     * Seconds currently shown. It starts at 3 and is set back to 3 when the countdown ends.
     */
    private int countdownSeconds = 3;

    /**
     * Runs on mainHandler once a second. Example: startCountdown shows 3 at 0s; this shows 2 at 1s
     * and 1 at 2s; at 3s it starts scrolling, removes the fragment and sends the record click.
     */
    private Runnable countdownTick = new Runnable() {
        @Override
        public void run() {
            if (countdownText == null) return;
            if (countdownSeconds > 1) {
                countdownSeconds--;
                countdownText.setText("" + countdownSeconds);
                mainHandler.postDelayed(this, 1000);
            } else {
                // 倒计时结束，复位状态、关闭倒计时、执行录制点击
                countdownSeconds = 3;
                floatingFragment.startScroll();
                dismissCountDown(countDownFragment);
                countDownFragment = null;
                // Removes any tick of this Runnable that is still queued.
                mainHandler.removeCallbacks(countdownTick);
                triggerRecordClick();
            }
        }
    };

    /**
     * Set by attachFloatingFragment. Many public methods call it directly, so it must be attached
     * before them.
     */
    private MyFloatingFragment floatingFragment;

    /**
     * isControllerReady requires this to be non-null with its beauty switch on. That check gates
     * init, item teardown and callback binding.
     */
    private FaceuHandler2 controller;

    /** 美颜开关 */
    private boolean beautyEnabled = false;


    private FaceuConfig config;

    /**
     * Passed to fuSetup as the second argument in init. A non-empty array is also what makes the
     * constructor load the library.
     */
    private byte[] authBundle;
    private AbstractRecordActivity activity;


    /**
     * 构造方法，初始化基础的变量和faceu美颜布局的数据
     */
    public FaceuHandler(Context context, View contentView, RadioGroup mFaceuBar, View rlFaceuBarContent, View rlFaceuBarContent2, byte[] bTokenBytes, FaceuConfig faceuConfig, LinearLayout faceuBeautyLayout, LinearLayout faceuFilterLayout, LinearLayout faceuUtilLayout, ReloadFiltersListener reloadFiltersListener) {
        this.context = context;
        this.contentView = contentView;
        // The context is cast here, so building this with any other kind of Context throws
        // ClassCastException.
        this.activity = (AbstractRecordActivity) context;

        for (int i = 0, n = itemHandles.length; i < n; i++) {
            itemHandles[i] = 0;
        }

        this.config = faceuConfig;
        this.authBundle = bTokenBytes;
        // The library is loaded only for non-empty token bytes. The same flag goes to the
        // controller as isTrial.
        boolean isTrial = bTokenBytes != null && bTokenBytes.length > 0;
        if(isTrial){
            faceunity.loadLibrary();//加载faceunity库
        }


        controller = new FaceuHandler2(mFaceuBar,rlFaceuBarContent,rlFaceuBarContent2, isTrial, faceuConfig,
                new FUChangeListener() {
                    @Override
                    public void onFUChanged(String bundlePath, int position) {
                        // Only records the choice. onDrawFrame notices the change on its next
                        // frame and swaps the effect item.
                        requestedItemPath = bundlePath;
                    }
                },  faceuBeautyLayout, faceuFilterLayout,faceuUtilLayout,reloadFiltersListener, new FaceuHandler2.BeautyParamListener() {
                    @Override
                    public void onBeautyParamChanged() {
                        // Marks the levels for sending. runPendingTasks pushes them on the next
                        // processed frame once a beauty item exists.
                        beautyParamsDirty = true;
                    }
                });
    }


    /**
     * 关闭倒计时
     * @param countDownFragment
     */
    private void dismissCountDown(CountDownFragment countDownFragment) {
        countDownFragment.dismiss();
    }

    /**
     * 点击录制按钮
     */
    private void triggerRecordClick() {
        // Only a RecorderActivity receives the click; for any other activity this does nothing.
        if (activity instanceof RecorderActivity) {
            ((RecorderActivity) activity).onRecordButtonClick();
        }
    }


    /**
     * Maps device rotation, display rotation, camera facing and sensor orientation to a rotation
     * mode from 0 to 3, which startWorker sets as the default. Example with the field defaults
     * (deviceRotation -1, displayRotation 270, facing 1 = front, sensor 90): -1 takes the portrait
     * branch, so the result is 90/90 = 1.
     */
    private int computeRotationMode() {
        if(deviceRotation == Surface.ROTATION_0){
           return 0;
        }else if(deviceRotation == Surface.ROTATION_90){
            //横屏
            return (displayRotation == 90) ? 3 : (displayRotation == 270 ? 1 : 0);
        }else{
            //竖屏
            if(displayRotation==90){
                if(cameraFacing==Camera.CameraInfo.CAMERA_FACING_BACK){//后置
                    if(sensorOrientation==90){
                        return 3;
                    }else if(sensorOrientation==270){
                        return 1;
                    }else {
                        // Other sensor values map by quarter turns: 0 gives 0 and 180 gives 2.
                        return sensorOrientation/90;
                    }
                }else{//前置
                    if(sensorOrientation==0){
                        return 2;
                    }else if(sensorOrientation==90){
                        return 3;
                    }else if(sensorOrientation==180){
                        return 0;
                    }else {
                        return 1;
                    }
                }
            }else if(displayRotation==270){
                if(cameraFacing==Camera.CameraInfo.CAMERA_FACING_FRONT){//前置
                    // The front camera maps by quarter turns directly, so sensor 270 gives 3.
                    return sensorOrientation/90;
                }else{//后置
                    if(sensorOrientation==180){
                        return 0;
                    }else if(sensorOrientation==0){
                        return 2;
                    }else {
                        return sensorOrientation/90;
                    }
                }
            }
        }
        // Reached for display rotations other than 90 and 270 in the portrait branch.
        return 0;
    }
    /** 相机传感器方向 */
    private int sensorOrientation = 90;
    /** 当前界面的旋转方向 */
    private int displayRotation = 270;
    /** 当前设备的方向 {@link Surface#ROTATION_0} 竖屏  {@link Surface#ROTATION_90} 横屏  */
    private int deviceRotation = -1;

    /**
     * faceunity库是否已初始化
     *
     * @return 已初始化返回true
     */
    private boolean isLibraryInit() {
        // The native call returns 1 once set up; any other value counts as false.
        return faceunity.fuIsLibraryInit() == 1;
    }

    /** 摄像头的位置（前置和后置等） */
    private int cameraFacing = 1;
    private boolean isControllerReady() {
        // After release nulls the controller, this is always false.
        return controller != null && controller.isBeautyEnabled();
    }
    /**
     * 加载AI模型
     *
     * @param path bundle的assets路径
     */
    private void loadAiModel(String path, int aiType) {
        // A bundle that cannot be read skips loading. The native result, 1 on success, is only
        // logged.
        byte[] model = readFileBytes(path);
        if (model == null) {
            return;
        }
        int ret = faceunity.fuLoadAIModelFromPackage(model, aiType);
        Log.d("FaceuHandler", "loadAiModel. type: " + aiType + ", isLoaded: " + (ret == 1 ? "yes" : "no"));
    }

    /**
     * 加载道具
     *
     * @param bundlePath 道具路径，assets 下的相对路径或文件路径
     * @return 道具句柄，失败时为0
     */
    private int loadItem(Context context, String bundlePath) {
        // Stays 0 for an empty path or an unreadable file, and callers treat 0 as failure.
        int itemHandle = 0;
        byte[] bundleBytes;
        if (!TextUtils.isEmpty(bundlePath) && (bundleBytes = readFileBytes(bundlePath)) != null) {
            //创建道具
            itemHandle = faceunity.fuCreateItemFromPackage(bundleBytes);
        }
        android.util.Log.d("FaceuHandler", "loadItem. bundlePath: " + bundlePath + ", itemHandle: " + itemHandle);
        return itemHandle;
    }

    /**
     * Same as loadItem but without logging; the worker uses it for the fxaa bundle.
     */
    private int createItem(String bundleName) {
        if (TextUtils.isEmpty(bundleName)) {
            return 0;
        }
        byte[] bundle = readFileBytes(bundleName);
        if (bundle != null) {
            return faceunity.fuCreateItemFromPackage(bundle);
        }
        return 0;
    }

    /********** FaceUnity Init **********/

    private void startWorker() {
        // Recreated on every start, so tasks queued before a restart are discarded.
        pendingTasks = Collections.synchronizedList(new ArrayList<Runnable>(16));
        if (workHandler != null) {
            // Quits the previous worker's looper so that repeated init calls end the old thread.
            workHandler.getLooper().quit();
        }
        HandlerThread handlerThread = new HandlerThread("FUItemWorker");
        handlerThread.start();
        workHandler = new MessageHandler(handlerThread.getLooper());
        // The rotation mode is computed from the orientation fields once, at start.
        faceunity.fuSetDefaultRotationMode(computeRotationMode());
        // This is queued, so it reaches faceunity on the first processed frame.
        setMaxHumans2(maxHumans);



        if (loadBeautyOnStart) {
            // Message 0 makes the worker load the beauty bundle.
            workHandler.sendEmptyMessage(0);
        }
    }

    // 记录是否需要更新美颜参数
    private boolean beautyParamsDirty;
    /**
     * Runs on the worker thread. It reads bundles and creates items there, then hands each handle
     * to the drawing thread through postTask, so itemHandles changes only inside runPendingTasks.
     * Message 0 loads beauty, 1 loads the effect path in obj, and 3 loads fxaa; other codes are
     * ignored.
     */
    class MessageHandler extends Handler {

        MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // 0.载入美颜道具
                    final int beautyItem = loadItem(context, "faceu/graphics/face_beautification.bundle");
                    // A failed load leaves slot 0 as it was, and the beauty levels stay unsent.
                    if (beautyItem <= 0) {
                        android.util.Log.w("FaceuHandler", "create face beauty item failed: " + beautyItem);
                        return;
                    }
                    postTask(new Runnable() {
                        @Override
                        public void run() {
                            // The previous beauty item is destroyed before it is replaced, so its
                            // handle is freed.
                            if (itemHandles[0] > 0) {
                                faceunity.fuDestroyItem(itemHandles[0]);
                                itemHandles[0] = 0;
                            }
                            itemHandles[0] = beautyItem;
                            // Makes the next frame push the current levels onto the new item.
                            beautyParamsDirty = true;
                        }
                    });
                    break;

                case 1:
                    // onDrawFrame removes any pending message 1 before sending a new one, so only
                    // the latest path waits.
                    final String effectPath = (String) msg.obj;
                    final int effectItem = loadItem(context, effectPath);
                    postTask(new Runnable() {
                        @Override
                        public void run() {
                            // The user may choose another effect while this one loads. Example: A
                            // starts loading, the user picks B, and onDrawFrame sets
                            // currentItemPath to B, so A's new handle is destroyed here instead of
                            // being installed.
                            if (!effectPath.equals(currentItemPath)) {
                                if (effectItem > 0) {
                                    faceunity.fuDestroyItem(effectItem);
                                }
                                return;
                            }
                            if (itemHandles[1] > 0) {
                                faceunity.fuDestroyItem(itemHandles[1]);
                                itemHandles[1] = 0;
                            }
                            itemHandles[1] = effectItem;
                        }
                    });
                    break;

                case 3:
                    final int animoji3DItem = createItem("faceu/graphics/fxaa.bundle");
                    if (animoji3DItem <= 0) {
                        Log.w("FaceuHandler", "create Animoji3D item failed: " + animoji3DItem);
                        return;
                    }
                    postTask(new Runnable() {
                        @Override
                        public void run() {
                            if (itemHandles[3] > 0) {
                                faceunity.fuDestroyItem(itemHandles[3]);
                                itemHandles[3] = 0;
                            }
                            itemHandles[3] = animoji3DItem;
                        }
                    });
                    break;

            }
        }
    }



    /**
     * Runs once per processed frame on the drawing thread. It pushes the four beauty levels only
     * if they changed and a beauty item exists; otherwise the flag stays set for a later frame.
     */
    private void runPendingTasks() {
        final int beauty = itemHandles[0];
        if(beautyParamsDirty){
            if(beauty>0){
                faceunity.fuItemSetParam(beauty, "color_level",controller.getColorLevel());
                faceunity.fuItemSetParam(beauty, "blur_level",controller.getBlurLevel());
                faceunity.fuItemSetParam(beauty, "cheek_thinning", controller.getCheekThinning());
                faceunity.fuItemSetParam(beauty, "eye_enlarging", controller.getEyeLevel());
                beautyParamsDirty = false;
            }
        }

        // Checks emptiness before each removal, so tasks the worker adds while draining run in the
        // same pass.
        while (!pendingTasks.isEmpty()) {
            Runnable job = pendingTasks.remove(0);
            job.run();
        }
    }


    /** 当前预览的宽和高 */
    private int previewWidth, previewHeight;


    /**
     * 读取 assets 目录或文件路径下的文件到 byte 数组
     */
    private byte[] readFileBytes(String pathInAssets) {
        // Tries the path as an asset first, then as a file path. Returns null when both fail or
        // when reading throws.
        byte[] bundleBytes = null;
        InputStream bundleIs = null;
        try {
            bundleIs = context.getAssets().open(pathInAssets);
        } catch (IOException e) {
            android.util.Log.w("FaceuHandler", "readFile: e1", e);
            try {
                bundleIs = new FileInputStream(pathInAssets);
            } catch (IOException e1) {
                android.util.Log.w("FaceuHandler", "readFile: e2", e1);
            }
        }
        if (bundleIs != null) {
            try {
                byte[] buffer = new byte[bundleIs.available()];
                bundleIs.read(buffer);
                bundleIs.close();
                bundleBytes = buffer;
            } catch (IOException e) {
                android.util.Log.e("FaceuHandler", "readFile: e3", e);
            }
        }
        return bundleBytes;
    }





    /**
     * 释放faceu ai模型
     */
    private void releaseAiModels() {
        // Releases four model types, each only if faceunity reports it as loaded.
        releaseAiModel(2);
        releaseAiModel(4);
        releaseAiModel(8);
        releaseAiModel(32768);
    }
    private void showCountDown(CountDownFragment countDownFragment) {
        // Adds the countdown over the activity content. commitAllowingStateLoss lets the commit go
        // through even after state has been saved.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, countDownFragment)
                .commitAllowingStateLoss();
    }

    /**
     * 释放faceu某种指定的ai模型
     *
     * @param aiType ai类型
     */
    private void releaseAiModel(int aiType) {
        // Only a model type that is reported as loaded gets released.
        if (faceunity.fuIsAIModelLoaded(aiType) == 1) {
            faceunity.fuReleaseAIModel(aiType);
        }
    }

    /********** Public Interface **********/

    public void setBeautyEnabled(boolean enabled) {
        // Only a real change is stored, and it is forwarded only while the controller is ready.
        if (beautyEnabled != enabled) {
            beautyEnabled = enabled;
            //是否加载faceu的美颜
            if(isControllerReady()){
                controller.loadBeautyConfig(beautyEnabled);
            }
        }
    }

    public int getRecordState() {
        return recordState;
    }

    /**
     * 显示悬浮窗口
     * @param floatingFragment
     */
    public void attachFloatingFragment(@NonNull MyFloatingFragment floatingFragment) {
        this.floatingFragment = floatingFragment;
        // 开关 AI 后回调
        floatingFragment.setAiSwitchListener(new MyFloatingFragment.AiSwitchListener() {
            @Override
            public void onAiSwitched() {
                ((RecorderActivity)activity).checkAiModel();
            }
        });
        // 点击暂停/开始与重新开始的回调
        this.floatingFragment.setCallback(new MyFloatingFragment.ScriptCallback() {
            @Override
            public void onPause2() {
                // In state 1 the record click goes straight through. In any other state the
                // 3-second countdown runs and sends the click when it ends.
                if (FaceuHandler.this.getRecordState() == 1) {
                    FaceuHandler.this.triggerRecordClick();
                } else {
                    FaceuHandler.this.startCountdown();
                }
            }

            @Override
            public void onRestart() {
                // Outside state 1 the window switches to its pause view. In every state scrolling
                // stops and returns to the top.
                if (FaceuHandler.this.getRecordState() != 1) {
                    FaceuHandler.this.floatingFragment.showPauseView();
                }
                FaceuHandler.this.floatingFragment.cancelScrollJob();
                FaceuHandler.this.floatingFragment.scrollToTop();
            }
        });

        // Each call adds the fragment to the content view; show and hide only change its
        // visibility.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, this.floatingFragment)
                .commitAllowingStateLoss();
        floatingShown = true;
    }

    /**
     * 隐藏悬浮窗口
     */
    public void hideFloatingFragment() {
        // Does nothing before a window has been attached.
        if (activity == null || floatingFragment == null) {
            return;
        }
        floatingShown = false;
        activity.getSupportFragmentManager().beginTransaction()
                .hide(floatingFragment)
                .commitAllowingStateLoss();
    }

    public boolean isBeautyPanelShown() {
        return controller.isPortrait();
    }

    /**
     * 当前美颜开关的状态
     * @return
     */
    public boolean isBeautyEnabled() {
        return beautyEnabled;
    }

    public void postTask(Runnable action) {
        // Before startWorker has created the queue, the task is dropped without notice.
        if (pendingTasks == null) return;
        pendingTasks.add(action);
    }

    public void resetRecordState() {
        // Same reset as onRestart, then the record state returns to 0.
        if (getRecordState() != 1) {
            floatingFragment.showPauseView();
        }
        floatingFragment.cancelScrollJob();
        floatingFragment.scrollToTop();
        recordState = 0;
    }



    public interface FaceuStateListener {

    }
    public void setListener(FaceuStateListener listener){

    }

    /**
     * Frame skipping is raised and the frame dropped first. destroyItems then runs while the
     * controller still exists, because it checks the controller. Only after that is the controller
     * released and nulled.
     */
    public void release() {
        if(isControllerReady()){
            frameSkipping = true;
        }
        previewData = null;
        destroyItems();
        if (controller != null) {
            controller.release();
            controller = null;
        }
    }

    private boolean initRequested = false;
    /**
     * Without a ready controller nothing native happens, but initRequested still becomes true.
     * onDrawFrame needs that flag before it requests an effect load.
     */
    public void init() {
        if(isControllerReady()){
            initRequested = false;
            frameSkipping = true;
            frameIndex = 0;
            previewData = null;

            initialized = false;

            faceunity.fuSetLogLevel(1);
            // Sets up faceunity with an empty first array and the authorisation bytes.
            faceunity.fuSetup(new byte[0], authBundle);
            faceunity.fuSetMaxFaces(maxFaces);

            //加载AI模型
            loadAiModel("faceu/model/ai_face_processor.bundle", 1024);
            isLibraryInit();

            // Clears every slot, so no old handle reaches the renderer.
            Arrays.fill(itemHandles, 0);


            startWorker();
            // Set only after the worker is running, so onDrawFrame starts processing from here.
            initialized = true;
        }
        initRequested = true;
    }

    public void onRecordStart(){
        // With a ready controller, items are torn down and initialized is cleared, so frames pass
        // through until init runs again.
        frameSkipping = true;

        if(isControllerReady()){
            frameIndex = 0;
            destroyItems();
        }
    }

    public void onCameraChanged(boolean isFront){
        if (initialized) {
            // Only a set-up library is told that the camera changed.
            faceunity.fuOnCameraChange();
        }
        frameIndex = 0;
        // Turns processing back on with a fresh frame count.
        frameSkipping = false;

        if(isControllerReady()){
            faceunity.fuItemSetParam(itemHandles[1], "isAndroid", 1.0);
            // The front camera gets 90 and the back camera gets 270.
            faceunity.fuItemSetParam(itemHandles[1], "rotationAngle", isFront ? 90 : 270);
        }
    }

    /**
     * 暂停帧处理
     */
    public void pauseFrames(){
        frameSkipping = true;
    }

    private void destroyItems() {
        // Cleared first, so onDrawFrame passes frames through from now on.
        initialized = false;
        if(isControllerReady()){
            releaseAiModels();
            for (int handle : itemHandles) {
                if (handle > 0) {
                    faceunity.fuDestroyItem(handle);
                }
            }
            // Once each handle is destroyed, the slots are zeroed, remaining items are destroyed
            // and faceunity is shut down. init must run again before processing resumes.
            Arrays.fill(itemHandles, 0);
            faceunity.fuDestroyAllItems();
            faceunity.fuDone();
            faceunity.fuOnDeviceLost();
        }
    }

    public void beginRecording() {
        // Sets state 2 and resets the window's pause state; onPause2 treats any state other than 1
        // as a countdown request.
        recordState = 2;
        floatingFragment.resetPauseState();
    }

    public void setIdleState() {
        recordState = 1;
    }

    /**
     * 设置或清除录制回调
     */
    public void bindCallbacks(){
        // Registers this object for both recorder callbacks only while the controller is ready;
        // otherwise it clears both.
        if(isControllerReady()){
            RecorderCore.setPreviewCallBack(this);
            RecorderCore.setTextureCallBack(this);
        }else{
            clearCallbacks();
        }
    }

    public void pauseScroll() {
        floatingFragment.resetScript();
    }

    public void resumeScroll() {
        floatingFragment.rotatePanel();
    }


    public void putFaceuInfo(Intent intent) {
        // Stores the four beauty levels in the intent under "intent_key_faceu". Without a
        // controller, nothing is added.
        FaceuInfo faceuInfo = new FaceuInfo();
        if(controller!=null){
            faceuInfo.setBlur_level(controller.getBlurLevel());
            faceuInfo.setColor_level(controller.getColorLevel());
            faceuInfo.setEye_enlarging(controller.getEyeLevel());
            faceuInfo.setCheek_thinning(controller.getCheekThinning());
            intent.putExtra("intent_key_faceu", faceuInfo);
        }
    }

    public void setFrameSkipping(boolean frameSkipping) {
        this.frameSkipping = frameSkipping;
        // Turning skipping off restarts the frame count at 0.
        if(frameSkipping == false){
            frameIndex = 0 ;
        }
    }



    public void setMaxHumans2(int humans) {
        // Counts of zero or less are ignored. The native call is queued and applied on the next
        // processed frame.
        if (humans > 0) {
            this.maxHumans = humans;
            postTask(new Runnable() {
                @Override
                public void run() {
                    android.util.Log.d("FaceuHandler", "setMaxHumans() called with: maxHumans = [" + humans + "]");
                    faceunity.fuHumanProcessorSetMaxHumans(humans);
                }
            });
        }
    }


    public void applyPreset(int orientation) {
        controller.changeOrientation(orientation);
    }



    public void showFloatingFragment() {
        if (activity == null || floatingFragment == null ) {
            return;
        }
        floatingShown = true;
        activity.getSupportFragmentManager().beginTransaction()
                .show(floatingFragment)
                .commitAllowingStateLoss();
    }


    public void expandFloatingFragment() {
        floatingFragment.syncAiSwitch();
    }

    public void startCountdown() {
        // Only one countdown runs at a time; a call made while one is active is ignored.
        if (countDownFragment != null) {
            return;
        }
        countDownFragment = new CountDownFragment();
        showCountDown(countDownFragment);
        // The text view is looked up after the fragment transaction above. If it is null, no tick
        // is scheduled.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                countdownText = null;
                countdownText = countDownFragment.getCountDownText();
                if (countdownText == null) {
                    return;
                }
                countdownText.setText("3");
                mainHandler.postDelayed(countdownTick, 1000);
            }
        });
    }

    public void collapseFloatingFragment() {
        floatingFragment.clearAiSwitch();

    }


    public void clearCallbacks() {
        RecorderCore.setPreviewCallBack(null);
        RecorderCore.setTextureCallBack(null);
    }


    /**
     * Returns the texture to display. The input passes through while the library is not set up,
     * while frames are skipped, or while no preview data exists. Otherwise it syncs the effect
     * slot with the user's choice, requests a load if the slot is empty, drains queued tasks and
     * renders.
     */
    @Override
    public int onDrawFrame(int texId, float[] readBackTextureId, int cameraFacing) {

        if (!initialized) {
            return texId;
        }

        if (frameSkipping) {//直接返回纹理
            return texId;
        }
        if (previewData == null) {//没有预览数据时直接返回纹理
            return texId;
        }

        int effectItem = itemHandles[1];
        //当前的道具路径和选中的道具不一样
        if(!currentItemPath.equals(requestedItemPath)){
            if (effectItem != 0) {
                faceunity.fuDestroyItem(effectItem);
                itemHandles[1] = 0;
                effectItem = 0;
            }
            currentItemPath = requestedItemPath;
        }
        // A chosen path with an empty slot sends a request on every frame until the handle
        // arrives. removeMessages keeps only one request pending.
        if (!TextUtils.isEmpty(requestedItemPath) && itemHandles[1] == 0 && initRequested) {
            workHandler.removeMessages(1);
            workHandler.sendMessage(Message.obtain(workHandler, 1, requestedItemPath));
        }


        faceunity.fuItemSetParam(effectItem, "isAndroid", 1.0);


        //1. 执行队列中的任务，例如加载道具等
        runPendingTasks();

        // Facing 1 (front) is passed as 1, and any other value as 0.
        boolean isFrontCamera = (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT);

        //2. 普通的预览处理
        return faceunity.fuDualInputToTexture(previewData, texId, (isFrontCamera) ? 1:0, previewWidth, previewHeight, frameIndex++, itemHandles);
    }



    @Override
    public void onPreviewFrame(byte[] data, int width, int height){
        // Keeps a reference to the latest frame and its size for the next onDrawFrame.
        previewWidth = width;
        previewHeight = height;
        previewData = data;
    }

}
