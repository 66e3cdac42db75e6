/*
 * Lists the child ProjectTask items of one parent, whose id arrives in the
 * "id_ajza_sakht1_for_get_ajza2" extra and is looked up for the current server. onCreate resolves
 * the parent and the "type_call_ajza_sakhat2" mode, then binds views, wires the header, search,
 * scroll and add button, and fills the adapter. loadItems re-queries the parent's children and
 * applies the search filter; search edits and the add-finished callback both lead into it. In
 * select mode (typeCall 1), a newly added child is returned to the caller instead of being listed.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.symetix.projectmanagement.ajza_sakht.add.AddAjzaSakhtActivity;
import com.symetix.projectmanagement.ajza_sakht.add.OnFinishAddAjzaSakhtInterface;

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

/**
 * Second-level AjzaSakht page. Lists the children of one first-level item.
 */
public class AjzaSakht2Activity extends ImagePickerActivity {

    private View searchBar;
    private DCTextView titleView;

    private ImageButton backButton;
    private ImageButton searchButton;
    private View searchContainer;
    private DCEditText searchInput;
    private LinearLayout searchCloseArea;
    private RecyclerView recyclerView;
    private FloatingActionButton addButton;

    /**
     * The parent item, resolved in readIntentData. setupHeader, the adapter constructor, the add
     * button and loadItems all read its title or id, so it must be set before any of them run.
     */
    private ProjectTask ajzaSakht1;

    private AjzaSakhtSecondaryAdapter adapter;
    private int typeCall=0;
    private boolean canEdit=false;

    private void readIntentData() {
        Intent intent = getIntent();
        typeCall = intent.getIntExtra("type_call_ajza_sakhat2", 0);
        // A missing extra gives 0L, which is then passed unchanged to findByServerId.
        long idAjzaSakht1 = intent.getLongExtra("id_ajza_sakht1_for_get_ajza2", 0L);
        ajzaSakht1 = ComponentRepository.findByServerId(UserSession.getCurrentServerId(), idAjzaSakht1);
    }

    private void closeSearch() {
        ActivityUtils.hideKeyboard(this);
        searchBar.setVisibility(View.VISIBLE);
        searchContainer.setVisibility(View.GONE);
        searchInput.setText("");
    }

    private void setupAddButton() {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddAjza();

                Intent intent = new Intent(AjzaSakht2Activity.this, AddAjzaSakhtActivity.class);
                // Sends the parent id as "id_parent", so the add screen receives which parent the
                // new child belongs under.
                intent.putExtra("id_parent", ajzaSakht1.getId());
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
                // shows the button again. A keyboard failure is only logged.
                if (dy > 0) {
                    addButton.hide();

                    try {
                        ActivityUtils.hideKeyboard(AjzaSakht2Activity.this);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (dy < 0) {
                    addButton.show();
                }
            }
        });

        // Only typeCall values 0 and 1 assign an adapter. The browse adapter also gets the parent
        // id, while the select adapter does not.
        if(typeCall == 0){
            adapter = new AjzaSakht2Item(this,canEdit,ajzaSakht1.getId(),getSupportFragmentManager());
        }else if(typeCall == 1) {
            adapter = new AjzaSakht2SelectItem(this,canEdit,getSupportFragmentManager());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void setupSearch() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-runs the child query and the filter. The clear in closeSearch
                // restores the full child list this way.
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
        // The title is the fixed string, one space, then the parent's title.
        titleView.setText(getString(StringRes.ajza_sakht2_title) + " " + ajzaSakht1.getTitle());

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBar.setVisibility(View.GONE);
                searchContainer.setVisibility(View.VISIBLE);
                searchInput.requestFocus();
                try {
                    InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Unlike the top-level screen, this method has no empty-state view to toggle. It only replaces
     * the adapter's rows.
     */
    private void loadItems() {
        ArrayList<ProjectTask> list = new ArrayList<>();
        list.addAll(ComponentRepository.loadChildren(UserSession.getCurrentServerId(), ajzaSakht1.getId()));

        String filter = searchInput.getText().toString();

        ArrayList<ProjectTask> listNow = new ArrayList<>();
        // An empty filter keeps all children. Otherwise the match is a case-sensitive substring
        // test on ComponentRepository.getDisplayName, so the filter "ab" keeps "xabc".
        if(filter.equals("")){
            listNow.addAll(list);
        }else {
            for(ProjectTask t : list){
                String displayComponentName = ComponentRepository.getDisplayName(t);
                if (displayComponentName.contains(filter)) {
                    listNow.add(t);
                }
            }
        }

        adapter.replaceItems(listNow);
    }

    private void bindViews() {
        searchBar = findViewById(IdRes.layout_toolbar);
        titleView = findViewById(IdRes.text_title);

        backButton = findViewById(IdRes.button_back);

        searchButton = findViewById(IdRes.button_search);
        searchContainer = findViewById(IdRes.layout_search);
        searchInput = findViewById(IdRes.edit_search);
        searchCloseArea = findViewById(IdRes.layout_search_close);
        recyclerView = findViewById(IdRes.recycler_view);
        // The recycler is kept unfocusable with nested scrolling off, so it does not take focus
        // from the search input.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        addButton = findViewById(IdRes.fab_add);
    }

    /**
     * Registers two callbacks through static setters. When an add finishes in select mode, the new
     * id is returned as "id_ajza_sakhat2" with RESULT_OK and this screen closes; otherwise search
     * is closed and the list reloads. A show event marks that id as selected and redraws every
     * row.
     */
    public void openAddAjza() {
        AddAjzaSakhtActivity.setOnFinishAddListener(new OnFinishAddAjzaSakhtInterface() {
            @Override
            public void onFinishAdd(ProjectTask ajzaSakht2) {
                if(typeCall == 1){
                    Intent myIntent = new Intent();
                    myIntent.putExtra("id_ajza_sakhat2",ajzaSakht2.getId());
                    setResult(Activity.RESULT_OK, myIntent);
                    finish();
                }else {
                    closeSearch();
                    loadItems();



                }
            }
        });

        AjzaSakht2Item.setOnShowListener(new OnSelectElementToSHowCodingInterface() {
            @Override
            public void onShow(Long idAjza2) {
                adapter.setSelectedId(idAjza2);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * readIntentData must run before setupHeader and setupRecyclerView because both read the
     * parent. canEdit must be set before the adapter is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_ajza_sakht_list);

        ActivityUtils.initActivity(this);

        canEdit = SettingProjectHelper.isProjectEnabled(UserSession.getCurrentServerId());

        readIntentData();

        bindViews();
        setupHeader();
        setupSearch();
        setupRecyclerView();
        setupAddButton();
        loadItems();
        openAddAjza();
    }

    
}
