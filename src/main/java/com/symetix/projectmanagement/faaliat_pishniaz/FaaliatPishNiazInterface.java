/*
 * Defines how the presenter talks to the screen: MainView for screen-level actions, and HintView
 * and ItemStepView as per-row writers the adapter hands over before each bind.
 */
package com.symetix.projectmanagement.faaliat_pishniaz;

import java.util.List;

import app.data.AssignmentRecord;

/**
 * Public MVP contracts for the Prerequisite Activity screen.
 */
public interface FaaliatPishNiazInterface {

    interface MainView {
        void setTitle();
        void finishActivity();
        void startSelectLag(int lag);
        void startSelectOneActivity(long[] excludedIds);
        void startSelectRelation();
        void notifyChangeAdapter();
        /**
         * Receives the final edited list when the user saves.
         */
        void setOnChangeData(List<AssignmentRecord> finalList);
    }

    interface HintView {
        void setHint(String text);
    }

    interface ItemStepView {
        void setTextlag(int lag);
        void setTextNamePishniaz(String text);
        void setTextRelation(String text);
        void showDashView();
        void hideDashView();
    }

}
