/*
 * Shows the top-level ProjectTask list for the current server, with a text filter, an add button
 * and a link to AjzaSakhtPishFarzActivity. onCreate reads the user's project settings and the
 * "type_call_ajza_sakhat1" extra, binds views, wires listeners, builds an adapter and fills it.
 * loadItems is the one path that refills the adapter, and the search box, the add-finished
 * callback and the AjzaSakhtPishFarzActivity finish callback all lead into it. When typeCall is 1,
 * a newly added item is handed back to the caller as an activity result instead of being listed.
 */
package com.symetix.projectmanagement.ajza_sakht.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.symetix.projectmanagement.ajza_sakht.add.AddAjzaSakhtActivity;
import com.symetix.projectmanagement.ajza_sakht.add.OnFinishAddAjzaSakhtInterface;
import com.symetix.projectmanagement.ajza_sakht.default_ajza_sakht.AjzaSakhtPishFarzActivity;
import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.file_old_version.OnFinishTaskInterface;

import app.data.ProjectTask;
import app.project.ComponentRepository;
import app.project.SettingProjectHelper;
import app.project.UserSession;
import res.IdRes;
import res.LayoutRes;
import app.resids.StringRes;
import com.symetix.projectmanagement.utils.ActivityUtils;
import ui.ImagePickerActivity;

import ir.valvatec.dcfontview.DCEditText;
import ir.valvatec.dcfontview.DCTextView;

import java.util.ArrayList;
import java.util.List;

public class AjzaSakht1Activity extends ImagePickerActivity {

    private View searchBar;
    private DCTextView titleView;
    private DCTextView headerView;
    private DCTextView defaultLink;

    private LinearLayout backButton;

    private LinearLayout emptyLayout;

    private LinearLayout searchButton;
    private View searchContainer;
    private DCEditText searchInput;
    private LinearLayout searchCloseArea;

    private RecyclerView recyclerView;
    private FloatingActionButton addButton;

    private BaseAjzaSakhtAdapter adapter;
    /**
     * 0 picks the AjzaSakht1Item adapter, and a finished add reloads the list. 1 picks
     * AjzaSakht1SelectItem, and a finished add returns its id to the caller. It is read from the
     * intent before setupRecyclerView uses it.
     */
    private int typeCall=0;
    /**
     * canEdit and userRole are filled from SettingProjectHelper in onCreate before
     * setupRecyclerView passes them to the adapter constructor.
     */
    private boolean canEdit = false;
    private int userRole = 0;


    /**
     * The link opens AjzaSakhtPishFarzActivity without waiting for a result. The list refresh
     * after that screen comes from the finish callback registered in openAddAjza.
     */
    private void setupDefaultLink() {
        headerView.setText(getString(StringRes.ajza_sakht_header));
        headerView.setVisibility(View.VISIBLE);

        defaultLink.setText(getString(StringRes.ajza_sakht_default_link));
        defaultLink.setVisibility(View.VISIBLE);

        defaultLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AjzaSakht1Activity.this, AjzaSakhtPishFarzActivity.class);
                startActivity(intent);
            }
        });
    }

    private void readTypeFromIntent() {
        // Defaults to 0 when the extra is absent, so a plain launch opens the screen in browse
        // mode.
        typeCall = getIntent().getIntExtra("type_call_ajza_sakhat1", 0);
    }

    private void closeSearch() {
        ActivityUtils.hideKeyboard(this);
        searchBar.setVisibility(View.VISIBLE);
        searchContainer.setVisibility(View.GONE);
        // Clearing the text fires the TextWatcher from setupSearch, so loadItems runs with an
        // empty filter and the full list comes back.
        searchInput.setText("");
    }

    private void setupAddButton() {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Re-registers the static callbacks right before the add screen starts, so they
                // refer to this activity instance.
                openAddAjza();

                Intent intent = new Intent(AjzaSakht1Activity.this, AddAjzaSakhtActivity.class);

                startActivity(intent);
            }
        });
    }

    private void setupRecyclerView() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down (dy > 0) hides the add button and the keyboard, and scrolling up
                // shows the button again. dy == 0 changes nothing. A keyboard failure is only
                // logged.
                if (dy > 0) {
                    addButton.hide();

                    try {
                        ActivityUtils.hideKeyboard(AjzaSakht1Activity.this);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (dy < 0) {
                    addButton.show();
                }
            }
        });

        // Only typeCall values 0 and 1 assign an adapter. loadItems and the show callback use
        // adapter, so this step must run before them.
        if(typeCall == 0){
            adapter = new AjzaSakht1Item(this,canEdit,userRole,getSupportFragmentManager());
        }else if(typeCall == 1) {
            adapter = new AjzaSakht1SelectItem(this,canEdit,getSupportFragmentManager());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void setupSearch() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // no-op
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // no-op
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-queries the repository and re-applies the filter, including the
                // clear done in closeSearch.
                loadItems();
            }
        });
        searchCloseArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSearch();
            }
        });
    }

    private void setupHeader() {
        titleView.setText(getString(StringRes.ajza_sakht1_title));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Swaps the toolbar for the search box, focuses the input and asks for the soft
                // keyboard with SHOW_IMPLICIT. A failure there is logged and the search box stays
                // open.
                searchBar.setVisibility(View.GONE);
                searchContainer.setVisibility(View.VISIBLE);

                searchInput.requestFocus();
                try{
                    InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Rebuilds the rows from ComponentRepository on every call rather than filtering the rows
     * already shown, so added or removed items appear on the next reload.
     */
    private void loadItems() {
        MyApplication.getDatabase().clear();

        List<ProjectTask> listAll = ComponentRepository.loadTopLevel(UserSession.getCurrentServerId());

        String filter = searchInput.getText().toString();



        ArrayList<ProjectTask> list = new ArrayList<>();
        // An empty filter keeps every item. Otherwise String.contains does a case-sensitive
        // substring match on the display name: the filter "ab" keeps "xabc" but not "XABC".
        if(filter.equals("")){
            list.addAll(listAll);
        }else {

            for(ProjectTask t : listAll){
                String displayComponentName = ComponentRepository.getDisplayName(t);
                if (displayComponentName.contains(filter)) {
                    list.add(t);
                }
            }
        }

        adapter.replaceItems(list);

        // The empty state depends on the unfiltered count. A search with no matches leaves
        // emptyLayout hidden, and it shows only when the server has no top-level items.
        if(listAll.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        }else {
            emptyLayout.setVisibility(View.GONE);
        }

    }

    private void bindViews() {
        searchBar = findViewById(IdRes.layout_toolbar);
        titleView = findViewById(IdRes.text_title);
        headerView = findViewById(IdRes.text_header);
        defaultLink = findViewById(IdRes.text_default_link);

        backButton = findViewById(IdRes.layout_back);

        emptyLayout = findViewById(IdRes.layout_empty);

        searchButton = findViewById(IdRes.layout_search_open);
        searchContainer = findViewById(IdRes.layout_search);
        searchInput = findViewById(IdRes.edit_search);
        searchCloseArea = findViewById(IdRes.layout_search_close);
        recyclerView = findViewById(IdRes.recycler_view);
        // The recycler is kept unfocusable with nested scrolling off, so it does not take focus
        // away from the search input.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        addButton = findViewById(IdRes.fab_add);
    }

    /**
     * Registers three callbacks through static setters on other classes. When an add finishes in
     * select mode (typeCall 1), the new id is returned as "id_ajza_sakhat1" with RESULT_OK and
     * this screen closes; otherwise search is closed and the list reloads. A show event marks that
     * id as selected and redraws every row. The default-list screen finishing triggers a reload.
     */
    public void openAddAjza() {
        AddAjzaSakhtActivity.setOnFinishAddListener(new OnFinishAddAjzaSakhtInterface() {
            @Override
            public void onFinishAdd(ProjectTask ajzaSakht1) {
                if(typeCall == 1){
                    Intent myIntent = new Intent();
                    myIntent.putExtra("id_ajza_sakhat1",ajzaSakht1.getId());
                    setResult(Activity.RESULT_OK, myIntent);
                    finish();
                }else {
                    closeSearch();
                    loadItems();

                }
            }
        });


        AjzaSakht1Item.setOnShowListener(new OnSelectElementToSHowCodingInterface() {
            @Override
            public void onShow(Long idAjza1) {
                adapter.setSelectedId(idAjza1);
                adapter.notifyDataSetChanged();
            }
        });


        AjzaSakhtPishFarzActivity.setFinishCallback(new OnFinishTaskInterface() {
            @Override
            public void onFinish() {
                loadItems();
            }
        });
    }

    /**
     * Order matters here. The settings and typeCall must be read before setupRecyclerView builds
     * the adapter. bindViews must precede every setup step, and loadItems needs the adapter
     * already in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_ajza_sakht_list);

        ActivityUtils.initActivity(this);

        canEdit = SettingProjectHelper.isProjectEnabled(UserSession.getCurrentServerId());
        userRole = SettingProjectHelper.getProjectMode(UserSession.getCurrentServerId());

        readTypeFromIntent();

        bindViews();
        setupHeader();
        setupSearch();
        setupRecyclerView();
        setupAddButton();
        setupDefaultLink();

        loadItems();
        openAddAjza();
    }
}
