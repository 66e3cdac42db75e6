/*
 * The contract ThreeDotPresenter drives: six action callbacks, dismissDialog, and one hide method
 * per menu row, each matching a flag in the presenter.
 */
package com.symetix.projectmanagement.dialog.menu_three_dot;

public interface ThreeDotInterface {
    interface MainView {
        void onShow();

        void onCreateGroup();

        void onRemoveGroup();

        void onTiming();

        void onDelete();

        void onConvertToActivity();

        void dismissDialog();

        void hideLayoutShow();

        void hideLayoutCreateGroup();

        void hideLayoutRemoveGroup();

        void hideLayoutTiming();

        void hideLayoutDelete();

        void hideLayoutConvertToActivity();
    }
}
