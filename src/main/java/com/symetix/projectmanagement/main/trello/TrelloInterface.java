/*
 * Declares the three view contracts the presenter drives. JoziatView covers one task card,
 * PageTrelloView covers one column's header, and MainView covers the whole screen's pager,
 * dialogs, messages and navigation.
 */
package com.symetix.projectmanagement.main.trello;

import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;

public interface TrelloInterface {
    /**
     * Implemented per card in TrelloAdapter. The hide/show pairs toggle sub-views and the set and
     * state methods fill text and progress colours.
     */
    interface JoziatView{
        void hideCheckBox();
        void hideParentName();
        void hideViewImage();
        void hideViewStep();
        void setParentName(String input);
        void setPercent(int percent);
        void setTarikhPayan(String result);
        void setTitle(String title);
        void setValueImage(int valueImage);
        void setValueStep(int valueStep, int valueTotal);
        void showBlueState(int percentage);
        void showGrayState();
        void showGreenState();
        void showLabelBlue(String result);
        void showLabelGray(int valueRemaining);
        void showLabelGreen(String result);
        void showLableRed(int valueDelayed);

        /**
         * This no-argument overload shows the overdue label with no count, unlike the int overload
         * above.
         */
        void showLableRed();

        void showLayoutThreeDotMenu();
        void showParentName();
        void showRedState(int percentageDelayed);
        void showViewImage();
        void showViewStep();
    }

    interface PageTrelloView{
        void setHeader(int valueHeader, String title);
    }

    interface MainView{
        void dismissDialogSendToServer();
        void hideViewCalculating();
        void hideViewPager();
        void notifyAdapterViewPager();
        void setTitle();
        void showCalculatingLayout();
        void showDialogSendToServer();
        void showErrorCode(OnErrorCodeEnum errorCode);
        void showErrorMessage(String message);
        void showSuccessMessage(String message);
        void showViewPager();
        /**
         * The three flags are passed straight to the bottom-sheet menu to choose which actions it
         * offers.
         */
        void startDialogMenu(boolean showMarkAsDone, boolean showMarkAsNotDone, boolean showResetProgress);
        void startSideMenu();
        void startTaskDetail(Long serverId);
    }
}
