// Stand-in for the VECore video SDK (com.vecore, closed, not served): loads thumbnails of media store
// pictures and videos (a video shows a frame from its start).
package com.vecore.base.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import com.vecore.base.gallery.IImage;
import com.vecore.base.gallery.IVideo;

public class GalleryImageFetcher extends ImageResizer {
    public GalleryImageFetcher(Context context, int imageWidth, int imageHeight) {
        super(context, imageWidth, imageHeight);
    }

    public void loadImage(IImage image, ImageView imageView) {
        loadImage(image, imageView, null);
    }

    public void loadImage(IImage image, ImageView imageView, Runnable onLoaded) {
        if (image != null) {
            load(image.getDataPath(), image, imageView, onLoaded);
        }
    }

    @Override
    protected Bitmap processBitmap(Object data) throws Exception {
        if (data instanceof IVideo) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(((IVideo) data).getDataPath());
                Bitmap frame = retriever.getFrameAtTime(0);
                if (frame == null || imageWidth <= 0 || imageHeight <= 0) {
                    return frame;
                }
                float scale = Math.min(1f, Math.max((float) imageWidth / frame.getWidth(), (float) imageHeight / frame.getHeight()));
                return scale < 1f ? Bitmap.createScaledBitmap(frame, Math.round(frame.getWidth() * scale), Math.round(frame.getHeight() * scale), true) : frame;
            } finally {
                retriever.release();
            }
        }
        if (data instanceof IImage) {
            return decodeSampled(((IImage) data).getDataPath());
        }
        return super.processBitmap(data);
    }
}
