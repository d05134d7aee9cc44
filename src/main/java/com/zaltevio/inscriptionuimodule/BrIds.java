/*
 * Integer ids for the bindable properties whose names DataBinderMapperImpl returns.
 */
package com.zaltevio.inscriptionuimodule;

public class BrIds {
  public static final int all = 0;

  public static final int clickListener = 1;

  public static final int windowPermissionActivity = 2;
}
