package com.pelvovik.utils.glide;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.OooOOO0;
import com.bumptech.glide.OooOo00.OooO0o_2;
import com.bumptech.glide.load.resource.bitmap.OooOOOO;
import com.bumptech.glide.load.resource.bitmap.o0OOO0o;
import com.bumptech.glide.request.OooO00o;
import com.bumptech.glide.request.OooOO0O;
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
	private final static  OooOO0O OPTIONS = new OooOO0O().OooooOO(130,130).OooOOO0(R.drawable.loading).OooooOo(R.drawable.loading);

	/**
	 * 显示
	 *
	 * @param with 上下文
	 * @param v
	 * @param url  图片地址Url
	 */
	public static void setCover(OooOOO0 with, ImageView v, String url) {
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
	 * @param i    边角
	 */
	public static void setCoverGif(OooOOO0 with, ImageView v, String url, int i) {
		OooOO0O options;
		// A corner above 0 builds the options from o0OOO0o(i). A corner of 0 or less leaves it
		// out.
		if (i > 0) {
			options = OooOO0O.o0ooOoO(new o0OOO0o(i)).OooooOO(130, 130);
		} else {
			options = new OooOO0O().OooooOO(130, 130);
		}

		with.OooOO0o().o0000O00(url).OooO00o(options).o00000O0(v);
	}

	/**
	 * 显示
	 *
	 * @param with 上下文
	 * @param v
	 * @param url  图片地址Url
	 */
	public static void setGlideCover(OooOOO0 with, ImageView v, String url) {
		with.OooOo0O(url).OooO00o(OPTIONS).o00000O0(v);
	}

	/**
	 * 显示图标
	 *
	 * @param with 上下文
	 * @param v
	 * @param url  图片地址Url
	 */
	public static void setIcon(OooOOO0 with, ImageView v, String url, String s) {
		// This is the setGlideCover chain plus o00O0O with s, and it still reuses the shared
		// OPTIONS.
		with.OooOo0O(url).OooO00o(OPTIONS).o00O0O(new OooO0o_2(s)).o00000O0(v);
	}

	/**
	 * 显示临时模板
	 *
	 * @param with 上下文
	 * @param v
	 * @param url  图片地址Url
	 * @param i    边角
	 */
	public static void setTempCover(OooOOO0 with, ImageView v, String url, int i) {
		OooOO0O options;
		if (i > 0) {
			options = OooOO0O.o0ooOoO(new o0OOO0o(i));
		} else {
			options = new OooOO0O();
		}

		// Unlike setCover, this also adds a new OooOOOO to the chain and never calls OooooOO.
		with.OooOo0O(url).OooO00o(options).Ooooo0o(new OooOOOO()).o00000O0(v);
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
	public static void setCover(OooOOO0 with, ImageView v, String url, boolean isFadeIn, int width, int height, int round) {
		setCover(with, v, url, isFadeIn, width, height, round, R.drawable.loading);
	}

	/**
	 * The option calls below discard their results, and this annotation silences lint's
	 * CheckResult warning for them.
	 */
	@SuppressLint("CheckResult")
	public static void setCover(OooOOO0 with, ImageView v, String url, boolean isFadeIn, int width, int height, int round, int placeholder) {
		OooO00o options = OooOO0O.o0ooOoO(new o0OOO0o(round)).OooooOO(width,height).OooO0OO();
		if (isFadeIn) {
			// With fade-in off, no placeholder is applied at all. A placeholder of 0 falls back to
			// R.drawable.loading.
			if(placeholder != 0){
				((OooOO0O)options.OooooOo(placeholder)).OooOOO0(placeholder);
			}else{
				((OooOO0O)options.OooooOo(R.drawable.loading)).OooOOO0(R.drawable.loading);
			}
		}

		with.OooOo0O(url).OooO00o(options).o00000O0(v);
	}

	/**
	 * 显示GIF
	 *
	 * @param with 上下文
	 * @param v
	 * @param id   图片地址res
	 * @param i    边角
	 */
	public static void setCoverGif(OooOOO0 with, ImageView v, int id, int i) {

		OooOO0O options;
		if (i > 0) {
			options = OooOO0O.o0ooOoO(new o0OOO0o(i)).OooooOO(130, 130);
		} else {
			options = new OooOO0O().OooooOO(130, 130);
		}
		with.OooOO0o().o00000oo(id).OooO00o(options).o00000O0(v);
	}

	/**
	 * 显示
	 *
	 * @param with  上下文
	 * @param v
	 * @param resId
	 */
	public static void setCover(OooOOO0 with, ImageView v, int resId) {
		// The corner defaults to 1, so the o0OOO0o branch is always taken.
		setCover(with, v, resId, 1);
	}

	/**
	 * 显示
	 *
	 * @param with 上下文
	 * @param v
	 * @param resId
	 * @param i     边角
	 */
	public static void setCover(OooOOO0 with, ImageView v, int resId, int i) {

		OooOO0O options;
		if (i > 0) {
			options = OooOO0O.o0ooOoO(new o0OOO0o(i)).OooooOO(130, 130);
		} else {
			options = new OooOO0O().OooooOO(130, 130);
		}

		with.OooOo00(resId).OooO00o(options).o00000O0(v);
	}

	/**
	 * 显示
	 *
	 * @param with 上下文
	 * @param v
	 * @param url  图片地址Url
	 * @param i    边角
	 */
	public static void setCover(OooOOO0 with, ImageView v, String url, int i) {
		OooOO0O options;
		if (i > 0) {
			options = OooOO0O.o0ooOoO(new o0OOO0o(i)).OooooOO(130, 130);
		} else {
			// Unlike the other corner overloads, this branch for 0 or less leaves out OooooOO(130,
			// 130).
			options = new OooOO0O();
		}

		with.OooOo0O(url).OooO00o(options).o00000O0(v);
	}

	/**
	 * 显示
	 *
	 * @param with 上下文
	 * @param v
	 * @param path 具体地址
	 */
	public static void setCover(OooOOO0 with, ImageView v, Uri path) {

		with.OooOOoo(path).OooO00o(OPTIONS).o00000O0(v);
	}
}
