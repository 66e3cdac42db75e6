/*
 * Names R.drawable ids in camelCase while the drawable files keep their underscores; renaming a
 * file in the drawable resources breaks the matching R reference here at compile time.
 */
package resources;

import com.symetix.projectmanagement.R;

// Drawable resources, bound to the app's R.
public final class DrawableRes {

    public static final int avatarBackground1 = R.drawable.avatar_background1;
    public static final int avatarBackground2 = R.drawable.avatar_background2;
    public static final int avatarBackground3 = R.drawable.avatar_background3;
    public static final int avatarBackground4 = R.drawable.avatar_background4;
    public static final int dateLabelIcon = R.drawable.date_label_icon;
    public static final int grayLabelIcon = R.drawable.gray_label_icon;
    public static final int redLabelIcon = R.drawable.red_label_icon;
    public static final int sendIcon = R.drawable.send_icon;
}
