/*
 * Tracks at most one failed connection at a time for a lifecycle-bound host and drives its
 * resolution through UI and activity results. OooOOoo stores the failure in Oooo000 with a
 * compare-and-set and posts an ErrorResolutionRunnable to the main looper. Outcomes arrive through
 * onActivityResult, onCancel or UpdateCompletedCallback. Those that end the resolution go through
 * OooOO0o or OooOOOO, which clear Oooo000 before calling the subclass hook: OooOOO on success, or
 * OooOOO0 with a result and client id on failure. onSaveInstanceState and onCreate carry the
 * pending failure across re-creation through the bundle.
 */
package com.google.android.gms.common.api.internal;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ConnectionFailureLifecycleCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
      /**
       * Holds the single pending failure, where null means none. OooOOoo only accepts a new
       * failure while it is null.
       */
      protected final AtomicReference<FailedConnectionInfo> Oooo000 = new AtomicReference<>(null);
      /**
       * True between onStart and onStop.
       */
      protected volatile boolean OooOooo;
      private final Handler Oooo00O;
      /**
       * Used for the availability check in onActivityResult, and by ErrorResolutionRunnable to
       * choose which dialog or intent to show.
       */
      protected final com.google.android.gms.common.GoogleApiAvailability Oooo00o;

      /**
       * -1 means no pending client. onCreate uses the same -1 as its default for failed_client_id.
       */
      private static final int OooOOOo(@Nullable FailedConnectionInfo resolutionInfo) {
          if (resolutionInfo == null) {
              return -1;
          }
          return resolutionInfo.getClientId();
      }

      ConnectionFailureLifecycleCallback(LifecycleFragment lifecycleFragment, com.google.android.gms.common.GoogleApiAvailability apiAvailability) {
          super(lifecycleFragment);
          // Posting to the main looper makes ErrorResolutionRunnable run on the main thread.
          Oooo00O = new com.google.android.gms.internal.base.LooperHandler(Looper.getMainLooper());
          Oooo00o = apiAvailability;
      }

      /**
       * Hook called after a resolution succeeded and the pending failure was cleared.
       */
      protected abstract void OooOOO();

      /**
       * Hook called with the final failure and its client id, after the pending failure was
       * cleared.
       */
      protected abstract void OooOOO0(ConnectionResult connectionResult, int clientId);

      @Override
      public final void onSaveInstanceState(Bundle bundle) {
          super.onSaveInstanceState(bundle);
          FailedConnectionInfo resolutionInfo = Oooo000.get();
          // Nothing is saved when no resolution is pending, so onCreate finds resolving_error
          // absent and restores null.
          if (resolutionInfo == null) {
              return;
          }
  
          bundle.putBoolean("resolving_error", true);
          bundle.putInt("failed_client_id", resolutionInfo.getClientId());
          bundle.putInt("failed_status", resolutionInfo.getConnectionResult().getErrorCode());
          // The resolution PendingIntent may be null, and onCreate restores it as null.
          bundle.putParcelable("failed_resolution", resolutionInfo.getConnectionResult().getResolution());
      }

      @Override
      public final void onCreate(@Nullable Bundle bundle) {
          super.onCreate(bundle);
          // A null bundle means a fresh start and leaves Oooo000 at its initial null.
          if (bundle != null) {
              // Rebuilds the pending failure from the keys onSaveInstanceState wrote. If
              // resolving_error is absent or false, the slot is set to null.
              Oooo000.set(bundle.getBoolean("resolving_error", false) ? new FailedConnectionInfo(new ConnectionResult(bundle.getInt("failed_status"), (PendingIntent) bundle.getParcelable("failed_resolution")), bundle.getInt("failed_client_id", -1)) : null);
          }
      }

      @Override
      public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
          FailedConnectionInfo resolutionInfo = Oooo000.get();
          // Request 1 is the resolution activity started by ErrorResolutionRunnable, and request 2
          // is the availability UI. Any other request code skips both branches and reaches the
          // final block, which reports the stored failure if there is one.
          if (requestCode != 1) {
              if (requestCode == 2) {
                  int availability = Oooo00o.isGooglePlayServicesAvailable(getActivity());
                  // An availability of 0 means services are now usable, so the resolution counts
                  // as a success even though the user came back from the error UI.
                  if (availability == 0) {
                      OooOOOO();
                      return;
                  } else if (resolutionInfo == null) {
                      return;
                  } else {
                      // Returns without clearing Oooo000 when both the stored code and the current
                      // availability are 18. For example, stored 18 with availability 2 falls
                      // through and reports the stored failure.
                      if (resolutionInfo.getConnectionResult().getErrorCode() == 18 && availability == 18) {
                          return;
                      }
                  }
              }
          } else if (resultCode == -1) {
              OooOOOO();
              return;
          } else if (resultCode == 0) {
              if (resolutionInfo == null) {
                  return;
              }
              // A cancelled resolution is reported as a new result. Its code comes from the intent
              // extra, defaulting to 13 when there is no intent or no extra, and the old result's
              // text is used as the message.
              OooOO0o(new ConnectionResult(intent != null ? intent.getIntExtra("<<ResolutionFailureErrorDetail>>", 13) : 13, null, resolutionInfo.getConnectionResult().toString()), OooOOOo(resolutionInfo));
              return;
          }
          // Reached for request 2 failures, for request 1 results other than OK or cancelled, and
          // for unknown request codes. It reports the stored failure unchanged.
          if (resolutionInfo != null) {
              OooOO0o(resolutionInfo.getConnectionResult(), resolutionInfo.getClientId());
          }
      }

      @Override
      public void onStart() {
          super.onStart();
          // ErrorResolutionRunnable checks this flag before showing any UI.
          OooOooo = true;
      }

      @Override
      public void onStop() {
          super.onStop();
          OooOooo = false;
      }

      private final void OooOO0o(ConnectionResult connectionResult, int clientId) {
          // Clearing before the hook lets the hook, or a later failure, start a new resolution
          // through OooOOoo.
          Oooo000.set(null);
          OooOOO0(connectionResult, clientId);
      }

      private final void OooOOOO() {
          Oooo000.set(null);
          OooOOO();
      }

      public final void OooOOoo(ConnectionResult connectionResult, int clientId) {
          FailedConnectionInfo resolutionInfo = new FailedConnectionInfo(connectionResult, clientId);
          // Only one resolution is handled at a time
          if (Oooo000.compareAndSet(null, resolutionInfo)) {
              // A failure that arrives while another is pending is dropped, not queued.
              Oooo00O.post(new ErrorResolutionRunnable(this, resolutionInfo));
          }
      }

      @Override
      public final void onCancel(DialogInterface dialogInterface) {
          // A cancelled dialog is reported as code 13 with the pending failure's client id, or -1
          // when none is pending.
          OooOO0o(new ConnectionResult(13, null), OooOOOo(Oooo000.get()));
      }

      /**
       * Static entry points let ErrorResolutionRunnable and UpdateCompletedCallback reach the private helpers.
       */
      static void OooOOo(ConnectionFailureLifecycleCallback callback) {
          callback.OooOOOO();
      }

      static void OooOOo0(ConnectionFailureLifecycleCallback callback, ConnectionResult connectionResult, int clientId) {
          callback.OooOO0o(connectionResult, clientId);
      }
  }
