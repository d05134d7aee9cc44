/*
 * Reads a video's duration and size, registers finished videos with MediaStore, fits encoder
 * output sizes to the device's AVC encoder limits, maps type codes and reports storage space in
 * MB. publishMedia first calls getMediaInfo, then either updates an existing content URI or
 * inserts a new MediaStore entry. fixOutputSize changes the passed Size2 in place, using
 * findVideoCapabilities for limits and alignTo for rounding. getMediaInfo opens its own
 * ParcelFileDescriptor through openParcelFileDescriptor and always closes it and the retriever
 * before returning.
 */
package com.sr.uisdk.utils;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Range;

import com.sr.uisdk.R;
import com.sr.uisdk.media.IntTriple;
import com.vecore.base.lib.utils.LogUtil;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;

public class MediaUtils {

    public static void publishMedia(Context context, final String filePath) {
        if (context == null || TextUtils.isEmpty(filePath)) {
            return;
        }

        // The IntTriple holds duration, width and height in that order; a corrupt file still gives
        // a triple, so mInfo is never null here.
        IntTriple mInfo = getMediaInfo(context, filePath);

        // On Q and later a content URI is taken to be an entry already in MediaStore, so it is
        // updated and IS_PENDING is cleared to 0; plain paths, and every path before Q, go through
        // an insert instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && filePath.startsWith("content")) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.WIDTH, mInfo.getSecond());
            values.put(MediaStore.Video.Media.HEIGHT, mInfo.getThird());
            values.put(MediaStore.Video.Media.DURATION, mInfo.getFirst());
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            context.getContentResolver().update(Uri.parse(filePath), values, null, null);
        } else {
            MediaStoreHelper.insertVideoToMediaStore(context, filePath, mInfo.getSecond(), mInfo.getThird(), 0, context.getString(R.string.app_name));
        }
    }

    /**
     * Rounds value to the nearest multiple of align, with ties rounding up: alignTo(1081, 16) has
     * residue 9 >= 8 and gives 1088, while alignTo(1079, 16) has residue 7 and gives 1072. An
     * align of 0 returns value unchanged.
     */
    public static int alignTo(int value,int align){
        if(align==0){
            return value;
        }
        int result = value;

        int residue = value % align;
        if (residue != 0) {
            final int complement = align / 2;
            result += (residue >= complement ? (align - residue) : -residue);
        }
        return result;
    }

    /**
     * Leaves outputSize untouched below Lollipop or when no AVC encoder is found. The limits
     * always come from the AVC encoder; h265 only changes the width alignment.
     */
    public static void fixOutputSize(Size2 outputSize, boolean h265) {
        float aspectRatio = (float) outputSize.getWidth() / outputSize.getHeight();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MediaCodecInfo.VideoCapabilities videoCapabilities =
                    findVideoCapabilities("video/avc");
            // These defaults survive only if reading the upper bounds throws; otherwise each bound
            // is the encoder's upper limit capped at 3840.
            int maxWidth = 1280;
            int maxHeight = 720;
            if (videoCapabilities != null) {
                Range<Integer> widthRange = videoCapabilities.getSupportedWidths();
                Range<Integer> heightRange = videoCapabilities.getSupportedHeights();

                LogUtil.i("Utils", "fixOutputSize:  getSupported:" + widthRange + "*" + heightRange +
                        " src: " + outputSize);
                try {
                    maxWidth = Math.min(3840, widthRange.getUpper());
                    maxHeight = Math.min(3840, heightRange.getUpper());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Long side limited by the encoder, short side derived from 16:9
                int newOutputSize = Math.min(Math.max(outputSize.getWidth(), outputSize.getHeight()),
                        Math.max(maxWidth, maxHeight));
                // Worked case, 1440x1080 with a large encoder limit: newOutputSize = 1440, newH =
                // 810, and since 4:3 is below 16:9, newW = 810 * 1.333 = 1080, giving 1080x810.
                // The result fits a 16:9 box whose long side is the clamped long side.
                int newH = (int) ((float) newOutputSize / 16f * 9f);

                final boolean isPortrait =
                        outputSize.getWidth() < outputSize.getHeight();
                // Inverting the ratio lets portrait input follow the landscape math, where the
                // ratio is at least 1; width and height are swapped back when set.
                if (isPortrait) {
                    aspectRatio = 1f / aspectRatio;
                }
                if (aspectRatio < (float) 16 / 9) {
                    int newW = (int) (newH * aspectRatio);
                    if (isPortrait) {
                        outputSize.set(newH, newW);
                    } else {
                        outputSize.set(newW, newH);
                    }
                } else {
                    // Inputs at least as wide as 16:9 keep the clamped long side and scale the
                    // short side from the ratio, truncated to an int.
                    int shortSide = (int) (newOutputSize / aspectRatio);
                    if (isPortrait) {
                        outputSize.set(shortSide, newOutputSize);
                    } else {
                        outputSize.set(newOutputSize, shortSide);
                    }
                }
                LogUtil.i("Utils", "fixOutputSize: align: " + h265 + " limit（" + newOutputSize + "*" + newH + "), outputSize:"
                        + outputSize +" aspectRatio:"+ aspectRatio);

                // Rounding is to the nearest multiple, so each side can grow or shrink by up to
                // half the alignment.
                outputSize.width = alignTo(outputSize.width,h265?16:2);
                outputSize.height = alignTo(outputSize.height,2);
                LogUtil.i("Utils", "fixOutputSize: 1:" + outputSize);

            }
        }
    }

    /**
     * Returns the video capabilities of the first encoder, in codec list order, that lists mime
     * (ignoring case). Returns null below Lollipop or when no encoder matches.
     */
    public static MediaCodecInfo.VideoCapabilities findVideoCapabilities(String mime) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
                MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
                if (!info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (mime.equalsIgnoreCase(type)) {
                        return info.getCapabilitiesForType(mime).getVideoCapabilities();
                    }
                }
            }
        }
        return null;
    }


    /**
     * 直接从已知地址转为File描述,{@link FileDescriptor}
     */
    public static FileDescriptor openFileDescriptor3(Context context, String filePath) {
        try {
            // A null filePath throws at startsWith and is caught below, so the method returns null
            // for it.
            if ((!TextUtils.isEmpty(filePath) && filePath.startsWith("content")) || filePath.startsWith("file")) {
                ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(Uri.parse(filePath), "r");
                if (parcelFileDescriptor != null) {
                    return parcelFileDescriptor.getFileDescriptor();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same scheme check as openFileDescriptor3, but returns the ParcelFileDescriptor itself so the
     * caller can close it.
     */
    private static ParcelFileDescriptor openParcelFileDescriptor(Context context, String filePath) {
        try {
            if ((!TextUtils.isEmpty(filePath) && filePath.startsWith("content")) || filePath.startsWith("file")) {
                return context.getContentResolver().openFileDescriptor(Uri.parse(filePath), "r");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns duration in ms, width and height. When no descriptor can be opened, the retriever is
     * given the raw path instead.
     */
    public static IntTriple getMediaInfo(Context context, String filePath) {
        try {
            MediaMetadataRetriever retriever = null;
            ParcelFileDescriptor parcelFileDescriptor = null;
            try {
                retriever = new MediaMetadataRetriever();

                parcelFileDescriptor = openParcelFileDescriptor(context, filePath);
                FileDescriptor fileDescriptor = parcelFileDescriptor != null ? parcelFileDescriptor.getFileDescriptor() : null;
                if (fileDescriptor != null) {
                    retriever.setDataSource(fileDescriptor);
                } else {
                    retriever.setDataSource(filePath);
                }
                String duration_src, width_src, height_src;
                duration_src = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                width_src = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                height_src = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

                // A missing key makes extractMetadata return null, so parseInt throws a
                // NumberFormatException; the RuntimeException handler then turns it into the (1,
                // 100, 100) fallback.
                return new IntTriple(Integer.parseInt(duration_src), Integer.parseInt(width_src), Integer.parseInt(height_src));
            } catch (RuntimeException ex) {
                // Assume this is a corrupt video file.
                return new IntTriple(1, 100, 100);
            } finally {
                // Runs after both the normal return and the fallback, so the retriever and
                // descriptor are released on every path.
                if (retriever != null) {
                    retriever.release();
                }
                if (parcelFileDescriptor != null) {
                    try {
                        parcelFileDescriptor.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } catch (Throwable e) {
            // Throwables that are not RuntimeExceptions are rethrown unchanged without a checked
            // throws clause; writing throw tells the compiler the method ends here.
            throw sneakyThrow(e);
        }
    }

    // Types 1 and 2 map to separate values from Android Q on; type 0 and older versions map to 1
    public static int mapMediaType(int type) {
        if (type == 1 || type == 2) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return 1;
            } else {
                if (type == 1) {
                    return 2;
                } else if (type == 2) {
                    return 3;
                }
            }
        } else if (type == 0) {
            return 1;
        }
        // Any type other than 0, 1 or 2 maps to 0.
        return 0;
    }

    /**
     * 获取SD卡可用空间
     *
     * @return MB
     */
    public static long getAvailableSizeMb(String filePath) {
        long availableSizeMb = 0;
        try {
            StatFs stat = new StatFs(filePath);
            availableSizeMb = stat.getAvailableBytes() / 1024 / 1024;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return availableSizeMb;
    }


    /**
     * 获取存储空间最大值
     */
    public static long getTotalSizeMb(String filePath) {
        long totalSizeMb = 0;
        try {
            StatFs stat = new StatFs(filePath);
            totalSizeMb = stat.getTotalBytes() / 1024 / 1024;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return totalSizeMb;
    }

    /**
     * T is inferred as RuntimeException at the call site, and the unchecked cast is erased at run
     * time, so any Throwable passes through as itself. The RuntimeException return type exists
     * only so callers can write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
