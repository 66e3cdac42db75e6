/*
 * Holds thirteen int ids named by their own hexadecimal value, all with high half 0x7F0F. For
 * example, res7f0f0003 is 0x7F0F0003, which is 2131689475.
 */
package app.resourceids;

/**
 * Static non-final fields, so they can be reassigned at run time and are not constant expressions.
 */
public abstract class DimenIds {

    public static int res7f0f0003 = 2131689475;
    public static int res7f0f0008 = 2131689480;
    public static int res7f0f0009 = 2131689481;
    public static int res7f0f000a = 2131689482;
    public static int res7f0f000b = 2131689483;
    public static int res7f0f000c = 2131689484;
    public static int res7f0f000d = 2131689485;
    public static int res7f0f000e = 2131689486;
    public static int res7f0f000f = 2131689487;
    public static int res7f0f0010 = 2131689488;
    public static int res7f0f0011 = 2131689489;
    public static int res7f0f0012 = 2131689490;
    public static int res7f0f0013 = 2131689491;
}
