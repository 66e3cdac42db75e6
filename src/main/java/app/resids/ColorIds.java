package app.resids;

import com.symetix.projectmanagement.R;

// Color resources, bound to the app's R.
public final class ColorIds {

    public static final int codeInputTint = R.color.codeInputTint;
}
