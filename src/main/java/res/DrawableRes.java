package res;

import com.symetix.projectmanagement.R;

// Drawable resources, bound to the app's R.
public final class DrawableRes {

    public static final int ic_document_gray_24dp = R.drawable.ic_document_gray_24dp;
}
