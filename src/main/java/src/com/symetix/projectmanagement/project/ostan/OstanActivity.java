/*
 * Shows a list of ostan entries fetched from the server and passes the one the user taps to a
 * static listener. The activity serves as the presenter's MainView. onCreate builds the presenter,
 * wires the back button, the refresh button and the RecyclerView, then calls presenter.start. From
 * there the presenter drives the loading overlay, the error overlay and adapter refreshes through
 * the view methods below. A tap on a row goes through the adapter to the presenter, which calls
 * setOutput and then finishTask, so setOutputListener has to be called before this activity opens.
 */
package com.symetix.projectmanagement.project.ostan;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resids.LayoutIds;
import app.resids.StringRes;
import app.resids.ViewIds;
import ir.valvatec.dcfontview.DCTextView;
import ui.ImagePickerActivity;
import com.symetix.projectmanagement.utils.ActivityUtils;

public class OstanActivity extends ImagePickerActivity implements OstanInterface.MainView {

    private DCTextView tvTitle;

    private LinearLayout btnBack;
    private LinearLayout btnRefresh;

    private RecyclerView rvEntities;

    private View layError;
    private View layLoading;

    private OstanAdapter ostanAdapter;

    private OstanPresenter presenter;

    // Receives the chosen ostan; set by the caller before this activity is started.
    private static OutputOstan outputOstan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityOstan);

        ActivityUtils.init(this);

        // The presenter is created before setupRecyclerView because the adapter reads item counts
        // and view types from it.
        presenter = new OstanPresenter(this);

        findViews();
        setupBackButton();
        setupRecyclerView();

        // Called last so that the loading overlay, the error overlay and the adapter it touches
        // are already found and attached.
        presenter.start();
    }

    private void findViews() {
        tvTitle = findViewById(ViewIds.txtTitle);
        btnBack = findViewById(ViewIds.btnBack);
        rvEntities = findViewById(ViewIds.recyclerView);
        layError=findViewById(ViewIds.layoutError);
        layLoading = findViewById(ViewIds.layoutLoading);
        btnRefresh = findViewById(ViewIds.btnRefresh);
    }

    private void setupBackButton() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupRecyclerView() {
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onRefresh();
            }
        });

        // The adapter keeps no list of its own; it asks the presenter for the row count and for
        // each row's contents.
        ostanAdapter = new OstanAdapter(this, presenter);
        rvEntities.setLayoutManager(new LinearLayoutManager(this));
        rvEntities.setAdapter(ostanAdapter);
    }

    @Override
    public void setTitle() {
        tvTitle.setText(getString(StringRes.ostanTitle));
    }

    @Override
    public void finishTask() {
        finish();
    }

    @Override
    public void showSendingToServer() {
        layLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSendingToServer() {
        layLoading.setVisibility(View.GONE);
    }

    @Override
    public void hideLayoutError() {
        layError.setVisibility(View.GONE);
    }

    @Override
    public void showLayoutError() {
        layError.setVisibility(View.VISIBLE);
    }

    @Override
    public void notifyData() {
        ostanAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * The field is static, so one listener serves every instance of this activity until it is
     * replaced.
     */
    public static void setOutputListener(OutputOstan output) {
        outputOstan = output;
    }

    @Override
    public void setOutput(Long id, String naam) {
        // Forwards the chosen id and name directly to the listener stored by setOutputListener.
        outputOstan.onOutput(id, naam);
    }
}
