/*
 * Holds nine int ids named by their own hexadecimal value, with high half 0x7F06. For example,
 * res7f060016 is 0x7F060016, which is 2131099670.
 */
package app.resourceids;

public abstract class StringIds {

    public static int res7f060016 = 2131099670;
    public static int res7f060017 = 2131099671;
    public static int res7f06003b = 2131099707;
    public static int res7f06003c = 2131099708;
    public static int res7f06003d = 2131099709;
    public static int res7f0603f3 = 2131100659;
    public static int res7f0603f4 = 2131100660;
    public static int res7f0603f6 = 2131100662;
    public static int res7f0603f7 = 2131100663;
}
