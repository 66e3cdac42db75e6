/*
 * Contact list screen with a mode read from the "type_mokhatabin_key" extra. Mode 1 uses the
 * single-select adapter, mode 2 the multi-select adapter with preselected ids from
 * "list_mokhatabin_key", and 0 or any other value ContactManageAdapter; the mode also picks the
 * title. refreshList reloads the project's contacts, filters them by the search text, groups them,
 * may put a highlighted block on top and pushes everything to the adapter. It runs at start, after
 * each search text change and after a contact is added. A static finish listener on
 * AddMokhatabActivity links new contacts back here until onDestroy removes it.
 */
package com.symetix.projectmanagement.mokhatab.list;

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
import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.mokhatab.add.AddMokhatabActivity;
import com.symetix.projectmanagement.mokhatab.add.OnFinishAddContactInterface;

import app.data.ContactDetails;
import app.project.ContactRepository;
import app.project.UserSession;
import resources.IdRes;
import resources.LayoutRes;
import app.resids.StringRes;

import com.symetix.projectmanagement.model.entity.ContactListItem;
import ui.ImagePickerActivity;
import com.symetix.projectmanagement.utils.ActivityUtils;

import ir.valvatec.dcfontview.DCEditText;
import ir.valvatec.dcfontview.DCTextView;

import java.util.ArrayList;
import java.util.List;

public class MokhatabinActivity extends ImagePickerActivity {

    /**
     * In mode 1 it is handed to the adapter at setup and called when a contact is added, without a
     * null check, so it must be set through setSelectListener first.
     */
    private static OnSelectContact selectListener;
    private View contactListContainer;
    private FloatingActionButton addButton;
    /**
     * Holds the intent's ids in mode 2 at start; saveSelection overwrites it before each later
     * reload.
     */
    private long[] selectedIds;
    private DCTextView titleText;
    private LinearLayout backButton;
    private LinearLayout clearButton;
    private LinearLayout searchButton;
    private View emptyView;
    private DCEditText searchEdit;
    private ContactListAdapter adapter;
    private RecyclerView recyclerView;
    private int type = 0;
    private List allContacts = new ArrayList();
    private List preselectedContacts = new ArrayList();
    /**
     * Holds the topByAmount contacts outside mode 0 and stays empty in mode 0.
     */
    private List typeFilteredContacts = new ArrayList();
    /**
     * The adapter receives this same list instance on every refresh, and it is refilled in place.
     */
    private List searchResults = new ArrayList();

    static OnSelectContact getSelectListener() {
        return selectListener;
    }

    /**
     * Only mode 2 reads the id array; in the other modes selectedIds stays null until
     * saveSelection first runs.
     */
    private void readTypeFromIntent() {

        type = getIntent().getIntExtra("type_mokhatabin_key", 0);
        if (type == 2) {
            selectedIds = getIntent().getLongArrayExtra("list_mokhatabin_key");
        }
    }

    /**
     * Keeps allContacts order, not selectedIds order, and the break adds each contact at most
     * once. If selectedIds is null, as when mode 2 starts without the array, iterating it throws
     * and the catch leaves the list empty.
     */
    private void filterSelectedContacts() {

        preselectedContacts.clear();
        try {
            for (ContactDetails contact : (List<ContactDetails>) allContacts) {
                for (long id : selectedIds) {
                    if (id == contact.getId()) {
                        preselectedContacts.add(contact);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing the text fires the search watcher, which saves the selection and reloads the list,
     * so callers need not refresh separately.
     */
    private void resetSearch() {

        ActivityUtils.hideKeyboard(this);

        contactListContainer.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);

        searchEdit.setText("");
    }

    /**
     * The add screen is started without an "id_contact" extra, so it opens in add mode.
     */
    private void setupAddButton() {

        addButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent addIntent = new Intent(MokhatabinActivity.this, AddMokhatabActivity.class);
                startActivity(addIntent);
            }
        });
    }

    private void setupRecyclerView() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);

                // Hide the add button while scrolling down, show it again when scrolling up
                if (dy > 0) {
                    addButton.hide();

                    // Any exception from hiding the keyboard is printed and scrolling continues.
                    try {
                        ActivityUtils.hideKeyboard(MokhatabinActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (dy < 0) {
                    addButton.show();
                }
            }
        });

        // Must run after readTypeFromIntent. Mode 1 passes the static select listener as it stands
        // at this moment.
        switch (type) {

            case 2:
                adapter = new ContactMultiSelectAdapter(this, getSupportFragmentManager());
                break;

            case 1:
                adapter = new ContactSingleSelectAdapter(this, selectListener, getSupportFragmentManager());
                break;

            case 0:
                adapter = new ContactManageAdapter(this, getSupportFragmentManager());
                break;

            default:
                adapter = new ContactManageAdapter(this, getSupportFragmentManager());
                break;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void setupSearch() {

        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The selection is saved before the reload because in mode 2 refreshList rebuilds the
            // adapter's selection from selectedIds.
            @Override
            public void afterTextChanged(Editable s) {

                saveSelection();
                refreshList();
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                resetSearch();
            }
        });
    }

    private void setupHeader() {

        switch (type) {

            case 2:
                titleText.setText(getString(StringRes.titleSelectMultiple));
                break;

            case 1:
                titleText.setText(getString(StringRes.titleSelectSingle));
                break;

            case 0:
                titleText.setText(getString(StringRes.titleContacts));
                break;

            default:
                titleText.setText(getString(StringRes.titleContacts));
                break;
        }

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // Opening search hides the view bound as contactListContainer, shows the search panel and
        // asks for the soft keyboard, printing any failure.
        searchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                contactListContainer.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);

                searchEdit.requestFocus();

                try {

                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Mode 1 hands the new contact straight to the select listener and closes the screen. In the
     * other modes an empty search text leads to a save and reload, closing the search panel first
     * if it is showing. A non-empty text is cleared by resetSearch, and that text change alone
     * triggers the reload.
     */
    private void registerAddListener() {

        AddMokhatabActivity.setFinishListener(new OnFinishAddContactInterface() {

            @Override
            public void onFinishAdd(ContactDetails contactDetails) {

                if (type == 1) {
                    MokhatabinActivity.getSelectListener().onOneSelectContact(contactDetails);
                    finish();
                } else {
                    if (searchEdit.getText().toString().length() == 0) {
                        if (emptyView.getVisibility() == View.VISIBLE) {
                            resetSearch();
                            saveSelection();
                            refreshList();
                        } else {
                            saveSelection();
                            refreshList();
                        }

                    } else {
                        resetSearch();
                    }
                }
            }
        });
    }

    /**
     * With an empty query every contact is listed, and outside mode 0 the topByAmount contacts
     * become the highlighted results. Any other query keeps only contacts whose full name contains
     * it (String.contains, so matching is case-sensitive) and empties the highlighted results.
     */
    private void refreshList() {

        MyApplication.getDatabase().clear();

        allContacts = ContactRepository.loadByProject(UserSession.getCurrentServerId());
        typeFilteredContacts.clear();

        if (type != 0) {
            // The list is replaced here, so only in mode 0 does it stay as cleared above, and then
            // nothing is highlighted.
            typeFilteredContacts = ContactRepository.topByAmount(allContacts);
        }

        String query = searchEdit.getText().toString();
        List filteredContacts = new ArrayList();

        if (query.equals("")) {

            filteredContacts.addAll(allContacts);
            searchResults.clear();
            searchResults.addAll(typeFilteredContacts);
        } else {

            for (ContactDetails contact : (List<ContactDetails>) allContacts) {
                if (ContactRepository.fullName(contact).contains(query)) {
                    filteredContacts.add(contact);
                }
            }
            searchResults.clear();
        }

        List displayItems = ContactRepository.groupByInitial(filteredContacts);

        // Put the highlighted contacts, under their own header, at the top of the list
        if (searchResults.size() > 0) {

            // Walking backwards and inserting at index 0 keeps the original order: for [A, B], B
            // goes in first and A lands before it. The header added next ends up above both.
            for (int i = typeFilteredContacts.size() - 1; i >= 0; i--) {
                ContactListItem listItem = new ContactListItem();
                listItem.setContact(true);
                listItem.setContactDetails((ContactDetails) typeFilteredContacts.get(i));

                displayItems.add(0, listItem);
            }

            ContactListItem headerItem = new ContactListItem();
            headerItem.setContact(false);
            headerItem.setTitle(getString(StringRes.headerSelected));

            displayItems.add(0, headerItem);
        }

        // Must follow the reload, since the preselected contacts are looked up in the freshly
        // loaded allContacts.
        if (type == 2) {
            filterSelectedContacts();
            adapter.setSelectedItems(preselectedContacts);
        }

        adapter.setItems(displayItems);
        adapter.setSearchResults(searchResults);
        adapter.setContacts(allContacts);
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores ids, not objects, because filterSelectedContacts matches them against newly loaded
     * contacts. Example: selected contacts with ids 3 and 8 give {3, 8}.
     */
    private void saveSelection() {

        selectedIds = new long[adapter.getSelectedItems().size()];
        for (int i = 0; i < adapter.getSelectedItems().size(); i++) {
            selectedIds[i] = ((ContactDetails) adapter.getSelectedItems().get(i)).getId();
        }
    }

    public static void setSelectListener(OnSelectContact listener) {
        selectListener = listener;
    }

    private void bindViews() {

        contactListContainer = this.findViewById(IdRes.layoutHeader);
        titleText = this.findViewById(IdRes.txtTitle);
        backButton = this.findViewById(IdRes.btnBack);
        searchButton = this.findViewById(IdRes.btnSearch);
        emptyView = this.findViewById(IdRes.layoutSearch);
        searchEdit = this.findViewById(IdRes.edtSearch);
        clearButton = this.findViewById(IdRes.btnClearSearch);
        recyclerView = this.findViewById(IdRes.recyclerContacts);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        addButton = this.findViewById(IdRes.fabAdd);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(LayoutRes.activityContacts);

        ActivityUtils.setupStatusBar(this);

        // Order matters: the mode must be known before the header and adapter are set up, and the
        // views and adapter must exist before refreshList runs or the search watcher can fire.
        readTypeFromIntent();
        bindViews();
        setupHeader();
        setupSearch();
        setupRecyclerView();
        setupAddButton();
        refreshList();
        registerAddListener();
    }

    @Override
    protected void onDestroy() {

        // Removes the static link so a later add screen does not call back into this destroyed
        // activity.
        AddMokhatabActivity.setFinishListener(null);
        super.onDestroy();
    }
}
