/*
 * Holds thirty-two int ids whose decimal values match the hexadecimal digits in their names, all
 * with high half 0x7F08. For example, res7f08034a is 0x7F08034A, which is 2131231562.
 */
package app.resourceids;

public abstract class DrawableIds {

    /**
     * These six fields, 0x7F0803A5 through 0x7F0803DE, come before the run that starts at
     * 0x7F080049, so the list is not in numeric order as a whole. Each of the two runs ascends.
     */
    public static int res7f0803a5 = 2131231653;
    public static int res7f0803a6 = 2131231654;
    public static int res7f0803c3 = 2131231683;
    public static int res7f0803c5 = 2131231685;
    public static int res7f0803d6 = 2131231702;
    public static int res7f0803de = 2131231710;
    /**
     * From here the values ascend from 2131230793 to 2131231562. Each name and value stay in step:
     * res7f08004a holds 0x7F08004A, which is 2131230794.
     */
    public static int res7f080049 = 2131230793;
    public static int res7f08004a = 2131230794;
    public static int res7f08004b = 2131230795;
    public static int res7f08004e = 2131230798;
    public static int res7f08004f = 2131230799;
    public static int res7f080051 = 2131230801;
    public static int res7f080055 = 2131230805;
    public static int res7f080057 = 2131230807;
    public static int res7f080058 = 2131230808;
    public static int res7f080065 = 2131230821;
    public static int res7f08008a = 2131230858;
    public static int res7f0800b5 = 2131230901;
    public static int res7f0800b6 = 2131230902;
    public static int res7f0800c0 = 2131230912;
    public static int res7f0800c1 = 2131230913;
    public static int res7f0800d7 = 2131230935;
    public static int res7f08012d = 2131231021;
    public static int res7f08025d = 2131231325;
    public static int res7f0802b9 = 2131231417;
    public static int res7f0802fa = 2131231482;
    public static int res7f0802fb = 2131231483;
    public static int res7f0802fc = 2131231484;
    public static int res7f080323 = 2131231523;
    public static int res7f080330 = 2131231536;
    public static int res7f080333 = 2131231539;
    public static int res7f08034a = 2131231562;
}
