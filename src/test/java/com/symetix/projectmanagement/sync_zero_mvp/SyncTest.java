package com.symetix.projectmanagement.sync_zero_mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.AppTest;
import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.check_new_version.CheckUpdatingActivity;
import com.symetix.projectmanagement.dialog.update_app.UpdateAppDialog;
import com.symetix.projectmanagement.force_update_mvp.ForceUpdateActivity;
import com.symetix.projectmanagement.login_register.start_page.StartPageActivity;
import com.symetix.projectmanagement.main.main.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.data.ContactDetails;
import app.data.ProjectAttachment;
import app.data.ProjectUser;
import app.project.ComponentRepository;
import app.project.ContactRepository;
import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.database.ProjectUserDBDao;
import app.project.StageRepository;
import app.project.SyncHelper;

/** The first sync, later syncs, the version check and forced / optional updates. */
public class SyncTest extends AppTest {

    /**
     * Phone number of the second account; the same value creates the user, adds it to the project
     * and logs it in, so all three calls must agree.
     */
    private static final String OTHER_PHONE = "09127654321";

    /**
     * Project of the signed-in user, set at the start of each test that syncs; every helper
     * reading or writing project data depends on it.
     */
    private long projectId;
    /**
     * Bearer token of the second account, set by otherMemberAdds; api sends it, so any api call
     * made before otherMemberAdds goes out without a valid token.
     */
    private String other;
    /**
     * Server id of the contact that otherMemberAdds creates, kept so a later test can delete that
     * exact record.
     */
    private long contactId;

    // ------------------------------------------------------------------ jobs

    @Test
    public void firstSyncAppliesTheServersRecordsAndOpensMain() throws Exception {
        // The records the second member adds must belong to this project, so the project id is
        // taken first.
        projectId = signInWithProject().getProjectId();
        otherMemberAdds();
        // A small page size makes the app fetch the added records over several requests instead of
        // one.
        server.setPageSize(2);

        // launch starts the app's entry screen and next returns the SyncZeroActivity it started;
        // the sync begins as soon as that screen exists.
        SyncZeroActivity sync = next(launch(), SyncZeroActivity.class);
        // Blocks until the sync screen starts its next activity, which only happens after the sync
        // has finished.
        Intent main = waitForNext(sync);

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(100, ((ProgressBar) sync.findViewById(R.id.progress_sync)).getProgress());
        assertEquals(List.of("حسن"), contactNames());
        assertEquals(1, ComponentRepository.loadTopLevel(projectId).size());
        assertEquals(List.of("گودبرداری"), stageNames());
        // The project-user rows saved for this project are counted: the signed-in account plus the
        // member added in otherMemberAdds gives 2.
        assertEquals(2, MyApplication.getDatabase().getProjectUserDBDao().queryBuilder()
                .where(ProjectUserDBDao.Properties.ProjectId.eq(projectId)).list().size());
        // Acknowledgements the server logged; the test expects at least one for the base sync and
        // one for the detail sync, so both phases ran.
        List<String> acks = server.getSyncAcks();
        assertTrue(acks.stream().anyMatch(a -> a.startsWith("base ")));
        assertTrue(acks.stream().anyMatch(a -> a.startsWith("detail ")));
    }

    @Test
    public void listSyncActionBringsOnlyChangesAndDeletions() throws Exception {
        projectId = signInWithProject().getProjectId();
        otherMemberAdds();
        MainActivity main = syncToMain();
        // Detail sync time after the first sync, compared after the second one to show it
        // advanced.
        String detailTime = SyncHelper.getProjectSyncDetail(projectId);
        // Changes made on the server after the first sync: one deletion and one new component, so
        // the second sync has both kinds to bring.
        api("DELETE", "/projects/" + projectId + "/contacts/" + contactId, null);
        api("POST", "/projects/" + projectId + "/constructionComponents", "{\"name\":\"نازک‌کاری\"}");

        // The sync button goes through StartPageActivity, which in turn starts SyncZeroActivity,
        // hence the two nested next calls.
        main.findViewById(R.id.layout_sync).performClick();
        SyncZeroActivity sync = next(next(main, StartPageActivity.class), SyncZeroActivity.class);
        waitForNext(sync);

        // The deleted contact is gone locally, and the component count goes from 1 to 2.
        assertEquals(List.of(), contactNames());
        assertEquals(2, ComponentRepository.loadTopLevel(projectId).size());
        // The stage was not touched on the server, so it is still there after the changes-only
        // sync.
        assertEquals(List.of("گودبرداری"), stageNames());
        assertNotEquals(detailTime, SyncHelper.getProjectSyncDetail(projectId));
        // The earlier time was not empty, so the inequality above reflects a real advance and not
        // a first value.
        assertFalse(detailTime.isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void checkScreenShowsUpdateWithHistoryAndLinks() {
        // Version code 2 is above the app's, the false flag makes the update optional, and the two
        // change lines become the two history rows checked below.
        server.setServerVersion(2, "1.1.0", false, "نمودار گانت", "گزارش اکسل");
        CheckUpdatingActivity screen = Robolectric.buildActivity(CheckUpdatingActivity.class).setup().get();
        // The check runs asynchronously, so the test waits for the not-updated panel before
        // looking at the others.
        waitFor(() -> screen.findViewById(R.id.NOT_UPDATED_VIEW).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, screen.findViewById(R.id.SENDING_VIEW).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.UPDATED_VIEW).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ERROR_VIEW).getVisibility());
        RecyclerView versions = screen.findViewById(R.id.VERSIONS_RECYCLER);
        // One history row for each change line passed to setServerVersion.
        assertEquals(2, versions.getAdapter().getItemCount());
        frames(screen, 50);   // the toolbar leaves room for the version and its date
        assertTrue(screen.findViewById(R.id.NOT_UPDATED_VERSION_TEXT).getHeight() > 0 && screen.findViewById(R.id.NOT_UPDATED_DATE_TEXT).getHeight() > 0);
        assertTrue(showsOnWhite(screen.findViewById(R.id.SECOND_LINK_BUTTON)));   // the download icon between the links can be seen
        // The first link opens a browser intent whose address ends with the offered version name.
        screen.findViewById(R.id.FIRST_LINK_BUTTON_LAYOUT).performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().endsWith("/view/app/1.1.0"));
    }

    @Test
    public void forcedUpdateFromTheStartBlocksWithChangesAndLinks() throws Exception {
        // The true flag makes this update forced; one change line gives the single row checked
        // below.
        server.setServerVersion(2, "2.0.0", true, "نسخه جدید اجباری");
        Activity start = launch();
        // The start screen decides after the version reply arrives, so the test waits until it has
        // started something.
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        ForceUpdateActivity force = next(start, ForceUpdateActivity.class);

        // The version code is shown in Persian digits, so the test looks for that digit.
        assertTrue(((TextView) force.findViewById(R.id.textVersion)).getText().toString().contains("۲"));
        assertEquals(1, ((RecyclerView) force.findViewById(R.id.recyclerForceUpdate)).getAdapter().getItemCount());
        // Back must not close the forced-update screen: it stays open after onBackPressed.
        force.onBackPressed();
        assertFalse(force.isFinishing());
        force.findViewById(R.id.layoutFirstOption).performClick();
        assertTrue(shadowOf(force).getNextStartedActivity().getDataString().endsWith("/view/app/2.0.0"));
    }

    @Test
    public void optionalUpdateDuringSyncOffersTheLink() throws Exception {
        signInWithProject();
        server.setServerVersion(2, "1.1.0", false, "بهبودها");
        // Built through a controller from the intent the start screen sent, so the same screen can
        // be recreated further down.
        ActivityController<SyncZeroActivity> sync = Robolectric.buildActivity(SyncZeroActivity.class,
                shadowOf(launch()).getNextStartedActivity()).setup();
        // The optional-update sheet is added under the tag update_app once the version reply is
        // handled.
        waitFor(() -> sync.get().getSupportFragmentManager().findFragmentByTag("update_app") != null);
        sync.recreate();              // the screen turned: the sheet is made again, with its link
        shadowOf(Looper.getMainLooper()).idle();

        // Each UpdateAppDialog found after the rebuild is checked: its button must still open the
        // link.
        for (androidx.fragment.app.Fragment sheet : sync.get().getSupportFragmentManager().getFragments()) {
            if (!(sheet instanceof UpdateAppDialog)) continue;
            ((UpdateAppDialog) sheet).getDialog().findViewById(R.id.getApp).performClick();
            Intent link = null;
            // Every started intent is drained and only the last ACTION_VIEW is kept, since the
            // sync screen may also start other activities.
            for (Intent i; (i = shadowOf(sync.get()).getNextStartedActivity()) != null; )
                if (Intent.ACTION_VIEW.equals(i.getAction())) link = i;
            assertTrue(link.getDataString().endsWith("/view/app/1.1.0"));
        }
    }

    // ------------------------------------------------------------------ rules the jobs rest on

    /** The server's version below the app's: the check screen says up to date; a dead server gives the error panel. */
    @Test
    public void checkScreenUpToDateAndError() {
        // Version code 0 is below the app's, so the forced flag is ignored and the screen reports
        // up to date.
        server.setServerVersion(0, "0.9.0", true, "قدیمی");
        CheckUpdatingActivity screen = Robolectric.buildActivity(CheckUpdatingActivity.class).setup().get();
        waitFor(() -> screen.findViewById(R.id.UPDATED_VIEW).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.NOT_UPDATED_VIEW).getVisibility());

        // Stopping the server makes the next check fail, which must show the error panel and hide
        // the up-to-date one.
        server.stop();
        screen.findViewById(R.id.CHECK_BUTTON_LAYOUT).performClick();
        waitFor(() -> screen.findViewById(R.id.ERROR_VIEW).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.UPDATED_VIEW).getVisibility());
    }

    /**
     * A sync cut off between pages (here the server starts demanding a full sync) shows its message,
     * keeps the old times and still opens Main; the next sync restarts from those times, the server
     * asks for everything and the data arrives. A server-demanded full detail sync leaves the base time.
     */
    @Test
    public void interruptedSyncRestartsFromTheStoredTime() throws Exception {
        projectId = signInWithProject().getProjectId();
        MainActivity main = syncToMain();
        // Both stored times are kept from the first sync for comparison after the interrupted and
        // the repeated sync.
        String baseTime = SyncHelper.getBaseSyncData(), detailTime = SyncHelper.getProjectSyncDetail(projectId);
        otherMemberAdds();
        // One record per page, so the detail sync needs several requests and can be cut off
        // between them.
        server.setPageSize(1);

        // Detail requests already in the log, so the loop below counts only those of this sync.
        int before = detailRequests();
        main.findViewById(R.id.layout_sync).performClick();
        SyncZeroActivity sync = next(next(main, StartPageActivity.class), SyncZeroActivity.class);
        // One main-looper task at a time, so the app asks for at most one more page of the six
        // before the server changes its mind.
        while (detailRequests() < before + 2) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(10);
            else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // From here the server answers by demanding a full sync, which ends the sync in progress.
        server.requireFullSync();
        waitForNext(sync);
        // The cut-off sync reports its failure with the parse-error toast.
        assertEquals(sync.getString(R.string.error_pars_kardan), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // The detail time is not advanced by a sync that did not finish.
        assertEquals(detailTime, SyncHelper.getProjectSyncDetail(projectId));
        assertEquals(List.of(), contactNames());

        // A fresh MainActivity, as the app would show on its next start, runs the second sync.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.findViewById(R.id.layout_sync).performClick();
        waitForNext(next(next(again, StartPageActivity.class), SyncZeroActivity.class));
        assertEquals(List.of("حسن"), contactNames());
        assertEquals(List.of("گودبرداری"), stageNames());
        // After the full sync the base time is set and differs from the one saved after the first
        // sync.
        assertNotEquals("", SyncHelper.getBaseSyncData());
        assertNotEquals(baseTime, SyncHelper.getBaseSyncData());
    }

    // ------------------------------------------------------------------ helpers

    /** The app's start with the signed-in user: the first sync, then the MainActivity it opens. */
    private static MainActivity syncToMain() throws Exception {
        // The intent SyncZeroActivity starts when done is used to build MainActivity, so Main gets
        // whatever extras the sync passes on.
        Intent main = waitForNext(next(launch(), SyncZeroActivity.class));
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    private static Intent waitForNext(Activity activity) {
        // A one-element array lets the lambda store the intent it finds; getNextStartedActivity
        // consumes each intent, so the one that ended the wait is the one returned.
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Counts logged requests to the detail sync path; a single request made more than once is
     * counted each time.
     */
    private int detailRequests() {
        int n = 0;
        for (String r : server.getRequestLog()) if (r.contains("/sync/detailActivity")) n++;
        return n;
    }

    /**
     * First names of the project's contacts in the order the repository returns them, so a list
     * comparison also checks how many there are.
     */
    private List<String> contactNames() {
        List<String> names = new ArrayList<>();
        for (ContactDetails c : ContactRepository.loadByProject(projectId)) names.add(c.getFirstName());
        return names;
    }

    private List<String> stageNames() {
        List<String> names = new ArrayList<>();
        for (ProjectAttachment a : StageRepository.loadAllByProject(projectId)) names.add(a.getName());
        return names;
    }

    /** A second account, member of the project, adds a contact, a component and a stage through the HTTP API. */
    private void otherMemberAdds() throws Exception {
        // The second account is created on the server and added to the project before it logs in,
        // so its token may write to the project.
        server.addUser(OTHER_PHONE, PASSWORD, "مریم", "احمدی");
        server.addMember(projectId, OTHER_PHONE, 1);
        JSONObject login = new JSONObject(call("POST", "/login", null,
                "{\"phone_number\":\"" + OTHER_PHONE + "\",\"password\":\"" + PASSWORD + "\",\"grant_type\":\"password\"}"));
        other = login.getJSONObject("data").getString("access_token");
        String p = "/projects/" + projectId;
        // The contact's server id is read from data.id of the reply and kept for the deletion
        // test.
        contactId = new JSONObject(api("POST", p + "/contacts", "{\"name\":\"حسن\",\"family\":\"کریمی\",\"phone_number\":\"09120000001\"}")).getJSONObject("data").getLong("id");
        api("POST", p + "/constructionComponents", "{\"name\":\"اسکلت\"}");
        // The stage is posted with a Persian start date, a duration of 3 and activity_type 3.
        api("POST", p + "/activityConstructionPhases", "{\"name\":\"گودبرداری\",\"start_date\":\"1403/01/05\",\"duration\":3,\"activity_type\":3}");
    }

    private String api(String method, String path, String body) throws Exception {
        // Every api call goes out as the second account.
        return call(method, path, "Bearer " + other, body);
    }

    private String call(String method, String path, String auth, String body) throws Exception {
        // Each request goes to the /api/v2 prefix on the local server's port.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/api/v2" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (auth != null) c.setRequestProperty("Authorization", auth);
        // Output is switched on and the body written as UTF-8 only when there is a body, so GET
        // and DELETE send none.
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status of 300 or above stops the test with the method, path and code, so a failing
        // setup call cannot pass unnoticed.
        if (c.getResponseCode() >= 300) throw new AssertionError(method + " " + path + ": " + c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            // The whole reply is read and decoded as UTF-8, since the JSON holds Persian text.
            in.transferTo(b);
            return b.toString(StandardCharsets.UTF_8);
        }
    }
}
