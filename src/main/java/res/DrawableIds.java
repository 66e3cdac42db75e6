package res;

import com.symetix.projectmanagement.R;

// Drawable resources, bound to the app's R.
public final class DrawableIds {

    public static final int icExcel = R.drawable.ic_excel;
    public static final int icOther = R.drawable.ic_other;
    public static final int icPdf = R.drawable.ic_pdf;
}
