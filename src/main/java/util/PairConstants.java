/*
 * Declares a public pair size of 2 and a private two-element int array.
 */
package util;

public abstract class PairConstants {
  public static final int PAIR_SIZE = 2;

  private static final int[] PAIR_VALUES = {
    1,
    2,
  };
}
