/*
 * Fixed integer ids, starting at 0, for three data-binding property names.
 */
package com.module.duikouxing;

public class BR {
  public static final int _all = 0;

  public static final int clickListener = 1;

  public static final int windowPermissionActivity = 2;
}
