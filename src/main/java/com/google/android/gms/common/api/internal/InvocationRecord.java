package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.internal.MethodInvocation;

/**
 * Holds a method invocation together with the values recorded for it.
 */
final class InvocationRecord {

  final MethodInvocation invocation;

  final int sequenceNumber;

  final long timestamp;

  final int eventType;

  /**
   * A plain value holder. Every field is final and set once here, with no null or range checks.
   */
  InvocationRecord(MethodInvocation invocation, int sequenceNumber, long timestamp, int eventType) {
    this.invocation = invocation;
    this.sequenceNumber = sequenceNumber;
    this.timestamp = timestamp;
    this.eventType = eventType;
  }
}
