package com.elvalio.revechatsdk;

/**
 * Generated data binding variable ids of the SDK's layouts. Id 0 stands for all variables.
 */
public class BR {
  public static final int _all = 0;

  public static final int ChatFragment = 1;

  public static final int QuickReplyHolder = 2;
}
