/*
 * Reads audio and video rows from the external MediaStore, turns each row into a Song or Video,
 * and keeps only entries whose metadata and file pass validation. Each public loader checks read
 * permission, runs a newest-first query, parses every row through a per-type parser that also
 * shortens the title, filters it, and closes the cursor in a finally block. Failures are logged
 * and yield an empty or partial list instead of an exception. Two helpers turn millisecond
 * durations and byte counts into display strings.
 */
package com.module.duikouxing.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.module.duikouxing.bean.Song;
import com.module.duikouxing.bean.Video;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MusicUtils {
    private static final String TAG = "MusicUtils";
    
    // 定义常量，增强可读性
    private static final long MIN_FILE_SIZE = 800 * 1024; // 最小文件大小 800KB
    
    // 定义查询字段
    private static final String[] AUDIO_PROJECTION = {
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DATA,  // 绝对路径
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.ARTIST    // 艺术家信息
    };
    
    // 视频字段
    private static final String[] VIDEO_PROJECTION = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.DATA,  // 绝对路径
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATA
    };

    /**
     * 安全关闭 Cursor
     */
    private static void closeQuietly(@Nullable Cursor cursor) {
        // Skips cursors that are null or already closed, and logs instead of rethrowing so a close
        // failure in a finally block cannot replace the exception that was being handled.
        if (cursor != null && !cursor.isClosed()) {
            try {
                cursor.close();
            } catch (Exception e) {
                Log.e(TAG, "\u5173\u95ed Cursor \u5931\u8d25", e);
            }
        }
    }

    /**
     * 从 TITLE 字段提取音频/视频名称
     * 如果 TITLE 包含 "-"，返回 "-" 后面的部分
     * 否则直接返回去除首尾空白的 TITLE
     */
    private static String extractMediaName(@Nullable String totalTitle) {
        // Null and empty titles both map to a fixed placeholder string, so callers always get a
        // non-null name.
        if (TextUtils.isEmpty(totalTitle)) {
            return "\u672a\u77e5";
        }
        String trimmedTitle = totalTitle.trim();
        // 检查是否包含 "-"
        if (trimmedTitle.contains("-")) {
            // 按 "-" 分割
            String[] parts = trimmedTitle.split("-");
            // "Song-" splits to a single part because trailing empty strings are dropped, so it
            // falls through and is returned whole.
            if (parts.length >= 2) {
                // 返回 "-" 后面的部分
                String afterDash = parts[1].trim();
                // "A - " leaves a blank second part; trimming it gives an empty string and the
                // full trimmed title is returned instead.
                if (!TextUtils.isEmpty(afterDash)) {
                    return afterDash;
                }
            }
        }
        // 如果不包含 "-" 或分割后为空，直接返回 TITLE
        return trimmedTitle;
    }

    /**
     * 获取音频数据
     */
    @NonNull
    public static List<Song> getMusicData(@NonNull Context context) {
        // The list is created first so every early return and every caught failure still hands
        // back a non-null, possibly empty list.
        List<Song> songList = new ArrayList<>();
        
        if (!hasStoragePermission(context)) {
            Log.e(TAG, "\u6ca1\u6709\u8bfb\u53d6\u5b58\u50a8\u6743\u9650");
            return songList;
        }
        
        Cursor cursor = null;
        try {
            // 使用 MediaStore.Audio.Media.EXTERNAL_CONTENT_URI 获取外部存储的音频
            cursor = context.getContentResolver().query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    AUDIO_PROJECTION,
                    MediaStore.Audio.Media.IS_MUSIC + " != 0",
                    null,
                    MediaStore.Audio.Media.DATE_ADDED + " DESC"
            );
            
            // moveToFirst() is false for an empty result, which keeps the do-while from reading a
            // row that does not exist.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Song song = parseSongFromCursor(cursor);
                    // Rows are parsed first and filtered afterwards, so a row whose parse failed
                    // part-way still reaches validation and is rejected there.
                    if (isValidSong(song)) {
                        songList.add(song);
                    }
                } while (cursor.moveToNext());
                
                Log.d(TAG, "\u6210\u529f\u52a0\u8f7d " + songList.size() + " \u9996\u6b4c\u66f2");
            } else {
                Log.w(TAG, "\u672a\u627e\u5230\u97f3\u9891\u6587\u4ef6");
            }
        } catch (SecurityException e) {
            Log.e(TAG, "\u6743\u9650\u4e0d\u8db3\uff0c\u65e0\u6cd5\u8bbf\u95ee\u97f3\u9891\u5a92\u4f53\u5e93", e);
        } catch (Exception e) {
            Log.e(TAG, "\u8bfb\u53d6\u97f3\u9891\u6570\u636e\u65f6\u53d1\u751f\u9519\u8bef", e);
        } finally {
            closeQuietly(cursor);
        }
        
        return songList;
    }

    /**
     * 获取视频数据
     */
    @NonNull
    public static List<Video> getVideoData(@NonNull Context context) {
        List<Video> videoList = new ArrayList<>();
        
        if (!hasStoragePermission(context)) {
            Log.e(TAG, "\u6ca1\u6709\u8bfb\u53d6\u5b58\u50a8\u6743\u9650");
            return videoList;
        }
        
        Cursor cursor = null;
        try {
            // Unlike the audio query there is no selection, so every video row on external storage
            // is read.
            cursor = context.getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    VIDEO_PROJECTION,
                    null,
                    null,
                    MediaStore.Video.Media.DATE_ADDED + " DESC"
            );
            
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Video video = parseVideoFromCursor(cursor);
                    if (isValidVideo(video)) {
                        videoList.add(video);
                    }
                } while (cursor.moveToNext());
                
                Log.d(TAG, "\u6210\u529f\u52a0\u8f7d " + videoList.size() + " \u4e2a\u89c6\u9891");
            } else {
                Log.w(TAG, "\u672a\u627e\u5230\u89c6\u9891\u6587\u4ef6");
            }
        } catch (SecurityException e) {
            Log.e(TAG, "\u6743\u9650\u4e0d\u8db3\uff0c\u65e0\u6cd5\u8bbf\u95ee\u89c6\u9891\u5a92\u4f53\u5e93", e);
        } catch (Exception e) {
            Log.e(TAG, "\u8bfb\u53d6\u89c6\u9891\u6570\u636e\u65f6\u53d1\u751f\u9519\u8bef", e);
        } finally {
            closeQuietly(cursor);
        }
        
        return videoList;
    }

    /**
     * 检查存储权限
     */
    private static boolean hasStoragePermission(@NonNull Context context) {
        // Below API 23 permissions are granted at install time, so no runtime check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        
        int permissionCheck = context.checkSelfPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE
        );
        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 从 Cursor 解析歌曲数据
     */
    private static Song parseSongFromCursor(@NonNull Cursor cursor) {
        // Each column is looked up by name and read only when getColumnIndex does not return -1,
        // so a missing column leaves that field at the Song default instead of throwing.
        Song song = new Song();
        
        try {
            // 使用 TITLE 作为名称来源
            int titleIndex = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
            if (titleIndex != -1) {
                String title = cursor.getString(titleIndex);
                song.setName(extractMediaName(title));
            }
            
            // 使用 DATA（绝对路径）
            int dataIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
            if (dataIndex != -1) {
                String path = cursor.getString(dataIndex);
                song.setPath(path);
            }
            
            // 时长
            int durationIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
            if (durationIndex != -1) {
                // MediaStore stores duration in milliseconds, the unit formatDuration expects.
                song.setDuration(cursor.getInt(durationIndex));
            }
            
            // 文件大小
            int sizeIndex = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE);
            if (sizeIndex != -1) {
                song.setSize(cursor.getLong(sizeIndex));
            }
            
            // 艺术家列只做查找，值未使用
            cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
            
        } catch (Exception e) {
            Log.e(TAG, "\u89e3\u6790\u6b4c\u66f2\u4fe1\u606f\u5931\u8d25", e);
        }
        
        return song;
    }

    /**
     * 从 Cursor 解析视频数据
     */
    private static Video parseVideoFromCursor(@NonNull Cursor cursor) {
        // Mirrors the song parser column for column, with the same -1 guards and the same partial
        // result on error.
        Video video = new Video();
        
        try {
            // 使用 TITLE 作为名称来源
            int titleIndex = cursor.getColumnIndex(MediaStore.Video.Media.TITLE);
            if (titleIndex != -1) {
                String title = cursor.getString(titleIndex);
                video.setName(extractMediaName(title));
            }
            
            // 使用 DATA（绝对路径）
            int dataIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
            if (dataIndex != -1) {
                String path = cursor.getString(dataIndex);
                video.setPath(path);
            }
            
            // 时长
            int durationIndex = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
            if (durationIndex != -1) {
                video.setDuration(cursor.getInt(durationIndex));
            }
            
            // 文件大小
            int sizeIndex = cursor.getColumnIndex(MediaStore.Video.Media.SIZE);
            if (sizeIndex != -1) {
                video.setSize(cursor.getLong(sizeIndex));
            }
            
            // 最后一列只做查找，值未使用
            cursor.getColumnIndex(MediaStore.Video.Media.DATA);
            
        } catch (Exception e) {
            Log.e(TAG, "\u89e3\u6790\u89c6\u9891\u4fe1\u606f\u5931\u8d25", e);
        }
        
        return video;
    }

    /**
     * 验证歌曲是否有效
     */
    private static boolean isValidSong(@Nullable Song song) {
        if (song == null) {
            return false;
        }
        
        // 检查文件大小
        if (song.getSize() <= MIN_FILE_SIZE) {
            Log.v(TAG, "\u6b4c\u66f2\u6587\u4ef6\u8fc7\u5c0f: " + song.getName() + " (" + song.getSize() + " bytes)");
            return false;
        }
        
        // 检查歌曲名称
        if (TextUtils.isEmpty(song.getName())) {
            Log.v(TAG, "\u6b4c\u66f2\u540d\u79f0\u4e3a\u7a7a");
            return false;
        }
        
        // 检查时长
        if (song.getDuration() <= 0) {
            Log.v(TAG, "\u6b4c\u66f2\u65f6\u957f\u65e0\u6548: " + song.getName());
            return false;
        }
        
        // 检查路径是否存在
        String path = song.getPath();
        if (TextUtils.isEmpty(path)) {
            Log.v(TAG, "\u6b4c\u66f2\u8def\u5f84\u4e3a\u7a7a");
            return false;
        }
        
        // The path from the DATA column is checked on disk as well, since a listed row may point
        // to a file that is gone or cannot be read.
        File file = new File(path);
        if (!file.exists()) {
            Log.v(TAG, "\u6b4c\u66f2\u6587\u4ef6\u4e0d\u5b58\u5728: " + path);
            return false;
        }
        
        if (!file.canRead()) {
            Log.v(TAG, "\u6b4c\u66f2\u6587\u4ef6\u4e0d\u53ef\u8bfb: " + path);
            return false;
        }
        
        return true;
    }

    /**
     * 验证视频是否有效
     */
    private static boolean isValidVideo(@Nullable Video video) {
        if (video == null) {
            return false;
        }
        
        // 检查文件大小
        if (video.getSize() <= MIN_FILE_SIZE) {
            Log.v(TAG, "\u89c6\u9891\u6587\u4ef6\u8fc7\u5c0f: " + video.getName() + " (" + video.getSize() + " bytes)");
            return false;
        }
        
        // 检查路径是否存在
        String path = video.getPath();
        if (TextUtils.isEmpty(path)) {
            Log.v(TAG, "\u89c6\u9891\u8def\u5f84\u4e3a\u7a7a");
            return false;
        }
        
        File file = new File(path);
        if (!file.exists()) {
            Log.v(TAG, "\u89c6\u9891\u6587\u4ef6\u4e0d\u5b58\u5728: " + path);
            return false;
        }
        
        if (!file.canRead()) {
            Log.v(TAG, "\u89c6\u9891\u6587\u4ef6\u4e0d\u53ef\u8bfb: " + path);
            return false;
        }
        
        return true;
    }

    /**
     * 格式化时长
     * 支持毫秒转时分秒
     */
    public static String formatDuration(int durationMs) {
        // Integer division drops sub-second parts. Example: 3725000 ms gives 3725 s, 62 minutes
        // and 5 s; 62 is not under 60, so hours 1 and minutes 2 give "01:02:05", while 125000 ms
        // gives "02:05".
        int totalSeconds = durationMs / 1000;
        int totalMinutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        
        if (totalMinutes < 60) {
            return String.format("%02d:%02d", totalMinutes, seconds);
        }
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * 格式化文件大小
     */
    public static String formatFileSize(long sizeInBytes) {
        // Each branch divides by the unit below its upper bound. Example: 1536 bytes is under 1024
        // * 1024, so 1536 / 1024.0 = 1.5 gives "1.50 KB"; 1024 * 1024 * 1024 still fits in an int,
        // so the bound does not overflow.
        if (sizeInBytes < 1024) {
            return sizeInBytes + " B";
        } else if (sizeInBytes < 1024 * 1024) {
            return String.format("%.2f KB", sizeInBytes / 1024.0);
        } else if (sizeInBytes < 1024 * 1024 * 1024) {
            return String.format("%.2f MB", sizeInBytes / (1024.0 * 1024));
        } else {
            return String.format("%.2f GB", sizeInBytes / (1024.0 * 1024 * 1024));
        }
    }
}
