/*
 * Lists attachments looked up from the ids in the "key_ids_timing" extra, lets the user reorder or
 * delete them, and sends the list on request. It acts as TimingPresenter's MainView: the presenter
 * owns the list and calls back here to refresh the adapter, toggle the loading dialog, show toasts
 * and finish. On final success it notifies the static OnChangeTiming listener before closing.
 */
package com.symetix.projectmanagement.timing;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;

import com.symetix.projectmanagement.dialog.LoadingDialog;
import com.symetix.projectmanagement.utils.ActivityUtils;
import res.Ids;
import res.Layouts;
import res.Strings;
import com.symetix.projectmanagement.utils.ToastUtils;
import ui.ImagePickerActivity;

import ir.valvatec.dcfontview.DCTextView;

public class TimingActivity extends ImagePickerActivity implements TimingInterface.MainView {
    private TimingPresenter presenter;
    private TimingAdapter adapter;
    private LoadingDialog progressDialog;
    private RecyclerView recyclerView;
    private LinearLayout backButton;
    private DCTextView titleView, sendButton;
    /**
     * Static, so it is shared by every instance and outlives any one screen. changeData calls it
     * directly, so a listener must be registered before a send can succeed.
     */
    private static OnChangeTiming onChangeListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_timing);
        ActivityUtils.init(this);
        // Created before bindListeners, because the click listeners and the adapter built there
        // call into this presenter.
        presenter = new TimingPresenter(this);
        progressDialog = new LoadingDialog(this);
        findViews();
        bindListeners();
        // Runs last: loadItems calls setTitle and notifyAdapter, which need titleView and adapter
        // already assigned. If the extra is absent, getLongArrayExtra returns null and the
        // presenter's loop over it throws.
        presenter.loadItems(getIntent().getLongArrayExtra("key_ids_timing"));
    }

    private void bindListeners() {
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.sendToServer();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // notifyAdapter dereferences this field, so nothing may trigger it before this line.
        adapter = new TimingAdapter(this, presenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void findViews() {
        sendButton = (DCTextView) findViewById(Ids.sendButton);
        titleView = (DCTextView) findViewById(Ids.titleView);
        backButton = (LinearLayout) findViewById(Ids.backButton);
        recyclerView = (RecyclerView) findViewById(Ids.recyclerView);
    }

    public static void setOnChangeListener(OnChangeTiming listener) {
        onChangeListener = listener;
    }

    @Override
    public void changeData() {
        onChangeListener.onChange();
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
    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setTitle() {
        titleView.setText(getString(Strings.title));
    }

    @Override
    public void showDialogSendToServer() {
        progressDialog.show();
    }

    @Override
    public void showErrorCode(OnErrorCodeEnum code) {
        showErrorMessage(code.getErrorMessage(this));
    }

    @Override
    public void showErrorMessage(String message) {
        // Error toasts pass 3 as the last argument and success toasts pass 1; both use the default
        // font.
        ToastUtils.show(this, message, ToastUtils.DEFAULT_FONT, 3);
    }

    @Override
    public void showSuccessMessage(String message) {
        ToastUtils.show(this, message, ToastUtils.DEFAULT_FONT, 1);
    }
}
