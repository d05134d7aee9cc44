/*
 * Draws an image layer whose content is a bitmap or an MGroup, looked up in LayerSources by the
 * layer's reference id. The layer size comes from the matching image asset, or from the
 * composition bounds when there is none, and both bounds reporting and drawing use it. drawLayer
 * prepares the canvas, lets an optional interceptor draw first and otherwise hands off to an
 * anonymous LayerDrawer. Each source is acquired fresh where it is needed and released after use.
 */
package com.do_.do_.for_.layer;

import animation.lottie.core.AnimDrawable;
import animation.lottie.LottieImageAsset;
import animation.lottie.core.LayerSources;
import animation.lottie.core.render.hook.LayerHooks;
import animation.lottie.core.utils.DisplayUtils;

import android.graphics.Rect;
import android.graphics.RectF;

import com.anim.engine.render.drawer.LayerDrawer;
import com.vecore.graphics.BitmapEx;
import com.vecore.graphics.Canvas;
import com.vecore.graphics.Matrix;
import com.vecore.graphics.Paint;
import com.vecore.internal.editor.modal.MGroup;
import com.vecore.models.AEFragmentInfo;
import com.vecore.models.internal.LayerInfoImpl;
import com.vecore.utils.internal.CanvasHolder;

/**
 * 图片图层
 */
public class ImageLayer extends BaseLayer {
    private final Paint paint = new Paint(3);
    /**
     * Built once in the constructor and reused; its methods look up the current source on each
     * call.
     */
    private LayerDrawer drawer;
    private final int width;
    private final int height;

    ImageLayer(AnimDrawable lottie, LayerModel layerModel) {
        super(lottie, layerModel);
        final LottieImageAsset asset =
                layerModel.getComposition().getImages().get(layerModel.getRefId());
        // With no asset for this refId, the layer takes the whole composition's size, e.g. a
        // 1080x1920 composition gives a 1080x1920 layer.
        if (null != asset) {
            width = asset.getWidth();
            height = asset.getHeight();
        } else {
            width = layerModel.getComposition().getBounds().width();
            height = layerModel.getComposition().getBounds().height();
        }
        // Must run after width and height are assigned, because the drawer is built with them.
        initDrawer();
    }

    private void initDrawer() {
        drawer = new LayerDrawer(layerModel.getComposition().getBounds(), width, height) {
            private final Rect bounds = new Rect();
            @Override
            public boolean drawMesh(Canvas canvas, int meshWidth, int meshHeight, float[] verts, Paint paint) {
                // Acquired per call so the current source is used each time; the finally below
                // releases it on every path.
                final LayerSources.Source<?> source = ImageLayer.this.getLayerSource();
                if (source == null) {
                    return false;
                }
                try {
                    if (source instanceof LayerSources.Kinds.BitmapSource) {
                        final BitmapEx bitmap = ((LayerSources.Kinds.BitmapSource) source).getBitmap();
                        if (bitmap != null) {
                            // Holding the bitmap's monitor keeps the isRecycled check and the draw
                            // under one lock.
                            synchronized (bitmap) {
                                if (!bitmap.isRecycled()) {
                                    canvas.drawBitmapMesh(bitmap, meshWidth, meshHeight, verts, 0, null, 0, paint);
                                }
                            }
                        }
                        // A bitmap source counts as handled even when its bitmap is null or
                        // recycled and nothing was drawn.
                        return true;
                    }
                    if (source instanceof LayerSources.Kinds.GroupSource){
                        canvas.drawMGroupLayerMesh((MGroup) source.get(), 0, 0, meshWidth, meshHeight, verts, 0, null, 0, paint);
                        return true;
                    }
                } finally {
                    source.release();
                }

                // Reached only for a source of another kind.
                return false;
            }

            @Override
            public void release() {
                // do nothing
            }

            @Override
            public boolean draw(Canvas canvas, Paint paint) {
                final LayerSources.Source<?> source = ImageLayer.this.getLayerSource();
                if (null == source) {
                    return false;
                }
                try {
                    final AEFragmentInfo.LayerInfo aeFragmentInfo = source.getLayerInfo();
                    if (null != aeFragmentInfo) {
                        // A layer callback, when present, gets the first chance to draw, on a
                        // wrapped canvas at the layer's width and height.
                        final AEFragmentInfo.LayerCallBack layerCallBack = ((LayerInfoImpl) aeFragmentInfo).darkness();
                        if (layerCallBack != null) {
                            //尝试回调绘制
                            final CanvasHolder canvasEx = CanvasHolder.obtain(canvas);
                            boolean ret;
                            try {
                                ret = layerCallBack.onDraw(canvasEx, aeFragmentInfo, ImageLayer.this.width, ImageLayer.this.height, null);
                            } finally {
                                // The holder is recycled even if onDraw throws.
                                canvasEx.recycle();
                            }
                            // A false result falls through to the default bitmap or group drawing
                            // below.
                            if (ret) {
                                return true;
                            }
                        }
                    }
                    if (source instanceof LayerSources.Kinds.BitmapSource) {
                        final BitmapEx bitmap = ((LayerSources.Kinds.BitmapSource) source).getBitmap();
                        if (bitmap != null) {
                            synchronized (bitmap) {
                                if (!bitmap.isRecycled()) {
                                    // The whole bitmap is scaled into a width by height rect at
                                    // the origin; a 200x100 bitmap in a 400x200 layer is drawn at
                                    // double size.
                                    bounds.set(0, 0, ImageLayer.this.width, ImageLayer.this.height);
                                    canvas.drawBitmap(bitmap, null, bounds, paint);
                                }
                            }
                        }
                        return true;
                    } else if (source instanceof LayerSources.Kinds.GroupSource){
                        canvas.drawMGroupLayer((MGroup) source.get(), ImageLayer.this.width, ImageLayer.this.height,paint);
                        return true;
                    }
                } finally {
                    source.release();
                }
                return false;
            }
        };
    }

    /**
     * The caller must release what this returns; it may be null, and every caller checks for that.
     */
    private LayerSources.Source<?> getLayerSource() {
        final String refId = layerModel.getRefId();
        return LayerSources.acquire(refId);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        final LayerSources.Source<?> source = getLayerSource();
        if (source != null) {
            // The size is multiplied by the display scale and then mapped through boundsMatrix, so
            // 100x50 at scale 2 becomes 200x100 before mapping; with no source, the base result
            // stays.
            outBounds.set(0, 0, width * DisplayUtils.getScale(), height * DisplayUtils.getScale());
            boundsMatrix.mapRect(outBounds);
            source.release();
        }
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        paint.setAlpha(parentAlpha);
        //MGroup 图层使用独立图层
        final LayerSources.Source<?> layerSource = getLayerSource();
        final boolean isGroup = layerSource instanceof LayerSources.Kinds.GroupSource;
        if (layerSource != null) {
            layerSource.release();
        }
        if (isGroup) {
            // A group source draws into an offscreen layer that covers the whole canvas; other
            // sources use a plain save.
            canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null);
        }else {
            canvas.save();
        }
        canvas.concat(parentMatrix);
        try {
            // Read once into a local so the null check and the call see the same interceptor.
            final LayerHooks.DrawInterceptor interceptor = drawInterceptor;
            if (null != interceptor) {
                // True means the interceptor drew the layer, so the default drawer is skipped; the
                // finally still restores the canvas.
                if (interceptor.onDraw(canvas, drawer, paint)) {
                    return;
                }
            }
            drawer.draw(canvas, paint);
        } finally {
            // Balances the saveLayer or save on every path, including the early return.
            canvas.restore();
        }
    }

    @Override
    public String toString() {
        return "ImageLayer{" +
                "layerModel.getRefId() =" + layerModel.getRefId() +
                " ,hashCode()=" + hashCode() +
                '}';
    }

}
