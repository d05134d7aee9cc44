package com.pelvovik.utils.glide;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.pelvovik.R;

/**
 * Glide辅助类
 *
 */
public class GlideUtils {

	/**
	 * Shared by setGlideCover, setIcon and the Uri overload of setCover. It has no corner
	 * transform, and R.drawable.loading is passed to both of its drawable calls.
	 */
	private final static  RequestOptions OPTIONS = new RequestOptions().override(130,130).error(R.drawable.loading).placeholder(R.drawable.loading);

	/**
	 * 显示
	 *
	 * @param with 上下文
	 * @param v
	 * @param url  图片地址Url
	 */
	public static void setCover(RequestManager with, ImageView v, String url) {
		// Delegates with fade-in on, 150 by 150 and a corner of 1, ending with R.drawable.loading
		// as the placeholder.
		setCover(with, v, url, true, 150, 150, 1);
	}

	/**
	 * 显示GIF
	 *
	 * @param with 上下文
	 * @param v
	 * @param url  图片地址Url
	 * @param radius 边角
	 */
	public static void setCoverGif(RequestManager with, ImageView v, String url, int radius) {
		RequestOptions options;
		// A corner above 0 builds the options from bitmapTransform(new RoundedCorners(radius)).
		// A corner of 0 or less leaves it out.
		if (radius > 0) {
			options = RequestOptions.bitmapTransform(new RoundedCorners(radius)).override(130, 130);
		} else {
			options = new RequestOptions().override(130, 130);
		}

		with.asGif().load(url).apply(options).into(v);
	}

	/**
	 * 显示
	 *
	 * @param with 上下文
	 * @param v
	 * @param url  图片地址Url
	 */
	public static void setGlideCover(RequestManager with, ImageView v, String url) {
		with.load(url).apply(OPTIONS).into(v);
	}

	/**
	 * 显示图标
	 *
	 * @param with 上下文
	 * @param v
	 * @param url  图片地址Url
	 */
	public static void setIcon(RequestManager with, ImageView v, String url, String signatureKey) {
		// This is the setGlideCover chain plus signature(new ObjectKey(signatureKey)), and it still
		// reuses the shared OPTIONS.
		with.load(url).apply(OPTIONS).signature(new ObjectKey(signatureKey)).into(v);
	}

	/**
	 * 显示临时模板
	 *
	 * @param with 上下文
	 * @param v
	 * @param url  图片地址Url
	 * @param radius 边角
	 */
	public static void setTempCover(RequestManager with, ImageView v, String url, int radius) {
		RequestOptions options;
		if (radius > 0) {
			options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius));
		} else {
			options = new RequestOptions().transform(new CenterCrop());
		}

		// Unlike setCover, this also adds a new CenterCrop to the options and never calls override().
		with.load(url).apply(options).into(v);
	}

	/**
	 * 显示
	 *
	 * @param with
	 * @param v
	 * @param url
	 * @param isFadeIn
	 * @param width
	 * @param height
	 * @param round
	 */
	public static void setCover(RequestManager with, ImageView v, String url, boolean isFadeIn, int width, int height, int round) {
		setCover(with, v, url, isFadeIn, width, height, round, R.drawable.loading);
	}

	/**
	 * The option calls below discard their results, and this annotation silences lint's
	 * CheckResult warning for them.
	 */
	@SuppressLint("CheckResult")
	public static void setCover(RequestManager with, ImageView v, String url, boolean isFadeIn, int width, int height, int round, int placeholder) {
		BaseRequestOptions<?> options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(round)).override(width,height);
		if (isFadeIn) {
			// With fade-in off, no placeholder is applied at all. A placeholder of 0 falls back to
			// R.drawable.loading.
			if(placeholder != 0){
				((RequestOptions)options.placeholder(placeholder)).error(placeholder);
			}else{
				((RequestOptions)options.placeholder(R.drawable.loading)).error(R.drawable.loading);
			}
		}

		with.load(url).apply(options).into(v);
	}

	/**
	 * 显示GIF
	 *
	 * @param with 上下文
	 * @param v
	 * @param id   图片地址res
	 * @param radius 边角
	 */
	public static void setCoverGif(RequestManager with, ImageView v, int id, int radius) {

		RequestOptions options;
		if (radius > 0) {
			options = RequestOptions.bitmapTransform(new RoundedCorners(radius)).override(130, 130);
		} else {
			options = new RequestOptions().override(130, 130);
		}
		with.asGif().load(id).apply(options).into(v);
	}

	/**
	 * 显示
	 *
	 * @param with  上下文
	 * @param v
	 * @param resId
	 */
	public static void setCover(RequestManager with, ImageView v, int resId) {
		// The corner defaults to 1, so the RoundedCorners branch is always taken.
		setCover(with, v, resId, 1);
	}

	/**
	 * 显示
	 *
	 * @param with 上下文
	 * @param v
	 * @param resId
	 * @param radius 边角
	 */
	public static void setCover(RequestManager with, ImageView v, int resId, int radius) {

		RequestOptions options;
		if (radius > 0) {
			options = RequestOptions.bitmapTransform(new RoundedCorners(radius)).override(130, 130);
		} else {
			options = new RequestOptions().override(130, 130);
		}

		with.load(resId).apply(options).into(v);
	}

	/**
	 * 显示
	 *
	 * @param with 上下文
	 * @param v
	 * @param url  图片地址Url
	 * @param radius 边角
	 */
	public static void setCover(RequestManager with, ImageView v, String url, int radius) {
		RequestOptions options;
		if (radius > 0) {
			options = RequestOptions.bitmapTransform(new RoundedCorners(radius)).override(130, 130);
		} else {
			// Unlike the other corner overloads, this branch for 0 or less leaves out override(130,
			// 130).
			options = new RequestOptions();
		}

		with.load(url).apply(options).into(v);
	}

	/**
	 * 显示
	 *
	 * @param with 上下文
	 * @param v
	 * @param path 具体地址
	 */
	public static void setCover(RequestManager with, ImageView v, Uri path) {

		with.load(path).apply(OPTIONS).into(v);
	}
}
