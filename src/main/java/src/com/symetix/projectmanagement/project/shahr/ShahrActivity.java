/*
 * Shows the shahr entries belonging to one ostan, fetched from the server, and passes the one the
 * user taps to a static listener. The ostan id comes from the launching intent's key_id_ostan
 * extra and is handed to presenter.start. The activity then serves as the presenter's MainView for
 * the title, the loading and error overlays and adapter refreshes. A row tap makes the presenter
 * call setOutput, which does nothing when no listener is set, and then finishTask.
 */
package com.symetix.projectmanagement.project.shahr;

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

public class ShahrActivity extends ImagePickerActivity implements ShahrInterface.MainView {

    private DCTextView tvTitle;

    private LinearLayout btnBack;
    private LinearLayout btnRefresh;

    private RecyclerView rvEntities;

    private View layError;
    private View layLoading;

    private ShahrAdapter shahrAdapter;

    private ShahrPresenter presenter;

    // Receives the chosen shahr; set by the caller before this activity is started.
    private static OutputShahr outputShahr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityShahr);

        ActivityUtils.init(this);

        // Created before setupRecyclerView because the adapter reads counts and view types from
        // the presenter.
        presenter = new ShahrPresenter(this);

        findViews();
        setupBackButton();
        setupRecyclerView();

        // If the extra is missing, -1 is stored and sent with the request.
        presenter.start(getIntent().getLongExtra("key_id_ostan", -1));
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
                // Refresh calls load rather than start, so it reuses the ostan id kept from the
                // first start and does not read the intent again.
                presenter.load();
            }
        });

        shahrAdapter = new ShahrAdapter(this, presenter);
        rvEntities.setLayoutManager(new LinearLayoutManager(this));
        rvEntities.setAdapter(shahrAdapter);
    }

    @Override
    public void setTitle() {
        tvTitle.setText(getString(StringRes.shahrTitle));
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
        shahrAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * The field is static, so one listener serves every instance until it is replaced.
     */
    public static void setOutputListener(OutputShahr output) {
        outputShahr = output;
    }

    @Override
    public void setOutput(Long id, String naam) {
        // With no listener set the selection is dropped, but the presenter still finishes the
        // screen afterwards.
        if (outputShahr != null) {
            outputShahr.onOutput(id, naam);
        }
    }
}
