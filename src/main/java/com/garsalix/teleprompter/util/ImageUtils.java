/*
 * Static image and media-file helpers with no shared state. The extension checks classify a path
 * by the text after its last dot. The decode helpers read an image's bounds first and then its
 * pixels at a reduced sample size. The save helpers write JPEG to a given path, to the app's own
 * Pictures folder or to the system MediaStore, and report failure as a flag or an empty path
 * rather than by throwing. saveImageFromPath ties these together: on an io thread it picks the GIF
 * or JPEG MediaStore writer by extension and delivers the result on the main thread.
 */
package com.garsalix.teleprompter.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageUtils {
    public static Boolean isMp4(String filePath) {
        // Takes everything after the last dot and lowercases it. With no dot, lastIndexOf gives
        // -1, so the whole path is compared and a bare "mp4" counts as a match. A null filePath
        // throws NullPointerException here.
        String fileFormat = filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length()).toLowerCase();
        // A path that ends in a dot leaves an empty extension and yields false.
        if (null == fileFormat || fileFormat.isEmpty()) return false;


        if ("mp4".equals(fileFormat)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 按目标尺寸计算采样率解码图片，并以JPEG格式保存到指定路径
     */
    public static void compressBitmapToFile(String filePath, String outputImagePath, int photoShortSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight without allocating
        // pixels. The flag is cleared afterwards so that the second decode below loads the image
        // itself.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;

        int w = options.outWidth;
        int h = options.outHeight;
        float hh = photoShortSide;
        float ww = photoShortSide;
        // The longer side is mapped to photoShortSide and the other side is scaled in proportion
        // using integer arithmetic. For a 4000x3000 photo and 1080, hh = 3000*1080/4000 = 810 and
        // ww stays 1080. A square image takes the else branch, which gives ww = photoShortSide.
        if ((float) w / h > 1.0f) {
            hh = h * photoShortSide / w;
        }else {
            ww = w * photoShortSide / h;
        }
        // With those targets calculateInSampleSize returns 4 for the 4000x3000 example, so the
        // decoder reads about a quarter of each dimension.
        options.inSampleSize = calculateInSampleSize(options, (int)ww, (int)hh);//设置缩放比例

        // filePath must decode to a bitmap, because decoded is dereferenced on the next line
        // without a check.
        Bitmap decoded = BitmapFactory.decodeFile(filePath, options);
        Bitmap bmp = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight());

        File newFile = new File(outputImagePath);

        if (newFile.exists()) newFile.delete(); //删除旧文件

        try {

            FileOutputStream fos = new FileOutputStream(newFile);
            // Quality 100 is JPEG's highest setting, so the size reduction comes only from the
            // sample size.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both bitmaps are recycled after the write attempt, whether or not it succeeded. Nothing
        // is returned to the caller.
        decoded.recycle();
        bmp.recycle();
    }



    /**
     * 计算图片的缩放值
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Images already within both requested sizes keep a sample size of 1, meaning no
        // downsampling.
        if (height > reqHeight || width > reqWidth) {
            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // Choose the smallest ratio as inSampleSize value, this will guarantee a final image with both dimensions larger than or equal to the requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
    /**
     * 将第二张图片叠加绘制在第一张图片上
     */
    public static Bitmap overlayBitmap(Bitmap bitmap1, Bitmap bitmap2) {

        if(bitmap1 == null)return null;
        // The result has bitmap1's size in ARGB_8888. bitmap2 is drawn from the top-left corner on
        // top of it, and any part outside bitmap1's bounds is clipped. Neither input is modified.
        Bitmap alteredBitmap=Bitmap.createBitmap(bitmap1.getWidth(),bitmap1.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(alteredBitmap);
        canvas.drawBitmap(bitmap1, 0, 0, null);
        canvas.drawBitmap(bitmap2, 0,0, null);
        canvas.save();
        canvas.restore();
        return alteredBitmap;
    }






    @Nullable
    public static Bitmap decodeBitmapFromUri(Context context, Uri uri){

        Bitmap image = null;
        // try-with-resources closes the descriptor after decoding. Any exception, including a
        // failed open, is caught and leaves image null, as does data that BitmapFactory cannot
        // decode.
        try(ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r")){
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            image = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, null);
        }catch(Exception e){
            e.printStackTrace();
            Log.e("通过Uri解析Bitmap异常：", "  == " + e.toString());
        }
        return image;
    }



    public static void compressWithLuban(Context context,File file,  String outDirPath, OnCompressListener listener) {
        // The work starts at launch() and the result comes back through listener. ignoreBy(100)
        // sets the size threshold below which Luban leaves a file uncompressed, and outputs go to
        // outDirPath.
        Luban.Builder builder = Luban.with(context);
        builder.load(file);
        builder.ignoreBy(100);
        builder.setTargetDir(outDirPath);
        builder.setCompressListener(listener);
        builder.launch();
    }

    public static int[] getImageSize(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so no pixel memory is used. When the file cannot be
        // decoded, BitmapFactory sets the width to -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    public static Boolean isMp3(String filePath) {
        // Same extension rule as isMp4: the text after the last dot, lowercased, compared with
        // "mp3".
        String fileFormat = filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length()).toLowerCase();
        if (null == fileFormat || fileFormat.isEmpty()) return false;


        if ("mp3".equals(fileFormat)) {
            return true;
        } else {
            return false;
        }
    }

    public static Boolean isGif(String filePath) {
        // Same extension rule again. saveImageFromPath uses this check to send GIFs to a byte copy
        // instead of JPEG re-encoding.
        String fileFormat = filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length()).toLowerCase();
        if (null == fileFormat || fileFormat.isEmpty()) return false;

        if ("gif".equals(fileFormat)) {
            return true;
        } else {
            return false;
        }
    }



    /**
     * 保存bitmap到应用外部存储的Pictures目录
     *
     * @param context Context
     * @param bitmap  bitmap
     * @return 成功保存图片的路径，否则是""
     */
    public static String saveBitmapToPictures(@NotNull Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        String path = "";
        FileOutputStream fos = null;
        try {
            // This is the app-specific external Pictures folder, not the shared gallery.
            File appDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            // File names come from the current time in milliseconds, so two saves in the same
            // millisecond target the same file.
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(appDir, fileName);
            fos = new FileOutputStream(file);
            // The path is set only when compress reports success. A false result or an IOException
            // leaves the "" return value, and the finally block closes the stream in either case.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                path = file.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(fos);
        }
        return path;
    }






    /**
     * Save bitmap to file
     *
     * @param filePath  Bitmap file filePath
     * @param bitmap    Bitmap object need to save
     */
    public static void saveBitmapToFile(String filePath, Bitmap bitmap){
        // Any existing file at filePath is overwritten. Failures are only printed and logged, and
        // LogUtils.error prints only while its debug flag is set, so the caller gets no signal.
        File file = new File(filePath);

        try {

            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();

            Log.d("Save Bitmap", "The picture is save to your phone!");
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.error("Amityimg", "IOException=" + e.getMessage());
        }

    }

    /**
     * 描述：保存bitmap到相册。
     *
     * @param context Context
     * @param fileName       文件名
     * @param bmp          图片对象
     * @return boolean
     */
    public static boolean saveBitmapToMediaStore(final Context context, String fileName, Bitmap bmp) {
        if (bmp == null) {
            return false;
        }

        OutputStream outputStream = null;
        try {
            ContentValues contentValues = new ContentValues();
            //分别设置文件名MIME类型，文件存储路径，媒体类型
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            // 文件名

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                // On Android 10 and later the entry is placed by relative path under DCIM/Camera.
                // Earlier versions get an absolute DATA path in the public Pictures folder, so the
                // same image lands in different folders depending on the version.
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera");
            } else {
                contentValues.put(MediaStore.Images.Media.DATA,
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + fileName);
            }
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/JPEG");

            ContentResolver contentResolver = context.getContentResolver();
            // insert creates the MediaStore row first. A null Uri, or a null stream from
            // openOutputStream, falls through to the final return false.
            Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (imageUri != null) {
                outputStream = contentResolver.openOutputStream(imageUri);
                if (outputStream != null) {
                    boolean success = bmp.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                    // The stream is flushed and closed before the path lookup and the scan
                    // broadcast, so the bytes are written by then. On this path, closeQuietly in
                    // finally then meets an already-closed stream.
                    outputStream.flush();
                    outputStream.close();
                    String savePath = UriPathResolver.getPath(context, imageUri);

                    // Android 10及以上通过媒体库获取Uri
                    Uri contentUri;
                    // Android 10 and later resolve a content Uri for the saved path through
                    // UriPathResolver. Older versions wrap the file path directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentUri = UriPathResolver.getImageUri(context, savePath);
                    } else {
                        contentUri = Uri.fromFile(new File(savePath));
                    }
                    // 发送广播，使当前媒体库立即生效,媒体库会自动扫描到新插入的变化
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
                    context.sendBroadcast(mediaScanIntent);
                    LogUtils.error("InanTag", "savePath->" + UriPathResolver.getPath(context, contentUri));
                    // Returns the compress result. The row was inserted and the scan was requested
                    // whether or not compress succeeded, and returning from inside try still runs
                    // the finally block.
                    return success;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(outputStream);
        }
        return false;


    }







    /**
     * 保存图片到系统相册
     *
     * @param path 需要保存的图片的路径
     */
    public static void saveImageFromPath(Context context, String path) {

        // A one-element array lets the anonymous Observer store its Disposable, because a local
        // variable captured by an inner class must be effectively final.
        Disposable[] disposables = {null};
        Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) {
                        try {
                            // A null or empty path emits false without touching the file system.
                            if (!TextUtils.isEmpty(path)) {
                                // GIFs are copied byte for byte by saveGifToMediaStore so their
                                // frames survive. Other paths are decoded and re-encoded as JPEG
                                // under a new millisecond-based name.
                                if (isGif(path)) {

                                    Bitmap bmp = BitmapFactory.decodeFile(path);
                                    String title = System.currentTimeMillis() + ".gif";
                                    emitter.onNext(saveGifToMediaStore(context, title, path, bmp));
                                } else {

                                    // decodeFile returns null for an unreadable file, and
                                    // saveBitmapToMediaStore then returns false.
                                    Bitmap bmp = BitmapFactory.decodeFile(path);
                                    String title = System.currentTimeMillis() + ".jpg";//图片文件名
                                    emitter.onNext(saveBitmapToMediaStore(context, title, bmp));
                                }


                            } else {
                                emitter.onNext(false);
                                emitter.onComplete();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Exceptions are forwarded to the observer, whose onError does nothing
                            // with them.
                            emitter.onError(e);
                        } finally {
                            // On the success branches, which only emit a value, this finally block
                            // ends the stream so the observer's onComplete runs.
                            emitter.onComplete();
                        }
                    }
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        disposables[0] = d;
                    }

                    @Override
                    public void onNext(@NotNull Boolean success) {
                        // The result is read and discarded, so callers of saveImageFromPath get no
                        // feedback on success.
                        success.booleanValue();
                    }

                    @Override
                    public void onError(@NotNull Throwable t) {

                    }

                    @Override
                    public void onComplete() {
                        // Disposes the stored subscription once the stream completes, skipping it
                        // if it is already disposed.
                        if (disposables[0] != null && !disposables[0].isDisposed()) {
                            disposables[0].dispose();
                        }
                    }
                });
    }


    // 保存gif到相册
    public static boolean saveGifToMediaStore(final Context context, String fileName, String oldPath, Bitmap bmp) {
        // success stays false. It is returned only when insert gives no Uri or when an exception
        // escapes the steps before the copy.
        boolean success = false;
        OutputStream outputStream = null;
        InputStream inputStream = null;

        try {
            ContentValues contentValues = new ContentValues();
            //分别设置文件名MIME类型，文件存储路径，媒体类型
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName); // 文件名

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera");
            } else {
                contentValues.put(MediaStore.Images.Media.DATA,
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + fileName);
            }
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/GIF");

            ContentResolver contentResolver = context.getContentResolver();
            Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (imageUri != null) {

                try {
                    // The source file is copied unchanged in 8 KB chunks until read returns -1 at
                    // end of file, so the GIF keeps all of its frames.
                    outputStream = contentResolver.openOutputStream(imageUri);
                    File oldFile = new File(oldPath);
                    inputStream = new FileInputStream(oldFile);
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }
                    inputStream.close();
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A copy failure returns false. Returning here still runs the outer finally
                    // block, which closes whichever stream was left open.
                    return false;
                }

                // 文件已写入，之后的失败仍视为保存成功
                try {
                    String savePath = UriPathResolver.getPath(context, imageUri);

                    // Android 10及以上通过媒体库获取Uri
                    Uri contentUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentUri = UriPathResolver.getImageUri(context, savePath);
                    } else {
                        contentUri = Uri.fromFile(new File(savePath));
                    }
                    // 发送广播，使当前媒体库立即生效,媒体库会自动扫描到新插入的变化
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
                    context.sendBroadcast(mediaScanIntent);
                    LogUtils.error("InanTag", "savePathgif->" + UriPathResolver.getPath(context, contentUri));
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
                }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(outputStream);
            IoUtils.closeQuietly(inputStream);
        }
        return success;
    }


    /**
     * Scale the Bitmap to the target size, optionally recycling the original Bitmap.
     * @param bitmap Origin Bitmap
     * @param newW Target width
     * @param newH Target height
     * @param recycle Recycle the origin bitmap
     * @return Scaled Bitmap.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newW, int newH, Boolean recycle){

        if (bitmap == null) return null;

        int h = bitmap.getHeight();
        int w = bitmap.getWidth();
        Bitmap newBitmap;

        // Scale bitmap to new size
        Matrix matrix = new Matrix();
        // Width and height are scaled independently, so the aspect ratio is not kept. For example,
        // 200x100 scaled to 100x100 uses factors 0.5 and 1.0.
        matrix.postScale((float) newW / w, (float) newH / h);
        // With filter set to false, plain sampling is used instead of bilinear filtering, which
        // can look blocky when shrinking.
        newBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);

        // Recycle the old bitmap if the parameter is true
        if (!bitmap.isRecycled() && recycle){
            bitmap.recycle();
        }
        return  newBitmap;
    }






}
