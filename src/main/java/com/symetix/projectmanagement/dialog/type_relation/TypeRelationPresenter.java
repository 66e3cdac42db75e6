/*
 * Turns each row tap into two view calls: report the chosen type, then close the dialog.
 */
package com.symetix.projectmanagement.dialog.type_relation;

class TypeRelationPresenter {

    private MenuTypeRelationInterface.MainView view;

    TypeRelationPresenter(MenuTypeRelationInterface.MainView view) {
        this.view = view;
    }

    void selectFF(){
        // The view is told the choice before dismissDialog runs.
        view.onSelectFF();
        view.dismissDialog();
    }

    void selectFS(){
        view.onSelectFS();
        view.dismissDialog();
    }

    void selectSF(){
        view.onSelectSF();
        view.dismissDialog();
    }

    void selectSS(){
        view.onSelectSS();
        view.dismissDialog();
    }

}
