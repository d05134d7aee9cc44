// Stand-in for the VECore video SDK (com.vecore, closed, not served): reads what a media file is
// (picture or not, size, duration, audio channels) from the file itself, with BitmapFactory and
// MediaMetadataRetriever. Used by the stand-in's models.
package com.vecore.utils.internal;

import android.app.AppGlobals;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class MediaProbe {
    public boolean image;
    public boolean hasVideo;
    public boolean hasAudio;
    public int width;
    public int height;
    public int rotation;
    public float durationSec;
    public int audioChannels;
    public String mime;

    private MediaProbe() {
    }

    /** Null when the path can't be read as a picture, video or audio file. */
    public static MediaProbe probe(Context context, String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        if (path.startsWith("file://")) {
            path = Uri.parse(path).getPath();
        }
        boolean uri = path.startsWith("content://");
        if (context == null) {
            context = AppGlobals.getInitialApplication(); // no context given: the SDK reads with the app's
        }
        MediaProbe p = new MediaProbe();
        byte[] head = new byte[12];
        try (InputStream in = open(context, path, uri)) {
            if (in == null || in.read(head) < head.length) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        if (isPicture(head)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = open(context, path, uri)) {
                BitmapFactory.decodeStream(in, null, options);
            } catch (Exception ignored) {
            }
            p.image = true;
            p.width = Math.max(0, options.outWidth);
            p.height = Math.max(0, options.outHeight);
            p.mime = options.outMimeType != null ? options.outMimeType : "image/*";
            return p;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (uri && context != null) {
                retriever.setDataSource(context, Uri.parse(path));
            } else if (!uri) {
                retriever.setDataSource(path);
            } else {
                return null;
            }
            p.hasVideo = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO));
            p.hasAudio = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
            p.width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            p.height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            p.rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            if (p.rotation % 180 == 90) {
                int w = p.width;
                p.width = p.height;
                p.height = w;
            }
            p.durationSec = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000f;
            p.mime = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            if (p.hasAudio && !uri) {
                p.audioChannels = audioChannels(path);
            }
            if (p.mime == null && !p.hasVideo && !p.hasAudio && p.durationSec <= 0) {
                return null;
            }
            if (p.mime == null) {
                p.mime = p.hasVideo ? "video/*" : "audio/*";
            }
            return p;
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static InputStream open(Context context, String path, boolean uri) throws Exception {
        if (uri) {
            return context == null ? null : context.getContentResolver().openInputStream(Uri.parse(path));
        }
        return new FileInputStream(path);
    }

    /** JPEG, PNG, GIF, BMP, WebP or HEIF/AVIF, by the file's first bytes. */
    private static boolean isPicture(byte[] h) {
        if ((h[0] & 0xff) == 0xFF && (h[1] & 0xff) == 0xD8) {
            return true;
        }
        String start = new String(h, 0, 4, StandardCharsets.ISO_8859_1);
        if (start.equals("\u0089PNG") || start.startsWith("GIF8") || start.startsWith("BM")) {
            return true;
        }
        if (start.equals("RIFF") && new String(h, 8, 4, StandardCharsets.ISO_8859_1).equals("WEBP")) {
            return true;
        }
        String box = new String(h, 4, 8, StandardCharsets.ISO_8859_1);
        return box.startsWith("ftyp") && (box.endsWith("heic") || box.endsWith("heix") || box.endsWith("mif1") || box.endsWith("avif"));
    }

    private static int audioChannels(String path) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/") && format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                    return format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                }
            }
        } catch (Exception ignored) {
        } finally {
            extractor.release();
        }
        return 0;
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
