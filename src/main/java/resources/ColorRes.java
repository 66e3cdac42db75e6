/*
 * Maps color resource names to their R.color ids; a field holds only the id, and the color itself
 * comes from ContextCompat.getColor or Resources.getColor.
 */
package resources;

import com.symetix.projectmanagement.R;

// Color resources, bound to the app's R.
public final class ColorRes {

    public static final int blue = R.color.blue;
    public static final int blueBackground = R.color.blueBackground;
    public static final int editTint = R.color.editTint;
    public static final int gray = R.color.gray;
    public static final int grayBackground = R.color.grayBackground;
    public static final int grayText = R.color.grayText;
    public static final int green = R.color.green;
    public static final int greenBackground = R.color.greenBackground;
    public static final int greenText = R.color.greenText;
    /**
     * Colors.highlight binds the same R.color.highlight, so both fields hold one id and a change
     * to that color resource shows through either name.
     */
    public static final int highlight = R.color.highlight;
    public static final int hintText = R.color.hintText;
    public static final int red = R.color.red;
    public static final int redBackground = R.color.redBackground;
    public static final int resendTint = R.color.resendTint;
}
