/*
 * Subclasses the request builder OooOO0O so that each overridden chaining method returns
 * GlideRequestBuilder instead of the superclass type, which lets calls chain without casts at the
 * call site. Every override except OoooOOo delegates to the superclass method of the same name
 * with the same arguments and casts the result back. OoooOOo calls its superclass method and
 * returns this. The class adds no state of its own, so all settings and behavior stay in the
 * superclass.
 */
package com.garsalix.teleprompter.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.OooO0OO;
import com.bumptech.glide.OooOO0O;
import com.bumptech.glide.OooOOO0;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.OooO;
import com.bumptech.glide.load.OooOOO;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.OooO00o;
import com.bumptech.glide.request.OooOO0;

import java.io.File;

/**
 * 重写父类的请求方法，返回本类类型以便链式调用。
 */

public class GlideRequestBuilder<TranscodeType> extends OooOO0O<TranscodeType> implements Cloneable {
    /**
     * Package-private, so only code in this package can create one. All four arguments go
     * unchanged to the superclass constructor.
     */
    GlideRequestBuilder(@NonNull OooO0OO glide, @NonNull OooOOO0 requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> o0000oo(@Nullable byte[] model) {
        // The unchecked cast succeeds only while the superclass returns an object whose runtime
        // class is GlideRequestBuilder, such as this builder or a copy of it. The same rule holds
        // for every cast below.
        return (GlideRequestBuilder<TranscodeType>) super.o0000oo(model);
    }


    /**
     * Takes a listener typed with the same TranscodeType, so a listener for a different result
     * type is rejected at compile time.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> o0ooOoO(@Nullable OooOO0<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.o0ooOoO(requestListener);
    }

    /**
     * Narrows the return type of clone. Cloneable is declared on this class, and the copy made by
     * super.clone() is what gets cast.
     */
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Accepts options with any type argument, since OooO00o<?> is not tied to TranscodeType.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> OooO00o(@NonNull OooO00o<?> requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.OooO00o(requestOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> OooO0o(@NonNull Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.OooO0o(resourceClass);
    }


    /**
     * The parameter type is written fully qualified because the simple name OooOOO0 is already
     * imported from another package as the requestManager type.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> OooO0oO(@NonNull com.bumptech.glide.load.engine.OooOOO0 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.OooO0oO(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> OooOO0O(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.OooOO0O(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> OooOO0() {
        return (GlideRequestBuilder<TranscodeType>) super.OooOO0();
    }


    /**
     * The int is annotated as a drawable resource id, so lint checks callers; nothing is checked
     * at run time here.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> OooOOO0(@DrawableRes int drawableRes) {
        return (GlideRequestBuilder<TranscodeType>) super.OooOOO0(drawableRes);
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> o00000o0(@Nullable Drawable errorDrawable) {
        return (GlideRequestBuilder<TranscodeType>) super.o00000o0(errorDrawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> OooOOO(@NonNull DecodeFormat decodeFormat) {
        return (GlideRequestBuilder<TranscodeType>) super.OooOOO(decodeFormat);
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> o00000OO(@Nullable OooOO0<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.o00000OO(requestListener);
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> o00000Oo(@Nullable Bitmap bitmap) {
        return (GlideRequestBuilder<TranscodeType>) super.o00000Oo(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> o0000Ooo(@Nullable Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.o0000Ooo(uri);
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> o00000oO(@Nullable File file) {
        return (GlideRequestBuilder<TranscodeType>) super.o00000oO(file);
    }

    /**
     * The Integer may be null and is annotated as either a drawable or a raw resource id.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> o00000oo(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.o00000oo(resourceId);
    }


    /**
     * Takes a model of any type. The typed variants nearby (byte array, Uri, File, String,
     * Integer, Bitmap) each override their own superclass method separately.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> o0000(@Nullable Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.o0000(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> o0000O00(@Nullable String string) {
        return (GlideRequestBuilder<TranscodeType>) super.o0000O00(string);
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> o0ooOOo(boolean isModelSet) {
        return (GlideRequestBuilder<TranscodeType>) super.o0ooOOo(isModelSet);
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> Oooooo(@NonNull Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.Oooooo(priority);
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> OooooOo(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.OooooOo(resourceId);
    }


    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> OoooOOo() {
        super.OoooOOo();
        return this;
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> Oooooo0(@Nullable Drawable placeholderDrawable) {
        return (GlideRequestBuilder<TranscodeType>) super.Oooooo0(placeholderDrawable);
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> Ooooo0o(@NonNull OooOOO<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.Ooooo0o(transformation);
    }


    /**
     * The multiplier is annotated to lie from 0.0 to 1.0 inclusive. Values outside that range are
     * flagged only by lint, not checked here.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> o00Oo0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.o00Oo0(sizeMultiplier);
    }


    /**
     * The type parameter Y ties the value's type to the option's type argument, so a mismatched
     * option and value do not compile.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> ooOO(@NonNull OooO<Y> option, @NonNull Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.ooOO(option, value);
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> OoooOoO() {
        return (GlideRequestBuilder<TranscodeType>) super.OoooOoO();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> o00Ooo(boolean skipMemoryCache) {
        return (GlideRequestBuilder<TranscodeType>) super.o00Ooo(skipMemoryCache);
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> o00o0O(@NonNull OooOOO<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.o00o0O(transformation);
    }

    /**
     * Varargs of bitmap transformations; the array is passed to the superclass as received.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> o00oO0O(@NonNull OooOOO<Bitmap>... transformations) {
        return (GlideRequestBuilder<TranscodeType>) super.o00oO0O(transformations);
    }

    /**
     * Fully qualified for the same reason: OooO0OO is already imported from the glide package as
     * the constructor's first parameter type.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> o00O0O(@NonNull com.bumptech.glide.load.OooO0OO key) {
        return (GlideRequestBuilder<TranscodeType>) super.o00O0O(key);
    }

    /**
     * Width and height are passed to the superclass as given, with no range check here.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> OooooOO(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.OooooOO(width, height);
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> OoooOo0() {
        return (GlideRequestBuilder<TranscodeType>) super.OoooOo0();
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> OoooOoo() {
        return (GlideRequestBuilder<TranscodeType>) super.OoooOoo();
    }

}
