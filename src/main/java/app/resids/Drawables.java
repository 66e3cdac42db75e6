package app.resids;

import com.symetix.projectmanagement.R;

// Drawable resources, bound to the app's R.
public final class Drawables {

    public static final int img_gray_floor = R.drawable.img_gray_floor;
}
