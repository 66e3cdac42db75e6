package res;

import com.symetix.projectmanagement.R;

// String resources, bound to the app's R.
public final class Strings {

    public static final int title = R.string.title;
}
