package com.google.android.gms.common.api.internal;

/**
 * Base class for a task that can be run.
 */
public abstract class ApiTask {

  /**
   * Subclasses supply the work; no thread or result is defined here.
   */
  public abstract void run();

}
