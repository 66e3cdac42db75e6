package com.symetix.projectmanagement.dialog.get_file_dialog;

import model.FileType;

/**
 * Host callback that gets the FileType of the tapped row.
 */
public interface SelectItemGetFileInterface {
    void onSelectItem(FileType type);
}
