/*
 * Screen for creating a bazkhord entry, with a topic and a description. onCreate builds the
 * presenter and binds the views, then passes the topic key from the intent to the presenter, which
 * chooses between a preset topic and a default label. Typing updates the presenter's model,
 * tapping the topic row may open the topic list, and Save runs validation and then the upload. On
 * success the new entity goes to the static listener and the screen closes. Cancel and Back both
 * ask for confirmation before closing.
 */
package com.symetix.projectmanagement.bazkhord.add_baz_khord_mvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import resids.Ids;
import resids.Layouts;
import app.resids.StringRes;

import com.symetix.projectmanagement.bazkhord.mozo_bazkhord_mvp.MozoBazkhordActivity;
import com.symetix.projectmanagement.bazkhord.mozo_bazkhord_mvp.OutputMozoInterface;
import com.symetix.projectmanagement.dialog.cancel_dialog.AcceptRejectCancelInterface;
import com.symetix.projectmanagement.dialog.cancel_dialog.CancelDialog;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;

import ir.valvatec.dcfontview.DCEditText;
import ir.valvatec.dcfontview.DCTextView;

import com.symetix.projectmanagement.model.entity.BazkhordEntity;
import com.symetix.projectmanagement.model.entity.DeviceEntity;

import ui.ImagePickerActivity;

import com.symetix.projectmanagement.utils.ActivityUtils;

import com.symetix.projectmanagement.bazkhord.add_baz_khord_mvp.TagBazkhordEnum;

import com.symetix.projectmanagement.validation.bazkhord.ValidationErrorCodeBazkhordEnum;

import com.symetix.projectmanagement.utils.ToastUtils;

import com.symetix.projectmanagement.dialog.LoadingDialog;

public class AddBazkhordActivity extends ImagePickerActivity implements AddBazkhordInterface.MainView {

    /**
     * Static and set by the caller before starting this screen; it is read only after a successful
     * save and is never cleared here.
     */
    private static OutputbazkhordInterface outputListener;
    // Views
    private DCTextView titleView;
    private DCTextView saveButton;
    private LinearLayout cancelButton;
    private DCTextView topicView;
    private DCTextView hintView;
    private DCEditText descriptionInput;
    private RelativeLayout topicLayout;
    private AddBazkhordPresenter presenter;
    private LoadingDialog progressDialog;

    /**
     * initPresenter must run after bindViews, because presenter.init calls back into the view
     * methods that use the bound text views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activityAddBazkhord);
        ActivityUtils.setupStatusBar(this);
        presenter = new AddBazkhordPresenter(this);
        progressDialog = new LoadingDialog(this);
        bindViews();
        setupListeners();
        initPresenter();
    }

    public static void setOutputListener(OutputbazkhordInterface o) {
        outputListener = o;
    }

    /**
     * The intent extra may be missing or unknown; the presenter then shows the default topic label
     * and lets the user pick a topic.
     */
    private void initPresenter() {
        String topicKey = getIntent().getStringExtra("key_topic_bazkhord");
        // The device id is passed where the presenter stores userId and later hands it to the
        // upload service.
        String uniqueId = ActivityUtils.getDeviceId(this);
        DeviceEntity device = new DeviceEntity(this);
        presenter.init(topicKey, uniqueId, device);
    }

    private void bindViews() {
        saveButton = (DCTextView) findViewById(Ids.btnSave);
        cancelButton = (LinearLayout) findViewById(Ids.btnCancel);
        titleView = (DCTextView) findViewById(Ids.txtTitle);
        topicView = (DCTextView) findViewById(Ids.txtTopic);
        hintView = (DCTextView) findViewById(Ids.txtHint);
        topicLayout = (RelativeLayout) findViewById(Ids.layoutTopic);
        descriptionInput = (DCEditText) findViewById(Ids.edtDescription);
    }

    @Override
    public void setNaamTopic(TagBazkhordEnum topicEntity) {
        topicView.setText(topicEntity.getName(this));
    }

    @Override
    public void showErrorValidation(ValidationErrorCodeBazkhordEnum error) {
        ToastUtils.show(this, error.getMessage(this), ToastUtils.font, 3);
    }

    @Override
    public void setHint(TagBazkhordEnum topicEntity) {
        hintView.setText(topicEntity.getHint(this));
    }

    @Override
    public void hideHint() {
        hintView.setVisibility(View.GONE);
    }

    @Override
    public void showHint() {
        hintView.setVisibility(View.VISIBLE);
    }

    /**
     * Save only starts validation; the upload begins from the validator's success callback in the
     * presenter.
     */
    private void setupListeners() {

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.validate();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
        // The presenter ignores this tap when a preset topic came from the intent.
        topicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSelectTopic();
            }
        });
        // Every edit copies the full text into the model, so the model always holds the current
        // description when Save is tapped.
        descriptionInput.setOnChangeText(new DCEditText.OnChangeText() {
            @Override
            public void onChange() {
                presenter.onDescriptionChanged(descriptionInput.getText().toString());
            }
        });
    }

    /**
     * Called before finishBazkhord, so the caller gets the saved entity while this screen is still
     * open.
     */
    @Override
    public void setOnChangeBazkhord(BazkhordEntity result) {
        outputListener.onOutput(result);
    }

    @Override
    public void setTitle() {
        titleView.setText(getString(StringRes.titleAddBazkhord));
    }

    @Override
    public void setDefultNaamTopic() {
        topicView.setText(getString(StringRes.defaultTopicName));
    }

    @Override
    public void finishBazkhord() {
        finish();
    }

    /**
     * A new dialog is created each time; accept closes the screen and reject leaves it open with
     * its input unchanged.
     */
    private void showExitDialog() {
        CancelDialog cancelDialog = new CancelDialog(getString(StringRes.cancelMessage));
        cancelDialog.setOnSelectListener(new AcceptRejectCancelInterface() {
            @Override
            public void onAccept() {
                finish();
            }

            @Override
            public void onReject() {
            }
        });
        cancelDialog.show(getSupportFragmentManager(), "cancel_dialog");
    }

    /**
     * Stays up until the presenter dismisses it in one of the upload callbacks.
     */
    @Override
    public void showDilaogSendToServer() {
        progressDialog.show();
    }

    @Override
    public void dismissDialogSendToServer() {
        progressDialog.dismiss();
    }

    /**
     * Used for the final error message from the server; showErrorCode is used when the failure
     * arrives as an OnErrorCodeEnum.
     */
    @Override
    public void showErrorMessage(String message) {
        ToastUtils.show(this, message, ToastUtils.font, 3);
    }

    @Override
    public void showErrorCode(OnErrorCodeEnum errorCode) {
        ToastUtils.show(this, errorCode.getErrorMessage(this), ToastUtils.font, 3);
    }

    /**
     * Used for a name picked from the topic screen. The TagBazkhordEnum overload is used for a preset
     * topic.
     */
    @Override
    public void setNaamTopic(String name) {
        topicView.setText(name);
    }

    @Override
    public void showSuccessMessage(String message) {
        ToastUtils.show(this, message, ToastUtils.font, 1);
    }

    /**
     * The listener is registered before the list activity starts so its static callback is in
     * place when a topic is picked; the pick then flows into presenter.onTopicSelected.
     */
    @Override
    public void startSelectTopic() {
        MozoBazkhordActivity.setOutputListener(new OutputMozoInterface() {
            @Override
            public void outputMozo(String name, long id) {
                presenter.onTopicSelected(id, name);
            }
        });
        Intent i = new Intent(this, MozoBazkhordActivity.class);
        startActivity(i);
    }

    /**
     * Back asks for the same confirmation as the cancel button instead of closing at once.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }
}
