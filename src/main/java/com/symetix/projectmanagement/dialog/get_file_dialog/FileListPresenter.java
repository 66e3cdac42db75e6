/*
 * Holds the file entries and maps positions to row display and selection, talking back through the
 * two view interfaces set on it.
 */
package com.symetix.projectmanagement.dialog.get_file_dialog;

import java.util.List;

import com.symetix.projectmanagement.dialog.get_file_dialog.DataGetFileEntity;

class FileListPresenter {
    private GetFileInterface.MainView mainView;
    private GetFileInterface.ItemView itemView;
    private List<DataGetFileEntity> items;

    FileListPresenter(List items) {
        this.items = items;
    }

    void selectItem(int position){
        // Reports the entry's type, not its position, then closes the dialog; mainView must be set
        // first.
        mainView.setItem(items.get(position).getType());
        mainView.dismissDialog();
    }

    public int getCount() {
        return items.size();
    }

    public void bindItem(int position) {
        DataGetFileEntity item = items.get(position);
        // PDF and NORMAL_EXCEL get their own icons, and every other type falls to the default one;
        // itemView must be set before this runs.
        switch (item.getType()) {
            case PDF:
                itemView.setIcPdf();
                break;
            case NORMAL_EXCEL:
                itemView.setIcExcel();
                break;
            default:
                itemView.setIcOther();
        }
        itemView.setText(item.getTitle());
    }

    public void setItemView(GetFileInterface.ItemView itemView) {
        this.itemView = itemView;
    }

    public void setMainView(GetFileInterface.MainView mainView) {
        this.mainView = mainView;
    }
}
