/*
 * Receives the move option the user picked in the menu sheet, one method for each of the three
 * options.
 */
package com.symetix.projectmanagement.dialog.menu_trello;

public interface SelectMenuTrelloInterface {


    void onMoveToAnjamNashode();

    void onMoveToDarHalAnjam();

    void onMoveTakmilShode();

}
