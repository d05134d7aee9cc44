/*
 * Registers media files that the app has written with the Android MediaStore, and starts playback
 * of media paths. insertMedia picks the GIF, audio or video insert from the path's ending. The
 * audio and video inserts first read duration, and for video also width and height, through
 * MediaMetadataRetriever. Below Android Q the video insert then draws a frame on a pool thread and
 * writes it over the file that the video's thumbnail row points to. playMedia sends audio to a
 * preview activity and every other path to the SDK player. All members are static and share no
 * state.
 */
package com.garsalix.teleprompter.dalrivio;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.garsalix.teleprompter.R;
import com.garsalix.teleprompter.util.ToastUtil;
import com.vecore.VirtualVideo;
import com.vecore.base.lib.utils.BitmapUtils;
import com.vecore.base.lib.utils.ThreadPoolUtils;
import com.vecore.exception.InvalidArgumentException;
import com.vecore.models.MediaObject;
import com.vecore.models.Scene;
import com.dalrivio.lite.api.SdkEntry;
import com.dalrivio.publik.VideoPreviewActivity;
import com.dalrivio.publik.utils.RUtils;

import java.io.File;
import java.io.IOException;

/**
 * 功能描述： 插入媒体库工具类<br>
 */

public class MediaStoreHelper {

    /**
     * Reached only from insertMedia when the path ends in "gif". No metadata is read, so the row
     * gets only a title, the MIME type, the path, the time and the description.
     */
    private static void insertGif(Context context, String path) {
        File file = new File(path);


        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/gif");
        values.put(MediaStore.Images.Media.DATA, path);
        values.put(MediaStore.Images.Media.DATE_TAKEN, String.valueOf(System.currentTimeMillis()));
        values.put(MediaStore.Images.Media.DESCRIPTION, context.getString(R.string.app_name));
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

    }

    /**
     * 插入音频
     *
     * @param context 环境
     * @param path    音频路径
     */
    public static void insertAudio(Context context, String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            File file = new File(path);
            // Throws for a missing or unreadable file; the catch below only logs it, so no row is
            // inserted.
            mmr.setDataSource(path);
            // A missing duration throws here. The exception is only logged, so neither the
            // insert nor the toast happens.
            int duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            ContentValues values = new ContentValues();
            // The title is the app name with the file name appended directly, with no separator
            // between them.
            values.put(MediaStore.Audio.Media.TITLE, context.getString(R.string.app_name) + file.getName());
            values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
            values.put(MediaStore.Audio.Media.DATA, path);
            values.put(MediaStore.Audio.Media.ARTIST, context.getString(R.string.app_name));
            values.put(MediaStore.Audio.Media.DURATION, duration);

            context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            ToastUtil.showToast("已保存到媒体库");
        } catch (Exception e) {
            Log.e(ContentValues.TAG, "insertAudio: ", e);
        } finally {
            try {
                // Runs on every path, including a failed setDataSource, so the retriever is always
                // released.
                mmr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 插入视频，显示toast
     *
     * @param context 上下文
     * @param path    视频路径
     */
    public static void insertVideo(Context context, String path) {
        // Same as insertVideoWithTip with the toast turned on.
        insertVideoWithTip(context, path, true);
    }

    /**
     * 插入视频
     *
     * @param context 上下文
     * @param path    视频路径
     */
    private static void insertVideoRecord(final Context context, final String path, int duration, final int width, final int height) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, "未定义");
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATA, path);
        values.put(MediaStore.Video.Media.ARTIST, context.getString(R.string.app_name));
        values.put(MediaStore.Video.Media.DATE_TAKEN, String.valueOf(System.currentTimeMillis()));
        values.put(MediaStore.Video.Media.DESCRIPTION, context.getString(R.string.app_name));
        values.put(MediaStore.Video.Media.DURATION, duration);
        values.put(MediaStore.Video.Media.WIDTH, width);
        values.put(MediaStore.Video.Media.HEIGHT, height);
        // Returns the new row's content URI; a null result skips thumbnail generation.
        final Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // The work goes to ThreadPoolUtils, so insertVideoRecord returns before the thumbnail is
        // written. The thumbnail step runs only on releases before Android Q.
        if (null != uri && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ThreadPoolUtils.executeEx(new Runnable() {
                @Override
                public void run() {
                    generateThumbnail(context, uri, path, width, height);
                }
            });
        }
    }

    /**
     * 本地生成缩略图
     */
    private static void generateThumbnail(Context context, Uri uri, String absolutePath, int width, int height) {
        String path = uri.getPath();
        // The last segment of the inserted row's URI is its numeric video id. For
        // ".../video/media/42" it is "42", which is used here as a long and below as the query
        // argument.
        String idSegment = path.substring(path.lastIndexOf("/") + 1, path.length());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        long videoId = Long.parseLong(idSegment);
        // The returned bitmap is recycled at once; only the thumbnail row queried further down is
        // used.
        Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), videoId, MediaStore.Video.Thumbnails.MINI_KIND, options);
        if (bitmap != null) {
            bitmap.recycle();
        }
        VirtualVideo virtualVideo = new VirtualVideo();
        Scene scene = VirtualVideo.createScene();
        MediaObject mediaObject = null;
        try {
            mediaObject = new MediaObject(absolutePath);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
        scene.addMedia(mediaObject);
        virtualVideo.addScene(scene);
        // The snapshot target is half the video size in each dimension, so a 1920x1080 video gives
        // a 960x540 bitmap.
        bitmap = Bitmap.createBitmap(width / 2, height / 2, Bitmap.Config.ARGB_8888);

        // Renders the frame at position 0.2 of the single-media scene into the bitmap; nothing is
        // saved when this returns false.
        boolean result = virtualVideo.getSnapshot(context, 0.2f, bitmap, false);
        if (result) {
            // Looks up the thumbnail row whose VIDEO_ID matches the new video id. If there is no
            // row, or no cursor, the snapshot is discarded.
            Cursor cursor = context.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, null, MediaStore.Video.Thumbnails.VIDEO_ID + " = ?", new String[]{idSegment}, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String thumbPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                    // 指定路径图像的文件名
                    try {
                        // Overwrites the file named in the row's DATA column with the snapshot at
                        // quality 100. A failure is printed and otherwise ignored.
                        BitmapUtils.saveBitmapToFile(bitmap, 100, thumbPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                cursor.close();
            }
        }
        // Both the bitmap and the VirtualVideo are released whether or not the snapshot succeeded.
        bitmap.recycle();
        virtualVideo.release();
    }

    /**
     * 插入普通视频
     *
     * @param context context
     * @param path    路径
     */
    public static void insertVideoWithTip(Context context, String path, boolean showTip) {
        Log.d("ContentValues", "insertMp4() called with: context = [context], videoPath = [" + path + "], tip = [" + showTip + "]");
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(path);
            // extractMetadata can return null, and parseInt then throws. The catch below logs it,
            // so no row is inserted and no toast is shown.
            int width = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // The toast is shown after this returns, which can be before the background thumbnail
            // work is done.
            insertVideoRecord(context, path, duration, width, height);
            if (showTip)
                ToastUtil.showToast("已保存到本地相册");
        } catch (Exception e) {
            Log.e(ContentValues.TAG, "insertMp4: ", e);
        } finally {
            try {
                mmr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 播放视频
     *
     * @param context context
     * @param path    视频路径
     */
    public static void playMedia(Context context, String path) {
        // Empty or null paths do nothing.
        if (TextUtils.isEmpty(path))
            return;
        if (RUtils.isUri(path)) {
            // A content URI under the external audio collection counts as audio and goes to
            // VideoPreviewActivity. Any other URI goes to the SDK video player.
            if (path.contains(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString())) {
                VideoPreviewActivity.gotoPlay(context, path);
            } else {
                SdkEntry.playVideo(context, path);
            }
        } else {
            // For plain file paths only the "mp3" ending picks the preview activity; every other
            // path goes to the SDK player.
            if (path.endsWith("mp3")) {
                VideoPreviewActivity.gotoPlay(context, path);
            } else {
                SdkEntry.playVideo(context, path);
            }
        }
    }

    /**
     * 插入媒体库
     *
     * @param context context
     * @param path    视频音频路径
     */
    public static void insertMedia(Context context, String path) {
        if (TextUtils.isEmpty(path))
            return;
        // The checks are case-sensitive, so a path ending in ".MP4" or ".MP3" inserts nothing.
        if (path.endsWith(".mp4")) {
            insertVideo(context, path);
        } else if (path.endsWith(".mp3")) {
            insertAudio(context, path);
        }
        // This is a separate if, not an else branch, but a path ending in "gif" cannot also end in
        // ".mp4" or ".mp3", so at most one insert runs.
        if (path.endsWith("gif")) {
            insertGif(context, path);
        }
    }

}
