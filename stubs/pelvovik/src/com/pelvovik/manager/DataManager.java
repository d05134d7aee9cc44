// Stand-in for the closed multi-track editing SDK (pelvovik VEMulti): puts a picture-in-picture
// clip into the edited video (added once, then refreshed).
package com.pelvovik.manager;

import com.pelvovik.model.CollageInfo;
import com.vecore.VirtualVideo;
import com.vecore.models.MediaObject;

public class DataManager {
    public static void upInsertCollage(VirtualVideo video, CollageInfo info) {
        if (video == null || info == null)
            return;
        MediaObject media = info.getMediaObject();
        if (!video.getPIPMediaObjects().contains(media))
            video.addPIPMediaObject(media);
        media.refresh();
    }
}
