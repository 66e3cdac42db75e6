/*
 * Shows a list of units fetched from the server and hands the tapped one back to a caller through
 * a static listener. UnitActivity is the view, UnitPresenter holds the list and runs the request,
 * and UnitAdapter asks the presenter for the row count and row text. A tap goes from the adapter
 * to the presenter, then back to this activity, which forwards the unit to the listener and
 * closes. The caller must register a listener with setOutputListener before starting the screen,
 * because the listener is read only when a row is tapped.
 */
package com.symetix.projectmanagement.ajza_sakht.unit_ajza_sakht;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import resids.Ids;
import resids.Layouts;
import app.resids.StringRes;

import ir.valvatec.dcfontview.DCTextView;

import com.symetix.projectmanagement.model.entity.UnitEntity;

import ui.ImagePickerActivity;

import com.symetix.projectmanagement.utils.ActivityUtils;

public class UnitActivity extends ImagePickerActivity implements UnitInterface.MainView {

    /**
     * Static, so it outlives this instance and is shared by every UnitActivity; it is never
     * cleared here, so the last listener set stays in place.
     */
    private static OutputUnitAjzaSakht output;
    // Views
    private DCTextView titleView;
    private LinearLayout backButton;
    private RecyclerView recyclerView;
    private UnitAdapter adapter;
    private LinearLayout refreshButton;
    private UnitPresenter presenter;
    private View errorLayout;
    private View loadingLayout;

    public static void setOutputListener(OutputUnitAjzaSakht out) {
        output = out;
    }

    /**
     * The order is needed: the presenter must exist before the adapter is built from it, and
     * reload runs last because it calls notifyData, which uses the adapter created in
     * setupRecycler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activityUnit);
        ActivityUtils.setupWindow(this);
        presenter = new UnitPresenter(this);
        bindViews();
        setupBackButton();
        setupRecycler();
        presenter.reload();
    }

    private void setupRecycler() {
        // Refresh clears the list and requests it again, just as the first load does.
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refresh();
            }
        });
        adapter = new UnitAdapter(this, presenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void setupBackButton() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void bindViews() {
        titleView = (DCTextView) findViewById(Ids.txtTitle);
        backButton = (LinearLayout) findViewById(Ids.btnBack);
        recyclerView = (RecyclerView) findViewById(Ids.recyclerView);
        errorLayout = findViewById(Ids.layoutError);
        loadingLayout = findViewById(Ids.layoutSending);
        refreshButton = (LinearLayout) findViewById(Ids.btnRefresh);
    }

    /**
     * Called by the presenter when a row is tapped; a listener must already have been registered
     * with setOutputListener.
     */
    @Override
    public void setOutput(UnitEntity e) {
        output.onOutput(e);
    }

    /**
     * Runs right after setOutput, so the screen closes once the unit has been handed over.
     */
    @Override
    public void finishTask() {
        finish();
    }

    @Override
    public void hideLayoutError() {
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideSendingToServer() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void notifyData() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Has the same effect as finishTask.
     */
    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void setTitle() {
        titleView.setText(getString(StringRes.titleUnit));
    }

    @Override
    public void showLayoutError() {
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSendingToServer() {
        loadingLayout.setVisibility(View.VISIBLE);
    }
}
