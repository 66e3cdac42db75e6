/*
 * Contracts between the task detail presenter and its screens. One large view interface lets the
 * presenter fill fields, toggle sections, lock inputs and open other screens. Two small views
 * cover single rows of the step list and cells of the image grid. The adapters in this package
 * pass a new row view to the presenter on each bind, so the presenter talks to whichever row was
 * bound last.
 */
package com.symetix.projectmanagement.task_detail;

import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;

import java.util.List;

import app.data.AssignmentRecord;
import app.data.ScheduleRecord;

public interface TaskDetailInterface {
    /**
     * Every method returns void, so the view reports nothing back through this interface.
     */
    interface MainView {

        /**
         * Setters that write presenter-computed values into fields. setWeightStepDone takes a done
         * weight and an overall weight together.
         */
        void setSumHazineha(long sumHazineha);
        void setWeightStepDone(int weightStepDone, int weightStepAll);
        void setTarikhShoro(String tarikhShoro);
        void setTarikhPayan(String tarikhPayan);
        void setTextDarsadPishraft(int darsadPishraft);
        void setTextModeZaman(int modatZaman);
        void setTitle(String title);
        void setValueMilestone(boolean checked);
        void setTextNameParent(String name);
        void setNameContact(String name);
        void setIconNextContact();
        void setIconClearContact();
        void setTedadHazineha(int size);
        void setTedadFaaliatPishNiaz(int size);
        void setEmptyFaaliatPishNiaz();
        void setSharh(String sharh);
        void setImageClearTarikhPayan();
        void setImageClearTarikhShoro();
        void setImageCalenderTarikhShoro();
        void setImageCalenderTarikhPayan();
        void setTitleTarikhShoroPishbini();
        void setTitleTarikhPayanPishbini();
        void setTitleTarikhShoroVaghaii();
        void setTitleTarikhPayanVaghaii();
        void setActualButtonStart();
        void setActualButtonEnd();

        /**
         * The hide/show methods below mostly come in matching pairs that change whole sections.
         */
        void hideFloatingAddOtherMenu();

        void showFloatingAddOtherMenu();

        void hideToolbarNormal();

        void showToolbarNormal();

        void hideToolbarSave();

        void showToolbarSave();

        void hideViewOtherMenu();

        void showViewOtherMenu();

        void hideViewOtherMenuImage();

        void showViewOtherMenuImage();

        void hideViewOtherMenuStep();

        void showViewOtherMenuStep();

        void hideViewOtherMenuSharh();

        void showViewOtherMenuSharh();

        void hideViewOtherMenuContact();

        void showViewOtherMenuContact();

        void hideActualButton();

        void hideLayoutGroupAndActualButton();

        void showLayoutGroupAndActualButton();

        void hideLayoutGroup();

        void showLayoutGroup();

        void hideLayoutSumHazineha();

        void showLayoutSumHazineha();

        void hideLayoutHazineha();

        void showLayoutHazineha();

        void hideListStep();

        void showListStep();

        void hideLayoutListImage();

        void showLayoutListImage();

        void hideLayoutSharh();

        void showLayoutSharh();

        void hideLayoutImage();

        void showLayoutImage();

        void hideLayoutContact();

        void showLayoutContact();

        void hideLayoutMilestone();

        void showLayoutMilestone();

        void showErrorMessageNoName();

        void hideViewStep();

        void showViewStep();

        void showIcDownHeaderStep();

        /**
         * Passes the values already checked so the selection screen can start with them.
         */
        void startSelectOneActivity(long[] valueChecked);

        void showSuccessMessage(String msg);

        void showActionBarDialog(int layoutDialog);

        void showDialogSendToServer();

        void dismissDialogSendToServer();

        void dismissDialogSendDataAndImageToServer();

        void showErrorStartInFuture();

        void showErrorEndInFuture();

        void showErrorMessageNotValidTarikh();

        void startDialogConfirmCancel();

        void showErrorMessage(String msg);

        void showViewGozinehaieBishtar();

        void hideViewGozinehaieBishtar();

        void notifyStepList();

        void hideKeyboard();

        /**
         * Enable/disable pairs lock a single input or its minus/plus controls, separately from the
         * hide/show calls that change visibility.
         */
        void enableTextModatZaman();

        void disableTextModatZaman();

        void enableMinesModatZaman();

        void disableMinesModatZaman();

        void enablePlusModatZaman();

        void disablePlusModatZaman();

        void enableTextDarsadPishraft();

        void disableTextDarsadPishraft();

        void enableMinesDarsadPishraft();

        void disableMinesDarsadPishraft();

        void enablePlusDarsadPishraft();

        void disablePlusDarsadPishraft();

        void enableTarikhPayan();

        void disableTarikhPayan();

        /**
         * Passes a layout position and a count through to the image type chooser.
         */
        void startSelectImageType(int layoutPositionItem, int count);

        /**
         * Receives the whole list of send states at once rather than one state per call.
         */
        void updateStateActionBarDialog(List<StateSendDataToServerEnum> stateSendDatasToServerEnums);

        void startSelectContact();

        void showIcUpHeaderStep();

        void keyboardUpSharh();

        void startLink(String link);

        /**
         * Each of the six flags decides whether one entry of the three-dot menu is offered.
         */
        void startMenuThreeDot(boolean showEsterahat, boolean showHazineha, boolean showFile, boolean showMoshaver, boolean showGozareshForush, boolean showKharidEbteda);

        void startHazineha(List<ScheduleRecord> scheduleRecords);

        void finishActivity();

        void startSelectTarikh(String textTarikh);

        /**
         * Takes an array of URLs plus a separate thumbnail URL.
         */
        void startShowFullImage(String[] url, String thumbnailUrl);

        void showHintEntekhabHazineha();

        /**
         * Overloaded by notifyImageList(int position) below, which takes a single position.
         */
        void notifyImageList();

        void showErrorCode(OnErrorCodeEnum onErrorCodeEnum);

        /**
         * taskCode is a boxed Long, so callers may pass null.
         */
        void startFaaliatPishNiaz(List<AssignmentRecord> assignmentRecords, Long taskCode);

        void notifyImageList(int position);

        void onChangeData();

    }

    /**
     * Handle on one step row, which the presenter calls while that row is being bound (see
     * TaskStepAdapter).
     */
    interface ItemStepView {

        void setValueCheckBox(boolean valueCheckBox);
        void setTitle(String title);
        void keyboardUp();

    }

    /**
     * Handle on one image cell. Its three methods switch the cell between a spinner, a loaded
     * image and an error image.
     */
    interface ItemImageView {

        void showLoading();
        void setImageSuccess(String imageUrl);
        void setImageErrorDownload();

    }
}
