package app.resids;

import com.symetix.projectmanagement.R;

// String resources, bound to the app's R.
public final class StringIds {

    public static final int codeLengthError = R.string.codeLengthError;
    public static final int updateMessage = R.string.updateMessage;
}
