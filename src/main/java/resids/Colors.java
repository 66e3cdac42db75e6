/*
 * Holds colour resource ids from R.color as static ints; the class shares its simple name with
 * res.Colors.
 */
package resids;

import com.symetix.projectmanagement.R;

// Color resources, bound to the app's R.
public final class Colors {

    public static final int blueText = R.color.blueText;
    public static final int blueTint = R.color.blueTint;
    /**
     * gray and green are also in res.Colors, where they hold the same R.color values.
     */
    public static final int gray = R.color.gray;
    public static final int grayText = R.color.grayText;
    public static final int grayTint = R.color.grayTint;
    public static final int green = R.color.green;
    public static final int greenText = R.color.greenText;
    public static final int greenTint = R.color.greenTint;
    public static final int redText = R.color.redText;
    public static final int redTint = R.color.redTint;
    public static final int text_color = R.color.text_color;
}
