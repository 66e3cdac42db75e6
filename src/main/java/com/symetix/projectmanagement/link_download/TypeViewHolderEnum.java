/*
 * Integer view-type codes for the three row kinds of the download-link list.
 * LinkDownloadPresenter.getItemViewType returns them, and they must stay distinct for RecyclerView
 * to keep holders apart.
 */
package com.symetix.projectmanagement.link_download;

public enum TypeViewHolderEnum {

    /**
     * HINT (0) is used for position 0 only.
     */
    HINT(0),
    READY_DOWNLOAD(1),
    CREATING(2);


    // =============================================================================================
    // variable
    private int type;

    // =============================================================================================
    // enum
    TypeViewHolderEnum(int type) {
        this.type = type;
    }

    // =============================================================================================
    // getter
    public int getType() {
        return type;
    }

    // =============================================================================================

    public int getViewType() {
        return type;
    }
}
