/*
 * Holds drawable ids from R.drawable as static ints, some camel-cased, e.g. labelDate for
 * label_date.
 */
package resids;

import com.symetix.projectmanagement.R;

// Drawable resources, bound to the app's R.
public final class Drawables {

    public static final int ic_clear = R.drawable.ic_clear;
    public static final int ic_next = R.drawable.ic_next;
    public static final int labelDate = R.drawable.label_date;
    public static final int labelGray = R.drawable.label_gray;
    public static final int labelRed = R.drawable.label_red;
}
