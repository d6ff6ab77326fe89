/*
 * Holds the app's custom permission names as string constants, so code can refer to them by field
 * rather than by literal.
 */
package com.welmelin.telmevel;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.welmelin.telmevel.permission.C2D_MESSAGE";
    public static final String MESSAGE="com.welmelin.telmevel.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE="com.welmelin.telmevel.permission.MIPUSH_RECEIVE";
  }
}
