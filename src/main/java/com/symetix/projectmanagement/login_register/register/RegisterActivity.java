/*
 * Builds an account request from the phone and password fields. onCreate binds the views and
 * prefills the phone from an optional extra. It then wires the register button, the terms link, a
 * password watcher, the support call and the login link. The watcher runs PasswordPolicy on every
 * edit and mirrors the result in errorText, while the register button runs the same policy again
 * before sending a RegisterService behind a LoadingDialog. A final success passes mode_key 1 and
 * the entered number on to StartCodeVerificationActivity; back clears the current user and returns
 * to StartPageActivity.
 */
package com.symetix.projectmanagement.login_register.register;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.symetix.projectmanagement.login_register.login.LoginActivity;
import com.symetix.projectmanagement.login_register.start_page.StartPageActivity;
import com.symetix.projectmanagement.login_register.verification_code.StartCodeVerificationActivity;
import com.symetix.projectmanagement.model.server.login_register.RegisterService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;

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
import com.symetix.projectmanagement.utils.NumberFormatter;
import com.symetix.projectmanagement.utils.PasswordPolicy;

import java.util.List;

/**
 * Register screen. It needs an 11-character phone and a password accepted by PasswordPolicy,
 * registers, then sends the number to code verification.
 */
public class RegisterActivity extends ImagePickerActivity {

    private DCEditText  phoneInput;
    private DCEditText  passwordInput;
    /**
     * Bound to the infoText view; it shows the live password message and is cleared when the
     * policy passes.
     */
    private DCTextView  errorText;
    private DCTextView  registerButton;
    private DCTextView supportPhoneLink;
    private DCTextView loginLink;
    private DCTextView termsLink;

    // عملکرد کلیک روی دکمه‌های ثبت نام و شرایط
    private void setupButtons() {
        // The click re-runs the full check instead of trusting errorText. The watcher only fires
        // after an edit, so an untouched empty password shows no message.
        registerButton.setOnClickListener(v -> {
            if (!isRegistrationValid()) return;
            sendRegisterRequest();
        });

        // Goes through openUrl, so failing to start the activity is caught and logged instead of
        // ending the app.
        termsLink.setOnClickListener(v -> openUrl("https://company.example/terms/"));
    }

    // اعمال استایل روی EditText ها
    private void setupInputStyles() {
        ActivityUtils.applyInputStyle(phoneInput, ContextCompat.getColor(this, ColorIds.inputTint));
        ActivityUtils.applyInputStyle(passwordInput, ContextCompat.getColor(this, ColorIds.inputTint));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.registerActivity);
        ActivityUtils.applyWindowStyle(this);
        bindViews();
        // prefillPhone runs after bindViews because it writes into phoneInput.
        prefillPhone();
        setupInputStyles();
        setupButtons();
        setupPasswordWatcher();
        setupSupportCall();
        setupLoginLink();
    }

    // شناسایی ویوها از XML
    private void bindViews() {
        // The phone uses its own registerPhoneInput id, while infoText and submitButton are ids
        // the forgotten-password screen also binds.
        phoneInput = findViewById(ViewIds.registerPhoneInput);
        passwordInput = findViewById(ViewIds.passwordInput);

        errorText = findViewById(ViewIds.infoText);
        registerButton = findViewById(ViewIds.submitButton);
        supportPhoneLink = findViewById(ViewIds.supportPhone);
        // Here the loginButton id is the link back to the login screen, not a submit button.
        loginLink = findViewById(ViewIds.loginButton);
        termsLink = findViewById(ViewIds.termsLink);

    }

    // پر کردن فیلد موبایل با شماره ورودی
    private void prefillPhone() {
        String phone = getIntent().getStringExtra("shomare_telephone_key");
        // Null and empty extras both leave the input blank.
        if (phone != null && phone.length() != 0) {
            phoneInput.setText(NumberFormatter.format(phone));
        }
    }

    // تنظیم پایان کلمات عبور و نمایش پیغام خطا
    private void setupPasswordWatcher() {
        // afterTextChanged fires after every edit, deletions included, so the message always
        // matches the current text.
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                showPasswordError();
            }
        });
    }

    // نمایش خطای رمز عبور
    private void showPasswordError() {
        String result = PasswordPolicy.validate(passwordInput.getText().toString());
        // PasswordPolicy returns the literal "SUCCESS" when the password passes, otherwise the
        // text to show.
        if (!result.equals("SUCCESS")) {
            errorText.setText(result);
        } else {
            errorText.setText("");
        }
    }

    // باز کردن صفحه وب
    private void openUrl(String url) {
        // Any exception from starting the activity, such as no app to open the link, is printed
        // and ignored, leaving the user on this screen.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // رفتن به صفحه ورود
    private void setupLoginLink() {
        loginLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                startActivity(intent);
                // With finish on both sides, this link and LoginActivity's register link swap the
                // two screens rather than stacking them.
                finish();
            }
        });
    }

    // تماس با پشتیبانی
    private void setupSupportCall() {
        supportPhoneLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("tel:02155550100"));

                startActivity(intent);
            }
        });
    }

    // فراخوانی سرویس ثبت نام
    private void sendRegisterRequest() {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // The two nulls fill RegisterService's second and third parameters. The phone comes from
        // getNumberString and the password is sent as typed.
        SendDataHandeler serverService = new RegisterService(phoneInput.getNumberString(), null, null, passwordInput.getText().toString(), new DeviceEntity(this));
        serverService.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onChangeStateSendData(List list) {
            }

            @Override
            public void onFinish(String message, StateSendDataToServerEnum state) {
                loadingDialog.dismiss();
                // Only the two final states act; others leave the form as it was once the dialog
                // closes.
                if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    ToastUtils.show(RegisterActivity.this, message, ToastUtils.DEFAULT_STYLE, 1);
                    Intent intent = new Intent(RegisterActivity.this, StartCodeVerificationActivity.class);
                    // mode_key 1 here, whereas SendNumberActivity passes 0 to the same activity.
                    intent.putExtra("mode_key", 1);
                    // The phone extra is read from the input at callback time, not from the intent
                    // extra used for the prefill.
                    intent.putExtra("shomare_telephone_key", phoneInput.getNumberString());
                    startActivity(intent);
                    finish();
                } else if (state == StateSendDataToServerEnum.FINAL_ERROR) {
                    ToastUtils.show(RegisterActivity.this, message, ToastUtils.DEFAULT_STYLE, 3);
                }
            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum errorCode) {
                loadingDialog.dismiss();
                ToastUtils.show(RegisterActivity.this, errorCode.getErrorMessage(RegisterActivity.this), ToastUtils.DEFAULT_STYLE, 3);
            }
        });
        serverService.send();
    }

    // اعتبارسنجی فرم
    private boolean isRegistrationValid() {
        // Length is measured on the displayed text, though getNumberString is what gets sent; e.g.
        // 10 characters fail with the empty-phone message.
        if (phoneInput.getText().toString().length() != 11) {
            ToastUtils.show(this, getString(StringRes.emptyPhoneError), ToastUtils.DEFAULT_STYLE, 3);
            return false;
        }
        String passwordResult = PasswordPolicy.validate(passwordInput.getText().toString());
        // This is the same check the watcher runs; its text becomes the toast, so the user sees
        // which rule failed.
        if (!passwordResult.equals("SUCCESS")) {
            ToastUtils.show(this, passwordResult, ToastUtils.DEFAULT_STYLE, 3);
            return false;
        }
        return true;
    }

    //برای دکمه‌ی بازگشت پایین
    @Override
    public void onBackPressed() {
        // Leaving registration with back also deletes the current user before the start page
        // opens.
        UserSession.deleteCurrentUser();
        startActivity(new Intent(this, StartPageActivity.class));
        finish();
    }

}
