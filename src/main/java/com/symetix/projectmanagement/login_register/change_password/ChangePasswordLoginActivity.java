/*
 * Lets a user set a new password, using the phone number and token passed in by the previous
 * screen. Both fields are checked live as they change and again on submit, where a failed check
 * shows a toast instead of sending. A valid submit sends the phone number, new password and token
 * to the server while a loading dialog is shown. Success returns to login and closes this screen,
 * and pressing back clears the current user and goes to the start page.
 */
package com.symetix.projectmanagement.login_register.change_password;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.login_register.login.LoginActivity;
import com.symetix.projectmanagement.login_register.start_page.StartPageActivity;
import com.symetix.projectmanagement.model.server.login_register.ChangePasswordService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;

import app.project.UserSession;
import com.symetix.projectmanagement.utils.ToastUtils;
import com.symetix.projectmanagement.dialog.LoadingDialog;
import ir.valvatec.dcfontview.DCEditText;
import ir.valvatec.dcfontview.DCTextView;
import ui.ImagePickerActivity;
import com.symetix.projectmanagement.utils.ActivityUtils;
import com.symetix.projectmanagement.utils.PasswordPolicy;

import java.util.List;

public class ChangePasswordLoginActivity extends ImagePickerActivity {

    private String phoneNumber;
    private String token;
    private DCTextView supportButton;
    private DCEditText passwordEdit;
    private DCEditText confirmEdit;
    private DCTextView errorText;
    private DCTextView submitButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_login);
        ActivityUtils.setupWindow(this);
        // bindViews must run before the tint, watcher and click setup below, because those use the
        // fields it fills.
        bindViews();
        readIntentExtras();
        tintEditTexts();

        setupSubmitClick();
        setupTextWatchers();

        setupSupportClick();
    }


    /**
     * The same tint color is applied to both password fields so they look alike.
     */
    private void tintEditTexts() {
        int color = ContextCompat.getColor(this, R.color.edit_text_tint);
        ActivityUtils.setEditTextColor(passwordEdit, color);
        ActivityUtils.setEditTextColor(confirmEdit, color);

    }

    private void setupSupportClick() {
        supportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a fixed tel: URI with the VIEW action, which brings up the dialer instead
                // of placing the call.
                Intent intent=new Intent("android.intent.action.VIEW", Uri.parse("tel:"+"5550100")  );
                startActivity(intent);
            }
        });
    }

    /**
     * Both fields call the same check after every edit, so the error line always reflects the
     * current pair of values.
     */
    private void setupTextWatchers() {
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateErrorMessage();
            }
        });

        confirmEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateErrorMessage();
            }
        });
    }

    private void readIntentExtras() {
        // getStringExtra returns null for a missing key, and these values are passed to the
        // service unchanged.
        phoneNumber = getIntent().getStringExtra("key_shomare");
        token = getIntent().getStringExtra("key_token");


    }

    private void bindViews() {
        supportButton = findViewById(R.id.txt_support);
        passwordEdit = findViewById(R.id.edt_password);
        confirmEdit = findViewById(R.id.edt_confirm_password);
        errorText = findViewById(R.id.txt_error);
        submitButton = findViewById(R.id.btn_submit);
    }

    private void submitNewPassword() {
        LoadingDialog pd = new LoadingDialog(this);
        pd.show();
        // The text of passwordEdit is read at send time; validatePasswords has already confirmed
        // it matches the confirm field.
        SendDataHandeler request = new ChangePasswordService(phoneNumber, passwordEdit.getText().toString(), token);
        request.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onChangeStateSendData(List list) {

            }

            @Override
            public void onFinish(String result, StateSendDataToServerEnum stateSendDataToServerEnum) {
                // The dialog is dismissed first so it closes for both the success and the
                // FINAL_ERROR outcome.
                pd.dismiss();
                if (stateSendDataToServerEnum == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    pd.dismiss();
                    ToastUtils.show(ChangePasswordLoginActivity.this, result, ToastUtils.DEFAULT_STYLE, 1);
                    Intent i = new Intent(ChangePasswordLoginActivity.this, LoginActivity.class);
                    startActivity(i);
                    // Closing this screen after starting login keeps it out of the back stack.
                    finish();
                } else if (stateSendDataToServerEnum == StateSendDataToServerEnum.FINAL_ERROR) {
                    // On a server-side failure the user stays on this screen and can try again.
                    ToastUtils.show(ChangePasswordLoginActivity.this, result, ToastUtils.DEFAULT_STYLE, 3);
                }
            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum onErrorCodeEnum) {
                // Error codes also dismiss the dialog and show the message that the enum gives for
                // this context.
                pd.dismiss();
                ToastUtils.show(ChangePasswordLoginActivity.this, onErrorCodeEnum.getErrorMessage(ChangePasswordLoginActivity.this), ToastUtils.DEFAULT_STYLE, 3);

            }
        });
        request.send();
    }

    /**
     * Runs on submit and stops at the first failure with a toast: first the password policy, where
     * validate returns "SUCCESS" or a message, then the equality of the two fields.
     */
    private boolean validatePasswords() {
        String error = PasswordPolicy.validate(passwordEdit.getText().toString());
        if (!error.equals("SUCCESS")) {
            ToastUtils.show(this, error, ToastUtils.DEFAULT_STYLE, 3);
            return false;
        }

        if (!passwordEdit.getText().toString().equals(confirmEdit.getText().toString())) {
            ToastUtils.show(this, getString(R.string.passwords_not_equal), ToastUtils.DEFAULT_STYLE, 3);

            return false;
        }


        return true;
    }

    /**
     * Checks in order: policy validity, then the match with the confirm field, then the policy
     * message. For example, a valid password with a different confirm text shows the not-match
     * error, and when both checks pass the line is cleared.
     */
    private void updateErrorMessage() {
        String password = passwordEdit.getText().toString();
        String confirm = confirmEdit.getText().toString();

        String error = PasswordPolicy.validate(password);

        if (!PasswordPolicy.isValid(password)) {
            errorText.setText(R.string.error_password_invalid);
        } else {
            if (!password.equals(confirm)) {
                errorText.setText(R.string.error_passwords_not_match);
            } else {
                if (!error.equals("SUCCESS")) {
                    errorText.setText(error);
                }else {
                    errorText.setText("");
                }
            }

        }
    }

    private void setupSubmitClick() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validatePasswords()) {
                    submitNewPassword();
                }
            }
        });
    }

    /**
     * Back does not return to the earlier screen: it deletes the current user session and restarts
     * from the start page.
     */
    @Override
    public void onBackPressed() {
        UserSession.deleteCurrentUser();
        startActivity(new Intent(this, StartPageActivity.class));
        finish();
    }
}
