// Stand-in for the closed multi-track editing SDK (pelvovik VEMulti): adds mask key frames to a
// media. A frame at time -1 sets the invert, edge and feather of the whole mask (and its key
// frames); a shape frame on a mask with no key frames sets the mask's shape; other frames are kept in
// time order in the mask's frame list. Nothing is rendered (no VECore engine).
package com.pelvovik.handler.edit;

import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.manager.DataManager;
import com.pelvovik.model.CollageInfo;
import com.vecore.models.MaskObject;
import com.vecore.models.MediaObject;

import java.util.List;

public class EditKeyframeHandler {
    private final VideoHandlerListener mListener;

    public EditKeyframeHandler(VideoHandlerListener listener) {
        mListener = listener;
    }

    public void addKeyframePIP(CollageInfo info, MaskObject.KeyFrame frame, boolean refresh) {
        if (addFrame(info.getMediaObject(), frame) && refresh)
            DataManager.upInsertCollage(mListener.getEditorVideo(), info);
    }

    public void addKeyFrameMedia(MediaObject media, MaskObject.KeyFrame frame, int[] indexTime, boolean refresh) {
        if (addFrame(media, frame) && refresh)
            media.refresh();
    }

    private boolean addFrame(MediaObject media, MaskObject.KeyFrame frame) {
        MaskObject mask = media.getMaskObject();
        if (mask == null)
            return false;
        List<MaskObject.KeyFrame> frames = mask.getFrameList();
        if (frame.getAtTime() < 0) {
            mask.setInvert(frame.isInvert()).setEdgeColor(frame.getEdgeColor())
                    .setEdgeSize(frame.getEdgeSize()).setFeather(frame.getFeather());
            for (MaskObject.KeyFrame f : frames)
                f.setInvert(frame.isInvert()).setEdgeColor(frame.getEdgeColor())
                        .setEdgeSize(frame.getEdgeSize()).setFeather(frame.getFeather());
            return true;
        }
        if (frames.isEmpty()) {
            mask.setSize(frame.getSize()).setCenter(frame.getCenter()).setAngle(frame.getAngle())
                    .setCornerRadius(frame.getCornerRadius()).setPointFList(frame.getPointFList())
                    .setInvert(frame.isInvert()).setEdgeColor(frame.getEdgeColor())
                    .setEdgeSize(frame.getEdgeSize()).setFeather(frame.getFeather());
            return true;
        }
        int i = 0;
        while (i < frames.size() && frames.get(i).getAtTime() < frame.getAtTime())
            i++;
        if (i < frames.size() && frames.get(i).getAtTime() == frame.getAtTime())
            frames.set(i, frame);
        else
            frames.add(i, frame);
        return true;
    }
}
