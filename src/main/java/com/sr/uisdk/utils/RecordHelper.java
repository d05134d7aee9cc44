/*
 * Drives one screen recording session. buildConfig turns the saved SrConfig settings and the real
 * display metrics into a RecSdkConfig with size, frame rate, bit rate, watermark, audio, filter,
 * noise level and split size. startRecord takes such a config, creates the first output target,
 * checks free space and hands the config to ScreenRecordManager. The listener it passes supplies
 * further clip targets on request, reports progress and results through local broadcasts and
 * FloatWindowController, and stops capture when space runs low. The recording flag, clip list,
 * clip index and output paths are state shared between this instance and that listener.
 */
package com.sr.uisdk.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sr.core.RecSdkConfig;
import com.sr.core.ScreenRecordManager;
import com.sr.uisdk.R;
import com.sr.uisdk.api.SdkEntry2;
import com.sr.uisdk.media.NamedCount;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.FileUtils;
import com.vecore.base.lib.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 录制中间类
 */
public class RecordHelper {

    /**
     * startRecord sets this when a start is requested. It is cleared by the first progress or
     * begin callback, by failure, by finish, or by watchdog message 20. So it marks the wait for
     * the recorder's first response, not the whole recording.
     */
    private boolean recording = false;

    /**
     * Target of the first clip: a content Uri string under MediaStore, otherwise a file path whose
     * folder and name later clips reuse.
     */
    private String outputPath;
    /**
     * MediaStore display name of the first clip; later clip names are built from it.
     */
    private String currentFileName;
    private boolean useMediaStore;

    private static RecordHelper INSTANCE;
    /**
     * Free-space threshold in megabytes, checked before starting and again during recording.
     */
    private int minFreeMb = 200;

    /**
     * Holds every target handed out in the current session. It is re-saved through
     * SdkEntry2.saveRecordingList after each addition and cleared at start, finish or failure.
     */
    private List<String> clipPaths = new ArrayList<>();

    /**
     * Message 20 is the 10-second watchdog posted by startRecord. If no listener callback removes
     * it first, it clears the recording flag.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 20){
                recording = false;
            }
        }
    };

    /**
     * Returns the watermark position as fractions of the frame, anchored to the bottom-right
     * corner. The long side is videoWidth, the other side follows from the aspect ratio, and the
     * image is scaled relative to a 720-wide frame. Example: 1280 at aspect 16/9 gives a 1280x720
     * frame, and a 144x48 image becomes 256x85. Left is then 1024/1280 = 0.8 and top is 635/720 ≈
     * 0.882.
     */
    private RectF calcWatermarkRect(Bitmap watermark, int videoWidth, float AspectWidth) {
        float realWidth, realHeight;
        if (AspectWidth >= 1.0f) {  // 横屏
            realWidth = videoWidth;
            realHeight = realWidth / AspectWidth;
        } else {                    // 竖屏
            realHeight = videoWidth;
            realWidth = realHeight * AspectWidth;
        }
        // Any exception here, such as one from a bitmap that failed to decode, makes the method
        // return null.
        try {
            int waterWidth = (int) (watermark.getWidth() * realWidth / 720);
            int waterHeight = (int) (waterWidth / ((float) watermark.getWidth() / (watermark.getHeight() + 0.f)));
            return new RectF(
                    (int) (realWidth - waterWidth) / realWidth,
                    (int) (realHeight - waterHeight) / realHeight,
                    1.0f,
                    1.0f
            );
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Numbers the clips after the first. startRecord resets it to 0, and it is incremented before
     * each name is built, so the second clip gets suffix _1.
     */
    private int clipIndex = 0;

    /**
     * Runs only when the osd setting is 0. It copies watermark.png from assets into the cache
     * directory if it is not already there, then sets it on the config with the rectangle from
     * calcWatermarkRect. The decoded bitmap is needed only for its dimensions, so it is recycled
     * straight away.
     */
    private void applyWatermark(Context context, int videoWidth, float AspectWidth, RecSdkConfig recSdkConfig) {
        if (SrConfig.getOsd() == 0) {
            File watermark = new File(context.getCacheDir(), "watermark.png");
            String waterPath = watermark.getAbsolutePath();
            if (!watermark.exists()) {
                CoreUtils.assetRes2File(context.getAssets(), "watermark.png", waterPath);
            }
            if (FileUtils.isExist(waterPath)) {
                try {
                    Bitmap waterBitmap = BitmapFactory.decodeFile(waterPath);
                    RectF rectF = calcWatermarkRect(waterBitmap, videoWidth, AspectWidth);
                    recSdkConfig.setWatermark(waterPath, rectF);
                    waterBitmap.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Free megabytes on the storage that holds MediaFiles.getRootDir().
     */
    private long getAvailableMb() {
        return FileUtils.getAvailableMB(MediaFiles.getRootDir());
    }

    /**
     * Inserts _index before the first dot: rec.mp4 with index 2 becomes rec_2.mp4, and a.b.mp4
     * becomes a_2.b.mp4. A name without a dot gets _index.mp4 appended.
     */
    private String buildClipName(String originalName, int index) {
        if (originalName.contains(".")) {
            int extIndex = originalName.indexOf(".");
            return originalName.substring(0, extIndex) + "_" + index + originalName.substring(extIndex);
        }
        return originalName + "_" + index + ".mp4";
    }

    public static RecordHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RecordHelper();
        }
        return INSTANCE;
    }

    /**
     * Advances clipIndex, then returns the next clip target. Under MediaStore this is a new video
     * row with saveName as its relative path, returned as a Uri string; otherwise it is an
     * absolute file path inside the saveName folder.
     */
    private String createOutputPath(Context context, boolean useMediaStore, String outputFileName, String saveName) {
        clipIndex++;
        if (useMediaStore) {
            ContentValues contentValues = MediaStoreHelper.buildContentValues(0, 0, 0, context.getString(R.string.app_name), buildClipName(outputFileName, clipIndex));
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, saveName);
            // IS_PENDING 1 marks the row as still being written, which hides it from other apps
            // until the flag is cleared.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
            Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            Uri insertUri = context.getContentResolver().insert(collection, contentValues);
            return insertUri.toString();
        } else {
            return new File(saveName, buildClipName(outputFileName, clipIndex)).getAbsolutePath();
        }
    }

    /**
     * Orders the two sides so that orientation 1 gives width >= height and any other value gives
     * height >= width. For example, 1280x720 with orientation 2 becomes 720x1280.
     */
    private void applyOrientation(int orientation, int width, int height, RecSdkConfig builder) {
        // 1 = 横屏
        if (orientation == 1) {
            if (width > height) {
                builder.setSize(width, height);
            } else {
                builder.setSize(height, width);
            }
        } else {
            if (width > height) {
                builder.setSize(height, width);
            } else {
                builder.setSize(width, height);
            }
        }
    }

    public int getRecordProgress() {
        return recordProgress;
    }

    /**
     * Last value reported by onGetRecordStatus; startRecord resets it to 0.
     */
    private int recordProgress;

    public boolean isRecording() {
        return recording;
    }

    /**
     * The short output side comes from quality: 2 gives 1080, 1 gives 720, anything else gives
     * 480, each with matching frame rate and bit rate. The long side follows the aspect ratio. A
     * clipRectF that is non-null and non-empty, given in fractions of the screen, selects partial
     * capture.
     */
    public RecSdkConfig buildConfig(Context context, RectF clipRectF) {
        RecSdkConfig recSdkConfig = new RecSdkConfig();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);

        int requestHeight;
        int quality = SrConfig.getQuality();
        // Bit rates are n*1024*1000; for example, quality 2 gives 8,192,000.
        if (quality == 2) {
            requestHeight = 1080;
            recSdkConfig.setFrameRate(30);
            recSdkConfig.setVideoEncodingBitRate(8 * 1024 * 1000);
        } else if (quality == 1) {
            requestHeight = 720;
            recSdkConfig.setFrameRate(30);
            recSdkConfig.setVideoEncodingBitRate(6 * 1024 * 1000);
        } else {
            requestHeight = 480;
            recSdkConfig.setFrameRate(24);
            recSdkConfig.setVideoEncodingBitRate(4 * 1024 * 1000);
        }
        int orientation = SrConfig.getOrientation();
        boolean partCapture = clipRectF != null && !clipRectF.isEmpty();

        //注意这是宽高比，横屏时值大于1
        float AspectWidth;
        //0 = 自动，1=横屏，2=竖屏
        if (partCapture) {
            recSdkConfig.setClipRect(clipRectF);
            // Clip size in pixels from the fractional rectangle; it sets the aspect ratio only
            // when orientation is automatic.
            float cliptWidth = displayMetrics.widthPixels * clipRectF.width();
            float cliptHeight = displayMetrics.heightPixels * clipRectF.height();
            Log.e("RecordHelper", "initConfig: " + cliptWidth + "*" + cliptHeight + " >" + (displayMetrics.widthPixels / (float) displayMetrics.heightPixels));
            if (orientation == 0) {
                AspectWidth = cliptWidth / cliptHeight;
            } else {
                // With a fixed orientation, the full screen's ratio is used even for a partial
                // clip, and applyOrientation later swaps the sides as needed.
                AspectWidth = displayMetrics.widthPixels / (displayMetrics.heightPixels + 0.0f);
            }
        } else {
            recSdkConfig.setClipRect(null);
            AspectWidth = displayMetrics.widthPixels / (displayMetrics.heightPixels + 0.0f);
        }
        LogUtil.e("RecordHelper", "initConfig: " + displayMetrics + " >" + AspectWidth);
        int outputWidth;
        int outputHeight;
        // Example: quality 1 on a 1080x2400 portrait screen gives aspect 0.45, so the size is 720
        // wide by 1600 high before fixOutputSize adjusts it.
        if (AspectWidth < 1) {
            outputWidth = requestHeight;
            outputHeight = (int) (requestHeight / AspectWidth);
        } else {
            outputWidth = (int) (requestHeight * AspectWidth);
            outputHeight = requestHeight;
        }
        Size2 size = new Size2(outputWidth, outputHeight);
        // fixOutputSize works on size in place, so width and height are read back from it.
        MediaUtils.fixOutputSize(size, false);
        outputWidth = size.getWidth();
        outputHeight = size.getHeight();
        LogUtil.e("RecordHelper", "initConfig: " + "修正后的输出size：" + size);
        //自动方向的逻辑
        if (partCapture) {
            if (orientation == 0) {
                //自适应横竖屏
                recSdkConfig.setSize(outputWidth, outputHeight);
            } else {
                applyOrientation(orientation, outputWidth, outputHeight, recSdkConfig);
            }
        } else {
            //自动
            if (orientation == 0) {
                // Automatic orientation follows the display rotation: 90 or 270 degrees counts as
                // landscape (1), anything else as portrait (2).
                int rotation = display.getRotation();
                if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                    //横屏
                    orientation = 1;
                } else {
                    orientation = 2;
                }

            }
            applyOrientation(orientation, outputWidth, outputHeight, recSdkConfig);
        }
        // Must come after setSize, because the watermark is sized from the final long side and the
        // final width/height ratio.
        applyWatermark(context, Math.max(recSdkConfig.getWidth(), recSdkConfig.getHeight()), (recSdkConfig.getWidth() / (float) recSdkConfig.getHeight()), recSdkConfig);
        recSdkConfig.setAudioSource(MediaUtils.mapMediaType(SrConfig.getAudioSource()));
        recSdkConfig.setMuted(SrConfig.isMuted());
        // The stored effect and ns values are used as list indexes, so they must stay within the
        // sizes of the OptionLists lists.
        recSdkConfig.setFilterType(OptionLists.getEffectOptions(context).get(SrConfig.getEffect()).getFilterType());
        NamedCount namedCount = OptionLists.getNsOptions(context).get(SrConfig.getNs());
        recSdkConfig.setNsLevel(namedCount.getCount());
        // Split size is 100000 on Android 11 and later and 3500 before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            recSdkConfig.setSplitSize(100000);
        } else {
            recSdkConfig.setSplitSize(3500);
        }
        LogUtil.i("RecordHelper", "initConfig: " + recSdkConfig);
        return recSdkConfig;
    }

    /**
     * Sets the recording flag and posts the watchdog, then creates the first target: a pending
     * MediaStore row from Android 10, otherwise a file path. It then reports error -13 if free
     * space is below minFreeMb; otherwise it records the target and starts ScreenRecordManager
     * with the listener below.
     */
    public void startRecord(@NonNull Context context, RecSdkConfig recSdkConfig) {
        recordProgress = 0;
        recording = true;
        handler.removeMessages(20);
        //10秒内无回调则复位录制标记
        handler.sendEmptyMessageDelayed(20,10*1000);
        int width = recSdkConfig.getWidth(), height = recSdkConfig.getHeight();
        useMediaStore = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

        clipPaths.clear();
        // Clears the saved clip list before any target of this session exists.
        SdkEntry2.saveRecordingList(null);
        if (useMediaStore) {
            ContentValues contentValues = MediaStoreHelper.buildContentValues(width, height, 0, context.getString(R.string.app_name), currentFileName = MediaFiles.newVideoFileName());
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, SdkEntry2.getRecordPath());
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
            Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            Uri insertUri = context.getContentResolver().insert(collection, contentValues);
            outputPath = insertUri.toString();
        } else {
            outputPath = MediaFiles.newVideoFilePath();
        }
        recSdkConfig.setVideoPath(outputPath);
        // Reset after the first target is created, so clips requested later are numbered from 1.
        clipIndex = 0;
        long freeMb = getAvailableMb();
        if (freeMb < minFreeMb) {
            if (useMediaStore) {
                // The pending row was already inserted, so it is deleted when recording cannot
                // start.
                context.getContentResolver().delete(Uri.parse(outputPath), null, null);
            }
            notifyRecordFailed(context, -13, "The remaining disk capacity " + freeMb + "M,less than " + minFreeMb + "M");
        } else {
            addClipPath(outputPath);
            ScreenRecordManager.startRecording(context, recSdkConfig, new ScreenRecordManager.RecordListener() {

                // Stops capture through SdkEntry2 once free space falls below minFreeMb.
                private void checkSdFree() {
                    long freeMb = getAvailableMb();
                    if (freeMb < minFreeMb) {
                        Log.e("RecordHelper", "checkSDFree: " + "The remaining disk capacity " + freeMb + "M,less than " + minFreeMb + "M, the recording will be stopped forcibly");
                        SdkEntry2.stopCapture(context);
                    }
                }

                private void clearClips() {
                    clipPaths.clear();
                    SdkEntry2.saveRecordingList(null);
                }

                // Supplies each further target. Under MediaStore this is a new row named from
                // currentFileName in the record path; otherwise it is a file beside the first one,
                // named from its file name. Each target is added to clipPaths.
                @Override
                public String getClipPath() {
                    String outputPath;
                    if (useMediaStore) {
                        outputPath = createOutputPath(context, useMediaStore, currentFileName, SdkEntry2.getRecordPath());
                    } else {
                        File file = new File(RecordHelper.this.outputPath);
                        outputPath = createOutputPath(context, useMediaStore, file.getName(), file.getParent());
                    }
                    addClipPath(outputPath);
                    return outputPath;
                }

                // The first response from the recorder: it cancels the watchdog, clears the
                // request flag, and informs the float window and local receivers.
                @Override
                public void onRecordBegin() {
                    handler.removeMessages(20);
                    recording = false;
                    FloatWindowController.getInstance().setRecording(true);
                    Intent intent = new Intent("action_record_begin");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }

                // Drops the saved clip list and forwards the code and message through
                // notifyRecordFailed.
                @Override
                public void onRecordFailed(int errorCode, String errorMsg) {
                    handler.removeMessages(20);
                    clearClips();
                    Log.e("RecordHelper", "onRecordFailed: " + errorCode + " >" + errorMsg);
                    notifyRecordFailed(context, errorCode, errorMsg);
                }

                // Stores the progress, updates the float window and broadcasts it. Free space is
                // checked at the first report above 5000, then at the first report more than 5000
                // past the last check, e.g. 5001, then 10002 or later.
                @Override
                public void onGetRecordStatus(int timestamps) {
                    handler.removeMessages(20);
                    recording = false;
                    RecordHelper.this.recordProgress = timestamps;
                    FloatWindowController.getInstance().setProgress(timestamps);
                    Intent intent = new Intent("action_record_status");
                    intent.putExtra("intent_extra_progress", timestamps);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    if (timestamps - lastCheckTime > 5000) {
                        checkSdFree();
                        lastCheckTime = timestamps;
                    }
                }

                // Publishes each finished file, clears the clip list and the session state, and
                // resets the float window. It then sends action_record_end and
                // action_sr_record_success with the same list; a null list skips publishing but is
                // still broadcast.
                @Override
                public void onRecordFinished(ArrayList<String> records) {
                    Log.i("RecordHelper", "onRecordSuccess: " + records);
                    if (records != null) {
                        for (String record : records) {
                            MediaUtils.publishMedia(context, record);
                        }
                    }
                    clearClips();
                    handler.removeMessages(20);
                    recording = false;
                    Intent intent = new Intent("action_record_end");
                    intent.putStringArrayListExtra("intent_extra_end", records);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    FloatWindowController.getInstance().setProgress(0);
                    FloatWindowController.getInstance().setRecording(false);
                    if (FloatWindowController.getInstance().isRunning()) {
                        FloatWindowController.getInstance().refreshFloatWindow();
                    }
                    Intent successIntent = new Intent("action_sr_record_success");
                    successIntent.putStringArrayListExtra("param_sr_path", records);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(successIntent);
                }

                // Progress value at the last free-space check; it belongs to each new listener, so
                // every session starts from 0.
                private long lastCheckTime = 0;
            });
        }
    }

    /**
     * 通知录制错误
     */
    private void notifyRecordFailed(Context context, int errorCode, String errorMsg) {
        // Clears the recording state and the float window. Code -5 also shows the sr_auth_activity
        // message before the failure broadcast goes out.
        recording = false;
        FloatWindowController.getInstance().setProgress(0);
        FloatWindowController.getInstance().setRecording(false);
        if (errorCode == -5) {
            Toast.makeText(context, context.getString(R.string.sr_auth_activity), Toast.LENGTH_SHORT).show();
        }
        Intent intent = new Intent("action_record_failed");
        intent.putExtra("intent_extra_failed_code", errorCode);
        intent.putExtra("intent_extra_failed_msg", errorMsg);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Each addition re-saves the whole list through SdkEntry2.
     */
    private void addClipPath(String path) {
        clipPaths.add(path);
        SdkEntry2.saveRecordingList(clipPaths);
    }
}
