// Stand-in for the VECore video SDK (com.vecore, closed, not served): reads what a media file is
// (picture or not, size, duration, audio channels) from the file itself, with BitmapFactory and
// MediaMetadataRetriever. Used by the stand-in's models.
package com.vecore.utils.internal;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.InputStream;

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
        boolean uri = path.startsWith("content://") || path.startsWith("file://");
        MediaProbe p = new MediaProbe();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (uri && context != null) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
                BitmapFactory.decodeStream(in, null, options);
            } catch (Exception ignored) {
            }
        } else if (!uri) {
            BitmapFactory.decodeFile(path, options);
        }
        if (options.outWidth > 0 && options.outHeight > 0) {
            p.image = true;
            p.width = options.outWidth;
            p.height = options.outHeight;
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
