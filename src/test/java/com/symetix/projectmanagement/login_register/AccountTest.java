/*
 * Drives the account flows end to end through real screens under Robolectric. Each test launches
 * the start screen, types into fields by id and clicks buttons. It then checks which activity the
 * screen asked to start next, which extras that intent carried, what toast appeared and which
 * requests reached the server's request log. The static type and click helpers act directly on
 * views, and waitForNext polls until a started intent appears and checks its class. refused
 * bundles the negative case: a toast message, no new request and no started screen. Server state
 * such as users, versions and the last issued code is set or read on the shared server before or
 * during each flow.
 */
package com.symetix.projectmanagement.login_register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.AppTest;
import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.force_update_mvp.ForceUpdateActivity;
import com.symetix.projectmanagement.login_register.change_password.ChangePasswordLoginActivity;
import com.symetix.projectmanagement.login_register.forget_password.SendNumberActivity;
import com.symetix.projectmanagement.login_register.login.LoginActivity;
import com.symetix.projectmanagement.login_register.register.RegisterActivity;
import com.symetix.projectmanagement.login_register.start_page.StartPageActivity;
import com.symetix.projectmanagement.login_register.verification_code.StartCodeVerificationActivity;
import com.symetix.projectmanagement.project.list_project.ProjectActivity;
import com.symetix.projectmanagement.sync_zero_mvp.SyncZeroActivity;
import com.symetix.projectmanagement.utils.NumberFormatter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.data.ProjectUser;
import app.project.UserSession;

/**
 * The app's start and the account jobs (register, login, code check, forgotten password),
 * driven through the screens from the launcher, against the stand-in. Logout on a lost session is
 * ClientTest's (failedRefreshLogsOutToLogin).
 */
public class AccountTest extends AppTest {
    /**
     * A password other than PASSWORD, used as the replacement in the forgotten-password flow and
     * in the change screen's refusals; that flow also tries the old one afterwards to see it
     * rejected.
     */
    private static final String NEW_PASSWORD = "Bb@67890";

    /**
     * Sets the text straight on the view; an id that does not belong to an EditText makes the cast
     * throw and fails the test.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        // performClick runs the click listener at once; anything the listener posts is left for a
        // waitFor or a looper idle in the caller.
        screen.findViewById(id).performClick();
    }
    /** Waits for the screen to ask for another one and checks which. */
    private static Intent waitForNext(Activity screen, Class<?> expected) {
        // Peek rather than get, so the intent stays in the shadow's queue for the call that opens
        // that screen afterwards.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent intent = shadowOf(screen).peekNextStartedActivity();
        // Compares class names, so a screen that starts a different activity fails here with both
        // names in the message.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Requests the stand-in got since the given count. */
    private List<String> requestsSince(int count) {
        List<String> log = server.getRequestLog();
        // A view over the log from the given index on; when count equals the log's size it is
        // empty, which is what refused compares against List.of().
        return log.subList(count, log.size());
    }

    /** Clicks, and checks the screen showed the message and the stand-in got no request. */
    private void refused(Activity screen, int button, String message) {
        // Counted before the click, so only requests caused by this click are checked.
        int before = server.getRequestLog().size();
        // Reset first, so the toast read below cannot be one shown by an earlier step.
        ShadowToast.reset();
        click(screen, button);
        // Idling the main looper runs whatever the click posted, so a toast or request queued
        // there is in place before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(message, toast());
        assertEquals(List.of(), requestsSince(before));
        // Nothing was started either: the screen kept the user where they were.
        assertNull(shadowOf(screen).peekNextStartedActivity());
    }

    private LoginActivity openLogin() throws Exception {
        // Reaches the login screen the way a user does, through the start page's login button.
        Activity start = launch();
        click(start, R.id.loginButton);
        return next(start, LoginActivity.class);
    }

    // ------------------------------------------------------------------ start

    @Test
    public void loggedInUserStartsWithTheSync() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // With a signed-in user and a chosen project in place, the start page goes straight to the
        // sync screen and finishes itself.
        signInWithProject();
        Activity start = launch();
        next(start, SyncZeroActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void versionCheckOffersOptionalAndForcesRequiredUpdates() throws Exception {
        // The false flag gives the optional case: the start page shows the dialog tagged
        // cancel_dialog and starts nothing; the true flag below gives the required one.
        server.setServerVersion(2, "2.0", false, "گزارش تازه");
        AppCompatActivity start = (AppCompatActivity) launch();
        waitFor(() -> start.getSupportFragmentManager().findFragmentByTag("cancel_dialog") != null);
        assertNull(shadowOf(start).peekNextStartedActivity());

        server.setServerVersion(3, "3.0", true, "نسخه اجباری");
        Activity again = launch();
        // waitForNext waits for the intent, then next opens the update screen; its version label
        // must show the version name as NumberFormatter formats it.
        waitForNext(again, ForceUpdateActivity.class);
        ForceUpdateActivity update = next(again, ForceUpdateActivity.class);
        assertEquals(NumberFormatter.format("3.0"), ((TextView) update.findViewById(R.id.textVersion)).getText().toString());
    }

    // ------------------------------------------------------------------ register

    @Test
    public void registerWithTheCodeRestartsAtTheStartPage() throws Exception {
        Activity start = launch();
        click(start, R.id.registerButton);
        RegisterActivity register = next(start, RegisterActivity.class);
        type(register, R.id.registerPhoneInput, PHONE);
        type(register, R.id.passwordInput, PASSWORD);
        click(register, R.id.submitButton);
        Intent intent = waitForNext(register, StartCodeVerificationActivity.class);
        // mode_key 1 marks the registration path; the forgotten-password path arrives with 0, and
        // -1 is only the default for a missing extra.
        assertEquals(1, intent.getIntExtra("mode_key", -1));

        StartCodeVerificationActivity verify = next(register, StartCodeVerificationActivity.class);
        // Typing the server's last code is enough to submit it, with no button clicked; after a
        // successful verifyByOtp the app restarts at the start page.
        type(verify, R.id.codeInput, server.getLastCode());
        waitForNext(verify, StartPageActivity.class);
        // Log entries read as method, path and status code.
        assertTrue(server.getRequestLog().contains("POST /api/v2/verifyByOtp 200"));
    }

    @Test
    public void registerMistakesShowTheirMessageAndSendNothing() throws Exception {
        RegisterActivity register = next(launchAndClick(R.id.registerButton), RegisterActivity.class);
        String phoneError = register.getString(R.string.emptyPhoneError);
        String policy = register.getString(R.string.policy_ramze_obor);
        // Three refusals in turn: no phone, a ten-digit phone, then a too-short password, each
        // with its own message and no request.
        type(register, R.id.passwordInput, PASSWORD);
        refused(register, R.id.submitButton, phoneError);
        type(register, R.id.registerPhoneInput, "0912123456");
        // Ten digits get the same message as an empty field.
        refused(register, R.id.submitButton, phoneError);
        type(register, R.id.registerPhoneInput, PHONE);
        // A four-character password breaks the password policy, which has its own message.
        type(register, R.id.passwordInput, "Aa@1");
        refused(register, R.id.submitButton, policy);
    }

    @Test
    public void wrongCodeIsRefusedAndAShortOneNotSent() throws Exception {
        RegisterActivity register = next(launchAndClick(R.id.registerButton), RegisterActivity.class);
        type(register, R.id.registerPhoneInput, PHONE);
        type(register, R.id.passwordInput, PASSWORD);
        click(register, R.id.submitButton);
        waitForNext(register, StartCodeVerificationActivity.class);
        StartCodeVerificationActivity verify = next(register, StartCodeVerificationActivity.class);

        type(verify, R.id.codeInput, "123");
        // A three-digit code is caught before sending; here the button is clicked, unlike the
        // submit-on-typing path.
        refused(verify, R.id.verifyButton, verify.getString(R.string.codeLengthError));

        // Picks a six-digit code that surely differs from the one the server issued: if the real
        // code is 000000, 111111 is used, otherwise 000000.
        String wrong = server.getLastCode().equals("000000") ? "111111" : "000000";
        ShadowToast.reset();
        type(verify, R.id.codeInput, wrong);
        // Typing alone sends the code; the toast shows once the server's 422 answer comes back.
        waitFor(() -> toast() != null);
        assertTrue(server.getRequestLog().contains("POST /api/v2/verifyByOtp 422"));
        assertNull(shadowOf(verify).peekNextStartedActivity());
    }

    private Activity launchAndClick(int id) throws Exception {
        // Launches the start page and clicks one of its buttons, returning the start page so the
        // caller can open the screen it started.
        Activity start = launch();
        click(start, id);
        return start;
    }

    // ------------------------------------------------------------------ login

    @Test
    public void loginPicksAProjectAndRestartsIntoTheSync() throws Exception {
        // The returned project's id is matched against the session after the pick below.
        ProjectUser project = signInWithProject();
        // a fresh device: no stored user, no projects; the list comes from the login's sync
        MyApplication.getDaoSession().getProjectUserDBDao().deleteAll();
        UserSession.deleteCurrentUser();

        LoginActivity login = openLogin();
        type(login, R.id.phoneInput, PHONE);
        type(login, R.id.passwordInput, PASSWORD);
        click(login, R.id.loginButton);
        Intent intent = waitForNext(login, ProjectActivity.class);
        assertEquals(1, intent.getIntExtra("mode_key", -1));
        // A stored access token shows the login's answer was saved by the time the project list
        // opened.
        assertNotNull(UserSession.getCurrentUserData().getAccessToken());

        ProjectActivity projects = next(login, ProjectActivity.class);
        RecyclerView list = projects.findViewById(R.id.project_list);
        // Waits for both the adapter count and a laid-out child, because the click below needs a
        // real child view at index 0.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.item_layout).performClick();
        // Picking the row makes its project the current one in the session.
        assertEquals(project.getProjectId(), UserSession.getCurrentServerId());

        // The pick restarts at the start page, which now has a user and a project and goes on to
        // the sync screen, as in loggedInUserStartsWithTheSync.
        StartPageActivity start = next(projects, StartPageActivity.class);
        next(start, SyncZeroActivity.class);
    }

    @Test
    public void loginMistakesShowTheirMessage() throws Exception {
        // Registered on the server so the wrong-password attempt below is judged there.
        server.addUser(PHONE, PASSWORD, "علی", "رضایی");
        LoginActivity login = openLogin();
        type(login, R.id.passwordInput, PASSWORD);
        refused(login, R.id.loginButton, login.getString(R.string.emptyPhoneError));
        type(login, R.id.phoneInput, PHONE);
        // The phone keeps its value; clearing only the password isolates the empty-password
        // message.
        type(login, R.id.passwordInput, "");
        refused(login, R.id.loginButton, login.getString(R.string.emptyPasswordError));

        type(login, R.id.passwordInput, "Wrong@123");
        ShadowToast.reset();
        click(login, R.id.loginButton);
        waitFor(() -> toast() != null);
        assertTrue(server.getRequestLog().contains("POST /api/v2/login 422"));
        assertNull(shadowOf(login).peekNextStartedActivity());
        // A refused login leaves no user in the session.
        assertNull(UserSession.getCurrentUserData());
    }

    // ------------------------------------------------------------------ forgotten password

    @Test
    public void forgottenPasswordIsReplacedThroughTheCode() throws Exception {
        server.addUser(PHONE, PASSWORD, "علی", "رضایی");
        LoginActivity login = openLogin();
        click(login, R.id.forgetPasswordLink);
        SendNumberActivity send = next(login, SendNumberActivity.class);
        type(send, R.id.phoneInput, PHONE);
        click(send, R.id.submitButton);
        Intent intent = waitForNext(send, StartCodeVerificationActivity.class);
        // mode_key 0 marks the forgotten-password path, against 1 after registration.
        assertEquals(0, intent.getIntExtra("mode_key", -1));

        StartCodeVerificationActivity verify = next(send, StartCodeVerificationActivity.class);
        type(verify, R.id.codeInput, server.getLastCode());
        waitForNext(verify, ChangePasswordLoginActivity.class);
        ChangePasswordLoginActivity change = next(verify, ChangePasswordLoginActivity.class);
        type(change, R.id.edt_password, NEW_PASSWORD);
        type(change, R.id.edt_confirm_password, NEW_PASSWORD);
        click(change, R.id.btn_submit);
        // Once the new password is saved, the flow returns to login.
        waitForNext(change, LoginActivity.class);

        LoginActivity again = next(change, LoginActivity.class);
        type(again, R.id.phoneInput, PHONE);
        type(again, R.id.passwordInput, PASSWORD);
        click(again, R.id.loginButton);
        // The old password draws a 422 before the new one is tried on the same screen, showing the
        // change reached the server.
        waitFor(() -> server.getRequestLog().contains("POST /api/v2/login 422"));
        type(again, R.id.passwordInput, NEW_PASSWORD);
        click(again, R.id.loginButton);
        waitForNext(again, ProjectActivity.class);
    }

    @Test
    public void forgottenPasswordMistakesShowTheirMessageAndSendNothing() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.forgetPasswordLink);
        SendNumberActivity send = next(login, SendNumberActivity.class);
        String phoneError = send.getString(R.string.emptyPhoneError);
        refused(send, R.id.submitButton, phoneError);
        type(send, R.id.phoneInput, "0912");
        refused(send, R.id.submitButton, phoneError);

        // The change screen is built straight from the two extras it reads, a phone and a token;
        // only its local checks run here, and refused proves no request goes out, so the token's
        // value is never sent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordLoginActivity.class)
                .putExtra("key_shomare", PHONE).putExtra("key_token", "token");
        ChangePasswordLoginActivity change = org.robolectric.Robolectric.buildActivity(ChangePasswordLoginActivity.class, intent).setup().get();
        type(change, R.id.edt_password, "Bb@6");
        type(change, R.id.edt_confirm_password, "Bb@6");
        // Both fields match but are too short, giving the policy message; the next pair passes the
        // policy but differs by one character.
        refused(change, R.id.btn_submit, change.getString(R.string.policy_ramze_obor));
        type(change, R.id.edt_password, NEW_PASSWORD);
        type(change, R.id.edt_confirm_password, NEW_PASSWORD + "x");
        refused(change, R.id.btn_submit, change.getString(R.string.passwords_not_equal));
    }
}
