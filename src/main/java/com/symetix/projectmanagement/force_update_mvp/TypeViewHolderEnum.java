/*
 * Maps the one row kind of the force-update list to the integer view-type code that RecyclerView
 * needs. The adapter and presenter compare against that code.
 */
package com.symetix.projectmanagement.force_update_mvp;

public enum TypeViewHolderEnum {

    /**
     * Code 0 is the only value, so any other view type the presenter returns matches nothing here.
     */
    ITEM(0);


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

}
