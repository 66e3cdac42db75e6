/*
 * Signs a user in with phone and password. onCreate binds the views and styles both inputs. It
 * then wires the login button and the links to register, forgotten password and support; each link
 * that changes screen also finishes this one. Login checks that both fields are non-empty, then
 * runs a LoginService with the number, the password and a DeviceEntity while a LoadingDialog is
 * shown. A final success opens ProjectActivity with mode_key 1 and closes this screen; final
 * errors and error codes show a toast.
 */
package com.symetix.projectmanagement.login_register.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.symetix.projectmanagement.login_register.start_page.StartPageActivity;
import com.symetix.projectmanagement.model.server.login_register.LoginService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.symetix.projectmanagement.project.list_project.ProjectActivity;

import com.symetix.projectmanagement.model.entity.DeviceEntity;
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

import java.util.List;

public class LoginActivity extends ImagePickerActivity {

    private DCEditText phoneInput;
    private DCEditText passwordInput;
    private DCTextView loginButton;
    private DCTextView registerLink;
    private DCTextView forgetPasswordLink;
    private DCTextView supportPhoneLink;

    // تماس با پشتیبانی
    private void setupSupportCall() {

        supportPhoneLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same tel: intent and hard-coded number as the other two auth screens.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("tel:02155550100"));

                startActivity(intent);
            }
        });
    }

    // رفتن به صفحه ثبت نام
    private void setupRegisterLink() {
        registerLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this,
                        com.symetix.projectmanagement.login_register.register.RegisterActivity.class);
                startActivity(intent);
                // Because this screen is finished, back on the register screen goes through that
                // screen's own onBackPressed to the start page, not here.
                finish();
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.loginActivity);
        ActivityUtils.applyWindowStyle(this);
        // bindViews must run first; every following setup call dereferences the bound views.
        bindViews();
        setupInputStyles();
        setupLoginButton();
        setupForgetPasswordLink();
        setupSupportCall();
        setupRegisterLink();


    }

    // شناسایی ویوها از XML
    private void bindViews() {
        phoneInput = findViewById(ViewIds.phoneInput);
        passwordInput = findViewById(ViewIds.passwordInput);
        loginButton = findViewById(ViewIds.loginButton);
        registerLink = findViewById(ViewIds.registerLink);
        forgetPasswordLink = findViewById(ViewIds.forgetPasswordLink);
        supportPhoneLink = findViewById(ViewIds.supportPhone);

    }

    // تنظیم استایل اینپوت‌ها
    private void setupInputStyles() {
        ActivityUtils.applyInputStyle(phoneInput, ContextCompat.getColor(this, ColorIds.inputTint));
        ActivityUtils.applyInputStyle(passwordInput, ContextCompat.getColor(this, ColorIds.inputTint));
    }

    // عملکرد دکمه لاگین
    private void setupLoginButton() {
        loginButton.setOnClickListener(v -> {
            // A failed check leaves only a toast; no dialog or request is started.
            if (!isLoginValid()) return;
            performLogin();
        });
    }

    // فراخوانی سرویس ورود
    private void performLogin() {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // The phone comes from getNumberString and the password is sent as typed; a DeviceEntity
        // built from this activity goes along with them.
        SendDataHandeler serverService = new LoginService(phoneInput.getNumberString(), passwordInput.getText().toString(), new DeviceEntity(this));
        serverService.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onChangeStateSendData(List list) {
            }

            @Override
            public void onFinish(String message, StateSendDataToServerEnum state) {
                // Dismissed before branching, so the dialog closes whatever the state.
                loadingDialog.dismiss();
                // States other than FINAL_ERROR and FINAL_SUCCESS show nothing beyond closing the
                // dialog.
                if (state == StateSendDataToServerEnum.FINAL_ERROR) {
                    ToastUtils.show(LoginActivity.this,message,ToastUtils.DEFAULT_STYLE,3);
                }else if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    ToastUtils.show(LoginActivity.this,message,ToastUtils.DEFAULT_STYLE,1);
                    Intent intent = new Intent(LoginActivity.this, ProjectActivity.class);
                    // ProjectActivity gets mode_key 1 and no phone extra.
                    intent.putExtra("mode_key", 1);
                    startActivity(intent);
                    // finish keeps back on the project list from returning to the login form.
                    finish();
                }
            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum errorCode) {
                loadingDialog.dismiss();
                // The enum turns the error code into text itself, using this activity as context.
                ToastUtils.show(LoginActivity.this, errorCode.getErrorMessage(LoginActivity.this), ToastUtils.DEFAULT_STYLE,3);
            }
        });
        serverService.send();
    }

    // اعتبارسنجی فرم لاگین
    private boolean isLoginValid() {
        // Only emptiness is checked here, not the 11-character length the other two screens
        // require. The phone is checked first, so an empty phone hides the empty-password message.
        if (phoneInput.getText().toString().equals("")) {
            ToastUtils.show(this, getString(StringRes.emptyPhoneError),ToastUtils.DEFAULT_STYLE,3);
            return false;
        }
        if (passwordInput.getText().toString().equals("")) {
            ToastUtils.show(this, getString(StringRes.emptyPasswordError),ToastUtils.DEFAULT_STYLE,3);
            return false;
        }
        return true;
    }

    // عملکرد دکمه فراموشی رمز
    private void setupForgetPasswordLink() {
        forgetPasswordLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this,
                        com.symetix.projectmanagement.login_register.forget_password.SendNumberActivity.class);
                startActivity(intent);
                // Opens SendNumberActivity without the phone extra, so that screen shows its intro
                // texts and an empty input.
                finish();
            }
        });
    }

    //برای دکمه‌ی بازگشت پایین
    @Override
    public void onBackPressed() {
        // Same back handling as the other auth screens: the current user is deleted and the start
        // page replaces this one.
        UserSession.deleteCurrentUser();
        startActivity(new Intent(this, StartPageActivity.class));
        finish();
    }

}
