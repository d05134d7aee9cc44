/*
 * Base for an image display. A subclass implements the abstract drawable callback, and the two
 * package methods feed it either a placeholder drawable taken from a stored resource id or a
 * bitmap wrapped as a BitmapDrawable.
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.base.zak;

public abstract class ImageTarget {
    /**
     * Drawable resource id; 0 means none, and a null drawable is then passed on.
     */
    protected int OooO00o;

    protected abstract void OooO00o(@Nullable Drawable drawable, boolean z, boolean z2, boolean z3);

    // Shows the drawable resource, if one is set, in place of a bitmap.
    final void OooO0O0(Context context, zak source, boolean z) {
        OooO00o(this.OooO00o != 0 ? context.getResources().getDrawable(this.OooO00o) : null, z, false, false);
    }

    final void OooO0OO(Context context, Bitmap bitmap, boolean z) {
        com.google.android.gms.common.internal.Asserts.checkNotNull(bitmap);
        OooO00o(new BitmapDrawable(context.getResources(), bitmap), false, false, true);
    }
}
