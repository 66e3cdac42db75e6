package com.symetix.projectmanagement.dialog.get_file_dialog;

import com.symetix.projectmanagement.dialog.get_file_dialog.TypeFileEnum;

/**
 * Host callback that gets the TypeFileEnum of the tapped row.
 */
public interface SelectItemGetFileInterface {
    void onSelectItem(TypeFileEnum type);
}
