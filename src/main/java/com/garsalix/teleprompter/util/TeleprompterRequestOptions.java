/*
 * Narrows the return type of the request-option methods inherited from the Glide class OooOO0O, so
 * that chained calls keep yielding TeleprompterRequestOptions. Each override delegates to the
 * superclass with the same arguments and casts the result, without changing behaviour. The cast
 * succeeds only when the superclass returns this object or a copy of the same runtime class;
 * otherwise it throws ClassCastException. The class is final, so no further subclass can widen
 * these overrides.
 */
package com.garsalix.teleprompter.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.OooO;
import com.bumptech.glide.load.OooO0OO;
import com.bumptech.glide.load.OooOOO;
import com.bumptech.glide.load.engine.OooOOO0;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.OooO00o;
import com.bumptech.glide.request.OooOO0O;

/**
 * @Description: Glide
 */
public final class TeleprompterRequestOptions extends OooOO0O implements Cloneable {

    /**
     * Passes the DecodeFormat through unchanged; only the declared return type differs from the
     * superclass.
     */
    @Override
    @CheckResult
    @NonNull
    public TeleprompterRequestOptions OooOOO(
            @NonNull DecodeFormat decodeFormat) {
        return (TeleprompterRequestOptions) super
                .OooOOO(decodeFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public TeleprompterRequestOptions OooO0OO() {
        return (TeleprompterRequestOptions) super
                .OooO0OO();
    }

    @Override
    @CheckResult
    @NonNull
    public TeleprompterRequestOptions OooO00o(@NonNull OooO00o<?> options) {
        return (TeleprompterRequestOptions) super
                .OooO00o(options);
    }

    @Override
    @NonNull
    public TeleprompterRequestOptions OooO0O0() {
        return (TeleprompterRequestOptions) super.OooO0O0();
    }

    @CheckResult
    @Override
    public TeleprompterRequestOptions clone() {
        return (TeleprompterRequestOptions) super.clone();
    }

    @Override
    @SuppressWarnings({"RedundantCast", "unchecked"})
    @CheckResult
    @NonNull
    public TeleprompterRequestOptions OooO0Oo() {
        return (TeleprompterRequestOptions) super.OooO0Oo();
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings({"RedundantCast", "unchecked"})
    public TeleprompterRequestOptions OooO0o(@NonNull Class<?> decodeClass) {
        return (TeleprompterRequestOptions) super.OooO0o(decodeClass);
    }

    @Override
    @CheckResult
    @NonNull
    public TeleprompterRequestOptions OooO0oO(
            @NonNull OooOOO0 diskCacheStrategy) {
        return (TeleprompterRequestOptions) super.OooO0oO(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public TeleprompterRequestOptions OooO() {
        return (TeleprompterRequestOptions) super.OooO();
    }

    @Override
    @CheckResult
    @NonNull
    public TeleprompterRequestOptions OooOO0O(@NonNull DownsampleStrategy downsampleStrategy) {
        return (TeleprompterRequestOptions) super
                .OooOO0O(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public TeleprompterRequestOptions OooOOO0(@DrawableRes int resId) {
        return (TeleprompterRequestOptions) super.OooOOO0(resId);
    }

    @Override
    @CheckResult
    @NonNull
    public TeleprompterRequestOptions OooooOo(@DrawableRes int resId) {
        return (TeleprompterRequestOptions) super.OooooOo(resId);
    }

    @Override
    @CheckResult
    @NonNull
    public TeleprompterRequestOptions OoooOoO() {
        return (TeleprompterRequestOptions) super.OoooOoO();
    }

    @Override
    @CheckResult
    @NonNull
    public TeleprompterRequestOptions OooOOOO(@IntRange(from = 0) long frameTimeMicros) {
        return (TeleprompterRequestOptions) super
                .OooOOOO(frameTimeMicros);
    }

    @Override
    @CheckResult
    @NonNull
    public TeleprompterRequestOptions OoooOoo() {
        return (TeleprompterRequestOptions) super.OoooOoo();
    }

    @Override
    @CheckResult
    @NonNull
    public TeleprompterRequestOptions Oooooo(@NonNull Priority priority) {
        return (TeleprompterRequestOptions) super.Oooooo(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public TeleprompterRequestOptions Oooooo0(@Nullable Drawable drawable) {
        return (TeleprompterRequestOptions) super
                .Oooooo0(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public <T> TeleprompterRequestOptions ooOO(@NonNull OooO<T> option, @NonNull T value) {
        return (TeleprompterRequestOptions) super.ooOO(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public TeleprompterRequestOptions o00O0O(@NonNull OooO0OO key) {
        return (TeleprompterRequestOptions) super.o00O0O(key);
    }

    @Override
    @CheckResult
    @NonNull
    public TeleprompterRequestOptions o00Ooo(boolean isAllowed) {
        return (TeleprompterRequestOptions) super.o00Ooo(isAllowed);
    }

    @Override
    @CheckResult
    @NonNull
    public TeleprompterRequestOptions o00Oo0(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (TeleprompterRequestOptions) super
                .o00Oo0(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public TeleprompterRequestOptions o00o0O(@NonNull OooOOO<Bitmap> transformation) {
        return (TeleprompterRequestOptions) super
                .o00o0O(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public TeleprompterRequestOptions OooOO0() {
        return (TeleprompterRequestOptions) super.OooOO0();
    }

    @Override
    @SuppressWarnings("unchecked")
    @SafeVarargs
    @CheckResult
    @NonNull
    final public TeleprompterRequestOptions o00oO0O(@NonNull OooOOO<Bitmap>... transformations) {
        return (TeleprompterRequestOptions) super.o00oO0O(transformations);
    }

    @Override
    @SuppressWarnings("unchecked")
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    final public TeleprompterRequestOptions o0ooOO0(@NonNull OooOOO<Bitmap>... transformations) {
        return (TeleprompterRequestOptions) super.o0ooOO0(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public TeleprompterRequestOptions o0ooOOo(boolean toApply) {
        return (TeleprompterRequestOptions) super.o0ooOOo(toApply);
    }

    @Override
    @CheckResult
    @NonNull
    public TeleprompterRequestOptions OoooOo0() {
        return (TeleprompterRequestOptions) super.OoooOo0();
    }

    @Override
    @NonNull
    public TeleprompterRequestOptions OoooOOo() {
        super.OoooOOo();
        return (TeleprompterRequestOptions) this;
    }

    @Override
    @CheckResult
    @NonNull
    public TeleprompterRequestOptions OooooOO(int width, int height) {
        return (TeleprompterRequestOptions) super.OooooOO(width, height);
    }
}
