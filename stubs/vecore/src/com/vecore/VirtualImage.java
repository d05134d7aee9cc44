// Stand-in for the VECore video SDK (com.vecore, closed, not served): the picture editor: one scene, a
// preview that draws nothing, and an export that writes its output file from the scene's picture.
package com.vecore;

import android.content.Context;

import com.vecore.exception.InvalidStateException;
import com.vecore.listener.ExportListener;
import com.vecore.models.ImageConfig;
import com.vecore.models.PEScene;

public class VirtualImage extends BaseVirtual {
    private PEScene scene;

    public void setPEScene(PEScene scene) {
        this.scene = scene;
    }

    public void build(VirtualImageView view) throws InvalidStateException {
        if (scene == null || scene.getPEImageObject() == null) {
            throw new InvalidStateException("no picture to show");
        }
    }

    public void export(Context context, String outputPath, ImageConfig config, ExportListener listener) {
        exportFirstSource(context, outputPath, listener);
    }

    public void reset() {
        scene = null;
    }

    @Override
    protected String firstSource() {
        return scene == null || scene.getPEImageObject() == null ? null : scene.getPEImageObject().getMediaPath();
    }
}
