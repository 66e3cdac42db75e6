/*
 * Declares the view contracts of the activity list screen; they hold no behaviour of their own.
 * MainView covers screen-wide actions such as notifying the adapter, toggling the filter buttons,
 * messages and error codes, empty and sync layouts, dialogs and starting other screens. The four
 * other nested interfaces each expose setters and show or hide calls for one kind of displayed
 * content. They take plain strings, counts and flags, so the caller decides every value and the
 * implementer only displays it.
 */
package com.symetix.projectmanagement.main.list_activity;

import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;

public interface ListActivityInterface {


    /**
     * notifyAdapter is overloaded with and without a position, and notifyAdapterPedar takes a
     * boxed Integer position plus a child index.
     */
    interface MainView {
        void notifyAdapter(int pos);

        void setImageThreeDot();

        void setImageHamberger();

        /**
         * Twelve select and unselect calls form six pairs, covering Active and Inactive crossed
         * with All, Farda and Emrooz.
         */
        void setSelectActiveAll();

        void setUnselectActiveAll();

        void setSelectActiveFarda();

        void setUnSelectActiveFarda();

        void setSelectActiveEmrooz();

        void setUnselectActiveEmrooz();

        void setSelectInactiveAll();

        void setUnselectInactiveAll();

        void setSelectInactiveFarda();

        void setUnSelectInactiveFarda();

        void setSelectInactiveEmrooz();

        void setUnselectInactiveEmrooz();

        void showMessageError(String message);

        void showMessageErrorNoTitle();

        void startSearchActivity();

        /**
         * Both take the chosen ids as a primitive long array.
         */
        void startSelectOneActivity(long[] ids);

        void startTimingActivity(long[] ids);

        void startActivityConvertToActivity();

        void showViewEmptyActivity();

        void showViewEmptyMarhale();

        void hideViewEmpty();

        void startTaskDetail(Long id);

        void startSideMenu();

        void restartApp();

        void showLayoutSearchMenu();

        void hideLayoutSearchMenu();

        void notifyAdapter();

        void showLayoutSync();

        void hideLayoutSync();

        void notifyAdapterPedar(Integer pos, int child);

        void showLayoutEnseraf();

        void hideLayoutEnseraf();

        void showCalculatingLayout();

        void hideVIewCalculating();

        void hideKeyboard();

        void showMessageSuccess(String title);

        void showDialogSendToServer();

        void dismissDialogSendToServer();

        void showCodeError(OnErrorCodeEnum errorCode);

        /**
         * Six booleans in fixed order: start, end, percent, add, copy and convert.
         */
        void startMenuThreeDot(boolean hasStart, boolean hasEnd, boolean hasPercent, boolean hasAdd, boolean hasCopy, boolean hasConvert);

        void showErrorNoSelectItem();

    }


    /**
     * Carries a title, an image count that can be hidden, and two ints passed to setChandAzChand.
     */
    interface PerderView {
        void setTitle(String title);

        void setTedadImage(int size);

        void setChandAzChand(int id, int level);

        void hideTextTedadImage();
    }


    /**
     * State calls come in colour variants; showRedState, showBlueState and showLabelGray take a
     * gap value, while showGreenState and showGrayState take none.
     */
    interface JoziatView {
        void setTitle(String title);

        void setTarikhPayan(String s);

        void setValueStep(int complete, int all);

        void setValueImage(int s);

        void setParentName(String s);

        void showParentName();

        void hideParentName();

        void hideViewImage();

        void hideViewStep();

        /**
         * Overloaded: one form takes an int and the other takes nothing.
         */
        void showLableRed(int s);

        void showLableRed();

        void setPercent(int s);

        void showRedState(int gap);

        void showGrayState();

        void showViewImage();

        void showViewStep();

        void showBlueState(int gap);

        void showGreenState();

        void setChecked(boolean actionType);

        void showCheckBox();

        void hideCheckBox();

        void showLabelBlue(String user);

        void showLabelGreen(String user);

        void showLabelGray(int gap);

    }

    /**
     * Besides title and parent name, exposes the check box, sending and resend icons, an error
     * hint layout and a status layout, each with show and hide calls.
     */
    interface SaadehView {
        void setTitle(String title);

        void setTakhir(int size);

        void setNameParent(String s);

        void showParentName();

        void hideParentName();

        void hideCheckBox();

        void showCheckBox();

        /**
         * Receives the selection state to show in the check box.
         */
        void setValueCheckBox(boolean selectedPendingItem);

        void showIcSending();

        void showIcReSend();

        void hideIcSendingResend();

        void showLayoutHintError();

        void hideLayoutHintError();

        void showLayoutVaziat();

        void hideLayoutVaziat();
    }


    /**
     * Only sets a title and raises the keyboard.
     */
    interface AddTypingView {
        void setTitle(String s);

        void KeyboardUp();
    }
}
