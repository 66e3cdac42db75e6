/*
 * Contract between the unit presenter and its views: MainView for screen state and the picked
 * result, ItemView for the text of a single row.
 */
package com.symetix.projectmanagement.ajza_sakht.unit_ajza_sakht;

import com.symetix.projectmanagement.model.entity.UnitEntity;

public interface UnitInterface {

    interface MainView {

        void setOutput(UnitEntity u);
        void finishTask();
        void hideLayoutError();
        void hideSendingToServer();
        void notifyData();

        void finishActivity();

        void setTitle();

        void showLayoutError();

        void showSendingToServer();
    }

    interface ItemView {
        void setNaam(String name);

    }
}
