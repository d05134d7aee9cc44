// Stand-in for the Play services tasks library's await latch (no file of the slice holds it): counts
// down on success, failure or cancellation; OooO0O0 blocks until one of them came.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.CountDownLatch;

final class o0OoOo0 implements CombinedTaskListener<Object> {
   private final CountDownLatch OooO00o = new CountDownLatch(1);

   o0OoOo0(Object unused) {
   }

   @Override
   public final void onSuccess(Object result) {
      this.OooO00o.countDown();
   }

   @Override
   public final void onFailure(@NonNull Exception exception) {
      this.OooO00o.countDown();
   }

   @Override
   public final void onCanceled() {
      this.OooO00o.countDown();
   }

   public final void OooO0O0() throws InterruptedException {
      this.OooO00o.await();
   }
}
