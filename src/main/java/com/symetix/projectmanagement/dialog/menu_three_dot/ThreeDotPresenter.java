/*
 * Keeps six enabled flags fixed at construction and maps menu taps to view callbacks. Every click
 * handler calls the matching view action first and dismissDialog second, so the host is told
 * before the sheet closes. applyVisibility only ever hides rows, so entries with a true flag keep
 * whatever visibility the layout gives them.
 */
package com.symetix.projectmanagement.dialog.menu_three_dot;

public class ThreeDotPresenter {

    private ThreeDotInterface.MainView view;
    private boolean showEnabled;
    private boolean createGroupEnabled;
    private boolean removeGroupEnabled;
    private boolean timingEnabled;
    private boolean deleteEnabled;
    private boolean convertEnabled;

    /**
     * Flag order matters and must match ThreeDotDialog's constructor. For example, (true, false,
     * false, true, true, false) leaves show, timing and delete visible and hides create group,
     * remove group and convert.
     */
    ThreeDotPresenter(ThreeDotInterface.MainView view, boolean showEnabled, boolean createGroupEnabled,
                             boolean removeGroupEnabled, boolean timingEnabled, boolean deleteEnabled,
                             boolean convertEnabled) {
        this.view = view;
        this.showEnabled = showEnabled;
        this.createGroupEnabled = createGroupEnabled;
        this.removeGroupEnabled = removeGroupEnabled;
        this.timingEnabled = timingEnabled;
        this.deleteEnabled = deleteEnabled;
        this.convertEnabled = convertEnabled;
    }

    void onShowClicked(){
        view.onShow();
        view.dismissDialog();
    }

    void onCreateGroupClicked(){
        view.onCreateGroup();
        view.dismissDialog();
    }

    void onRemoveGroupClicked() {
        view.onRemoveGroup();
        view.dismissDialog();
    }

    void onTimingClicked(){
        view.onTiming();
        view.dismissDialog();
    }

    void onDeleteClicked() {
        view.onDelete();
        view.dismissDialog();
    }

    void onConvertClicked() {
        view.onConvertToActivity();
        view.dismissDialog();
    }

    // Hides every menu entry whose flag is off.
    public void applyVisibility() {
        // Each check is independent, so any mix of flags works, including all false, which hides
        // all six rows.
        if (!showEnabled) {
            view.hideLayoutShow();
        }
        if (!createGroupEnabled) {
            view.hideLayoutCreateGroup();
        }
        if (!removeGroupEnabled) {
            view.hideLayoutRemoveGroup();
        }
        if (!timingEnabled) {
            view.hideLayoutTiming();
        }
        if (!deleteEnabled) {
            view.hideLayoutDelete();
        }
        if (!convertEnabled) {
            view.hideLayoutConvertToActivity();
        }
    }
}
