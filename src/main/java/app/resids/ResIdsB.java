package app.resids;

import com.symetix.projectmanagement.R;

// Color resources, bound to the app's R.
public final class ResIdsB {

    public static final int SMALL_FEEL_ID = R.color.SMALL_FEEL_ID;
    public static final int gray = R.color.gray;
    public static final int green = R.color.green;
}
