/*
 * Integer ids of the data binding variables, passed to setVariable and to change notification.
 * _all, which is 0, stands for every property of an observable at once.
 */
package jp.lorvevel.ringtone.google.tetsujin;

/** The data binding variable ids of the app's layouts. */
public class BR {
  public static final int _all = 0;

  public static final int clickListener = 1;

  public static final int coreViewModel = 2;

  public static final int item = 6;

  public static final int label = 8;

  public static final int selection = 9;

  public static final int title = 10;

  public static final int viewModel = 11;

  public static final int webViewModel = 12;
}
