/*
 * Exercises the app's client layer through its own services and screens against the test server.
 * Each test either logs in and sends requests through SendDataHandeler subclasses, or drives an
 * activity. It then checks what the callback reported, the server's request log, the stored
 * session or the local database. sendThrough is the shared path: it attaches a Result callback,
 * calls send, and waits until Result holds either a final state or an error code. login has to run
 * before any request that carries a token, since it both registers the account on the server and
 * signs in through LoginService. Assertions read the request log as lines of method, path and
 * status, so their order and counts depend on that format.
 */
package com.symetix.projectmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.login_register.login.LoginActivity;
import com.symetix.projectmanagement.model.entity.DeviceEntity;
import com.symetix.projectmanagement.model.server.login_register.LoginService;
import com.symetix.projectmanagement.model.server.upload.ActivityService;
import com.symetix.projectmanagement.model.server.upload.ProjectService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;
import com.symetix.projectmanagement.project.ostan.OstanActivity;
import com.symetix.projectmanagement.sync_zero_mvp.SyncZeroActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.ProjectAttachment;
import app.data.ProjectUser;
import app.data.ScheduleRecord;
import app.project.UserSession;
import app.resids.ViewIds;

/**
 * The client layer: token requests, refresh and retry, logout on a lost session, error
 * codes, paged reads; services driven as the screens call them, against the stand-in.
 */
public class ClientTest extends AppTest {
    /**
     * These credentials are registered on the server and sent by LoginService in login, and typed
     * into the login screen in unreachableServerShowsItsErrorCode. Registration and sign-in must
     * use the same pair for the login to pass.
     */
    private static final String PHONE = "09120000001";
    private static final String PASSWORD = "secret123";

    /** What one SendDataHandeler send ended in. */
    private static class Result implements OnMessageResultServer {
        /**
         * onFinish sets state and onFinishErrorCode sets code; either one being set means the send
         * has ended.
         */
        StateSendDataToServerEnum state;
        OnErrorCodeEnum code;
        String message;

        /**
         * Intermediate state changes are ignored, because these tests check only the final
         * outcome.
         */
        @Override
        public void onChangeStateSendData(List<StateSendDataToServerEnum> list) {
        }

        @Override
        public void onFinish(String message, StateSendDataToServerEnum state) {
            this.message = message;
            this.state = state;
        }

        @Override
        public void onFinishErrorCode(OnErrorCodeEnum code) {
            this.code = code;
        }

        /**
         * True once either callback has fired, so waitFor stops on success and on an error code
         * alike. A send that reported through neither callback would never meet this condition.
         */
        boolean done() {
            return state != null || code != null;
        }
    }

    /**
     * The callback is attached before send so that nothing reported during send is missed. The
     * Result comes back with whichever of state or code was set.
     */
    private static Result sendThrough(SendDataHandeler service) {
        Result result = new Result();
        service.setOnMessageResultServer(result);
        service.send();
        waitFor(result::done);
        return result;
    }

    /** A stand-in account, logged in through the app's LoginService as LoginActivity calls it. */
    private void login() {
        server.addUser(PHONE, PASSWORD, "Ali", "Ahmadi");
        Result result = sendThrough(new LoginService(PHONE, PASSWORD, new DeviceEntity(RuntimeEnvironment.getApplication())));
        // Later requests read the access token from UserSession, so they depend on this sign-in
        // reaching FINAL_SUCCESS.
        assertEquals(StateSendDataToServerEnum.FINAL_SUCCESS, result.state);
    }

    /**
     * Filters the full request log to the lines containing part, keeping their order. For example,
     * after one successful store, log("/projects") yields the single line POST /api/v2/projects
     * 200.
     */
    private List<String> log(String part) {
        List<String> lines = new ArrayList<>();
        for (String line : server.getRequestLog())
            if (line.contains(part)) lines.add(line);
        return lines;
    }

    /** A new project as AddProjectActivity sends it (a request with a token). */
    private static ProjectService newProject() {
        // Only name, province and city are filled in. The project id stays unset until the server
        // answers, which requestWithTokenSucceeds checks.
        ProjectUser project = new ProjectUser();
        project.setName("Villa");
        project.setProvinceId(1L);
        project.setCityId(101L);
        return new ProjectService(project, TypeActionServerEnum.STORE);
    }

    @Test
    public void requestWithTokenSucceeds() {
        login();
        ProjectService service = newProject();
        assertEquals(StateSendDataToServerEnum.FINAL_SUCCESS, sendThrough(service).state);
        // One projects request answered with 200 shows that the token from login was accepted on
        // the first try, with no refresh.
        assertEquals(Arrays.asList("POST /api/v2/projects 200"), log("/projects"));
        // The service writes the server-assigned id back into the project object it was given.
        assertNotNull(service.getProject().getProjectId());
    }

    @Test
    public void expiredTokenIsRefreshedAndRetried() {
        login();
        // Kept so the test can prove the refresh produced a different token rather than reusing
        // the old one.
        String oldToken = UserSession.getCurrentUserData().getAccessToken();
        server.expireAccessTokens();
        assertEquals(StateSendDataToServerEnum.FINAL_SUCCESS, sendThrough(newProject()).state);
        List<String> lines = server.getRequestLog();
        // Only the last three log lines are compared, because login added earlier ones. In order:
        // the first try is refused with 401, the refresh succeeds, and the same request is
        // repeated and accepted.
        assertEquals(Arrays.asList("POST /api/v2/projects 401", "POST /api/v2/refreshToken 200",
                "POST /api/v2/projects 200"), lines.subList(lines.size() - 3, lines.size()));
        assertNotEquals(oldToken, UserSession.getCurrentUserData().getAccessToken());
    }

    /** Both tokens refused during the start's sync: the user is logged out to login, and nothing opens after it. */
    @Test
    public void failedRefreshLogsOutToLogin() throws Exception {
        signInWithProject();
        server.expireAccessTokens();
        // Expiring the refresh token as well makes the refresh after the first 401 fail, which is
        // the path that ends the session.
        server.expireRefreshTokens();
        // With a signed-in user and a project, the activity opened after the launcher is expected
        // to be the sync screen.
        SyncZeroActivity sync = next(launch(), SyncZeroActivity.class);
        // The session becomes null once logout has happened. Waiting on that, rather than on a
        // request count, keeps the test independent of how many requests the sync makes.
        waitFor(() -> UserSession.getCurrentUserData() == null);
        // Extra frames give any late start a chance to happen, so the check below also catches a
        // screen opened after logout.
        frames(sync, 500);
        List<String> started = new ArrayList<>();
        // Drains every activity the sync screen started, in order, so both the first one and all
        // later ones can be checked.
        for (Intent i; (i = shadowOf(sync).getNextStartedActivity()) != null; )
            started.add(i.getComponent().getShortClassName());
        assertFalse(started.toString(), started.contains(".main.main.MainActivity"));
        assertEquals(".login_register.login.LoginActivity", started.get(0));
        // The expected text comes from the error enum resolved with the activity's context, so it
        // follows the app's own string for that code.
        assertEquals(OnErrorCodeEnum.ERROR_REFRESH_TOKEN_NOT_FOUND.getErrorMessage(sync), toast());
    }

    @Test
    public void unreachableServerShowsItsErrorCode() throws Exception {
        // The account exists, so the stopped server is the only reason the login can fail.
        server.addUser(PHONE, PASSWORD, "Ali", "Ahmadi");
        Activity start = launch();
        start.findViewById(ViewIds.loginButton).performClick();
        LoginActivity login = next(start, LoginActivity.class);
        // The server is stopped only after the login screen is reached, so the screens before it
        // open while it is still running.
        server.stop();
        ((EditText) login.findViewById(resids.ViewIds.phoneInput)).setText(PHONE);
        ((EditText) login.findViewById(resids.ViewIds.passwordInput)).setText(PASSWORD);
        login.findViewById(ViewIds.loginButton).performClick();
        String expected = OnErrorCodeEnum.KHATA_DAR_ETESAL_BE_SERVER.getErrorMessage(login);
        // Waits for that exact text, so an earlier toast with other text does not end the wait.
        waitFor(() -> ShadowToast.getLatestToast() != null && expected.equals(toast()));
        // No screen was started: after the failed login the user stays on LoginActivity.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void pagedListIsReadToItsLastPage() {
        login();
        // With three items a page, the four items asserted below span two pages. The screen must
        // therefore request a second page to list them all, and the two GET lines checked below
        // prove it did.
        server.setPageSize(3);
        OstanActivity screen = Robolectric.buildActivity(OstanActivity.class).setup().get();
        // The loading view turning GONE is taken as the end of paging.
        waitFor(() -> screen.findViewById(ViewIds.layoutLoading).getVisibility() == View.GONE);
        RecyclerView list = screen.findViewById(ViewIds.recyclerView);
        // Four rows means the second page was added to the first rather than replacing it.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(2, log("GET /api/v2/location/states 200").size());
    }

    @Test
    public void stageCostDetailsKeepTheirComponentLevels() {
        login();
        ProjectService projectService = newProject();
        assertEquals(StateSendDataToServerEnum.FINAL_SUCCESS, sendThrough(projectService).state);
        // The stage is sent for this project, so the project is stored first to obtain its server
        // id.
        Long projectId = projectService.getProject().getProjectId();

        ProjectAttachment stage = new ProjectAttachment();
        stage.setName("Foundation");
        stage.setCount(5);
        ScheduleRecord detail = new ScheduleRecord();
        // Plan and parent ids are given different values (7 and 8) so that each can be told apart
        // in the checks below.
        detail.setPlanId(7L);
        detail.setParentId(8L);
        detail.setStartTime(2);
        detail.setDuration(500);
        // Only the fourth list, the cost details, holds an item; the other lists are empty, so the
        // stage is sent with this one detail.
        ActivityService service = new ActivityService(projectId, TypeActionServerEnum.STORE, stage,
                new ArrayList<>(), new ArrayList<>(), Arrays.asList(detail), new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>(), new ArrayList<>());
        assertEquals(StateSendDataToServerEnum.FINAL_SUCCESS, sendThrough(service).state);

        // The detail is read back from the app's local database after the send.
        List<ScheduleRecord> saved = MyApplication.getDaoSession().getDetailHazinehMarhaleSakhtDBDao().loadAll();
        // One row: the detail was stored once, not duplicated.
        assertEquals(1, saved.size());
        assertEquals(Long.valueOf(7L), saved.get(0).getPlanId());
        assertEquals(Long.valueOf(8L), saved.get(0).getParentId());
    }
}
