/*
 * Collects a phone number for the forgotten-password flow and asks the server to send a code to
 * it. onCreate reads an optional phone extra and binds the views. It fills the texts and the input
 * when that extra is present, then wires the send button and the support-call link. Sending
 * validates the input, shows a LoadingDialog and runs a ForgetService. A final success opens
 * StartCodeVerificationActivity with mode_key 0 and the entered number, then closes this screen;
 * back clears the current user and returns to StartPageActivity.
 */
package com.symetix.projectmanagement.login_register.forget_password;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.symetix.projectmanagement.login_register.start_page.StartPageActivity;
import com.symetix.projectmanagement.login_register.verification_code.StartCodeVerificationActivity;
import com.symetix.projectmanagement.model.server.login_register.ForgetService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;

import com.symetix.projectmanagement.dialog.LoadingDialog;
import ir.valvatec.dcfontview.DCEditText;
import ir.valvatec.dcfontview.DCTextView;
import resids.ColorIds;
import resids.LayoutIds;
import app.resids.StringRes;
import resids.ViewIds;
import app.project.UserSession;
import com.symetix.projectmanagement.utils.ToastUtils;
import ui.ImagePickerActivity;
import com.symetix.projectmanagement.utils.ActivityUtils;
import com.symetix.projectmanagement.utils.NumberFormatter;

import java.util.List;

public class SendNumberActivity extends ImagePickerActivity {

    private DCEditText phoneInput;
    private DCTextView sendButton;
    private DCTextView headerText;
    private DCTextView subtitleText;
    private DCTextView hintText;
    private DCTextView supportPhoneLink;

    /**
     * Number handed in through the "shomare_telephone_key" extra; null or empty means the screen
     * was opened without one, and both populateFields and setupSendButton branch on that.
     */
    private String phoneNumber;

    // تماس با پشتیبانی
    private void setupSupportCall() {
        supportPhoneLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTION_VIEW with a tel: URI hands the hard-coded number to whichever app handles
                // it; the login and register screens repeat the same number.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("tel:02155550100"));

                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.sendNumberActivity);

        ActivityUtils.applyWindowStyle(this);

        // readPhoneExtra comes first because later steps read phoneNumber, and bindViews must
        // precede every step that writes to a view.
        readPhoneExtra();
        bindViews();
        populateFields();
        setupInputStyle();
        setupSendButton();
        setupSupportCall();
    }

    // استخراج شماره از Intent
    private void readPhoneExtra() {
        phoneNumber = getIntent().getStringExtra("shomare_telephone_key");
    }

    // شناسایی ویوها از XML
    private void bindViews() {
        phoneInput = findViewById(ViewIds.phoneInput);
        sendButton = findViewById(ViewIds.submitButton);
        headerText = findViewById(ViewIds.infoText);
        subtitleText = findViewById(ViewIds.subtitleText);
        hintText = findViewById(ViewIds.hintText);
        supportPhoneLink = findViewById(ViewIds.supportPhone);


    }

    // پر کردن فیلدها
    private void populateFields() {

        // With no extra nothing is filled in: the input stays empty and setupSendButton later puts
        // the intro strings in the header and subtitle.
        if (phoneNumber == null || phoneNumber.equals("")) {
            return;
        }
        subtitleText.setText(getString(StringRes.forgetSubtitle));
        hintText.setText(StringRes.forgetHint);
        // Only the displayed form comes from NumberFormatter; the request and the next screen read
        // the number back through getNumberString.
        phoneInput.setText(NumberFormatter.format(phoneNumber));
        headerText.setText(StringRes.forgetHeader);

    }

    // تنظیم رفتار دکمه ارسال
    private void setupSendButton() {
        // onCreate calls this after populateFields, so the intro texts are set only when no
        // phone was passed and populateFields left the header and subtitle unset.
        if (phoneNumber == null || phoneNumber.equals("")) {
            headerText.setText(getString(StringRes.introHeader));
            subtitleText.setText(getString(StringRes.introSubtitle));
        }
        // Invalid input only produces a toast; no dialog is shown and no request is made.
        sendButton.setOnClickListener(v -> {
            if (!isPhoneValid()) return;
            requestCode();
        });
    }

    // درخواست ارسال کد
    private void requestCode() {
        // A new dialog per request; both finishing callbacks dismiss it before doing anything
        // else.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // The number is read from the input at click time, so edits made after the prefill are
        // what get sent.
        SendDataHandeler serverService = new ForgetService(phoneInput.getNumberString());
        serverService.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onChangeStateSendData(List list) {
            }

            @Override
            public void onFinish(String message, StateSendDataToServerEnum state) {

                loadingDialog.dismiss();
                // Only FINAL_SUCCESS and FINAL_ERROR act; any other final state just closes the
                // dialog.
                if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    ToastUtils.show(SendNumberActivity.this, message,ToastUtils.DEFAULT_STYLE,1);
                    Intent intent = new Intent(SendNumberActivity.this, StartCodeVerificationActivity.class);
                    // The phone extra is taken from the input again, not from phoneNumber, so it
                    // matches what was sent.
                    intent.putExtra("mode_key", 0);
                    intent.putExtra("shomare_telephone_key", phoneInput.getNumberString());
                    startActivity(intent);
                    // finish removes this screen, so back from verification does not return here.
                    finish();
                }
                else if (state == StateSendDataToServerEnum.FINAL_ERROR) {
                    ToastUtils.show(SendNumberActivity.this, message,ToastUtils.DEFAULT_STYLE,3);
                }
            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum errorCode) {
                loadingDialog.dismiss();
                ToastUtils.show(SendNumberActivity.this, errorCode.getErrorMessage(SendNumberActivity.this),ToastUtils.DEFAULT_STYLE, 3);
            }
        });
        serverService.send();
    }

    // اعتبارسنجی شماره
    private boolean isPhoneValid() {
        // A text of exactly 11 characters passes; 10 or 12 fail. The length is measured on
        // getText(), which holds whatever NumberFormatter or the user put there.
        if (!phoneInput.getText().toString().equals("") && phoneInput.getText().length() == 11) {
            return true;
        }
        // The empty-phone message is shown for any wrong length, not only an empty field.
        ToastUtils.show(this,getString(StringRes.emptyPhoneError),ToastUtils.DEFAULT_STYLE,3);
        return false;
    }

    // تنظیم استایل اینپوت
    private void setupInputStyle() {
        ActivityUtils.applyInputStyle(phoneInput, ContextCompat.getColor(this, ColorIds.inputTint));
    }

    //برای دکمه‌ی بازگشت پایین
    @Override
    public void onBackPressed() {
        // Back drops the stored current user before going to the start page, so leaving this flow
        // discards the session.
        UserSession.deleteCurrentUser();
        startActivity(new Intent(this, StartPageActivity.class));
        finish();
    }
}
