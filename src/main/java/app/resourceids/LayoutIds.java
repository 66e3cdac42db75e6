/*
 * Holds thirty-seven int ids, each the decimal form of the hexadecimal digits after "res" in its
 * name, all with high half 0x7F03. For example, res7f030239 is 0x7F030239, which is 2130903609.
 */
package app.resourceids;

/**
 * Static non-final fields, so any code can overwrite them, and they are not constant expressions.
 */
public abstract class LayoutIds {

    /**
     * This first run, 0x7F030239 to 0x7F0304A0, holds the larger values. The run after the blank
     * line restarts at 0x7F030007, so field order is not value order.
     */
    public static int res7f030239 = 2130903609;
    public static int res7f0302c8 = 2130903752;
    public static int res7f0302c9 = 2130903753;
    public static int res7f03036d = 2130903917;
    public static int res7f030392 = 2130903954;
    public static int res7f030394 = 2130903956;
    public static int res7f0303b1 = 2130903985;
    public static int res7f0303e0 = 2130904032;
    public static int res7f030410 = 2130904080;
    public static int res7f03049f = 2130904223;
    public static int res7f0304a0 = 2130904224;


    /**
     * The second run ascends from 2130903047 (0x7F030007) to 2130903456 (0x7F0301A0). Every value
     * here is below every value in the first run.
     */
    public static int res7f030007 = 2130903047;
    public static int res7f030008 = 2130903048;
    public static int res7f03000a = 2130903050;
    public static int res7f03000e = 2130903054;
    public static int res7f03000f = 2130903055;
    public static int res7f03001d = 2130903069;
    public static int res7f030021 = 2130903073;
    public static int res7f030024 = 2130903076;
    public static int res7f030025 = 2130903077;
    public static int res7f03002c = 2130903084;
    public static int res7f03002d = 2130903085;
    public static int res7f03002e = 2130903086;
    public static int res7f03003f = 2130903103;
    public static int res7f03009c = 2130903196;
    public static int res7f0300b8 = 2130903224;
    public static int res7f0300c3 = 2130903235;
    public static int res7f0300fa = 2130903290;
    public static int res7f0300fc = 2130903292;
    public static int res7f0300fe = 2130903294;
    public static int res7f0300ff = 2130903295;
    public static int res7f030100 = 2130903296;
    public static int res7f03011a = 2130903322;
    public static int res7f030132 = 2130903346;
    public static int res7f030180 = 2130903424;
    public static int res7f03019a = 2130903450;
    public static int res7f0301a0 = 2130903456;
}
