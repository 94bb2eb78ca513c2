/*
 * Maps each data binding name to a fixed int, 0 to 15 in alphabetical order. _all, 0, stands for
 * all properties, and the numbering matches the other BR classes.
 */
package com.mitania.mywallet;

public class BR {
  public static final int _all = 0;

  public static final int account = 1;

  public static final int carViewModel = 2;

  public static final int click = 3;

  public static final int codeViewModel = 4;

  public static final int home = 5;

  public static final int invite = 6;

  public static final int loginModel = 7;

  public static final int myOrder = 8;

  public static final int nameViewModel = 9;

  public static final int onClick = 10;

  /**
   * A separate id from onClick at 10, since names that differ only in case count as different.
   */
  public static final int onclick = 11;

  public static final int passVerify = 12;

  public static final int travleClick = 13;

  public static final int updateModel = 14;

  public static final int viewModel = 15;
}
