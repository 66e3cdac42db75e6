/*
 * Shows a list of items fetched from the server, each with a checkbox, and lets the user send the
 * checked ones back. The activity is the MainView of AjzaSakhtPishFarzPresenter. Button clicks and
 * row taps go to the presenter, which holds the lists and the network calls. The presenter answers
 * by calling the show/hide, toast, dialog and notify methods here. A caller sets the static finish
 * callback, which is run when a send succeeds.
 */
package com.symetix.projectmanagement.ajza_sakht.default_ajza_sakht;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.file_old_version.OnFinishTaskInterface;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;

import com.symetix.projectmanagement.dialog.LoadingDialog;

import ir.valvatec.dcfontview.DCTextView;

import com.symetix.projectmanagement.utils.ToastUtils;

import ui.ImagePickerActivity;

public class AjzaSakhtPishFarzActivity extends ImagePickerActivity implements AjzaSakhtPishFarzInterface.MainView {

    /**
     * Static, so it is shared by every instance and can be set before the activity starts;
     * setOnFinishAddDefault invokes it after a successful send, just before the activity finishes.
     */
    private static OnFinishTaskInterface finishCallback;
    private AjzaSakhtPishFarzPresenter presenter;
    private LoadingDialog progressDialog;
    private View normalView;
    private View errorView;
    private View sendingView;
    private LinearLayout reloadLayout;
    private DCTextView titleView;
    private DCTextView sendButton;
    private LinearLayout backButton;
    private RecyclerView recyclerView;
    private AjzaSakhtPishFarzAdapter adapter;

    public static void setFinishCallback(OnFinishTaskInterface finishCallback) {
        AjzaSakhtPishFarzActivity.finishCallback = finishCallback;
    }

    /**
     * Static accessor the send listener uses to reach the presenter from inside its anonymous
     * class.
     */
    static AjzaSakhtPishFarzPresenter getPresenter(AjzaSakhtPishFarzActivity ajzaSakhtPishFarzActivity) {
        return ajzaSakhtPishFarzActivity.presenter;
    }

    private void setupBackButton() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupRecyclerView() {
        adapter = new AjzaSakhtPishFarzAdapter(this,presenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reload asks the presenter to fetch the list again from scratch; send asks it to upload the
     * current selection, which it refuses with a toast when nothing is checked.
     */
    private void setupClickListeners() {
        reloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData();
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter(AjzaSakhtPishFarzActivity.this).sendDataToServer();
            }
        });
    }

    private void bindViews() {
        normalView = findViewById(R.id.normal_view);
        errorView = findViewById(R.id.error_view);
        sendingView = findViewById(R.id.sending_view);
        reloadLayout = findViewById(R.id.reload_layout);
        titleView = findViewById(R.id.title_text);
        sendButton = findViewById(R.id.send_button);
        backButton = findViewById(R.id.back_button);
        recyclerView = findViewById(R.id.recycler_view);
        // Turned off so the list does not run its own nested scrolling or take focus.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
    }

    public void setFullScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void dismissDialogSendToServer() {
        progressDialog.dismiss();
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
        normalView.setVisibility(View.GONE);
    }

    @Override
    public void hideSendingView() {
        sendingView.setVisibility(View.GONE);
    }

    @Override
    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Order matters: the presenter must exist before setupRecyclerView hands it to the adapter,
     * and views must be bound before listeners attach. presenter.initialize runs last because it
     * sets the title and starts the first load, which toggles the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ajza_sakht_pish_farz);
        presenter = new AjzaSakhtPishFarzPresenter(this);
        progressDialog = new LoadingDialog(this);
        setFullScreen();
        bindViews();
        setupBackButton();
        setupClickListeners();
        setupRecyclerView();
        presenter.initialize();
    }

    /**
     * Called by the presenter only after a FINAL_SUCCESS send; it relays that success to whatever
     * setFinishCallback registered.
     */
    @Override
    public void setOnFinishAddDefault() {
        finishCallback.onFinish();
    }

    @Override
    public void setTitle() {
        titleView.setText(getString(R.string.title_default_ajza_sakht));
    }

    @Override
    public void showDialogSendToServer() {
        progressDialog.show();
    }

    /**
     * The enum builds its own message text using this activity as the context.
     */
    @Override
    public void showErrorCode(OnErrorCodeEnum codeEnum) {
        ToastUtils.show(this, codeEnum.getErrorMessage(this), ToastUtils.DEFAULT_STYLE, 3);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.show(this, message, ToastUtils.DEFAULT_STYLE, 3);    }

    @Override
    public void showErrorNoSelectItem() {
        ToastUtils.show(this, getString(R.string.error_no_select_item), ToastUtils.DEFAULT_STYLE, 3);    }

    @Override
    public void showErrorView() {
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNormalView() {
        normalView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSendingView() {
        sendingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSuccessMessage(String message) {
        ToastUtils.show(this, message, ToastUtils.DEFAULT_STYLE, 1);
    }

    /**
     * Redraws one row after a tap toggles its selection; the no-argument version redraws the whole
     * list after a load.
     */
    @Override
    public void notifyAdapter(int position) {
        adapter.notifyItemChanged(position);
    }

}
