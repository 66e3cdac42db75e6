/*
 * Screen that shows a list of items loaded by MozoBazkhordPresenter and hands the tapped item's id
 * and title back through a static OutputMozoInterface before closing. onCreate builds the
 * presenter, binds the views, and wires the back button, the refresh button and the list adapter,
 * then starts the presenter. The presenter then drives the list, error and progress views through
 * the MainView methods, and the adapter reads its rows from that same presenter.
 */
package com.symetix.projectmanagement.bazkhord.mozo_bazkhord_mvp;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;
import ir.valvatec.dcfontview.DCTextView;
import ui.ImagePickerActivity;
import com.symetix.projectmanagement.utils.ActivityUtils;

public class MozoBazkhordActivity extends ImagePickerActivity implements MozoBazkhordInterface.MainView {

    private DCTextView titleView;

    private LinearLayout backButton;

    private LinearLayout refreshButton;

    private RecyclerView recyclerView;

    private View errorView;

    private View sendingView;

    private MozoBazkhordAdapter adapter;

    private MozoBazkhordPresenter presenter;

    /**
     * Static, so it is shared by every instance of the screen. It must be set with
     * setOutputListener before an item is tapped, because setOutput calls it directly.
     */
    private static OutputMozoInterface outputMozoInterface;

    private void setupListeners(){
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.refresh();
            }
        });

        // The adapter and the refresh listener both hold the presenter, so onCreate must build the
        // presenter before it calls this method.
        adapter = new MozoBazkhordAdapter(this, presenter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(adapter);
    }

    private void bindViews(){
        titleView = findViewById(R.id.txt_title);
        backButton = findViewById(R.id.ll_back);
        refreshButton = findViewById(R.id.ll_refresh);
        recyclerView = findViewById(R.id.recycler_view);
        errorView = findViewById(R.id.ll_error);
        sendingView = findViewById(R.id.lyt_progress);
    }

    public static void setOutputListener(OutputMozoInterface outputListener) {
        MozoBazkhordActivity.outputMozoInterface = outputListener;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void hideErrorView() {
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void hideNormalView() {
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideSendingView() {
        sendingView.setVisibility(View.GONE);
    }

    @Override
    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mozo_bazkhord);
        ActivityUtils.setupActivity(this);
        // Order matters here. bindViews fills the view fields that setupListeners and the
        // presenter's view callbacks use. start runs last because it sets the title and shows the
        // progress view straight away.
        presenter = new MozoBazkhordPresenter(this);
        bindViews();
        setupListeners();
        presenter.start();
    }

    @Override
    public void setOutput(long id, String title) {
        // The arguments go in as title and then id, which is the reverse of this method's
        // parameter order, to match OutputMozoInterface.
        MozoBazkhordActivity.outputMozoInterface.outputMozo(title, id);
    }

    @Override
    public void setTitle() {
        titleView.setText(getString(R.string.mozo_bazkhord_title));
    }

    @Override
    public void showErrorView() {
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNormalView() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSendingView() {
        sendingView.setVisibility(View.VISIBLE);

    }
}
