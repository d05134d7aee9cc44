// Stand-in for the closed multi-track editing SDK (pelvovik VEMulti): the overlay that shows a
// mask's handles over the preview. It keeps the shown key frame and the renderer and hides on
// request; it draws no handles and takes no drags (the SDK's renderers can't be had).
package com.pelvovik.ui.mask;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vecore.models.MaskObject;

public class MaskView extends View {
    private OnMaskListener mListener;
    private MaskRender mMaskRender;
    private MaskObject.KeyFrame mKeyFrame;

    public interface OnMaskListener {
        void onChange(MaskObject.KeyFrame keyframe);

        void onDown();
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnMaskListener listener) {
        mListener = listener;
    }

    public void setMaskRender(MaskRender maskRender) {
        mMaskRender = maskRender;
        invalidate();
    }

    public void setKeyframe(MaskObject.KeyFrame keyFrame) {
        mKeyFrame = keyFrame;
        invalidate();
    }

    public MaskObject.KeyFrame getKeyFrame() {
        return mKeyFrame;
    }

    public void setHide(boolean hide) {
        setVisibility(hide ? GONE : VISIBLE);
    }
}
