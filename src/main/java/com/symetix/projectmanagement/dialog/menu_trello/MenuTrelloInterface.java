/*
 * Declares the contract the menu presenter uses to drive its sheet: three callbacks that forward
 * the chosen move, three that hide option rows, and one that closes the sheet.
 */
package com.symetix.projectmanagement.dialog.menu_trello;

public interface MenuTrelloInterface {


    interface MainView {


        void dismissDialog();

        void onMoveToAnjamNashode();

        void onMoveToDarHalAnjam();

        void onMoveToTakmilShode();

        void hideLayoutShoroNashode();

        void hideLayoutDarhalAnjam();

        void hideLayoutTakmilShode();


    }


}
