/*
 * Integer IDs for every bindable variable name; setVariable and notifyPropertyChanged use them,
 * and the app mapper's InnerBrLookup maps the same numbers back to names, so both must change
 * together.
 */
package com.midenix.driver_android;

public class BR {
  public static final int _all = 0;

  public static final int branch = 1;

  public static final int customerName = 2;

  public static final int finalOrder = 3;

  public static final int fullyPaid = 4;

  public static final int hideType = 5;

  public static final int item = 6;

  public static final int language = 7;

  public static final int plusCodeBranch = 8;

  public static final int plusCodeCustomer = 9;

  public static final int status = 10;

  public static final int unPaid = 11;

  public static final int user = 12;

  public static final int vatType = 13;

  public static final int welcome = 14;
}
