/*
 * Holds four int ids equal to the hexadecimal digits in their names; for example, res7f100004 is
 * 2131755012.
 */
package app.resourceids;

public abstract class IdIds {

    public static int res7f100004 = 2131755012;
    public static int res7f100246 = 2131755590;
    public static int res7f100252 = 2131755602;
    public static int res7f100253 = 2131755603;
}
