/*
 * Drives a three-dot menu dialog from six flags fixed at construction. start() hides every option
 * whose flag is false and leaves the others as they are. Each click method first fires the
 * matching callback on the view, then dismisses the dialog.
 */
package com.symetix.projectmanagement.dialog.menu_three_dot;

public class TrheeDotPresenter {
    private boolean isValidShowDetail;
    private boolean isValidShowCreateGroup;
    private boolean isValidShowRemoveGroup;
    private boolean isValidTiming;
    private boolean isValidShowDelete;
    private boolean isvalidShowConvertToActivity;

    private ThreeDotInterface.MainView mainView;

    /**
     * The flags must be passed in this order: detail, create group, remove group, timing, delete,
     * convert to activity. A wrong order hides the wrong options.
     */
    TrheeDotPresenter(ThreeDotInterface.MainView mainView,
                      boolean isValidShowDetail, boolean isValidShowCreateGroup,
                      boolean isValidShowRemoveGroup, boolean isValidTiming,
                      boolean isValidShowDelete, boolean isvalidShowConvertToActivity) {
        this.mainView = mainView;

        this.isValidShowDetail = isValidShowDetail;
        this.isValidShowCreateGroup = isValidShowCreateGroup;
        this.isValidShowRemoveGroup = isValidShowRemoveGroup;
        this.isValidTiming = isValidTiming;
        this.isValidShowDelete = isValidShowDelete;
        this.isvalidShowConvertToActivity = isvalidShowConvertToActivity;
    }

    /**
     * Each check stands alone, so any mix of options can be hidden. A flag set to true causes no
     * call at all.
     */
    public void start() {
        if (!isValidShowDetail) {
            mainView.hideLayoutShow();
        }
        if (!isValidShowCreateGroup) {
            mainView.hideLayoutCreateGroup();
        }
        if (!isValidShowRemoveGroup) {
            mainView.hideLayoutRemoveGroup();
        }

        if (!isValidTiming) {
            mainView.hideLayoutTiming();
        }
        if (!isValidShowDelete) {
            mainView.hideLayoutDelete();
        }
        if (!isvalidShowConvertToActivity) {
            mainView.hideLayoutConvertToActivity();
        }
    }

    /**
     * The callback runs before the dismissal, and the other click methods keep the same order.
     */
    void clickCreateGroup() {
        mainView.onCreateGroup();
        mainView.dismissDialog();
    }

    void clickRemoveGroup() {
        mainView.onRemoveGroup();
        mainView.dismissDialog();
    }

    void clickShow() {
        mainView.onShow();
        mainView.dismissDialog();
    }

    void clickTiming() {
        mainView.onTiming();
        mainView.dismissDialog();
    }

    void clickDelete() {
        mainView.onDelete();
        mainView.dismissDialog();
    }

    void clickConvertToNotActivity() {
        // This method forwards to the view's onConvertToActivity callback.
        mainView.onConvertToActivity();
        mainView.dismissDialog();
    }
}
