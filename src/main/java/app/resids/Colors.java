package app.resids;

import com.symetix.projectmanagement.R;

// Color resources, bound to the app's R.
public final class Colors {

    public static final int highlight = R.color.highlight;
}
