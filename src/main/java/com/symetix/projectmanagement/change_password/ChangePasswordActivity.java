/*
 * Lets the user change the account password. Edits to the new and confirm fields update strength
 * and match indicators live through PasswordPolicy. Submit checks the policy and the match again,
 * shows a loading dialog and sends the current and new password through ChangePasswordMainService.
 * A final success shows the server message and logs the user out; errors show the message or error
 * code as a toast. Cancel asks for confirmation before closing.
 */
package com.symetix.projectmanagement.change_password;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.dialog.cancel_dialog.AcceptRejectCancelInterface;
import com.symetix.projectmanagement.dialog.cancel_dialog.CancelDialog;
import com.symetix.projectmanagement.model.server.upload.ChangePasswordMainService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;

import ir.valvatec.dcfontview.DCEditText;
import ir.valvatec.dcfontview.DCTextView;

import java.util.List;

import com.symetix.projectmanagement.dialog.LoadingDialog;
import com.symetix.projectmanagement.utils.ToastUtils;
import ui.ImagePickerActivity;
import com.symetix.projectmanagement.utils.ActivityUtils;
import com.symetix.projectmanagement.utils.PasswordPolicy;

public class ChangePasswordActivity extends ImagePickerActivity {

    private DCEditText currentPasswordEdit;
    private DCEditText newPasswordEdit;
    private DCEditText confirmPasswordEdit;

    private LinearLayout cancelButton;
    private DCTextView submitButton;
    private DCTextView titleText;
    private DCTextView ruleText;

    private ImageView passwordStatusIcon;
    private ImageView ruleStatusIcon;
    private ImageView matchStatusIcon;

    /**
     * Colors and icons are loaded once in onCreate and reused by every indicator update.
     */
    private int validColor;
    private int invalidColor;
    private Drawable validIcon;
    private Drawable invalidIcon;
    private Drawable ruleValidIcon;
    private Drawable ruleInvalidIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_change_password);
        ActivityUtils.setupWindow(this);
        // Colors and drawables are loaded before the text watchers are attached, so the first
        // indicator update already has them.
        loadColorsAndDrawables();
        findViews();
        setupTextWatchers();
        setupClickListeners();
    }

    private void findViews() {
        titleText = findViewById(R.id.title_text);
        cancelButton = findViewById(R.id.cancel_button);
        submitButton = findViewById(R.id.submit_button);

        currentPasswordEdit = findViewById(R.id.edittext_1);
        newPasswordEdit = findViewById(R.id.edittext_2);
        confirmPasswordEdit = findViewById(R.id.edittext_3);
        passwordStatusIcon = findViewById(R.id.imageview_2);
        ruleStatusIcon = findViewById(R.id.imageview_5);
        ruleText = findViewById(R.id.textview_2);
        matchStatusIcon = findViewById(R.id.imageview_3);
    }

    private void loadColorsAndDrawables() {
        validColor = ContextCompat.getColor(this, R.color.colorPrimary);
        invalidColor = ContextCompat.getColor(this, R.color.colorAccent);
        validIcon = ContextCompat.getDrawable(this, R.drawable.ic_confirm_bold);
        invalidIcon = ContextCompat.getDrawable(this, R.drawable.ic_unconfirm_bold);
        ruleValidIcon = ContextCompat.getDrawable(this, R.drawable.ic_check_circle_thick);
        ruleInvalidIcon = ContextCompat.getDrawable(this, R.drawable.ic_check_circle_thin);
    }

    private void setupClickListeners() {
        titleText.setText(getString(R.string.ChangePasswordActivity_1));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejecting leaves the screen open with the typed values; only accepting closes
                // it.
                CancelDialog mListDialog = new CancelDialog(getString(R.string.cancel_desc));
                mListDialog.setOnSelectListener(new AcceptRejectCancelInterface() {
                    @Override
                    public void onAccept() {
                        finish();
                    }

                    @Override
                    public void onReject() {

                    }
                });
                mListDialog.show(getSupportFragmentManager(), "cancel_dialog");
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless validateInputs passes; it shows its own toast when it
                // fails.
                if (validateInputs()) {
                    final LoadingDialog loadingDialog = new LoadingDialog(ChangePasswordActivity.this);
                    loadingDialog.show();

                    // Only the current and new passwords are sent; the confirmation is checked
                    // locally and not sent.
                    SendDataHandeler service = new ChangePasswordMainService(
                            currentPasswordEdit.getText().toString(),
                            newPasswordEdit.getText().toString()
                    );
                    service.setOnMessageResultServer(new OnMessageResultServer() {
                        @Override
                        public void onChangeStateSendData(List list) {

                        }

                        @Override
                        public void onFinish(String message, StateSendDataToServerEnum stateSendDataToServerEnum) {
                            // The loading dialog is dismissed on every finish path, including
                            // states other than the two final ones, which show no toast.
                            loadingDialog.dismiss();

                            if (stateSendDataToServerEnum == StateSendDataToServerEnum.FINAL_ERROR) {
                                ToastUtils.show(ChangePasswordActivity.this, message, ToastUtils.DEFAULT_POSITION, 3);
                            } else if (stateSendDataToServerEnum == StateSendDataToServerEnum.FINAL_SUCCESS) {
                                ToastUtils.show(ChangePasswordActivity.this, message, ToastUtils.DEFAULT_POSITION, 1);
                                // A successful change ends the session, so the user has to sign in
                                // again with the new password.
                                MyApplication.logout();
                            }
                        }

                        @Override
                        public void onFinishErrorCode(OnErrorCodeEnum errorCode) {
                            loadingDialog.dismiss();
                            ToastUtils.show(ChangePasswordActivity.this, errorCode.getErrorMessage(ChangePasswordActivity.this), ToastUtils.DEFAULT_POSITION, 3);
                        }
                    });
                    service.send();
                }
            }
        });
    }

    private void setupTextWatchers() {
        // Changing the new password can change both the match and the strength, while changing the
        // confirmation only affects the match, so the two watchers update different indicators.
        newPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateMatchIndicator();
                updateStrengthIndicator();
            }
        });
        confirmPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateMatchIndicator();
            }
        });
    }

    /**
     * PasswordPolicy.validate returns the literal "SUCCESS" or an error message to show. The
     * policy is checked before the match, so a weak password reports the policy error even when
     * the two fields differ. The current password is not checked here.
     */
    private boolean validateInputs() {
        String errorMsg = PasswordPolicy.validate(newPasswordEdit.getText().toString());
        if (!errorMsg.equals("SUCCESS")) {
            ToastUtils.show(this, errorMsg, ToastUtils.DEFAULT_POSITION, 3);
            return false;
        } else if (!newPasswordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
            ToastUtils.show(this, getString(R.string.CreateAccountActivity5), ToastUtils.DEFAULT_POSITION, 3);
            return false;
        }
        return true;
    }

    private void updateStrengthIndicator() {
        String password = newPasswordEdit.getText().toString();

        // Two separate checks: isStrongEnough sets the rule text and its icon, while validate sets
        // the overall status icon, so the two can disagree.
        if (PasswordPolicy.isStrongEnough(password)) {
            ruleText.setTextColor(validColor);
            ruleStatusIcon.setImageDrawable(ruleValidIcon);
        } else {
            ruleText.setTextColor(invalidColor);
            ruleStatusIcon.setImageDrawable(ruleInvalidIcon);
        }
        if (PasswordPolicy.validate(password).equals("SUCCESS"))
            passwordStatusIcon.setImageDrawable(validIcon);
        else
            passwordStatusIcon.setImageDrawable(invalidIcon);
    }

    private void updateMatchIndicator() {
        String newPass = newPasswordEdit.getText().toString();
        String confirmPass = confirmPasswordEdit.getText().toString();

        // The match icon shows only when the new password passes the policy and equals the
        // confirmation; matching but invalid passwords keep it hidden.
        if (PasswordPolicy.validate(newPass).equals("SUCCESS")&& newPass.equals(confirmPass)) {
            matchStatusIcon.setVisibility(View.VISIBLE);
        } else {
            matchStatusIcon.setVisibility(View.GONE);
        }
    }

}
