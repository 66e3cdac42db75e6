/*
 * Maps drawable ids from R.drawable to camel-case fields, e.g. arrowBottom for arrow_bottom.
 */
package resids;

import com.symetix.projectmanagement.R;

// Drawable resources, bound to the app's R.
public final class DrawableRes {

    public static final int arrowBottom = R.drawable.arrow_bottom;
    public static final int arrowTop = R.drawable.arrow_top;
    /**
     * The four project icon fields follow the spelled-out numbers of their drawable files, not a
     * numeric index.
     */
    public static final int projectIconFour = R.drawable.project_icon_four;
    public static final int projectIconOne = R.drawable.project_icon_one;
    public static final int projectIconThree = R.drawable.project_icon_three;
    public static final int projectIconTwo = R.drawable.project_icon_two;
}
