/*
 * Holds the list of file entries behind the file-picker dialog and its adapter. setMainView and
 * setItemView must be called before clickItem and onBindItem. The item view is a single field that
 * the adapter swaps for each row it binds.
 */
package com.symetix.projectmanagement.dialog.get_file_dialog;

import java.util.List;

class GetFilePresenter {
    private List<DataGetFileEntity> dataGetFileEntities;
    private GetFileInterface.MainView mainView;
    private GetFileInterface.ItemView itemView;

    GetFilePresenter(List<DataGetFileEntity> dataGetFileEntities) {
        this.dataGetFileEntities = dataGetFileEntities;
    }

    public void setItemView(GetFileInterface.ItemView itemView) {
        this.itemView = itemView;
    }

    public void setMainView(GetFileInterface.MainView mainView) {
        this.mainView = mainView;
    }

    public int getItemCount() {
        return dataGetFileEntities.size();
    }

    void clickItem(int position) {
        // Reports the chosen entry's type first, and then closes the dialog.
        mainView.setItem(dataGetFileEntities.get(position).getTypeFileEnum());
        mainView.dismissDialog();
    }

    public void onBindItem(int position) {
        DataGetFileEntity dataGetFileEntity = dataGetFileEntities.get(position);
        // PDF gets the pdf icon and NORMAL_EXCEL gets the excel icon. EXCEL falls to the default
        // and gets the "other" icon.
        switch (dataGetFileEntity.getTypeFileEnum()) {
            case PDF:
                itemView.setIcPdf();
                break;
            case NORMAL_EXCEL:
                itemView.setIcExcel();
                break;
            default:
                itemView.setIcOther();
                break;
        }
        itemView.setText(dataGetFileEntity.getText());
    }
}
