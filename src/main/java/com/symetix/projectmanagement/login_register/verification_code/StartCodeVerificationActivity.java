/*
 * Checks the six-digit code sent to a phone number for one of two flows, chosen by the mode extra:
 * 0 for password recovery and 1 for registration. onCreate reads the extras, binds and tints the
 * views and starts a three-minute countdown. The code is submitted automatically once six
 * characters are typed, or by tapping the verify text. A shared sending flag blocks overlapping
 * requests and is cleared by every server callback. When the countdown runs out, the screen shows
 * the resend layout and, three seconds later, returns to the screen for the current mode.
 */
package com.symetix.projectmanagement.login_register.verification_code;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.symetix.projectmanagement.utils.ToastUtils;
import app.project.UserSession;
import app.resids.ColorIds;
import app.resids.DrawableIds;
import app.resids.LayoutIds;
import app.resids.StringIds;
import app.resids.ViewIds;
import com.bumptech.glide.Glide;
import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.login_register.change_password.ChangePasswordLoginActivity;
import com.symetix.projectmanagement.login_register.forget_password.SendNumberActivity;
import com.symetix.projectmanagement.login_register.register.RegisterActivity;
import com.symetix.projectmanagement.login_register.start_page.StartPageActivity;
import com.symetix.projectmanagement.model.server.login_register.VerificationService;
import com.symetix.projectmanagement.model.server.login_register.VerifyByOTP;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.symetix.projectmanagement.dialog.LoadingDialog;
import com.symetix.projectmanagement.utils.NumberFormatter;
import ui.ImagePickerActivity;
import com.symetix.projectmanagement.utils.ActivityUtils;

import ir.valvatec.dcfontview.DCEditText;
import ir.valvatec.dcfontview.DCTextView;

import java.util.List;

public class StartCodeVerificationActivity extends ImagePickerActivity {

    /**
     * Any value other than 0 or 1 makes navigateByMode, and the server branches of verifyCode, do
     * nothing.
     */
    private int mode = 0; // 0 : forgot password      1 : register
    private String phoneNumber;
    /**
     * True from the start of verifyCode until a server callback answers; both input paths check it
     * so the same code is not sent twice while a request is in flight.
     */
    private boolean sending = false;

    // Views
    private DCTextView resendText;
    private DCEditText codeInput;
    private LinearLayout backLayout;
    private DCTextView phoneText;
    private DCTextView timerText;
    private ImageView topImage;
    private ImageView bottomImage;
    private LinearLayout resendLayout;
    private LinearLayout timerLayout;
    private DCTextView supportText;

    // Timers
    private CountDownTimer codeTimer;
    /**
     * codeTimer drives the visible countdown; retryTimer is only created once codeTimer has
     * finished, so it stays null until then.
     */
    private CountDownTimer retryTimer;

    /**
     * Clears the stored user and returns to the previous screen for the current mode, passing the
     * phone number back under the same extra key it arrived with.
     */
    private void navigateByMode() {
        if (mode == 0) { // forgot password
            UserSession.deleteCurrentUser();
            Intent intent = new Intent(StartCodeVerificationActivity.this, SendNumberActivity.class);
            intent.putExtra("shomare_telephone_key", phoneNumber);
            startActivity(intent);
            finish();
        } else if (mode == 1) { // register
            UserSession.deleteCurrentUser();
            Intent intent = new Intent(StartCodeVerificationActivity.this, RegisterActivity.class);
            intent.putExtra("shomare_telephone_key", phoneNumber);
            startActivity(intent);
            finish();
        }
    }

    // ==================== SETUP ====================
    private void setupViews() {
        Glide.with(this).load(DrawableIds.verificationTopImage).into(topImage);
        Glide.with(this).load(DrawableIds.verificationBottomImage).into(bottomImage);

        phoneText.setText(NumberFormatter.formatPhoneNumber(phoneNumber));

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateByMode();
            }
        });

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submitting only at exactly six characters means a longer pasted code is never
                // sent automatically. The sending check stops a second request if the text changes
                // while one is running.
                if (codeInput.getText().toString().length() == 6 && !sending) {
                    verifyCode();
                }
            }
        });

        resendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the text watcher, the tap path reports a wrong length to the user through
                // isCodeValid before submitting.
                if (isCodeValid() && !sending) {
                    verifyCode();
                }
            }
        });
    }

    private void startCodeTimer() {
        // Runs for 180000 ms with a tick each second. Each tick shows whole seconds left, so
        // 179400 ms remaining displays as 179.
        codeTimer = new CountDownTimer(3 * 60 * 1000, 1000) {
            @Override
            public void onFinish() {
                timerText.setText(NumberFormatter.format("0"));
                // Expiry of the code window is what triggers the delayed exit, not any action by
                // the user.
                startResendDelay();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                timerText.setText(NumberFormatter.format(String.valueOf(millisUntilFinished / 1000)));
            }
        }.start();
    }

    private void tintCodeInput() {
        ActivityUtils.tintEditText(codeInput, ContextCompat.getColor(StartCodeVerificationActivity.this, ColorIds.codeInputTint));
    }

    private void setupSupportCall() {
        supportText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the tel: URI to the system with ACTION_VIEW, so the number is shown for
                // the user to dial rather than called directly.
                Intent call = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + "02100000000"));
                startActivity(call);
            }
        });
    }

    // ==================== LIFECYCLE ====================
    @Override
    public void finish() {
        // codeTimer is cancelled first, so it stops even when retryTimer is still null and its
        // cancel throws. The catch keeps that case from skipping super.finish.
        try {
            codeTimer.cancel();
            retryTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back always goes to StartPageActivity with the stored user cleared, whatever the mode,
        // whereas the back layout follows navigateByMode.
        UserSession.deleteCurrentUser();
        startActivity(new Intent(StartCodeVerificationActivity.this, StartPageActivity.class));
        finish();
    }
    /**
     * Hides the countdown, shows the resend layout and then waits 3000 ms before leaving through
     * navigateByMode; the ticks in between do nothing.
     */
    private void startResendDelay() {
        timerLayout.setVisibility(View.GONE);
        resendLayout.setVisibility(View.VISIBLE);
        retryTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onFinish() {
                navigateByMode();
            }

            @Override
            public void onTick(long millisUntilFinished) {

            }
        }.start();
    }
    private void readIntentExtras() {
        // Defaults to mode 0 (password recovery) when the extra is missing; phoneNumber is null if
        // its extra is absent.
        mode = getIntent().getIntExtra("mode_key", 0);
        phoneNumber = getIntent().getStringExtra("shomare_telephone_key");
    }

    private void findViews() {
        resendText = findViewById(ViewIds.verifyButton);
        codeInput = findViewById(ViewIds.codeInput);
        backLayout = findViewById(ViewIds.backButton);
        phoneText = findViewById(ViewIds.phoneNumberText);
        timerText = findViewById(ViewIds.timerText);
        topImage = findViewById(ViewIds.topImage);
        bottomImage = findViewById(ViewIds.bottomImage);
        resendLayout = findViewById(ViewIds.resendLayout);
        timerLayout = findViewById(ViewIds.timerLayout);
        supportText = findViewById(ViewIds.supportCallText);
    }

    // ==================== SERVER CALLS ====================
    // message type: 3 for errors, 1 for success
    private void verifyCode() {
        // Set before either branch runs, so a second submission is refused until a callback clears
        // it.
        sending = true;
        LoadingDialog loadingDialog = new LoadingDialog(StartCodeVerificationActivity.this);
        if (mode == 0) { // forgot password
            loadingDialog.show();
            VerificationService verificationService = new VerificationService(phoneNumber, codeInput.getNumberString());
            verificationService.setOnMessageResultServer(new OnMessageResultServer() {
                @Override
                public void onChangeStateSendData(List listState) {
                }

                @Override
                public void onFinish(String message, StateSendDataToServerEnum stateSendDataToServerEnum) {
                    sending = false;
                    loadingDialog.dismiss();
                    // Only FINAL_ERROR and FINAL_SUCCESS show a toast; any other end state just
                    // closes the loading dialog and re-enables submission.
                    if (stateSendDataToServerEnum == StateSendDataToServerEnum.FINAL_ERROR) {
                        ToastUtils.show(StartCodeVerificationActivity.this, message, ToastUtils.DEFAULT_DURATION, 3);
                    } else if (stateSendDataToServerEnum == StateSendDataToServerEnum.FINAL_SUCCESS) {
                        ToastUtils.show(StartCodeVerificationActivity.this, message, ToastUtils.DEFAULT_DURATION, 1);
                        // On success, the token held by the verification service is passed along
                        // with the phone number to ChangePasswordLoginActivity, and the finish
                        // call cancels the timers.
                        Intent intent = new Intent(StartCodeVerificationActivity.this, ChangePasswordLoginActivity.class);
                        intent.putExtra("key_shomare", phoneNumber);
                        intent.putExtra("key_token", verificationService.getToken());
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onFinishErrorCode(OnErrorCodeEnum onErrorCodeEnum) {
                    sending = false;
                    loadingDialog.dismiss();
                    ToastUtils.show(StartCodeVerificationActivity.this, onErrorCodeEnum.getErrorMessage(StartCodeVerificationActivity.this), ToastUtils.DEFAULT_DURATION, 3);
                }
            });
            verificationService.send();
        } else if (mode == 1) { // register
            loadingDialog.show();
            // The register flow verifies through VerifyByOTP, held as the SendDataHandeler type
            // since only the listener and send are used.
            SendDataHandeler verifyByOTP = new VerifyByOTP(phoneNumber, codeInput.getNumberString());
            verifyByOTP.setOnMessageResultServer(new OnMessageResultServer() {
                @Override
                public void onChangeStateSendData(List listState) {
                }

                @Override
                public void onFinish(String message, StateSendDataToServerEnum stateSendDataToServerEnum) {
                    sending = false;
                    loadingDialog.dismiss();
                    if (stateSendDataToServerEnum == StateSendDataToServerEnum.FINAL_SUCCESS) {
                        ToastUtils.show(StartCodeVerificationActivity.this, message, ToastUtils.DEFAULT_DURATION, 1);
                        try {
                            // The timers are cancelled explicitly because this path does not go
                            // through finish; the catch covers a retryTimer that has not been
                            // created yet.
                            codeTimer.cancel();
                            retryTimer.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MyApplication.restartToStartPage();
                    } else if (stateSendDataToServerEnum == StateSendDataToServerEnum.FINAL_ERROR) {
                        ToastUtils.show(StartCodeVerificationActivity.this, message, ToastUtils.DEFAULT_DURATION, 3);
                    }
                }

                @Override
                public void onFinishErrorCode(OnErrorCodeEnum onErrorCodeEnum) {
                    sending = false;
                    loadingDialog.dismiss();
                    ToastUtils.show(StartCodeVerificationActivity.this, onErrorCodeEnum.getErrorMessage(StartCodeVerificationActivity.this), ToastUtils.DEFAULT_DURATION, 3);
                }
            });
            verifyByOTP.send();
        }
    }

    // ==================== VALIDATION ====================
    private boolean isCodeValid() {
        // Checks only the length of the text, not its characters. A wrong length shows the error
        // toast and returns false, which blocks the tap path.
        if (codeInput.getText().toString().length() != 6) {
            ToastUtils.show(this, getString(StringIds.codeLengthError), ToastUtils.DEFAULT_DURATION, 3);
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before findViews, and readIntentExtras before setupViews,
        // because setupViews formats the phone number read from the extras.
        setContentView(LayoutIds.activityStartCodeVerification);
        ActivityUtils.setupFullscreen(this);
        readIntentExtras();
        findViews();
        tintCodeInput();
        setupViews();
        // The countdown is started only here, once per creation; nothing in this activity restarts
        // it after the resend delay.
        startCodeTimer();
        setupSupportCall();
    }

}
