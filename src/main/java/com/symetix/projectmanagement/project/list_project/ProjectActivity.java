/*
 * Builds the project list screen. onCreate binds the views, reads the mode, loads projects through
 * ProjectUserHelper, wires the header, search and add button, then filters and builds the adapter.
 * Every filter pass calls setupProjectList, which creates a new adapter of the mode's kind over
 * the filtered list. The shared state is the loaded project list, the mode and the editMode flag;
 * the flag decides whether AddProjectActivity's callback reloads the list or switches project.
 * Server sync runs on a background thread, and its results are posted back to the UI thread.
 */
package com.symetix.projectmanagement.project.list_project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ProjectUser;
import app.project.ProjectUserHelper;
import app.project.UserSession;
import app.resids.Drawables;
import app.resids.Ids;
import app.resids.Layouts;
import app.resids.StringRes;
import com.symetix.projectmanagement.utils.ToastUtils;
import com.symetix.projectmanagement.utils.ActivityUtils;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.file_old_version.OnFinishTaskInterface;
import com.symetix.projectmanagement.login_register.start_page.StartPageActivity;
import com.symetix.projectmanagement.model.server.sync.StateSyncInterface;
import com.symetix.projectmanagement.model.server.sync.sync_base.SyncBase;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.project.add_project.AddProjectActivity;
import com.symetix.projectmanagement.project.add_project.OnFinishAddProject;

import ir.valvatec.dcfontview.DCEditText;
import ir.valvatec.dcfontview.DCTextView;

import java.util.ArrayList;
import java.util.List;

import ui.ImagePickerActivity;

/**
 * Lists the current user's active projects, with a search filter. The "mode_key" intent extra sets
 * the behaviour: 0 gives the editable list, 1 a read-only list whose back press goes to the start
 * page, and 2 opens AddProjectActivity at once, then lists like 1. Modes 1 and 2 also sync with
 * the server on every start.
 */
public class ProjectActivity extends ImagePickerActivity {
    /**
     * Static, so it outlives any single instance. It is set through setFinishListener, and edit
     * and delete completions call it directly, so it must be set before they happen.
     */
    private static OnFinishTaskInterface finishListener;
    private View searchLayout, titleLayout;
    private DCTextView titleText;
    private LinearLayout backButton, searchButton, closeSearchButton, progressLayout;
    private DCEditText searchEditText;
    private FloatingActionButton addButton;
    private RecyclerView projectList;
    private BaseProjectAdapter adapter;
    private List projects;
    /**
     * Read from the "mode_key" extra in readIntentMode. It picks the adapter type, the back
     * behaviour, and whether onStart syncs.
     */
    private int mode = 0;
    /**
     * isSyncing controls the progress layout. editMode tells the AddProjectActivity callback
     * whether the finished screen was an edit.
     */
    private boolean isSyncing = false, editMode = false;

    static void setEditModeFor(ProjectActivity activity, boolean value) {
        activity.editMode = value;
    }

    /**
     * These static helpers pass each call on to instance members, so the anonymous listeners in
     * this class can call them.
     */
    static void refreshFromSync(ProjectActivity activity) {
        activity.refreshUi();
    }

    static void reloadProjects(ProjectActivity activity) {
        activity.loadProjects();
    }

    static void filterAndShow(ProjectActivity activity) {
        activity.filterProjects();
    }

    static void syncInBackground(ProjectActivity activity) {
        activity.syncWithServer();
    }

    static com.symetix.projectmanagement.file_old_version.OnFinishTaskInterface getFinishListener() {
        return finishListener;
    }

    private void initAddButton() {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing edit mode makes the callback treat the result as a new project, which
                // becomes current and triggers a restart.
                setEditModeFor(ProjectActivity.this, false);
                Intent addIntent = new Intent(ProjectActivity.this, AddProjectActivity.class);
                startActivity(addIntent);
            }
        });
    }

    private void setupProjectList(List items) {
        projectList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down (dy > 0) hides the add button and the keyboard, scrolling up
                // shows the button, and a dy of 0 changes nothing.
                if (dy > 0) {
                    ProjectActivity.getAddButton(ProjectActivity.this).hide();
                    try {
                        ActivityUtils.hideKeyboard(ProjectActivity.this);
                    } catch (Exception e) {e.printStackTrace();}
                } else if (dy < 0) ProjectActivity.getAddButton(ProjectActivity.this).show();  // scrolling up → show button
            }
        });
        // Mode 0 gets the editable adapter, with a finish listener that reloads the projects,
        // refilters them and then notifies the static outside listener.
        if (mode == 0) {
            adapter = new EditableProjectAdapter(ProjectActivity.this, items, getSupportFragmentManager());
            adapter.setFinishListener(new OnFinishTaskInterface() {
                @Override
                public void onFinish() {
                    ProjectActivity.reloadProjects(ProjectActivity.this);
                    ProjectActivity.filterAndShow(ProjectActivity.this);
                    getFinishListener().onFinish();
                }
            });
        } else if (mode == 1 || mode == 2) adapter = new ReadOnlyProjectAdapter(ProjectActivity.this, items, getSupportFragmentManager());
        projectList.setLayoutManager(new LinearLayoutManager(ProjectActivity.this));
        projectList.setAdapter(adapter);
    }

    private void initSearch() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every text change and rebuilds the adapter from the current filter.
                ProjectActivity.filterAndShow(ProjectActivity.this);
            }
        });
        closeSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.hideKeyboard(ProjectActivity.this);
                getSearchLayout(ProjectActivity.this).setVisibility(View.VISIBLE);
                getTitleLayout(ProjectActivity.this).setVisibility(View.GONE);
                // Clearing the text fires afterTextChanged, so the full list comes back when the
                // search closes.
                getSearchEditText(ProjectActivity.this).setText("");
            }
        });
    }

    private void initHeader() {
        titleText.setText(getString(StringRes.projects_title));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProjectActivity.this.onBackPressed();
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reverse of the close button's toggle: it hides searchLayout, shows
                // titleLayout, focuses the field and asks for the soft keyboard.
                getSearchLayout(ProjectActivity.this).setVisibility(View.GONE);
                getTitleLayout(ProjectActivity.this).setVisibility(View.VISIBLE);
                getSearchEditText(ProjectActivity.this).requestFocus();
                try
                {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(getSearchEditText(ProjectActivity.this), InputMethodManager.SHOW_IMPLICIT);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    private void refreshUi() {
        // Called from the sync callbacks on the UI thread. It clears the syncing flag, hides the
        // progress layout, then reloads and refilters.
        try {
            isSyncing = false;
            updateSyncVisibility();
            loadProjects();
            filterProjects();
        } catch (Exception e) {e.printStackTrace();}
    }

    private void readIntentMode() {
        mode = getIntent().getIntExtra("mode_key", 0);
        // Mode 2 opens the add screen at once with edit mode off, so saving there takes the
        // new-project path in the callback.
        if (mode == 2) {
            editMode = false;
            Intent intent1 = new Intent(ProjectActivity.this, AddProjectActivity.class);
            startActivity(intent1);
        }
    }

    private void loadProjects() {
        MyApplication.getDatabase().clear();
        projects = ProjectUserHelper.getActiveProjectUsers(UserSession.getCurrentUserId());
        ProjectUser currentProject = ProjectUserHelper.getActiveProjectUserByProject(UserSession.getCurrentUserId(), UserSession.getCurrentServerId());
        // When there is no matching current project, the list keeps the helper's order.
        if (currentProject == null) return;
        // Moves the current project to the top of the list.
        for (Object obj : projects)
        {
            ProjectUser user = (ProjectUser) obj;
            // Matches by getId, and the separately fetched object goes to index 0. For example,
            // [A, B, C] with C current becomes [C, A, B]. The break right after the removal stops
            // the for-each loop from going on over the changed list.
            if (user.getId().equals(currentProject.getId()))
            {
                projects.remove(user);
                projects.add(0, currentProject);
                break;
            }
        }
    }

    private void bindViews() {
        searchLayout = findViewById(Ids.search_layout);
        titleText = (DCTextView) findViewById(Ids.title_text);
        backButton = (LinearLayout) findViewById(Ids.back_button);
        searchButton = (LinearLayout) findViewById(Ids.search_button);
        titleLayout = findViewById(Ids.title_layout);
        searchEditText = (DCEditText) findViewById(Ids.search_edit_text);
        closeSearchButton = (LinearLayout) findViewById(Ids.close_search_button);
        projectList = findViewById(Ids.project_list);
        projectList.setNestedScrollingEnabled(false);
        projectList.setFocusable(false);
        addButton = findViewById(Ids.add_button);
        progressLayout = findViewById(Ids.progress_layout);
        ImageView backImageView = findViewById(Ids.back_image);
        Glide.with(this).load(Drawables.img_gray_floor).into(backImageView);
    }

    /**
     * Sets AddProjectActivity's static listener, so the most recently created ProjectActivity owns
     * it. After an edit, the projects are reloaded and refiltered and the outside listener runs.
     * After an add, the new project becomes current and the app restarts to
     * the start page.
     */
    private void setupAddProjectCallback() {
        AddProjectActivity.setFinishListener(new OnFinishAddProject() {
            @Override
            public void onFinish(ProjectUser projectUser) {
                if (isEditMode(ProjectActivity.this)) {reloadProjects(ProjectActivity.this); filterAndShow(ProjectActivity.this); getFinishListener().onFinish();}
                else
                {
                    UserSession.setCurrentProjectId(projectUser);
                    MyApplication.setCurrentActivity(ProjectActivity.this);
                    MyApplication.restartToStartPage();
                }
            }
        });
    }

    private void filterProjects() {
        String searchText = searchEditText.getText().toString();
        List filteredProjects = new ArrayList();
        // An empty search shows every loaded project. Otherwise the test is a case-sensitive
        // substring match on the name, so "Road" matches "Main Road" but not "road house".
        if (searchText.equals(""))
        {
            filteredProjects.addAll(projects);
        }
        else
        {
            for (Object obj : projects)
            {
                ProjectUser project = (ProjectUser) obj;
                if (project.getName().contains(searchText)) filteredProjects.add(project);
            }
        }
        // Each filter pass replaces the adapter with a new one built over the filtered list.
        setupProjectList(filteredProjects);
    }

    public static void setFinishListener(OnFinishTaskInterface listenerFinish) {
        finishListener = listenerFinish;
    }

    private void updateSyncVisibility() {
        if (isSyncing)
        {
            progressLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            progressLayout.setVisibility(View.GONE);
        }
    }

    private void syncWithServer() {
        // Runs on the thread started in onStart. Each listener that touches views posts its work
        // through runOnUiThread.
        SyncBase syncBase = new SyncBase(ActivityUtils.getToken(), ActivityUtils.getDeviceId(ProjectActivity.this));
        syncBase.setStateSyncInterface(new StateSyncInterface() {
            @Override
            public void onAllData(int allDataCount) {}
            @Override
            public void onErrorCode(OnErrorCodeEnum error) {
                // The error-code and error-message paths both show a toast and then refresh, so
                // the progress layout is hidden even when the sync fails.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ToastUtils.showToast(ProjectActivity.this, error.getErrorMessage(ProjectActivity.this), ToastUtils.TOAST_STYLE, 3);
                            ProjectActivity.refreshFromSync(ProjectActivity.this);
                        } catch (Exception e) {e.printStackTrace();}
                    }
                });
            }
            @Override
            public void onErrorMessage(String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {ToastUtils.showToast(ProjectActivity.this, message, ToastUtils.TOAST_STYLE, 3); ProjectActivity.refreshFromSync(ProjectActivity.this);} catch (Exception e) {e.printStackTrace();}
                    }
                });
            }
            @Override
            public void onSuccess(String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The success path refreshes without a toast.
                        try {ProjectActivity.refreshFromSync(ProjectActivity.this);} catch (Exception e) {e.printStackTrace();}
                    }
                });
            }
            @Override
            public void onChangeSizeData(int changeSize, int sendSize) {}
        });
        syncBase.sendRequest();
    }

    static FloatingActionButton getAddButton(ProjectActivity activity) {
        return activity.addButton;
    }

    static boolean isEditMode(ProjectActivity activity) {
        return activity.editMode;
    }

    static DCEditText getSearchEditText(ProjectActivity activity) {
        return activity.searchEditText;
    }

    static View getSearchLayout(ProjectActivity activity) {
        return activity.searchLayout;
    }

    static View getTitleLayout(ProjectActivity activity) {
        return activity.titleLayout;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public void onBackPressed() {
        // Only mode 1 replaces back with a jump to the start page and closes this screen. Other
        // modes use the default back behaviour.
        if (mode == 1)
        {
            Intent intent = new Intent(ProjectActivity.this, StartPageActivity.class);
            startActivity(intent);
            finish();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_project);
        ActivityUtils.setupWindow(ProjectActivity.this);
        // The order matters. Views must be bound before anything reads them, the mode must be read
        // before filterProjects picks the adapter, and projects must be loaded before
        // filterProjects copies them.
        bindViews();
        readIntentMode();
        loadProjects();
        initHeader();
        initSearch();
        initAddButton();
        filterProjects();
        setupAddProjectCallback();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // isSyncing is set before the thread starts, so the updateSyncVisibility call below shows
        // the progress layout. In mode 0 that call only hides it.
        if (mode == 1 || mode == 2)
        {
            isSyncing = true;
            new Thread() {
                @Override
                public void run() {
                    ProjectActivity.syncInBackground(ProjectActivity.this);
                }
            }.start();
        }
        updateSyncVisibility();
    }

    @Override
    protected void onDestroy() {
        // Clears AddProjectActivity's static listener so that it no longer points at this
        // destroyed screen.
        AddProjectActivity.setFinishListener(null);
        super.onDestroy();
    }
}
