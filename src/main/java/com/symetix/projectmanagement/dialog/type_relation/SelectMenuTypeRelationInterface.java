/*
 * Listener told which of the four relation types was picked.
 */
package com.symetix.projectmanagement.dialog.type_relation;

public interface SelectMenuTypeRelationInterface {

    void onSelectFF();

    void onSelectFS();

    void onSelectSF();

    void onSelectSS();

}
