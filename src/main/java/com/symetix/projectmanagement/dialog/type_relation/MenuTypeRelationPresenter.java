/*
 * Turns a tap on one of four rows into two calls on the view: first the matching onSelect method,
 * then dismissDialog, so the choice is passed on before the sheet closes.
 */
package com.symetix.projectmanagement.dialog.type_relation;

class MenuTypeRelationPresenter {
    private MenuTypeRelationInterface.MainView mainView;

    MenuTypeRelationPresenter( MenuTypeRelationInterface.MainView mainView) {
        this.mainView = mainView;
    }

    void clickLayoutFS() {
        mainView.onSelectFS();
        mainView.dismissDialog();
    }

    void clickLayoutFF() {
        mainView.onSelectFF();
        mainView.dismissDialog();
    }

    void clickLayoutSF() {
        mainView.onSelectSF();
        mainView.dismissDialog();
    }

    void clickLayoutSS() {
        mainView.onSelectSS();
        mainView.dismissDialog();
    }

}
