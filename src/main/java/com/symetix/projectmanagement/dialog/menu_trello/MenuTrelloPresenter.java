/*
 * Holds which of the three menu options are visible and turns each option click into a pair of
 * view calls. The first call forwards the chosen move and the second dismisses the sheet.
 */
package com.symetix.projectmanagement.dialog.menu_trello;

public class MenuTrelloPresenter {

    private MenuTrelloInterface.MainView view;

    private boolean showShoroNashode;
    private boolean showDarhalAnjam;
    private boolean showTakmilShode;

    MenuTrelloPresenter(MenuTrelloInterface.MainView view, boolean ShorNashod, boolean DarHalAnjam, boolean TakmilShod) {
        this.view = view;
        showShoroNashode = ShorNashod;
        showDarhalAnjam = DarHalAnjam;
        showTakmilShode = TakmilShod;
    }

    /**
     * The move is reported first and the dismiss comes second, so the listener runs while the
     * sheet is still attached.
     */
    void onAnjamNashodeClicked() {
        view.onMoveToAnjamNashode();
        view.dismissDialog();

    }

    void onDarHalAnjamClicked() {

        view.onMoveToDarHalAnjam();
        view.dismissDialog();
    }

    void onTakmilShodeClicked() {

        view.onMoveToTakmilShode();
        view.dismissDialog();

    }

    /**
     * Only options flagged false are hidden; a true flag leaves the row at its layout default. For
     * example, flags (true, false, true) hide only the in-progress row.
     */
    public void updateLayoutVisibility() {
        if (!showShoroNashode) {
            view.hideLayoutShoroNashode();
        }

        if (!showDarhalAnjam) {
            view.hideLayoutDarhalAnjam();
        }
        if (!showTakmilShode) {
            view.hideLayoutTakmilShode();
        }
    }
}
