/*
 * Callbacks a relation-type menu view offers: the four FF, FS, SF and SS picks, and closing
 * itself.
 */
package com.symetix.projectmanagement.dialog.type_relation;

public interface MenuTypeRelationInterface {

    public interface MainView{
        void onSelectFF();

        void onSelectFS();

        void onSelectSF();

        void onSelectSS();

        void dismissDialog();
    }

}
