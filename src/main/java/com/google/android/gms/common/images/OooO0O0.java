/*
 * Delivers a finished bitmap load, on the main thread, to every image target waiting on a URI. It
 * takes the receiver registered for the URI out of the manager's map and hands each of its targets
 * either the bitmap or, when the bitmap is null, the placeholder path. In the null case it also
 * records the current elapsed time for the URI. Each target is then dropped from another manager
 * map, and afterwards the latch is released and the URI is removed under the manager's shared
 * lock.
 */
package com.google.android.gms.common.images;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

final class OooO0O0 implements Runnable {
    @Nullable
    private final Bitmap OooOooo;
    private final CountDownLatch Oooo000;
    private final Uri OooOooO;
    ImageManager Oooo00O;

    public OooO0O0(ImageManager imageManager, Uri uri, Bitmap bitmap, boolean z, CountDownLatch countDownLatch) {
        this.Oooo00O = imageManager;
        this.OooOooO = uri;
        this.OooOooo = bitmap;
        this.Oooo000 = countDownLatch;
    }

    @Override // java.lang.Runnable
    public final void run() {
        com.google.android.gms.common.internal.Asserts.checkMainThread("OnBitmapLoadedRunnable must be executed in the main thread");
        Bitmap bitmap = this.OooOooo;
        ImageManager.ImageReceiver receiver = (ImageManager.ImageReceiver) ImageManager.OooO0oo(this.Oooo00O).remove(this.OooOooO);
        if (receiver != null) {
            ArrayList list = ImageManager.ImageReceiver.OooO00o(receiver);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ImageTarget imageDisplay = (ImageTarget) list.get(i);
                Bitmap bitmap2 = this.OooOooo;
                if (bitmap2 == null || bitmap == null) {
                    ImageManager.OooO0o(this.Oooo00O).put(this.OooOooO, SystemClock.elapsedRealtime());
                    imageDisplay.OooO0O0(ImageManager.OooO00o(this.Oooo00O), ImageManager.OooO0OO(this.Oooo00O), false);
                } else {
                    imageDisplay.OooO0OO(ImageManager.OooO00o(this.Oooo00O), bitmap2, false);
                }
                ImageManager.OooO0oO(this.Oooo00O).remove(imageDisplay);
            }
        }
        // Counted down whether or not a receiver was found, so a thread waiting on the latch is
        // released in every case.
        this.Oooo000.countDown();
        synchronized (ImageManager.OooO0Oo()) {
            ImageManager.OooO0o0().remove(this.OooOooO);
        }
    }
}
