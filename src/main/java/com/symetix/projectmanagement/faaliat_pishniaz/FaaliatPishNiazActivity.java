/*
 * Hosts the prerequisite editor for one activity. A caller hands over the records through
 * setItemList and a result callback through setChangeListener, both static, then starts the screen
 * with the activity id in an extra. onCreate builds the presenter and wires the views and adapter
 * before asking the presenter to load, because loading calls back into setTitle,
 * notifyChangeAdapter and possibly startSelectOneActivity. The presenter then drives pickers and
 * dialogs through the MainView methods, their results flow back into it, and on save the edited
 * list goes to the stored callback.
 */
package com.symetix.projectmanagement.faaliat_pishniaz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AssignmentRecord;
import app.data.ProjectAttachment;

import resids.LayoutIds;
import app.resids.StringRes;
import resids.ViewIds;

import com.symetix.projectmanagement.dialog.dialog_lag_picker.LagPickerDialog;
import com.symetix.projectmanagement.dialog.dialog_lag_picker.SelectLagInterface;
import com.symetix.projectmanagement.dialog.type_relation.SelectMenuTypeRelationInterface;
import com.symetix.projectmanagement.dialog.type_relation.TypeRelationDialog;
import com.symetix.projectmanagement.select_one_activity.OnSelectOneFaalaiat;
import com.symetix.projectmanagement.select_one_activity.SelectOneFaaliatActivity;

import ir.valvatec.dcfontview.DCTextView;

import java.util.ArrayList;
import java.util.List;

import ui.ImagePickerActivity;

import com.symetix.projectmanagement.utils.ActivityUtils;

public class FaaliatPishNiazActivity
        extends ImagePickerActivity
        implements FaaliatPishNiazInterface.MainView {

    /**
     * Shared across instances; it holds the copies made by setItemList and is what the presenter
     * loads, so it must be filled before the screen starts.
     */
    private static List itemList = new ArrayList();
    private static OnChangeData changeListener;

    private RecyclerView recyclerView;
    private FaaliatPishNiazAdapter adapter;
    private LinearLayout backLayout;
    private DCTextView saveButton;
    private DCTextView titleView;
    private FaaliatPishNiazPresenter presenter;

    /**
     * Clears the shared list and refills it with new AssignmentRecord objects built from each
     * element's id, project id, user id, type and status, so edits on this screen change the new
     * objects, not the caller's. Every element must be an AssignmentRecord or the cast throws.
     */
    public static void setItemList(List list) {
        itemList.clear();
        for (Object obj : list) {
            AssignmentRecord original = (AssignmentRecord) obj;
            AssignmentRecord copy = new AssignmentRecord(
                    original.getId(),
                    original.getProjectId(),
                    original.getUserId(),
                    original.getType(),
                    original.getStatus()
            );
            itemList.add(copy);
        }
    }

    /**
     * Stored statically and invoked by setOnChangeData on save, so it has to be set before the
     * save button is pressed.
     */
    public static void setChangeListener(OnChangeData listener) {
        changeListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityFaaliatPishNiaz);
        ActivityUtils.applyDefaults(this);

        presenter = new FaaliatPishNiazPresenter(this);
        bindViews();
        setupListeners();
        // A missing extra yields 0 as the parent id. With an empty list the presenter immediately
        // opens the activity picker so the first prerequisite can be added.
        presenter.loadItems(itemList, getIntent().getLongExtra("key_main_activity_id", 0L));
    }

    private void bindViews() {
        saveButton = findViewById(ViewIds.saveText);
        titleView = findViewById(ViewIds.titleText);
        backLayout = findViewById(ViewIds.prerequisiteBackLayout);
        recyclerView = findViewById(ViewIds.prerequisiteRecycler);
    }

    private void setupListeners() {
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onSaveClicked();
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishScreen();
            }
        });

        adapter = new FaaliatPishNiazAdapter(this, presenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void finishScreen() {
        finish();
    }

    @Override
    public void setTitle() {
        titleView.setText(getString(StringRes.faaliatTitle));
    }

    @Override
    public void notifyChangeAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void setOnChangeData(List list) {
        changeListener.onChange(list);
    }

    @Override
    public void startSelectLag(int currentLag) {
        // The dialog opens on the value the presenter passes in, which is the status field of the
        // record being edited; the chosen value goes to applyLag.
        LagPickerDialog dialog = new LagPickerDialog(currentLag);
        dialog.setOnSelectListener(new SelectLagInterface() {
            @Override
            public void onSelectLag(int lag) {
                presenter.applyLag(lag);
            }
        });
        dialog.show(getSupportFragmentManager(), "picker_lag_dialog");
    }

    @Override
    public void startSelectOneActivity(long[] exceptions) {
        // The picker's listener is set statically, so it is registered before the activity starts;
        // the choice goes to applyActivity, which adds a record or replaces one depending on
        // whether add or a name was clicked last.
        SelectOneFaaliatActivity.setSelectListener(new OnSelectOneFaalaiat() {
            @Override
            public void onSelect(ProjectAttachment attachment) {
                presenter.applyActivity(attachment);
            }
        });
        Intent intent = new Intent(this, SelectOneFaaliatActivity.class);
        intent.putExtra("key_only_level_1", false);
        intent.putExtra("key_show_depend_activity", false);
        // Ids in this array are excluded from the picker; the presenter fills it with the parent
        // id followed by each listed record's user id.
        intent.putExtra("key_exception_faaliat", exceptions);
        startActivity(intent);
    }

    @Override
    public void startSelectRelation() {
        TypeRelationDialog dialog = new TypeRelationDialog();
        // Each of the four menu choices calls the presenter method that stores the matching
        // relation type on the row chosen in onRelationClicked.
        dialog.setSelectListener(new SelectMenuTypeRelationInterface() {
            @Override
            public void onSelectSS() {
                presenter.onRelationStartStart();
            }

            @Override
            public void onSelectSF() {
                presenter.onRelationStartFinish();
            }

            @Override
            public void onSelectFS() {
                presenter.onRelationFinishStart();
            }

            @Override
            public void onSelectFF() {
                presenter.onRelationFinishFinish();
            }
        });
        dialog.show(getSupportFragmentManager(), "menu_type_relation_dialog");
    }
}
