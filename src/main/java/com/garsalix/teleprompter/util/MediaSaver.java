/*
 * Copies a finished media file from app storage into the shared media collection. saveMediaAsync
 * routes by file extension: an mp3 path goes to saveAudio and any other path to saveVideo, and the
 * Boolean result is emitted on an Observable. Both savers insert a MediaStore row, stream the
 * file's bytes into the returned content URI, and close the streams and release the metadata
 * retriever in finally. On Android 10 and later the row gets a RELATIVE_PATH; earlier versions get
 * an absolute DATA path. AutoDisposeObserver is a subscriber that does nothing but dispose itself
 * on completion.
 */
package com.garsalix.teleprompter.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannovo.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * 保存/打开 媒体文件帮助类
 */
public class MediaSaver {

    /**
     * 检测是否不是mp3文件
     *
     * @param aPath 文件路径
     * @return boolean
     */
    public static Boolean isNotMp3File(String aPath) {
        // The extension is everything after the last dot, in lower case: "clip.MP4" gives "mp4"
        // and returns true, and "take.Mp3" gives "mp3" and returns false. Without a dot the whole
        // path is compared. A path ending in a dot yields an empty extension and returns false, so
        // it is treated as mp3.
        String extension = aPath.substring(aPath.lastIndexOf(".") + 1, aPath.length()).toLowerCase();
        if (extension == null || extension.isEmpty()) {
            return false;
        }
        if ("mp3".equals(extension)) {
            return false;
        }
        return true;
    }

    /**
     * 获取文件描述信息
     */
    @Nullable
    public static FileDescriptor openFileDescriptor2(@NotNull Context context, Uri uri, String mode) {
        try {
            // Returns the raw descriptor inside the ParcelFileDescriptor opened with mode. A
            // missing file is logged and gives null.
            return context.getContentResolver().openFileDescriptor(uri, mode).getFileDescriptor();

        } catch (FileNotFoundException e) {
            Log.e("获取Fd对象异常", e.toString());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取文件描述信息
     */
    @Nullable
    public static FileDescriptor getFileDescriptor2(@NonNull Context context, @NonNull Uri uri) {
        return openFileDescriptor2(context, uri, "r");
    }

    /**
     * 保存视频
     *
     * @param path 视频路径
     * @return 保存结果
     */
    private static boolean saveVideo(Context context, String path) {
        boolean saveState;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        Uri newUri;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // 视频信息提取
            retriever.setDataSource(path);
            // Width, height and duration must all be present as numbers; a missing value makes
            // parseInt throw, and the save returns false.
            Integer width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            Integer height = Integer.parseInt(
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            Integer duration = Integer.parseInt(
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

            //字段设置
            ContentValues newContentValues = new ContentValues();
            newContentValues.put(MediaStore.MediaColumns.TITLE, "未定义");
            newContentValues.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/mp4");
            newContentValues.put(MediaStore.Video.VideoColumns.ARTIST, context.getString(R.string.app_name));
            newContentValues.put(MediaStore.Video.VideoColumns.DATE_TAKEN, String.valueOf(System.currentTimeMillis()));
            newContentValues.put(MediaStore.Video.VideoColumns.DURATION, duration);//时长
            newContentValues.put(MediaStore.Video.VideoColumns.DESCRIPTION, context.getString(R.string.app_name));
            newContentValues.put(MediaStore.Video.VideoColumns.WIDTH, width);
            newContentValues.put(MediaStore.Video.VideoColumns.HEIGHT, height);
            if (VersionUtil.isAndroidQOrLater()) {
                newContentValues.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);//适配Android10及以上沙盒机制
            } else {
                // Before Android 10 the target name is the current millisecond count plus the
                // source extension, so "/data/a.mp4" is stored as Movies/<millis>.mp4, and each
                // save gets a fresh name unless two start in the same millisecond.
                String file_name = System.currentTimeMillis() + path.substring(path.lastIndexOf("."));
                newContentValues.put(MediaStore.Video.Media.DATA,
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath()
                                + File.separator + file_name);
            }
            // A null URI from insert throws on the next line, and the method then returns false.
            newUri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    newContentValues);
            LogUtils.error("InanTag", "newUri->" + newUri.toString());
            bis = new BufferedInputStream(new FileInputStream(new File(path)));
            bos = new BufferedOutputStream(context.getContentResolver().openOutputStream(newUri));
            byte[] buffer = new byte[8192];
            for (int len; (len = bis.read(buffer)) != -1; ) {
                bos.write(buffer, 0, len);
            }
            bos.flush();
            // After the copy, the content URI is mapped back to a file path for the media scanner,
            // and a scan broadcast is also sent for the URI itself.
            String scanPath = new File(UriPathResolver.getPath(context, newUri)).getAbsolutePath();
            scanFiles(context, new String[]{scanPath}, new String[]{"video/*"});
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, newUri));
            LogUtils.debug("InanTag",
                    "savePath->" + UriPathResolver.getPath(context, newUri) + ", scanPath->" + scanPath + ", origFilePath->" + path);
            saveState = true;
        } catch (Exception e) {
            e.printStackTrace();
            saveState = false;
        } finally {
            IoUtils.closeQuietly(bis, bos);
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
        return saveState;
    }

    /**
     * 保存音频
     *
     * @param filePath 音频路径
     * @return 保存结果
     */
    private static boolean saveAudio(Context context, String filePath) {
        // On Android 10 and later the row is inserted with IS_PENDING=1 so it stays hidden while
        // the bytes are written.
        // Only after the copy is the duration added and IS_PENDING cleared, so this order must be
        // kept.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        ContentResolver resolver = context.getContentResolver();
        boolean saveState = false;
        Uri newUri = null;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            // The duration is read before the insert, so a file without readable metadata fails
            // before any row exists.
            retriever.setDataSource(filePath);
            int audioDuration = Integer.parseInt(retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION));
            File file = new File(filePath);
            ContentValues newContentValues = new ContentValues();
            // The MIME type comes from the path's extension; for example, "song.mp3" gives
            // audio/mpeg.
            newContentValues.put(MediaStore.Audio.Media.MIME_TYPE,
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(filePath)));
            if (VersionUtil.isAndroidQOrLater()) {
                newContentValues.put(MediaStore.Audio.Media.RELATIVE_PATH, "Music/ve");
            } else {
                // Before Android 10 the file keeps its own name inside Music/ve under public
                // storage. The directory is created first because DATA names a concrete path.
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "ve");
                dir.mkdirs();
                newContentValues.put(MediaStore.Audio.Media.DATA, new File(dir, file.getName()).getAbsolutePath());
            }
            newContentValues.put(MediaStore.Audio.Media.TITLE, "未定义");
            newContentValues.put(MediaStore.Audio.Media.WIDTH, 0);
            newContentValues.put(MediaStore.Audio.Media.HEIGHT, 0);
            newContentValues.put(MediaStore.Audio.Media.ARTIST, context.getString(R.string.app_name));
            newContentValues.put(MediaStore.Audio.Media.DISPLAY_NAME, file.getName());
            if (VersionUtil.isAndroidQOrLater()) {
                newContentValues.put(MediaStore.Audio.Media.IS_PENDING, 1);
            }
            newUri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, newContentValues);
            bis = new BufferedInputStream(new FileInputStream(new File(filePath)));
            bos = new BufferedOutputStream(context.getContentResolver().openOutputStream(newUri));
            byte[] buffer = new byte[8192];
            for (int len; (len = bis.read(buffer)) != -1; ) {
                bos.write(buffer, 0, len);
            }
            bos.flush();
            // The same ContentValues is reused, so the update rewrites every earlier field along
            // with the duration and, on Android 10 and later, IS_PENDING=0.
            newContentValues.put(MediaStore.Audio.Media.DURATION, audioDuration);
            if (VersionUtil.isAndroidQOrLater()) {
                newContentValues.put(MediaStore.Audio.Media.IS_PENDING, 0);
            }
            resolver.update(newUri, newContentValues, null, null);
            saveState = true;
        } catch (Exception e) {
            e.printStackTrace();
            saveState = false;
        } finally {
            IoUtils.closeQuietly(bis, bos);
            // A failed save removes the inserted row, so no empty or pending entry is left in the
            // collection.
            if (!saveState && newUri != null) {
                try {
                    resolver.delete(newUri, null, null);
                } catch (Exception ignored) {
                }
            }
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
        return saveState;
    }

    /**
     * 保存媒体文件到沙盒外
     *
     * @param videoPath 文件路径
     * @return 保存结果
     */
    @NotNull
    public static Observable<Boolean> saveMediaAsync(Context context, String videoPath) {
        // The work runs again on each subscription, on whatever scheduler the subscriber picks. An
        // empty or null path emits false without touching storage. The savers catch their own
        // exceptions and emit false instead.
        return Observable.create(e -> {
            try {
                if (TextUtils.isEmpty(videoPath)) {
                    e.onNext(false);
                    e.onComplete();
                    return;
                }
                if (isNotMp3File(videoPath)) {
                    e.onNext(saveVideo(context, videoPath));
                } else {
                    e.onNext(saveAudio(context, videoPath));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                e.onError(ex);
            } finally {
                e.onComplete();
            }
        });
    }

    private static void scanFiles(Context context, String[] paths, String[] mimeTypes) {
        // The paths go to the media scanner with a listener that ignores the result, so the caller
        // does not wait for the scan.
        MediaScannerConnection.scanFile(context, paths, mimeTypes, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
            }
        });
    }

    /**
     * 完成时dispose当前订阅
     *
     * @param <T> 传入类型
     */
    public static class AutoDisposeObserver<T> implements Observer<T> {

        /**
         * A single-element array that holds the subscription given to onSubscribe, so the final
         * field can still be filled in and read back in onComplete.
         */
        private final Disposable[] disposable;

        public AutoDisposeObserver() {
            disposable = new Disposable[]{null};
        }

        @Override
        public void onSubscribe(@NotNull Disposable d) {
            disposable[0] = d;
        }

        @Override
        public void onNext(@NotNull T value) {

        }

        @Override
        public void onError(@NotNull Throwable e) {

        }

        @Override
        public void onComplete() {
            // Only completion disposes; emitted values and errors are ignored.
            if (disposable[0] != null && !disposable[0].isDisposed()) {
                disposable[0].dispose();
            }
        }
    }
}
