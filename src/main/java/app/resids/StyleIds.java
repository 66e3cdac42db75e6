package app.resids;

import com.symetix.projectmanagement.R;

// Style resources, bound to the app's R.
public final class StyleIds {

    public static final int dialogTheme = R.style.dialogTheme;
}
