/*
 * Defines the two contracts that MainPresenter drives. MainView is implemented by the main
 * activity and covers navigation, tab tinting, drawer panels and header text. ItemView is
 * implemented for each row by the project adapter and fills one project row. The presenter never
 * touches Android views; every screen change goes through these methods.
 */
package com.symetix.projectmanagement.main.main;

public interface MainInterface {

    interface MainView {
        void startProjectActivity();
        void setNameUser(String name);
        void setNameCurrentProject(String name);

        void showNormalSideMenu();

        void showListProjectSideMenu();

        void setArrowTop();

        void setArrowBottom();

        void notifyChangeAdapterProject();

        void startHelp(String url);

        void startBazkhordActivity();

        void exitAPP();

        void startErtebatBaMAActivity();

        void startAshkhasActivity();

        void startMarahelSakhtActivity();

        void hideListProjectSideMenu();

        void hideNormalSideMenu();

        /**
         * showCurrentScreen calls one active and three inactive methods at a time, so exactly one
         * tab icon is highlighted.
         */
        void activeListActivity();
        void activeTrello();
        void activeReport();
        void activeSetting();

        void inactiveTrello();
        void inactiveListActivity();
        void inactiveReport();
        void inactiveSetting();

        void startAjzaSakhtActivity();

        void startTrelloFragment();

        void closeDrawers();

        void startListActivityFragment();
        void restartAPP();
        void finishActivity();

        void showWarningBack();

        void startReportFragment();

        void startSettingFragment();

        void hideLayoutMenuNavigationBottom();

        void showLayoutMenuNavigationBottom();
    }

    interface ItemView {

        void setNameProject(String name);

        void setBackgroundCurrentProject();

        void setBackgroundNormalProject();

        /**
         * The presenter passes the project's server id modulo 4, which indexes the adapter's four
         * icon drawables.
         */
        void setBackgroundIcon(int index);
    }
}
