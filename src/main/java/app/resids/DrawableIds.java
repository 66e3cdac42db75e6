package app.resids;

import com.symetix.projectmanagement.R;

// Drawable resources, bound to the app's R.
public final class DrawableIds {

    public static final int verificationBottomImage = R.drawable.verification_bottom_image;
    public static final int verificationTopImage = R.drawable.verification_top_image;
}
