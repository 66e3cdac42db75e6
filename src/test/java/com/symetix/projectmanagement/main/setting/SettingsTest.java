/*
 * Robolectric tests of the settings tab, profile editing, password change, the drawer's contact
 * and exit entries, and push messages, run against the server that AppTest provides. Each UI test
 * opens MainActivity, reaches a screen through SettingsFixture's tab and drawer steps, and takes
 * the started activity with next(). Outcomes are checked in three places: toasts, UserSession, and
 * the server's request log. requestsSince compares the log before and after an action to prove
 * that nothing was sent.
 */
package com.symetix.projectmanagement.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.symetix.projectmanagement.main.setting.SettingsFixture.openSettings;
import static com.symetix.projectmanagement.main.setting.SettingsFixture.tapDrawer;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.messaging.RemoteMessage;
import com.symetix.projectmanagement.AppTest;
import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.change_password.ChangePasswordActivity;
import com.symetix.projectmanagement.edit_user.EditUserActivity;
import com.symetix.projectmanagement.ertebat_ba_ma.ErtebatBaMaActivity;
import com.symetix.projectmanagement.fireBase.MyFirebaseMessagingService;
import com.symetix.projectmanagement.link_download.LinkDownloadActivity;
import com.symetix.projectmanagement.login_register.login.LoginActivity;
import com.symetix.projectmanagement.main.main.MainActivity;
import com.symetix.projectmanagement.model.entity.DeviceEntity;
import com.symetix.projectmanagement.model.server.login_register.LoginService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.project.UserSession;
import ir.valvatec.dcfontview.DCEditText;
import resids.IdRes;

/** The settings tab and the drawer's contact us and exit, plus push messages, against the stand-in. */
public class SettingsTest extends AppTest {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns only the log entries added after index from; an empty result means the action sent
     * no request.
     */
    private List<String> requestsSince(int from) {
        List<String> log = server.getRequestLog();
        return log.subList(from, log.size());
    }

    @Test
    public void settingsTabShowsUserAndProjectAndSavesBaseline() throws Exception {
        MainActivity main = openMain();
        SettingFragment settings = openSettings(main);
        View root = settings.requireView();
        // The baseline date stays hidden until a baseline is saved.
        assertEquals(View.GONE, root.findViewById(R.id.text_tarikh_base_line).getVisibility());

        // The side-menu row opens the drawer from the right; frames lets the opening animation
        // finish.
        root.findViewById(R.id.layout_side_menu).performClick();
        frames(main, 1000);
        assertTrue(((DrawerLayout) main.findViewById(IdRes.drawerLayout)).isDrawerOpen(Gravity.RIGHT));
        assertTrue(text(main, IdRes.userNameText).contains("علی"));
        assertEquals("پروژه آزمایشی", text(main, IdRes.currentProjectText));

        root.findViewById(R.id.layout_save_base_line).performClick();
        waitFor(() -> root.findViewById(R.id.text_tarikh_base_line).getVisibility() == View.VISIBLE);
        // The regex accepts any project id, but only with a 200 status.
        assertTrue(server.getRequestLog().stream().anyMatch(r -> r.matches("GET /api/v2/projects/\\d+/saveBaseline 200")));
        assertFalse(((TextView) root.findViewById(R.id.text_tarikh_base_line)).getText().toString().isEmpty());

        root.findViewById(app.resids.ViewIds.layout_setting_link_download).performClick();
        next(main, LinkDownloadActivity.class);
    }

    private EditUserActivity openEditUser(MainActivity main) {
        openSettings(main).requireView().findViewById(R.id.layout_edit_user).performClick();
        return next(main, EditUserActivity.class);
    }

    @Test
    public void editProfileSavesNamesKeepsTheUserAndRefreshesTheDrawer() throws Exception {
        MainActivity main = openMain();
        // Captured before editing, so the test can show the save keeps the same user rather than
        // replacing the session.
        long userId = UserSession.getCurrentUserId();
        EditUserActivity edit = openEditUser(main);
        assertEquals("علی", text(edit, resources.Ids.nameInput));

        ((DCEditText) edit.findViewById(resources.Ids.nameInput)).setText("رضا");
        ((DCEditText) edit.findViewById(resources.Ids.lastNameInput)).setText("کریمی");
        edit.findViewById(resources.Ids.saveButton).performClick();
        // The screen closes itself once the update succeeds, so finishing marks the end of the
        // save.
        waitFor(edit::isFinishing);
        assertTrue(server.getRequestLog().contains("POST /api/v2/users/updateInfo 200"));
        assertEquals(userId, (long) UserSession.getCurrentUserId());
        assertEquals("رضا", UserSession.getCurrentUserData().getNaam());
        // The drawer header picks up the new name without a new login.
        assertTrue(text(main, IdRes.userNameText).contains("رضا"));
    }

    @Test
    public void editProfileWithoutNameShowsMessageSendsNothingAndAsksBeforeLeaving() throws Exception {
        MainActivity main = openMain();
        EditUserActivity edit = openEditUser(main);
        // The log size is recorded before the click, so requestsSince checks only this action.
        int from = server.getRequestLog().size();
        ((DCEditText) edit.findViewById(resources.Ids.nameInput)).setText("");
        edit.findViewById(resources.Ids.saveButton).performClick();
        // The toast is read right after the click, so the empty-name check happens locally.
        assertEquals(edit.getString(R.string.vard_kardane_name_elzami_ast), toast());
        // Running frames gives any asynchronous request time to start before the log is checked.
        frames(edit, 300);
        assertTrue(requestsSince(from).isEmpty());

        // Leaving with unsaved edits shows cancel_dialog and keeps the screen open.
        edit.onBackPressed();
        frames(edit, 300);
        assertNotNull(edit.getSupportFragmentManager().findFragmentByTag("cancel_dialog"));
        assertFalse(edit.isFinishing());
    }

    private ChangePasswordActivity openChangePassword(MainActivity main, String current, String next) {
        openSettings(main).requireView().findViewById(R.id.layout_change_password).performClick();
        ChangePasswordActivity change = next(main, ChangePasswordActivity.class);
        ((DCEditText) change.findViewById(R.id.edittext_1)).setText(current);
        ((DCEditText) change.findViewById(R.id.edittext_2)).setText(next);
        ((DCEditText) change.findViewById(R.id.edittext_3)).setText(next);
        return change;
    }

    private String login(String password) {
        // A direct login through the service, returning its result string; it does not touch the
        // UI.
        return send(new LoginService(PHONE, password, new DeviceEntity(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void changePasswordLogsOutAndTheOldPasswordNoLongerLogsIn() throws Exception {
        MainActivity main = openMain();
        ChangePasswordActivity change = openChangePassword(main, PASSWORD, "Bb@67890");
        change.findViewById(R.id.submit_button).performClick();
        // A successful change clears the session; the test then expects LoginActivity to start and
        // this screen to finish.
        waitFor(() -> UserSession.getCurrentUserData() == null);
        Intent login = shadowOf(change).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(change.isFinishing());

        // After the change, only the new password logs in.
        assertNotEquals("FINAL_SUCCESS", login(PASSWORD));
        assertEquals("FINAL_SUCCESS", login("Bb@67890"));
    }

    @Test
    public void changePasswordMistakesShowTheirMessage() throws Exception {
        MainActivity main = openMain();
        // a new password the rule refuses: checked here, nothing is sent
        ChangePasswordActivity change = openChangePassword(main, PASSWORD, "123");
        int from = server.getRequestLog().size();
        change.findViewById(R.id.submit_button).performClick();
        // The password rule is checked on the device, with its own message and no request.
        assertEquals(change.getString(R.string.policy_ramze_obor), toast());
        frames(change, 300);
        assertTrue(requestsSince(from).isEmpty());

        // a wrong current password: the server refuses it, the user stays logged in
        ((DCEditText) change.findViewById(R.id.edittext_1)).setText("Wrong@999");
        ((DCEditText) change.findViewById(R.id.edittext_2)).setText("Bb@67890");
        ((DCEditText) change.findViewById(R.id.edittext_3)).setText("Bb@67890");
        change.findViewById(R.id.submit_button).performClick();
        // This message comes back from the server, so the test waits for it.
        waitFor(() -> "رمز عبور فعلی اشتباه است".equals(toast()));
        assertNotNull(UserSession.getCurrentUserData());
        // The refused change leaves the old password valid.
        assertEquals("FINAL_SUCCESS", login(PASSWORD));
    }

    @Test
    public void contactUsDialsAndCopiesTheSupportNumber() throws Exception {
        MainActivity main = openMain();
        tapDrawer(main, IdRes.communicationMenu);
        ErtebatBaMaActivity contact = next(main, ErtebatBaMaActivity.class);
        View phone = contact.findViewById(resids.ViewIds.phoneText);

        phone.performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        // A tap dials the support number as a tel: URI.
        assertEquals("tel:02100001234", dial.getDataString());

        // A long press copies the bare number, without the tel: prefix, and confirms with a toast.
        assertTrue(phone.performLongClick());
        ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("02100001234", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(contact.getString(app.resids.StringRes.phoneCopiedMessage), toast());
    }

    @Test
    public void pushMessageWithBodyShowsANotificationThatOpensItsPage() {
        Context app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // Checks that the manifest routes the messaging event action to this service.
        assertEquals(MyFirebaseMessagingService.class.getName(),
                app.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name);

        Bundle message = new Bundle();
        // These bundle keys turn into a RemoteMessage that carries a notification body.
        message.putString("from", "sender");
        message.putString("gcm.notification.body", "نسخه جدید آماده است");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification is posted, showing the message body as its text.
        assertEquals(1, shown.size());
        assertEquals("نسخه جدید آماده است", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification opens a fixed page with ACTION_VIEW.
        Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opens.getAction());
        assertEquals("http://company.example", opens.getDataString());
    }

    @Test
    public void exitFromTheDrawerClosesTheApp() throws Exception {
        MainActivity main = openMain();
        // tapDrawer lets the drawer close after the tap, and that is when the exit entry finishes
        // the activity.
        tapDrawer(main, IdRes.exitMenu);
        assertTrue(main.isFinishing());
    }
}
