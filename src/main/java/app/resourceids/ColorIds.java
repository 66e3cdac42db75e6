/*
 * Holds eighteen int ids, each equal to the hexadecimal digits after "res" in its name. For
 * example, res7f0b0000 is 0x7F0B0000, which is 2131427328, and every field shares the high half
 * 0x7F0B.
 */
package app.resourceids;

/**
 * The fields are static but not final, so they are not compile-time constants: any code can
 * reassign them, and they cannot be switch case labels.
 */
public abstract class ColorIds {

    public static int res7f0b0000 = 2131427328;
    public static int res7f0b0002 = 2131427330;
    public static int res7f0b0003 = 2131427331;
    public static int res7f0b0005 = 2131427333;
    public static int res7f0b000b = 2131427339;
    public static int res7f0b000c = 2131427340;
    public static int res7f0b000d = 2131427341;
    public static int res7f0b000e = 2131427342;
    public static int res7f0b000f = 2131427343;
    public static int res7f0b0010 = 2131427344;
    public static int res7f0b0011 = 2131427345;
    public static int res7f0b0012 = 2131427346;
    public static int res7f0b0013 = 2131427347;
    public static int res7f0b0015 = 2131427349;
    public static int res7f0b0016 = 2131427350;
    public static int res7f0b0017 = 2131427351;
    public static int res7f0b001b = 2131427355;
    public static int res7f0b00f5 = 2131427573;
}
