/*
 * Takes one screenshot from a MediaProjection. It mirrors the real screen size into an ImageReader
 * through a temporary virtual display and waits 300 ms on a handler. It then turns the newest
 * frame into a bitmap, saves it as a file, adds it to the gallery and broadcasts the result
 * through RecSdkService. The virtual display and the reader are released after that single delayed
 * run, whatever the outcome. Success is sent as message type 12 with 0. Each failure sends type 12
 * with -1 and shows a failure notification.
 */
package com.sr.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.sr.uisdk.R;
import com.sr.uisdk.api.SdkEntry2;
import com.vecore.base.lib.utils.BitmapUtils;
import com.vecore.base.lib.utils.InsertToGalleryUtils;

import java.io.File;
import java.nio.ByteBuffer;

class ScreenShotter {

    /**
     * Provides the Context services and sends the result broadcasts.
     */
    private RecSdkService service;

    ScreenShotter(RecSdkService recSdkService) {
        this.service = recSdkService;
    }

    private File getShotDir(String dirName) {
        return service.getExternalFilesDir(dirName);
    }

    private void reportError(String notifyMsg) {
        RecSdkService.Extra extra = new RecSdkService.Extra("result_msg", notifyMsg);
        service.sendMessage(12, -1, extra);
    }

    /**
     * The default constructor ties it to the Looper of the thread that creates this object. It is
     * used only to delay the capture.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    @SuppressLint("WrongConstant")
    void capture(MediaProjection projection, final String path, final int action) {
        final WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics includes the system decorations, so the capture covers the full physical
        // screen rather than just the app area.
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;
        // A buffer of one image is enough because only the latest frame is read, and only once.
        @SuppressLint("WrongConstant") final ImageReader imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1);
        final VirtualDisplay virtualDisplay = projection.createVirtualDisplay("screen-mirror", width,
            height, Resources.getSystem().getDisplayMetrics().densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, null);
        // 延时后再从 ImageReader 取最新一帧
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // acquireLatestImage returns null if no frame has arrived within the delay, and
                // that case is reported as a failure.
                Image image = imageReader.acquireLatestImage();
                if (image != null) {
                    int imageWidth = image.getWidth();
                    int imageHeight = image.getHeight();
                    Image.Plane[] planes = image.getPlanes();
                    ByteBuffer buffer = planes[0].getBuffer();
                    int pixelStride = planes[0].getPixelStride();
                    int rowStride = planes[0].getRowStride();
                    // Rows may be padded past the pixels. With width 1080, pixelStride 4 and
                    // rowStride 4352, rowPadding is 32 bytes, so the bitmap is made 1088 pixels
                    // wide to match the buffer layout and is then cropped back to 1080.
                    int rowPadding = rowStride - pixelStride * imageWidth;
                    Bitmap bmp = Bitmap.createBitmap(imageWidth + rowPadding / pixelStride, imageHeight,
                        Bitmap.Config.ARGB_8888);
                    bmp.copyPixelsFromBuffer(buffer);
                    image.close();
                    // When no cropping is needed, createBitmap may return bmp itself, which is why
                    // bmp is recycled below only if it differs.
                    Bitmap bitmap = Bitmap.createBitmap(bmp, 0, 0, imageWidth, imageHeight);
                    String shotPath = path;
                    if (bitmap != null) {
                        // Without a caller path, the file goes to a Shot folder in the app's
                        // external files directory, with a name built from the current time.
                        if (TextUtils.isEmpty(path)) {
                            File saveFile = new File(getShotDir("Shot"),
                                "IMG_" + System.currentTimeMillis() + ".jpg");
                            shotPath = saveFile.getAbsolutePath();
                        }
                        try {
                            BitmapUtils.saveBitmapToFile(bitmap, 100, shotPath);
                            String album = service.getString(R.string.app_name);
                            String paths = InsertToGalleryUtils
                                .insert2Gallery(service, shotPath, album,
                                    SdkEntry2.getRecordPath());
                            // The action is sent as a string so that sendMessage's String branch
                            // puts it into the intent.
                            service.sendMessage(12, 0,
                                new RecSdkService.Extra("intent_extra_rec_save_file_list", paths),
                                new RecSdkService.Extra("intent_action", "" + action));
                            NotificationHelper.getInstance()
                                .showNotification(service, R.string.shot_success);
                        } catch (Exception e) {
                            e.printStackTrace();
                            reportError("IO Exption");
                            NotificationHelper.getInstance()
                                .showNotification(service, R.string.shot_failed);
                        }
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    } else {
                        reportError("Screenshot failed");
                        NotificationHelper.getInstance().showNotification(service, R.string.shot_failed);
                    }
                    if (bitmap != bmp) {
                        if (!bmp.isRecycled()) {
                            bmp.recycle();
                        }
                    }
                } else {
                    Log.e("ShotImp", "run:  image is null");
                    reportError("Screenshot failed");
                    NotificationHelper.getInstance().showNotification(service, R.string.shot_failed);
                }
                // Released on every path so that the projection stops mirroring into the reader
                // before the reader is closed.
                virtualDisplay.release();
                imageReader.close();
            }
        }, 300);
    }
}
