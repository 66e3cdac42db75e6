/*
 * Holds drawable ids from the app's R as static ints under camel-case names, each read from
 * R.drawable.
 */
package res;

import com.symetix.projectmanagement.R;

// Drawable resources, bound to the app's R.
public final class Drawables {

    /**
     * Renaming a drawable file renames its R field, so the matching line must change too, e.g.
     * excel_icon here.
     */
    public static final int excelIcon = R.drawable.excel_icon;
    public static final int image_error = R.drawable.image_error;
    public static final int logo = R.drawable.logo;
    public static final int notificationIcon = R.drawable.notification_icon;
    public static final int otherFileIcon = R.drawable.other_file_icon;
    public static final int pdfIcon = R.drawable.pdf_icon;
}
