package res;

import com.symetix.projectmanagement.R;

// Color resources, bound to the app's R.
public final class Colors {

    public static final int C_M = R.color.C_M;
    public static final int gray = R.color.gray;
    public static final int green = R.color.green;
    public static final int red = R.color.red;
    public static final int step_check = R.color.step_check;
}
