/*
 * Holds the custom JPush message permission name as a constant.
 */
package com.telbevik.supplier;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.telbevik.supplier.permission.JPUSH_MESSAGE";
  }
}
