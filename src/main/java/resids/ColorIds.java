/*
 * Holds color resource ids as public static ints: non-final fields set from literals whose names
 * repeat their starting values, plus one final field copied from the app's R class. Callers read
 * them by name; nothing here looks anything up.
 */
package resids;

import com.symetix.projectmanagement.R;

// Resource ids of type 0x7f05.
public abstract class ColorIds {

    /**
     * Using the standard package-type-entry layout, 2131034164 is 0x7f050034: package 0x7f, type
     * 0x05, entry 0x34 (52).
     */
    public static int id2131034164 = 2131034164;

    public static int id2131034166 = 2131034166;

    public static int id2131034168 = 2131034168;

    public static int id2131034169 = 2131034169;

    public static int id2131034226 = 2131034226;

    public static int id2131034227 = 2131034227;

    public static int id2131034228 = 2131034228;

    public static int id2131034861 = 2131034861;

    public static int id2131034863 = 2131034863;

    public static int id2131034864 = 2131034864;

    public static int id2131034865 = 2131034865;

    public static int id2131034866 = 2131034866;

    public static int id2131034868 = 2131034868;

    public static int id2131034869 = 2131034869;

    public static int id2131034885 = 2131034885;

    public static int id2131034886 = 2131034886;

    public static int id2131034887 = 2131034887;

    public static int id2131034888 = 2131034888;

    public static int id2131034897 = 2131034897;

    // Named ids, bound to the app's R.
    public static final int inputTint = R.color.inputTint;
}
