/*
 * Hands the player a FillRenderView each time it asks for a render view. FillRenderView passes
 * every call on to a wrapped TextureRenderView, except setScaleType. There it drops the requested
 * type and sets centre crop again. The constructor sets centre crop too, so the video fills the
 * view from the start.
 */
package com.solnero.imageeffectuisdk.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/** Render views that fill the page (centre crop) whatever scale the player asks for. */
public class TikTokRenderViewFactory extends RenderViewFactory {

    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new FillRenderView(new TextureRenderView(context));
    }

    private static class FillRenderView implements IRenderView {
        private final TextureRenderView view;

        FillRenderView(TextureRenderView view) {
            this.view = view;
            // Set once here so the crop also holds when the player never calls setScaleType.
            view.setScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        }

        @Override
        public void attachToPlayer(AbstractPlayer player) {
            view.attachToPlayer(player);
        }

        @Override
        public void setVideoSize(int width, int height) {
            view.setVideoSize(width, height);
        }

        @Override
        public void setVideoRotation(int degree) {
            view.setVideoRotation(degree);
        }

        @Override
        public void setScaleType(int scaleType) {
            // The argument is discarded: whatever scale the player picks becomes centre crop
            // again.
            view.setScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        }

        @Override
        public View getView() {
            // Returns the wrapped TextureRenderView itself, so the view the player lays out is the
            // one that draws the video.
            return view;
        }

        @Override
        public Bitmap doScreenShot() {
            return view.doScreenShot();
        }

        @Override
        public void release() {
            view.release();
        }
    }
}
