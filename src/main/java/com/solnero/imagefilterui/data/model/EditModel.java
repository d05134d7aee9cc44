/*
 * Applies edits to a PEImageObject. applyFilters rebuilds the image's filter list from the VideoOb
 * kept in its tag. applyMirror toggles mirroring along one axis by stepping between the four flip
 * states, and in some of those steps it also mirrors the clip rectangle. When isLand reports the
 * image as shown sideways, the mirror request is inverted before a state is chosen.
 */
package com.solnero.imagefilterui.data.model;

import android.graphics.Rect;

import com.solnero.imagefilterui.bean.model.VideoOb;
import com.solnero.imagefilterui.util.helper.FilterConfigUtils;
import com.vecore.exception.InvalidArgumentException;
import com.vecore.models.FlipType;
import com.vecore.models.PEImageObject;
import com.vecore.models.VisualFilterConfig;

import java.util.List;

public class EditModel {
    private static final String TAG = "EditModel";

    // True when the image is shown rotated by about 90 or 270 degrees
    private boolean isLand(PEImageObject image){
        int angle = image.getShowAngle() % 360;
        // Angles within 45 of 90 or 270 count as sideways, with 45 itself included: 100 gives |10|
        // and returns true, while 180 gives 90 from both checks and returns false.
        if(Math.abs(angle-90)>45 && Math.abs(angle-270)>45){
            return false;
        }else {
            return true;
        }
    }

    /**
     * The tag must be a VideoOb or the cast throws; filter, adjust and beauty settings are merged
     * into one config list.
     */
    public void applyFilters(PEImageObject peImageObject){
        VideoOb videoOb = (VideoOb) peImageObject.getTag();
        List<VisualFilterConfig> configList = FilterConfigUtils.buildFilterConfigs(videoOb.getFilter(),
                videoOb.getAdjust(), videoOb.getBeauty());
        try {
            peImageObject.changeFilterList(configList);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
    }


    public void applyMirror(boolean isMirror, PEImageObject vpeImage) {
        // isMirror true selects the horizontal toggle and false the vertical one; a sideways image
        // swaps the two.
        if (isLand(vpeImage)) {
            isMirror = !isMirror;
        }
        FlipType flipType = vpeImage.getFlipType();
        if (isMirror) {
            if (FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL == flipType) {
                vpeImage.setFlipType(FlipType.FLIP_TYPE_VERTICAL);
                Rect rect = vpeImage.getClipRect();
                if (isLand(vpeImage)) {
                    // Mirrors the clip across the width: with width 100 and a clip from left 10 to
                    // right 40, the new clip runs from 60 to 90.
                    rect.set(vpeImage.getWidth() - rect.right, rect.top, vpeImage.getWidth() - rect.left, rect.bottom);
                }
            } else if (FlipType.FLIP_TYPE_HORIZONTAL == flipType) {
                vpeImage.setFlipType(FlipType.FLIP_TYPE_NONE);
                Rect rect = vpeImage.getClipRect();
                rect.set(vpeImage.getWidth() - rect.right, rect.top, vpeImage.getWidth() - rect.left, rect.bottom);
            } else if (FlipType.FLIP_TYPE_VERTICAL == flipType) {
                vpeImage.setFlipType(FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL);
                if (isLand(vpeImage)) {
                    Rect rect = vpeImage.getClipRect();
                    rect.set(vpeImage.getWidth() - rect.right, rect.top, vpeImage.getWidth() - rect.left, rect.bottom);
                }
            } else {
                vpeImage.setFlipType(FlipType.FLIP_TYPE_HORIZONTAL);
                Rect rect = vpeImage.getClipRect();
                rect.set(vpeImage.getWidth() - rect.right, rect.top, vpeImage.getWidth() - rect.left, rect.bottom);
            }
        } else {
            // In the vertical toggle, only the transitions into or out of a plain vertical flip
            // move the clip rectangle.
            if (FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL == flipType) {
                vpeImage.setFlipType(FlipType.FLIP_TYPE_HORIZONTAL);
            } else if (FlipType.FLIP_TYPE_VERTICAL == flipType) {
                vpeImage.setFlipType(FlipType.FLIP_TYPE_NONE);
                Rect rect = vpeImage.getClipRect();
                // Mirrors the clip across the height: with height 200 and a clip from top 20 to
                // bottom 50, the new clip runs from 150 to 180.
                rect.set(rect.left, vpeImage.getHeight() - rect.bottom, rect.right, vpeImage.getHeight() - rect.top);
            } else if (FlipType.FLIP_TYPE_HORIZONTAL == flipType) {
                vpeImage.setFlipType(FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL);
            } else {
                vpeImage.setFlipType(FlipType.FLIP_TYPE_VERTICAL);
                Rect rect = vpeImage.getClipRect();
                rect.set(rect.left, vpeImage.getHeight() - rect.bottom, rect.right, vpeImage.getHeight() - rect.top);
            }
        }
        // Called once after whichever branch ran, so the new flip type and clip take effect
        // together.
        vpeImage.refresh();
    }

}
