/*
 * Runs the app's main screen: a right-side drawer, a four-tab bottom bar and a fragment container.
 * MainPresenter decides what every click does. Each click listener only forwards to the presenter,
 * and the presenter answers through the MainView methods here, which swap fragments, tint tab
 * icons, toggle drawer panels or start other activities. onCreate must bind views, load colours
 * and drawables and build the project adapter before presenter.initialize(), because initialize at
 * once replaces the fragment, tints icons and notifies the adapter. The drawer holds two
 * alternative panels, the normal menu and the project list, and the presenter keeps one of them
 * visible.
 */
package com.symetix.projectmanagement.main.main;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import resids.AnimRes;
import resids.ColorRes;
import resids.DrawableRes;
import resids.IdRes;
import resids.LayoutRes;
import app.resids.StringRes;

import com.symetix.projectmanagement.ajza_sakht.list.AjzaSakht1Activity;
import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.bazkhord.bazkhord_mvp.BazkhrdActivity;
import com.symetix.projectmanagement.ertebat_ba_ma.ErtebatBaMaActivity;
import com.symetix.projectmanagement.main.list_activity.ListActivityFragment;
import com.symetix.projectmanagement.main.report.ReportFragment;
import com.symetix.projectmanagement.main.setting.SettingFragment;
import com.symetix.projectmanagement.main.trello.TrelloMainFragment;
import com.symetix.projectmanagement.marahel_sakht.MarahelSakhtActivity;
import com.symetix.projectmanagement.mokhatab.list.MokhatabinActivity;
import com.symetix.projectmanagement.project.list_project.ProjectActivity;

import ir.valvatec.dcfontview.DCTextView;

import com.symetix.projectmanagement.utils.ToastUtils;

import ui.ImagePickerActivity;

import com.symetix.projectmanagement.utils.ActivityUtils;

public class MainActivity extends
        ImagePickerActivity implements MainInterface.MainView {
    /**
     * The drawer is opened and checked on the right edge (Gravity.RIGHT). Its close event is what
     * runs any menu action the presenter has queued.
     */
    private DrawerLayout drawerLayout;

    private LinearLayout contactsMenu;
    private LinearLayout structureMenu;
    private LinearLayout phasesMenu;
    private LinearLayout helpMenu;
    private LinearLayout bazkhordMenu;
    private LinearLayout communicationMenu;
    private LinearLayout exitMenu;

    private DCTextView userNameText;
    private DCTextView currentProjectText;
    private ImageButton arrowButton;
    private RelativeLayout projectSwitcher;
    /**
     * normalSideMenu and listProjectSideMenu share the same drawer and are shown one at a time;
     * the presenter flips both together in toggleProjectList.
     */
    private LinearLayout normalSideMenu;
    /**
     * Bound from IdRes.projectLayout; a click on it queues the project-management page, which
     * opens once the drawer has closed.
     */
    private LinearLayout projectMenu;
    private View bottomNavigation;
    private RelativeLayout listProjectSideMenu;
    private RecyclerView projectRecyclerView;

    private RelativeLayout listActivityButton;
    private RelativeLayout trelloButton;
    private RelativeLayout reportButton;
    private RelativeLayout settingButton;

    private ImageView listActivityIcon;
    private ImageView trelloIcon;
    private ImageView reportIcon;
    private ImageView settingIcon;

    private FrameLayout fragmentContainer;

    private MainPresenter presenter;
    private ProjectAdapter adapter;

    /**
     * Resolved once in loadResources. Every tab icon is tinted with one of these two colours using
     * SRC_IN, so the icon keeps its shape but takes the colour fully.
     */
    private int activeColor;
    private int inactiveColor;
    /**
     * Swapped into arrowButton to show the drawer panel: the top arrow while the project list is
     * open, the bottom arrow while the normal menu is shown.
     */
    private Drawable arrowTopIcon;
    private Drawable arrowBottomIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityMain);
        ActivityUtils.setupWindow(this);

        // The presenter keeps this activity as its MainView. It is created before setListeners so
        // that the adapter built there gets the same presenter instance.
        presenter = new MainPresenter(this);

        // These three steps must come before initialize(): it tints icons (needs loadResources),
        // calls notifyChangeAdapterProject (needs the adapter made in setListeners) and uses the
        // bound views.
        bindViews();
        loadResources();
        setListeners();
        presenter.initialize();
    }

    @Override
    public void startAjzaSakhtActivity() {
        Intent intent = new Intent(this, AjzaSakht1Activity.class);
        // Starts the structure-parts list with extra type_call_ajza_sakhat1 set to 0; the started
        // activity reads this value.
        intent.putExtra("type_call_ajza_sakhat1"
                , 0);
        startActivity(intent);
    }

    @Override
    public void startTrelloFragment() {
        TrelloMainFragment mFragment = new TrelloMainFragment();
        // replace() removes whatever fragment is in the container, so only one tab's fragment
        // exists at a time. The transaction is never added to the back stack, so Back is handled
        // by the presenter and does not pop fragments.
        getSupportFragmentManager().beginTransaction().
                setCustomAnimations(AnimRes.fragmentEnter,
                        AnimRes.fragmentExit).replace(fragmentContainer.getId(),
                mFragment).commit();
    }

    @Override
    public void startListActivityFragment() {

        ListActivityFragment mFragment = new ListActivityFragment();
        // Uses the same replace pattern as the other tabs. This is also the first screen
        // initialize shows, since currentScreen starts as LIST_ACTIVITY.
        getSupportFragmentManager().beginTransaction().
                setCustomAnimations(AnimRes.fragmentEnter,
                        AnimRes.fragmentExit).replace(fragmentContainer.getId(),
                mFragment).commit();
    }

    @Override
    public void startMarahelSakhtActivity() {
        Intent intent = new Intent(this, MarahelSakhtActivity.class);
        startActivity(intent);
    }

    @Override
    public void hideListProjectSideMenu() {
        listProjectSideMenu.setVisibility(View.GONE);
    }

    @Override
    public void startProjectActivity() {
        // The callback is registered on ProjectActivity before that activity starts. When it
        // fires, the presenter reloads the project list and the header.
        ProjectActivity.setFinishListener(() -> {
            getPresenter().reloadProjects();
        });

        Intent intent = new Intent(this, ProjectActivity.class);
        // Opens the project activity with mode_key set to 0.
        intent.putExtra("mode_key"
                , 0);
        startActivity(intent);
    }

    /**
     * Looks up every view once. Later methods use these fields without null checks, so the layout
     * must contain each id.
     */
    private void bindViews() {
        fragmentContainer = findViewById(IdRes.fragmentContainer);
        bottomNavigation = findViewById(IdRes.bottomNavigation);
        listActivityButton = findViewById(IdRes.listActivityButton);
        trelloButton = findViewById(IdRes.trelloButton);
        reportButton = findViewById(IdRes.reportButton);
        settingButton = findViewById(IdRes.settingButton);

        listActivityIcon = findViewById(IdRes.listActivityIcon);
        trelloIcon = findViewById(IdRes.trelloIcon);
        reportIcon = findViewById(IdRes.reportIcon);
        settingIcon = findViewById(IdRes.settingIcon);

        userNameText = findViewById(IdRes.userNameText);
        currentProjectText = findViewById(IdRes.currentProjectText);
        arrowButton = findViewById(IdRes.arrowButton);
        projectSwitcher = findViewById(IdRes.projectSwitcher);

        normalSideMenu = findViewById(IdRes.normalSideMenu);
        drawerLayout = findViewById(IdRes.drawerLayout);
        contactsMenu = findViewById(IdRes.contactsMenu);
        structureMenu = findViewById(IdRes.structureMenu);
        phasesMenu = findViewById(IdRes.phasesMenu);
        helpMenu = findViewById(IdRes.helpMenu);
        bazkhordMenu = findViewById(IdRes.bazkhordMenu);
        communicationMenu = findViewById(IdRes.communicationMenu);
        exitMenu = findViewById(IdRes.exitMenu);

        listProjectSideMenu = findViewById(IdRes.listProjectSideMenu);
        projectRecyclerView = findViewById(IdRes.projectRecyclerView);
        projectMenu = findViewById(IdRes.projectLayout);
    }

    /**
     * Opens the drawer on the same right edge that onBackPressed checks.
     */
    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.RIGHT);
    }
    private void setListeners() {

        // Bottom tabs. The presenter ignores a tap on the tab that is already current, so its
        // fragment is not created again.
        listActivityButton.setOnClickListener(view -> getPresenter().showListActivity());
        trelloButton.setOnClickListener(view -> getPresenter().showTrello());
        reportButton.setOnClickListener(view -> getPresenter().showReport());
        settingButton.setOnClickListener(view -> getPresenter().showSetting());

        projectSwitcher.setOnClickListener(view -> getPresenter().toggleProjectList());
        // Drawer entries do not navigate at once. Each records a pending action and closes the
        // drawer, and the navigation happens later in onDrawerClosed.
        contactsMenu.setOnClickListener(view -> getPresenter().requestContacts());
        structureMenu.setOnClickListener(view -> getPresenter().requestStructure());
        phasesMenu.setOnClickListener(view -> getPresenter().requestPhases());
        helpMenu.setOnClickListener(view -> getPresenter().requestHelp());
        bazkhordMenu.setOnClickListener(view -> getPresenter().requestBazkhord());
        communicationMenu.setOnClickListener(view -> getPresenter().requestCommunication());
        exitMenu.setOnClickListener(view -> getPresenter().requestExit());

        projectMenu.setOnClickListener(view -> getPresenter().requestProjectPage());

        projectRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter reads the item count and row data straight from the presenter, so it must
        // share this presenter instance.
        adapter = new ProjectAdapter(this, getPresenter());
        projectRecyclerView.setAdapter(adapter);

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // The queued drawer action runs only here, after the drawer has fully closed; the
                // presenter also switches an open project list back to the normal menu.
                getPresenter().onDrawerClosed();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    private MainPresenter getPresenter() {
        return presenter;
    }

    private void loadResources() {
        activeColor = ContextCompat.getColor(this, ColorRes.activeTab);
        inactiveColor = ContextCompat.getColor(this, ColorRes.inactiveTab);

        arrowTopIcon = ContextCompat.getDrawable(this, DrawableRes.arrowTop);
        arrowBottomIcon = ContextCompat.getDrawable(this, DrawableRes.arrowBottom);
    }

    @Override
    public void setNameUser(String name) {
        userNameText.setText(name);
    }

    @Override
    public void setNameCurrentProject(String name) {
        currentProjectText.setText(name);
    }

    @Override
    public void showNormalSideMenu() {
        normalSideMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void setArrowTop() {
        arrowButton.setImageDrawable(arrowTopIcon);
    }

    /**
     * Redraws every project row after the presenter reloads and reorders its list. The adapter
     * holds no copy of the data.
     */
    @Override
    public void notifyChangeAdapterProject() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showListProjectSideMenu() {
        listProjectSideMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void startHelp(String url) {
        ToastUtils.showToast(this
                , getString(StringRes.helpText)
                , Toast.LENGTH_SHORT
                , ToastUtils.TYPE_INFO
        );
    }

    @Override
    public void startBazkhordActivity() {
        startActivity(new Intent(this, BazkhrdActivity.class));
    }

    @Override
    public void startErtebatBaMAActivity() {
        startActivity(new Intent(this, ErtebatBaMaActivity.class));
    }

    @Override
    public void exitAPP() {
        MyApplication.exitApp(this);
        MyApplication.setAppRunning(false);
    }

    @Override
    public void startAshkhasActivity() {
        Intent intent = new Intent(this, MokhatabinActivity.class);
        intent.putExtra("type_mokhatabin_key"
                , 0);
        startActivity(intent);
    }

    @Override
    public void hideNormalSideMenu() {
        normalSideMenu.setVisibility(View.GONE);
    }

    @Override
    public void setArrowBottom() {
        arrowButton.setImageDrawable(arrowBottomIcon);
    }

    /**
     * Each active/inactive method only changes the tint of one icon. showCurrentScreen calls one
     * active and three inactive methods together.
     */
    @Override
    public void activeListActivity() {
        listActivityIcon.setColorFilter(activeColor, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void activeReport() {
        reportIcon.setColorFilter(activeColor, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void activeSetting() {
        settingIcon.setColorFilter(activeColor, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void activeTrello() {
        trelloIcon.setColorFilter(activeColor, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void closeDrawers() {
        // Closing the drawer leads to onDrawerClosed, which is how queued side-menu actions get
        // run.
        drawerLayout.closeDrawers();
    }

    @Override
    public void inactiveListActivity() {
        listActivityIcon.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void inactiveReport() {
        reportIcon.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void inactiveSetting() {
        settingIcon.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void inactiveTrello() {
        trelloIcon.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void restartAPP() {
        MyApplication.restartToStartPage();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showWarningBack() {
        ToastUtils.showToast(this
                , getString(StringRes.warningBack)
                , Toast.LENGTH_SHORT
                , ToastUtils.TYPE_WARNING);
    }

    /**
     * super is not called, so the system never finishes the activity by itself. The presenter
     * chooses between closing the drawer, going back to the list tab, or the double-press exit.
     */
    @Override
    public void onBackPressed() {
        presenter.onBackPressed(drawerLayout.isDrawerOpen(Gravity.RIGHT));
    }

    @Override
    public void startReportFragment() {
        ReportFragment mFragment = new ReportFragment();
        getSupportFragmentManager().beginTransaction().
                setCustomAnimations(AnimRes.fragmentEnter,
                        AnimRes.fragmentExit).replace(fragmentContainer.getId(),
                mFragment).commit();
    }

    @Override
    public void startSettingFragment() {
        SettingFragment mFragment = new SettingFragment();
        getSupportFragmentManager().beginTransaction().
                setCustomAnimations(AnimRes.fragmentEnter,
                        AnimRes.fragmentExit).replace(fragmentContainer.getId(),
                mFragment).commit();
    }

    @Override
    public void showLayoutMenuNavigationBottom() {
        bottomNavigation.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLayoutMenuNavigationBottom() {
        bottomNavigation.setVisibility(View.GONE);
    }

    public void upKeyboard() {
        // Hides the bottom bar through the presenter instead of directly, so every visibility
        // change goes from the presenter to the view.
        getPresenter().hideBottomNavigation();
    }

    public void refreshUserInfo() {
        // Reads the user's name from the session again and the current project name from the
        // presenter's list, then updates the header.
        getPresenter().refreshUserInfo();
    }

    public void showBottomNavigation() {
        getPresenter().showBottomNavigation();
    }
}
