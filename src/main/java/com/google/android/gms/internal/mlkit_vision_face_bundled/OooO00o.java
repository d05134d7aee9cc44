/*
 * Wraps a remote IBinder so that asBinder hands back the same object given to the constructor; the
 * descriptor string is accepted but not kept.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base IInterface implementation.
 */
public class OooO00o implements IInterface {

  private final IBinder OooOooO;

  protected OooO00o(IBinder remote, String binderDescriptor) {
    this.OooOooO = remote;
  }

  @Override
  public final IBinder asBinder() {
    return this.OooOooO;
  }
}
