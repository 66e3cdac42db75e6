/*
 * Drives the project screens under Robolectric against the requests recorded by server. It covers
 * the list reached from the drawer, after login or in adding mode, switching the current project,
 * adding with the province and city pickers, a category and a calendar date, and editing and
 * deleting. ProjectsFixture supplies the navigation, row layout and dialog lookups, while AppTest
 * supplies sign-in, launching, next, waitFor and toast. mainWithTwoProjects gives the common
 * start: the signed-in fixture project plus OTHER, with the app run from its launcher through the
 * first sync. Native graphics mode is used so that view heights after drawing can be asserted.
 */
package com.symetix.projectmanagement.project;

import static com.symetix.projectmanagement.project.ProjectsFixture.count;
import static com.symetix.projectmanagement.project.ProjectsFixture.dialog;
import static com.symetix.projectmanagement.project.ProjectsFixture.openDrawerProjects;
import static com.symetix.projectmanagement.project.ProjectsFixture.projectsFromDrawer;
import static com.symetix.projectmanagement.project.ProjectsFixture.row;
import static com.symetix.projectmanagement.project.ProjectsFixture.settle;
import static com.symetix.projectmanagement.project.ProjectsFixture.started;
import static com.symetix.projectmanagement.project.ProjectsFixture.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.symetix.projectmanagement.AppTest;
import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.login_register.login.LoginActivity;
import com.symetix.projectmanagement.login_register.start_page.StartPageActivity;
import com.symetix.projectmanagement.main.main.MainActivity;
import com.symetix.projectmanagement.model.server.upload.ProjectService;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;
import com.symetix.projectmanagement.project.add_project.AddProjectActivity;
import com.symetix.projectmanagement.project.list_project.ProjectActivity;
import com.symetix.projectmanagement.project.ostan.OstanActivity;
import com.symetix.projectmanagement.project.shahr.ShahrActivity;
import com.symetix.projectmanagement.sync_zero_mvp.SyncZeroActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.stream.Collectors;

import app.data.ProjectUser;
import app.project.ProjectUserHelper;
import app.project.UserSession;
import app.resids.Ids;
import app.resids.StringRes;
import app.resids.ViewIds;
import resids.IdRes;

/**
 * Projects: the list (from the drawer, the chooser after login, straight to adding),
 * choosing one (list, drawer switcher), adding with the province/city pickers, category and
 * Jalali start date, editing and deleting; against the stand-in.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProjectsTest extends AppTest {
    /** The fixture's project (AppTest.signInWithProject) and another one of the same owner. */
    private static final String FIXTURE = "پروژه آزمایشی";
    /**
     * Stored by store after sign-in, so both projects belong to the same signed-in account.
     */
    private static final String OTHER = "ساختمان اداری";

    private ProjectUser store(String name) {
        ProjectUser project = new ProjectUser();
        project.setName(name);
        project.setProvinceId(2L);
        project.setCityId(105L);
        project.setType(3);
        // The project goes out through ProjectService as a STORE action. Only after FINAL_SUCCESS
        // does getProject hold the stored project.
        ProjectService service = new ProjectService(project, TypeActionServerEnum.STORE);
        assertEquals("FINAL_SUCCESS", send(service));
        return service.getProject();
    }

    /** The fixture's sign-in plus another project, then the app from its launcher through the first sync. */
    private MainActivity mainWithTwoProjects() throws Exception {
        signInWithProject();
        store(OTHER);
        // The project is stored before launching so that the first sync already lists both
        // projects.
        Activity start = launch();
        SyncZeroActivity sync = next(start, SyncZeroActivity.class);
        // SyncZeroActivity starts the main screen only when its sync ends, so the test waits for
        // that start before taking it.
        waitFor(() -> shadowOf(sync).peekNextStartedActivity() != null);
        return next(sync, MainActivity.class);
    }

    private List<String> requests(String part) {
        // This uses a plain substring match, unlike the regex matching in ContactsTest, so a part
        // such as a path prefix is enough.
        return server.getRequestLog().stream().filter(r -> r.contains(part)).collect(Collectors.toList());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row at a position of a picker (province or city) once its list has come. */
    private static void pick(Activity picker, int position) {
        // The pickers load their lists asynchronously. A row taken before the list arrives would
        // not exist.
        waitFor(() -> count(picker, ViewIds.recyclerView) > 0);
        row(picker, ViewIds.recyclerView, position).findViewById(ViewIds.itemContainer).performClick();
    }

    private static void pickLocation(AddProjectActivity add, int province, int city) {
        // Tapping the province field starts OstanActivity. Picking a province starts
        // ShahrActivity, so a location needs both picks in this order.
        add.findViewById(IdRes.province_layout).performClick();
        pick(started(add, OstanActivity.class), province);
        pick(started(add, ShahrActivity.class), city);
    }

    @Test
    public void drawerListShowsCurrentFirstAndSearches() throws Exception {
        ProjectActivity list = projectsFromDrawer(mainWithTwoProjects());
        // The current project is listed first, before the other one.
        assertEquals(2, count(list, Ids.project_list));
        assertEquals(FIXTURE, title(list, 0));
        assertEquals(OTHER, title(list, 1));

        list.findViewById(Ids.search_button).performClick();
        EditText search = list.findViewById(Ids.search_edit_text);
        assertTrue(search.isShown());
        search.setText("اداری");
        assertEquals(1, count(list, Ids.project_list));
        assertEquals(OTHER, title(list, 0));
        list.findViewById(Ids.close_search_button).performClick();
        assertEquals(2, count(list, Ids.project_list));
    }

    @Test
    public void chooserAfterLoginSyncsAndMakesThePickCurrent() throws Exception {
        ProjectUser project = signInWithProject();
        // a new device: the account's project is on the stand-in only
        MyApplication.getDaoSession().getProjectUserDBDao().deleteAll();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(resids.ViewIds.phoneInput)).setText(PHONE);
        ((EditText) login.findViewById(resids.ViewIds.passwordInput)).setText(PASSWORD);
        login.findViewById(ViewIds.loginButton).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        ProjectActivity list = next(login, ProjectActivity.class);
        // The list starts empty and fills once the server's projects arrive.
        waitFor(() -> count(list, Ids.project_list) == 1);

        // Tapping a row makes that project current and starts StartPageActivity.
        row(list, Ids.project_list, 0).findViewById(Ids.item_layout).performClick();
        assertEquals(project.getProjectId(), UserSession.getCurrentServerId());
        next(list, StartPageActivity.class);

        // Pressing back on the chooser also goes on to StartPageActivity instead of leaving
        // without a project.
        list.onBackPressed();
        assertEquals(StartPageActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerSwitcherMakesAnotherProjectCurrent() throws Exception {
        MainActivity main = mainWithTwoProjects();
        openDrawerProjects(main);
        // In the drawer switcher the current project is at position 0, so the other project is at
        // 1.
        View other = row(main, IdRes.projectRecyclerView, 1);
        assertEquals(OTHER, ((TextView) other.findViewById(IdRes.projectNameText)).getText().toString());
        other.findViewById(IdRes.projectLayout).performClick();
        frames(main, 1000);
        assertEquals(OTHER, ProjectUserHelper.getActiveProjectUserByProject(UserSession.getCurrentUserId(),
                UserSession.getCurrentServerId()).getName());
        next(main, StartPageActivity.class);
    }

    @Test
    public void modeTwoOpensAddingAtOnceAndSyncs() throws Exception {
        signInWithProject();
        // Mode 2 opens the add screen straight away and starts a base sync in the background.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectActivity.class).putExtra("mode_key", 2);
        ProjectActivity list = Robolectric.buildActivity(ProjectActivity.class, intent).setup().get();
        next(list, AddProjectActivity.class);
        waitFor(() -> !requests("/sync/base").isEmpty());
        // Having no new project, the list falls back to the synced fixture project.
        assertEquals(FIXTURE, title(list, 0));    // back from adding without a project: the list to choose from
    }

    @Test
    public void addedProjectKeepsItsFieldsThroughTheSync() throws Exception {
        ProjectActivity list = projectsFromDrawer(openMain());
        list.findViewById(Ids.add_button).performClick();
        AddProjectActivity add = next(list, AddProjectActivity.class);
        ((EditText) add.findViewById(IdRes.name_edit)).setText("برج مسکونی");
        ((EditText) add.findViewById(IdRes.description_edit)).setText("دوازده طبقه");
        pickLocation(add, 0, 1);
        // The location field shows the picked province and city joined by a Persian comma.
        assertEquals("تهران، شمیرانات", text(add, IdRes.location_text));
        add.findViewById(IdRes.category_layout).performClick();
        RecyclerView sectors = dialog(add, "chose_one_item_dialog").findViewById(resources.Ids.item_recycler);
        row(sectors, 1).findViewById(resources.Ids.item_layout).performClick();
        assertEquals(add.getString(StringRes.naft_va_gaz), text(add, IdRes.category_text));
        frames(add, 50);   // the picked place and sector are drawn, not squeezed to no height
        assertTrue(add.findViewById(IdRes.location_text).getHeight() > 0 && add.findViewById(IdRes.category_text).getHeight() > 0);
        add.findViewById(IdRes.date_layout).performClick();
        // The calendar's pages are fragments held by a ViewPager. instantiateItem on the current
        // page returns the month being shown.
        ViewPager months = dialog(add, "calender_dialog").findViewById(R.id.calenderPager_fr);
        Fragment month = (Fragment) months.getAdapter().instantiateItem(months, months.getCurrentItem());
        // Day cell 14 of that month is tapped. Only the year and month are checked later.
        month.requireView().findViewById(R.id.calenderDay14).findViewById(R.id.calenderLayout).performClick();
        add.findViewById(IdRes.save_button).performClick();
        waitFor(add::isFinishing);

        // the new project became current; the app starts again, and its first sync alone brings the project back
        Long projectId = UserSession.getCurrentServerId();
        // Saving made the new project current, so its id comes from the session.
        ProjectUser added = ProjectUserHelper.getActiveProjectUserByProject(UserSession.getCurrentUserId(), projectId);
        assertEquals("دوازده طبقه", added.getDescription());
        // with no date yet the calendar opened on today's month
        String today = persian.DateFormatter.format(persian.PersianDateUtils.today()).substring(0, 8);
        assertTrue(added.getDate(), added.getDate().startsWith(today));
        // The description and city name are cleared locally, so only the coming sync can restore
        // them.
        added.setDescription(null);
        added.setCityName(null);
        ProjectUserHelper.updateProjectUser(added);
        // After saving, the list went on to the start page, which leads into a fresh first sync.
        StartPageActivity start = next(list, StartPageActivity.class);
        SyncZeroActivity sync = next(start, SyncZeroActivity.class);
        waitFor(() -> shadowOf(sync).peekNextStartedActivity() != null);
        ProjectUser synced = ProjectUserHelper.getActiveProjectUserByProject(UserSession.getCurrentUserId(), projectId);
        assertEquals("برج مسکونی", synced.getName());
        assertEquals("دوازده طبقه", synced.getDescription());
        assertEquals("تهران", synced.getProvinceName());
        assertEquals("شمیرانات", synced.getCityName());
        // The second category row maps to type 2.
        assertEquals(Integer.valueOf(2), synced.getType());
        assertEquals(added.getDate(), synced.getDate());

        ProjectActivity after = projectsFromDrawer(next(sync, MainActivity.class));
        assertEquals(2, count(after, Ids.project_list));
        // The new project is current, so it heads the list.
        assertEquals("برج مسکونی", title(after, 0));
    }

    @Test
    public void addRefusesMissingNameLocationAndCategory() throws Exception {
        signInWithProject();
        AddProjectActivity add = Robolectric.buildActivity(AddProjectActivity.class).setup().get();
        View save = add.findViewById(IdRes.save_button);
        save.performClick();
        assertEquals(add.getString(StringRes.error_name_empty), toast());
        ((EditText) add.findViewById(IdRes.name_edit)).setText("برج مسکونی");
        save.performClick();
        assertEquals(add.getString(StringRes.error_location_empty), toast());
        pickLocation(add, 1, 0);
        save.performClick();
        assertEquals(add.getString(StringRes.error_category_empty), toast());
        // None of the three refused saves may add a project POST beyond the single one expected in
        // the log.
        assertEquals(1, requests("POST /api/v2/projects").size());
    }

    /** The screen made again by the system (turned, say): its open dialogs, which lost their listener, close. */
    @Test
    public void openDialogsCloseWhenTheScreenIsMadeAgain() throws Exception {
        signInWithProject();
        ActivityController<AddProjectActivity> add = Robolectric.buildActivity(AddProjectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddProjectActivity.class)).setup();
        // Each opener is paired by index with the tag of the dialog it shows.
        int[] opens = {IdRes.category_layout, IdRes.date_layout, IdRes.cancel_layout};
        String[] tags = {"chose_one_item_dialog", "calender_dialog", "cancel_dialog"};
        for (int i = 0; i < tags.length; i++) {
            add.get().findViewById(opens[i]).performClick();
            // This confirms the dialog is really open before the activity is recreated.
            dialog(add.get(), tags[i]);
            add.recreate();
            settle();
            // The tag is checked on the new instance from add.get(), not on the destroyed one.
            assertNull(tags[i], add.get().getSupportFragmentManager().findFragmentByTag(tags[i]));
        }
    }

    @Test
    public void editFromTheListUpdatesTheProject() throws Exception {
        ProjectActivity list = projectsFromDrawer(mainWithTwoProjects());
        Long current = UserSession.getCurrentServerId();
        // a finger held on the row opens the menu; lifting it does not also open that project
        hold(row(list, Ids.project_list, 1).findViewById(Ids.item_layout));
        // The menu opened without a click also making the held project current.
        assertEquals(current, UserSession.getCurrentServerId());
        dialog(list, "edit_delete_dialog").findViewById(res.ViewIds.editLayout).performClick();
        AddProjectActivity edit = next(list, AddProjectActivity.class);
        EditText name = edit.findViewById(IdRes.name_edit);
        assertEquals(OTHER, name.getText().toString());
        assertEquals("اصفهان، کاشان", text(edit, IdRes.location_text));
        name.setText("ساختمان اداری نو");
        edit.findViewById(IdRes.save_button).performClick();
        waitFor(edit::isFinishing);
        // The edit is sent as exactly one PUT.
        assertEquals(1, requests("PUT /api/v2/projects/").size());
        assertEquals("ساختمان اداری نو", title(list, 1));
    }

    @Test
    public void deleteFromTheListRemovesAProjectButNotTheCurrentOne() throws Exception {
        ProjectActivity list = projectsFromDrawer(mainWithTwoProjects());
        // Position 0 is the current project.
        row(list, Ids.project_list, 0).findViewById(Ids.item_layout).performLongClick();
        dialog(list, "edit_delete_dialog").findViewById(res.ViewIds.deleteLayout).performClick();
        // Deleting the current project is refused with a warning, and no confirmation dialog
        // appears.
        assertEquals(list.getString(StringRes.current_project_warning), toast());

        row(list, Ids.project_list, 1).findViewById(Ids.item_layout).performLongClick();
        dialog(list, "edit_delete_dialog").findViewById(res.ViewIds.deleteLayout).performClick();
        // Deleting the other project needs a confirmation in cancel_dialog before the request is
        // sent.
        dialog(list, "cancel_dialog").findViewById(resources.Ids.accept_text).performClick();
        waitFor(() -> count(list, Ids.project_list) == 1);
        assertEquals(FIXTURE, title(list, 0));
        // Only one DELETE was sent, for the confirmed project, since the refused attempt sent
        // none.
        assertEquals(1, requests("DELETE /api/v2/projects/").size());
    }

    /** Presses VIEW, holds it past the long-press time, then lifts the finger. */
    private static void hold(View view) {
        long down = android.os.SystemClock.uptimeMillis();
        // Both events share the down time and the same point, so the view treats them as one
        // gesture.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Idling a full second lets the view's pending long-press callback run while the finger is
        // still down.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        // Idling after the release runs whatever the up event posted, such as a click, before the
        // caller makes its checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
