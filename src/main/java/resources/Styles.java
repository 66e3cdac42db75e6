package resources;

import com.symetix.projectmanagement.R;

// Style resources, bound to the app's R.
public final class Styles {

    public static final int BottomSheetDialogStyle = R.style.BottomSheetDialogStyle;
    public static final int bottomSheetDialog = R.style.bottomSheetDialog;
}
