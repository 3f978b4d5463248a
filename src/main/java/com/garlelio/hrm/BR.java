/*
 * Maps each data-binding property name to an int id, with _all as 0 standing for every property.
 */
package com.garlelio.hrm;

public class BR {
  public static final int _all = 0;

  public static final int Title = 1;

  public static final int feedData = 2;

  public static final int isStartTimer = 3;

  public static final int listener = 4;

  public static final int loadingType = 5;

  public static final int pojoData = 6;

  public static final int pojoTime = 7;

  public static final int remPojo = 8;

  public static final int reminderPojo = 9;

  public static final int title = 10;
}
