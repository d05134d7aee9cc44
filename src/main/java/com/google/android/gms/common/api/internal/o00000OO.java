package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.internal.MethodInvocation;

/**
 * Holds a method invocation together with the values recorded for it.
 */
final class o00000OO {

  final MethodInvocation OooO00o;

  final int OooO0O0;

  final long OooO0OO;

  final int OooO0Oo;

  /**
   * A plain value holder. Every field is final and set once here, with no null or range checks.
   */
  o00000OO(MethodInvocation invocation, int sequenceNumber, long timestamp, int eventType) {
    this.OooO00o = invocation;
    this.OooO0O0 = sequenceNumber;
    this.OooO0OO = timestamp;
    this.OooO0Oo = eventType;
  }
}
