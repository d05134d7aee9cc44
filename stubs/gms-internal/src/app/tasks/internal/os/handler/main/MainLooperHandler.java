// Stand-in for the Play services tasks library's main-thread handler (the slice in
// com/google/android/gms/tasks names it under this package): a plain Handler on the given looper.
package app.tasks.internal.os.handler.main;

import android.os.Handler;
import android.os.Looper;

public class MainLooperHandler extends Handler {
   public MainLooperHandler(Looper looper) {
      super(looper);
   }
}
