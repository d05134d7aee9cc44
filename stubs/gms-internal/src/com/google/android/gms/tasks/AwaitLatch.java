// Stand-in for the Play services tasks library's await latch (no file of the slice holds it): counts
// down on success, failure or cancellation; await blocks until one of them came.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.CountDownLatch;

final class AwaitLatch implements CombinedTaskListener<Object> {
   private final CountDownLatch latch = new CountDownLatch(1);

   AwaitLatch(Object unused) {
   }

   @Override
   public final void onSuccess(Object result) {
      this.latch.countDown();
   }

   @Override
   public final void onFailure(@NonNull Exception exception) {
      this.latch.countDown();
   }

   @Override
   public final void onCanceled() {
      this.latch.countDown();
   }

   public final void await() throws InterruptedException {
      this.latch.await();
   }
}
