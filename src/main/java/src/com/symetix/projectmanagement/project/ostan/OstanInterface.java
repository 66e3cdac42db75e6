/*
 * Defines the contract between the ostan presenter and its screen: MainView covers whole-screen
 * actions and the result, and ItemView fills in one row's name.
 */
package com.symetix.projectmanagement.project.ostan;

public interface OstanInterface {

    interface MainView {

        void setTitle();
        void finishTask();
        void showSendingToServer();
        void hideSendingToServer();
        void hideLayoutError();
        void showLayoutError();
        void notifyData();
        void finishActivity();
        void setOutput(Long id, String naam);
    }

    interface ItemView {
        void setNaam(String naam);
    }
}
