/*
 * Wraps Glide image loading into an ImageView under fixed option sets, so that callers pass only a
 * source and a few numbers. The String, int and Uri sources each go through Glide.with(the view's
 * context).load(...).apply(options).into(view). Every call except the two that use the shared
 * static options builds a fresh RequestOptions.
 */
package com.dalrivio.publik.utils.glide;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dalrivio.publik.R;

/**
 * 自定义二次封装Glide加载图片
 */
public class GlideUtils {
    /**
     * Built once and shared by setGlideCover and the Uri overload; it is given two drawable
     * resources through error() and placeholder().
     */
    private static final RequestOptions options =new RequestOptions()
            .error(R.drawable.vepub_default_cover)
            .placeholder(R.drawable.vepub_loading);

    public static void setCover(ImageView iv, String url) {
       // Defaults: loadError true, a 150 by 150 override, drawCorner 1.
       setCover(iv,url,true,150, 150,1);
    }

    public static void setCoverGif(ImageView iv,int url,int drawCorner) {
        RequestOptions options =new RequestOptions();
        // A RoundedCorners transform is applied only when drawCorner is above 0; for 0 or less the
        // options stay empty.
        if(drawCorner>0) {
            options=RequestOptions.bitmapTransform(new RoundedCorners(drawCorner));
        }
        Glide
                .with(iv.getContext())
                .asGif()
                .load(url)
                .apply(options)
                .into(iv);
    }

    public static void setGlideCover(ImageView iv, String url) {
        Glide.with(iv.getContext()).load(url).apply(options).into(iv);
    }

    public static void setCover(ImageView iv, String url, boolean loadError, int width, int height, int drawCorner){
        // Passes 0 as placeLoading, so the placeholder is vepub_loading and the error image is
        // vepub_default_cover.
        setCover(iv, url,  loadError,  width,  height,  drawCorner,0);
    }

    public static void setCover(ImageView iv, String url, boolean loadError, int width, int height, int drawCorner,int placeLoading){
        // Math.max keeps the transform argument at 1 or more, so drawCorner 0 or -5 becomes 1;
        // unlike the other overloads, the transform is never skipped here.
        RequestOptions options =new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(1, drawCorner))).override(width,height);
        if(loadError) {
            // A non-zero placeLoading is given to both placeholder() and error(), while 0 falls back to
            // the two default drawables.
            if(placeLoading!=0) {
                options.placeholder(placeLoading)
                        .error(placeLoading);
            }else{
                options.placeholder(R.drawable.vepub_loading)
                    .error(R.drawable.vepub_default_cover);
            }
        }
        Glide.with(iv.getContext()).load(url).apply(options).into(iv);
    }

    public static void setCover(ImageView iv, int url) {
        setCover(iv,url,1);
    }

    /**
     * The int is passed to Glide's load(int), which treats it as a resource id.
     */
    public static void setCover(ImageView iv, int url, int drawCorner) {
        RequestOptions options =new RequestOptions();
        if(drawCorner>0) {
            options=RequestOptions.bitmapTransform(new RoundedCorners(drawCorner));
        }
        Glide
                .with(iv.getContext())
                .load(url)
                .apply(options)
                .into(iv);
    }

    public static void setCover(ImageView iv, String url, int drawCorner) {
        RequestOptions options =new RequestOptions();
        if(drawCorner>0) {
          options=RequestOptions.bitmapTransform(new RoundedCorners(drawCorner));
        }
        Glide.with(iv.getContext()).load(url).apply(options).into(iv);
    }

    public static void setCover(ImageView iv, Uri url) {
        Glide.with(iv.getContext()).load(url).apply(options).into(iv);
    }
}
