/*
 * Maps layout ids from R.layout to camel-case fields, e.g. editDeleteDialog for
 * edit_delete_dialog.
 */
package res;

import com.symetix.projectmanagement.R;

// Layout resources, bound to the app's R.
public final class LayoutIds {

    public static final int editDeleteDialog = R.layout.edit_delete_dialog;
    public static final int fileItem = R.layout.file_item;
    public static final int getFileDialog = R.layout.get_file_dialog;
    public static final int threeDotDialog = R.layout.three_dot_dialog;
}
