/*
 * The two views FileListPresenter drives: the dialog, for selection and closing, and one row at a
 * time, for its icon and title.
 */
package com.symetix.projectmanagement.dialog.get_file_dialog;

import com.symetix.projectmanagement.dialog.get_file_dialog.TypeFileEnum;

public interface GetFileInterface {
    interface MainView {
        void dismissDialog();
        void setItem(TypeFileEnum type);
    }

    interface ItemView {
        void setIcPdf();
        void setIcOther();
        void setIcExcel();
        void setText(String text);
    }
}
