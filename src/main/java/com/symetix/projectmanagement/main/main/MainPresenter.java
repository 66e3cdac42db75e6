/*
 * Holds the main screen's state and decides every action the activity carries out. That state is
 * the current bottom tab, the shown drawer panel, the drawer action waiting to run and the recent
 * Back presses. It loads the user's active projects with the current one moved to index 0, and the
 * project adapter reads its rows from that list by position. Drawer entries only set pendingCall
 * and close the drawer; onDrawerClosed later carries out the action and clears it. initialize must
 * run first, once the view can take callbacks.
 */
package com.symetix.projectmanagement.main.main;

import android.os.CountDownTimer;

import com.symetix.projectmanagement.base.MyApplication;

import java.util.List;

import app.data.ProjectUser;
import app.data.TokenModel;

import com.symetix.projectmanagement.main.main.TyprSideMenuEnum;
import com.symetix.projectmanagement.main.main.TypeViewHolderEnum;
import com.symetix.projectmanagement.main.main.TypeBottomMenuEnum;
import com.symetix.projectmanagement.main.main.ModeSideMenuEnum;

import app.project.ProjectUserHelper;
import app.project.UserSession;

class MainPresenter {

    private MainInterface.MainView view;
    /**
     * Set by the adapter just before each bindProjectItem call, so it points at the row being
     * bound.
     */
    private MainInterface.ItemView projectItemView;

    /**
     * The action chosen in the drawer, run by onDrawerClosed. NOT_CALL means nothing is waiting.
     */
    private TyprSideMenuEnum pendingCall = TyprSideMenuEnum.NOT_CALL;
    private TypeBottomMenuEnum currentScreen = TypeBottomMenuEnum.LIST_ACTIVITY;
    private ModeSideMenuEnum sideMenuState = ModeSideMenuEnum.NORMAL_MENU;

    private List<ProjectUser> projects;
    /**
     * 0 means there was no recent Back on the list tab. 1 means one came within the last 2000 ms,
     * so the next Back finishes the activity.
     */
    private int backPressCount = 0;

    MainPresenter(MainInterface.MainView view) {
        this.view = view;
    }

    private void updateHeader() {

        // Exceptions are caught and printed. If the project list is empty, projects.get(0) throws
        // after the user name is already set, and the project name keeps its old text.
        try {
            TokenModel data = UserSession.getCurrentUserData();

            view.setNameUser(UserSession.getUserDisplayName(data));
            view.setNameCurrentProject(projects.get(0).getProjectName());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadProjects() {
        MyApplication.getDatabase().clear();

        // The list is replaced as a whole. Position 0 must be the current project, because
        // bindProjectItem highlights it and selectProject ignores taps on it.
        projects = ProjectUserHelper.getActiveProjectUsers(UserSession.getCurrentUserId());

        // move the current project to the top of the list
        for (int i = 0; i < projects.size(); i++) {
            ProjectUser projectUser = projects.get(i);
            if (projectUser.getServerId().equals(UserSession.getCurrentServerId())) {
                // Removing the item and inserting it at 0 keeps the others in their order; for
                // example [A,B,C] with C current becomes [C,A,B]. The loop breaks at once because
                // the indices have shifted.
                projects.remove(i);
                projects.add(0, projectUser);
                break;
            }
        }

        view.notifyChangeAdapterProject();
    }

    /**
     * Each case starts that tab's fragment and tints exactly one icon active and the other three
     * inactive.
     */
    private void showCurrentScreen() {
        switch (currentScreen) {
            case LIST_ACTIVITY:
                view.startListActivityFragment();
                view.activeListActivity();
                view.inactiveTrello();
                view.inactiveReport();
                view.inactiveSetting();
                break;

            case TRELLO:
                view.startTrelloFragment();
                view.inactiveListActivity();
                view.activeTrello();
                view.inactiveReport();
                view.inactiveSetting();
                break;

            case REPORT:
                view.startReportFragment();
                view.inactiveListActivity();
                view.inactiveTrello();
                view.activeReport();
                view.inactiveSetting();
                break;

            case SETTING:
                view.startSettingFragment();
                view.inactiveListActivity();
                view.inactiveTrello();
                view.inactiveReport();
                view.activeSetting();
                break;
        }
    }

    /**
     * Order matters here: updateHeader reads projects.get(0), so loadProjects must run first. The
     * side menu is reset to the normal panel to match the starting value of sideMenuState,
     * NORMAL_MENU.
     */
    void initialize() {
        showCurrentScreen();
        loadProjects();
        updateHeader();

        view.showNormalSideMenu();
        view.hideListProjectSideMenu();
    }

    /**
     * Reloads and reorders the list and refreshes the header, but leaves the current tab as it is.
     */
    void reloadProjects() {
        loadProjects();
        updateHeader();
    }

    private void startBackPressTimer() {
        // A one-shot timer whose interval equals its 2000 ms length, so onTick does nothing. On
        // finish, backPressCount returns to 0, which closes the double-press window.
        CountDownTimer countDownTimer = new CountDownTimer(
                2000L
                , 2000L) {

            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                backPressCount = 0;
            }
        };
        countDownTimer.start();
    }

    void refreshUserInfo() {
        updateHeader();
    }

    /**
     * Switches between the two drawer panels and sets the arrow to match: the top arrow means the
     * project list is open.
     */
    void toggleProjectList() {
        if (sideMenuState == ModeSideMenuEnum.LIST_PROJECT) {
            sideMenuState = ModeSideMenuEnum.NORMAL_MENU;
            view.showNormalSideMenu();
            view.hideListProjectSideMenu();
            view.setArrowBottom();
        } else {
            sideMenuState = ModeSideMenuEnum.LIST_PROJECT;
            view.hideNormalSideMenu();
            view.showListProjectSideMenu();
            view.setArrowTop();
        }
    }

    void requestBazkhord() {
        // Each request method stores what to open and closes the drawer. A second request made
        // before the drawer closes overwrites the first.
        pendingCall = TyprSideMenuEnum.CALL_BAZKHORD;
        view.closeDrawers();
    }

    void requestHelp() {
        pendingCall = TyprSideMenuEnum.CALL_HELP;
        view.closeDrawers();
    }

    void requestStructure() {
        pendingCall = TyprSideMenuEnum.CALL_AJZA_SAKHT;
        view.closeDrawers();
    }

    void requestContacts() {
        pendingCall = TyprSideMenuEnum.CALL_ASHKHAS;
        view.closeDrawers();
    }

    void requestCommunication() {
        pendingCall = TyprSideMenuEnum.CALL_ERTEBAT_BA_MA;
        view.closeDrawers();
    }

    void requestExit() {
        pendingCall = TyprSideMenuEnum.CALL_EXIT;
        view.closeDrawers();
    }

    void showListActivity() {
        // Does nothing when this tab is already current, so the fragment is not replaced again.
        if (currentScreen != TypeBottomMenuEnum.LIST_ACTIVITY) {
            currentScreen = TypeBottomMenuEnum.LIST_ACTIVITY;
            showCurrentScreen();
        }
    }

    void requestPhases() {
        pendingCall = TyprSideMenuEnum.CALL_MARAHEL_SAKHT;
        view.closeDrawers();
    }

    void showReport() {
        if (currentScreen != TypeBottomMenuEnum.REPORT) {
            currentScreen = TypeBottomMenuEnum.REPORT;
            showCurrentScreen();
        }
    }

    void showSetting() {
        if (currentScreen != TypeBottomMenuEnum.SETTING) {
            currentScreen = TypeBottomMenuEnum.SETTING;
            showCurrentScreen();
        }
    }

    void requestProjectPage() {
        pendingCall = TyprSideMenuEnum.CALL_MODIRIATE_Poroject;
        view.closeDrawers();
    }

    void onBackPressed(boolean drawerRightOpen) {
        // Example with the drawer closed on the list tab: the first Back shows the warning, sets
        // the count to 1 and starts the timer. A second Back within 2000 ms finishes the activity;
        // after that time the count is 0 again and the warning repeats. On any other tab, Back
        // switches to the list tab.
        if (drawerRightOpen) {
            view.closeDrawers();
        } else if (currentScreen != TypeBottomMenuEnum.LIST_ACTIVITY) {
            showListActivity();
        } else { // current screen is the activity list
            if (backPressCount == 1) {
                view.finishActivity();
            } else if (backPressCount == 0){
                view.showWarningBack();
                backPressCount = 1;
                startBackPressTimer();
            }
        }
    }

    void selectProject(int position) {
        // Any other position becomes the current project in the session, and the app restarts once
        // the drawer has closed.
        if (position != 0) { // is not current project
            UserSession.setCurrentProjectId(projects.get(position));
            pendingCall = TyprSideMenuEnum.CALL_CHANGE_PROJECT;
            view.closeDrawers();
        }
    }

    void showTrello() {
        if (currentScreen != TypeBottomMenuEnum.TRELLO) {
            currentScreen = TypeBottomMenuEnum.TRELLO;
            showCurrentScreen();
        }
    }

    public int getProjectCount() {
        // projects stays null until loadProjects runs, so this count relies on initialize having
        // run before the list is laid out.
        return projects.size();
    }

    public int getItemViewType() {
        // Every row uses the same view type.
        return TypeViewHolderEnum.ITEM.getValue();
    }

    void showBottomNavigation() {
        view.showLayoutMenuNavigationBottom();
    }

    void hideBottomNavigation() {
        view.hideLayoutMenuNavigationBottom();
    }

    public void bindProjectItem(int position) {
        // setItemView must have been called for this row's holder first.
        ProjectUser project = projects.get(position);
        projectItemView.setNameProject(project.getProjectName());

        if (position == 0) {
            projectItemView.setBackgroundCurrentProject();
        } else {
            projectItemView.setBackgroundNormalProject();
        }

        // The icon index is the server id modulo 4; for example, id 10 gives 10 % 4 = 2, the third
        // of the adapter's four icons.
        projectItemView.setBackgroundIcon((int) project.getServerId().longValue() % 4);
    }

    public void setItemView(MainInterface.ItemView itemView) {
        this.projectItemView = itemView;
    }

    void onDrawerClosed() {
        // A drawer left on the project list is switched back to the normal menu, so the drawer
        // shows the normal menu when it is next opened.
        if(sideMenuState == ModeSideMenuEnum.LIST_PROJECT) {
            toggleProjectList();
        }

        switch (pendingCall) {
            case CALL_BAZKHORD:
                view.startBazkhordActivity();
                pendingCall = TyprSideMenuEnum.NOT_CALL;
                break;

            case CALL_HELP:
                view.startHelp("");
                pendingCall = TyprSideMenuEnum.NOT_CALL;
                break;

            case CALL_AJZA_SAKHT:
                view.startAjzaSakhtActivity();
                pendingCall = TyprSideMenuEnum.NOT_CALL;
                break;

            case CALL_ASHKHAS:
                view.startAshkhasActivity();
                pendingCall = TyprSideMenuEnum.NOT_CALL;
                break;

            case CALL_ERTEBAT_BA_MA:
                view.startErtebatBaMAActivity();
                pendingCall = TyprSideMenuEnum.NOT_CALL;
                break;

            case CALL_MARAHEL_SAKHT:
                view.startMarahelSakhtActivity();
                pendingCall = TyprSideMenuEnum.NOT_CALL;
                break;
            case CALL_MODIRIATE_Poroject:
                view.startProjectActivity();
                pendingCall = TyprSideMenuEnum.NOT_CALL;
                break;

            case CALL_EXIT:
                view.exitAPP();
                break;

            case CALL_CHANGE_PROJECT:
                // Restarts the app, then falls through to default, which clears pendingCall.
                view.restartAPP();
            default:
                pendingCall = TyprSideMenuEnum.NOT_CALL;
                break;
        }
    }
}
