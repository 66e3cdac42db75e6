package app.resids;

import com.symetix.projectmanagement.R;

// Drawable resources, bound to the app's R.
public final class ResIdsC {

    public static final int ic_dislike = R.drawable.ic_dislike;
    public static final int ic_like = R.drawable.ic_like;
}
