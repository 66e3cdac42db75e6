/*
 * Callback receiving the id of the item to highlight as selected.
 */
package com.symetix.projectmanagement.ajza_sakht.list;

public interface OnSelectElementToSHowCodingInterface {

    void onShow(Long idSelectedAjza1);
}
