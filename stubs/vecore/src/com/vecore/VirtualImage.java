// Stand-in for the VECore video SDK (com.vecore, closed, not served): the picture editor: one scene, a
// preview that draws nothing, and an export that writes its output file from the scene's picture, through
// the picture's lookup filters.
package com.vecore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.vecore.exception.InvalidStateException;
import com.vecore.listener.ExportListener;
import com.vecore.models.ImageConfig;
import com.vecore.models.PEImageObject;
import com.vecore.models.PEScene;
import com.vecore.models.VisualFilterConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class VirtualImage extends BaseVirtual {
    private PEScene scene;
    private String filtered;

    public void setPEScene(PEScene scene) {
        this.scene = scene;
    }

    public void build(VirtualImageView view) throws InvalidStateException {
        if (scene == null || scene.getPEImageObject() == null) {
            throw new InvalidStateException("no picture to show");
        }
    }

    public void export(Context context, String outputPath, ImageConfig config, ExportListener listener) {
        try {
            filtered = filter(context.getApplicationContext());
        } catch (Exception e) {
            filtered = null;
        }
        exportFirstSource(context, outputPath, listener);
    }

    /**
     * The picture through each lookup filter (a 512x512 table of 8x8 tiles of 64x64: blue picks the
     * tile, red and green the place in it), mixed with the picture by the filter's strength (its
     * default value), in the cache; null when the picture has no lookup filter.
     */
    private String filter(Context context) throws Exception {
        PEImageObject image = scene == null ? null : scene.getPEImageObject();
        Bitmap picture = null;
        for (VisualFilterConfig filter : image == null ? new java.util.ArrayList<VisualFilterConfig>() : image.getFilterList()) {
            Bitmap lut = filter.getLookupPath() == null ? null : BitmapFactory.decodeFile(filter.getLookupPath());
            if (lut == null || lut.getWidth() < 512 || lut.getHeight() < 512) {
                continue;
            }
            if (picture == null) {
                String path = image.getMediaPath();
                try (InputStream in = open(context, path)) {
                    picture = BitmapFactory.decodeStream(in).copy(Bitmap.Config.ARGB_8888, true);
                }
            }
            float strength = Float.isNaN(filter.getDefaultValue()) ? 1f : filter.getDefaultValue();
            int w = picture.getWidth(), h = picture.getHeight();
            int[] px = new int[w * h];
            int[] table = new int[512 * 512];
            picture.getPixels(px, 0, w, 0, 0, w, h);
            lut.getPixels(table, 0, 512, 0, 0, 512, 512);
            for (int i = 0; i < px.length; i++) {
                int r = px[i] >> 16 & 0xff, g = px[i] >> 8 & 0xff, b = px[i] & 0xff;
                int tile = (b * 63 + 127) / 255;
                int c = table[(tile / 8 * 64 + (g * 63 + 127) / 255) * 512 + tile % 8 * 64 + (r * 63 + 127) / 255];
                px[i] = px[i] & 0xff000000
                        | Math.round(r + ((c >> 16 & 0xff) - r) * strength) << 16
                        | Math.round(g + ((c >> 8 & 0xff) - g) * strength) << 8
                        | Math.round(b + ((c & 0xff) - b) * strength);
            }
            picture.setPixels(px, 0, w, 0, 0, w, h);
        }
        if (picture == null) {
            return null;
        }
        File out = new File(context.getCacheDir(), "vecore-filtered.jpg");
        try (OutputStream o = new FileOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 95, o);
        }
        return out.getPath();
    }

    public void reset() {
        scene = null;
    }

    public void release() {
        reset();
    }

    @Override
    protected String firstSource() {
        return filtered != null ? filtered : scene == null || scene.getPEImageObject() == null ? null : scene.getPEImageObject().getMediaPath();
    }
}
