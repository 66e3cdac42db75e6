/*
 * Serves as the entry screen for users who are not logged in. On creation it first sends an
 * already logged-in session straight to SyncZeroActivity, then builds the layout, asks the server
 * whether a newer app version exists and wires the login and register buttons. The version check
 * runs asynchronously through CheckNewVersionService, and its callback chooses between a forced
 * update screen, an optional update dialog or nothing. Both buttons finish this activity after
 * launching their target, so this screen is not left on the back stack.
 */
package com.symetix.projectmanagement.login_register.start_page;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.project.UserSession;
import app.resids.LayoutIds;
import app.resids.StringIds;
import app.resids.ViewIds;
import com.symetix.projectmanagement.dialog.cancel_dialog.AcceptRejectCancelInterface;
import com.symetix.projectmanagement.dialog.cancel_dialog.CancelDialog;
import com.symetix.projectmanagement.force_update_mvp.ForceUpdateActivity;
import com.symetix.projectmanagement.force_update_mvp.ForceUpdatePresenter;
import com.symetix.projectmanagement.login_register.login.LoginActivity;
import com.symetix.projectmanagement.login_register.register.RegisterActivity;
import com.symetix.projectmanagement.model.server.upload.CheckNewVersionService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.symetix.projectmanagement.sync_zero_mvp.SyncZeroActivity;
import com.symetix.projectmanagement.model.entity.CheckNewUpdateEntity;
import ui.ImagePickerActivity;
import com.symetix.projectmanagement.utils.ActivityUtils;

import ir.valvatec.dcfontview.DCTextView;

import java.util.List;

public class StartPageActivity extends ImagePickerActivity {
    private LinearLayout registerButton;
    private DCTextView loginButton;

    /**
     * Only the LOGIN auth state skips the start page; any other state clears the stored user so
     * leftover session data does not carry into the login or register flow.
     */
    private void routeByLoginState() {
        if (UserSession.getLoginState() == UserSession.AuthState.LOGIN) {
            startActivity(new Intent(StartPageActivity.this, SyncZeroActivity.class));
            // Finishing removes the start page from the back stack, so leaving the synced screen
            // does not return here.
            finish();
        } else
            UserSession.deleteCurrentUser();
    }

    /**
     * Sends the installed version code and reacts only when the request ends in FINAL_SUCCESS.
     * State changes and error codes are ignored, so a failed check leaves the start page usable
     * and shows no message.
     */
    private void checkNewVersion() {
        CheckNewVersionService checkNewVersionService = new CheckNewVersionService(ActivityUtils.getVersionCode(StartPageActivity.this));
        checkNewVersionService.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onChangeStateSendData(List listState) {
            }

            @Override
            public void onFinish(String message, StateSendDataToServerEnum stateSendDataToServerEnum) {
                try {
                    if (stateSendDataToServerEnum == StateSendDataToServerEnum.FINAL_SUCCESS) {
                        // The result entity is read from the service object after it completes,
                        // which is why the callback captures the service variable.
                        final CheckNewUpdateEntity updateEntity = checkNewVersionService.getCheckNewUpdateEntity();
                        if (updateEntity.hasUpdate()) {
                            // A forced update stores the entity on ForceUpdatePresenter before
                            // ForceUpdateActivity is started, so the model is set by the time that
                            // screen launches; this activity is not finished here.
                            if (updateEntity.isForced()) {
                                ForceUpdatePresenter.setModel(updateEntity);
                                Intent intent = new Intent(StartPageActivity.this, ForceUpdateActivity.class);
                                startActivity(intent);
                            } else {
                                // An optional update only offers the download: accepting hands the
                                // server-provided URL to the system with ACTION_VIEW, and
                                // rejecting just closes the dialog.
                                CancelDialog cancelDialog = new CancelDialog(getString(StringIds.updateMessage));
                                cancelDialog.setOnSelectListener(new AcceptRejectCancelInterface() {
                                    @Override
                                    public void onAccept() {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateEntity.getDownloadUrl())));
                                    }

                                    @Override
                                    public void onReject() {
                                    }
                                });
                                cancelDialog.show(getSupportFragmentManager(), "cancel_dialog");
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception while handling the result, such as a null update entity, is
                    // printed and swallowed so the start page stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum onErrorCodeEnum) {
            }
        });
        // The request starts here and its result arrives later through the listener, so the
        // listener has to be attached before send is called.
        checkNewVersionService.send();
    }

    // ==================== SETUP ====================
    private void setupRegisterButton() {
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The register path clears any stored user before leaving, whereas the login path
                // keeps it.
                UserSession.deleteCurrentUser();
                Intent intent = new Intent(StartPageActivity.this, RegisterActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void setupLoginButton() {
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StartPageActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    // ==================== INIT ====================
    private void findViews() {
        registerButton = findViewById(ViewIds.registerButton);
        loginButton = findViewById(ViewIds.loginButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // routeByLoginState runs before the layout is set, so a logged-in user is sent on before
        // the start page is built. findViews must precede the two setup calls because they attach
        // listeners to the fields it fills.
        super.onCreate(savedInstanceState);
        routeByLoginState();
        setContentView(LayoutIds.activityStartPage);
        ActivityUtils.setupStatusBar(this);
        checkNewVersion();
        findViews();
        setupLoginButton();
        setupRegisterButton();
    }
}
