/*
 * Exercises the main screen and its activity list under Robolectric. openList opens MainActivity
 * and waits for the list fragment's first load; tests then tap rows, tabs, the drawer and the
 * selection menu by view id. They check the fragment shown, the screens started, the requests the
 * server logged and what was saved locally. Activities are seeded with store, which runs the app's
 * ActivityService so they land both on the server and in the local data. The main field is set by
 * openList and read by the helpers, so openList runs first; row forces a measure and layout so
 * view holders exist, and settle steps the looper and the drawer by hand.
 */
package com.symetix.projectmanagement.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.AppTest;
import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.ajza_sakht.list.AjzaSakht1Activity;
import com.symetix.projectmanagement.bazkhord.bazkhord_mvp.BazkhrdActivity;
import com.symetix.projectmanagement.ertebat_ba_ma.ErtebatBaMaActivity;
import com.symetix.projectmanagement.main.list_activity.ListActivityFragment;
import com.symetix.projectmanagement.main.main.MainActivity;
import com.symetix.projectmanagement.main.report.ReportFragment;
import com.symetix.projectmanagement.main.setting.SettingFragment;
import com.symetix.projectmanagement.main.trello.TrelloMainFragment;
import com.symetix.projectmanagement.marahel_sakht.MarahelSakhtActivity;
import com.symetix.projectmanagement.model.server.upload.ActivityService;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;
import com.symetix.projectmanagement.mokhatab.list.MokhatabinActivity;
import com.symetix.projectmanagement.project.list_project.ProjectActivity;
import com.symetix.projectmanagement.search.SearchActivity;
import com.symetix.projectmanagement.select_one_activity.SelectOneFaaliatActivity;
import com.symetix.projectmanagement.task_detail.TaskDetailActivity;
import com.symetix.projectmanagement.timing.TimingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.data.ProjectAttachment;
import app.enums.ActivityType;
import app.project.PreRequirementRepository;
import app.project.StageRepository;
import app.project.UserSession;
import com.symetix.projectmanagement.base.MyApplication;
import ir.valvatec.dcfontview.DCEditText;
import persian.DateFormatter;
import persian.PersianDateUtils;

/** The main screen and the activity list, run from MainActivity against the stand-in. */
public class ActivityListTest extends AppTest {

    /**
     * Set by openList; settle allows it to be null, but the other helpers read it without a check.
     */
    private MainActivity main;

    // ------------------------------------------------------------------ helpers of this class

    /** Lets a second pass; the drawer's slide is stepped by hand, as the host draws no frames. */
    private void settle() {
        // Looked up once; null while no main screen is open, in which case only the looper is
        // stepped.
        DrawerLayout drawer = main == null ? null : main.findViewById(R.id.drawerLayout);
        // 50 steps of 20 ms advance the clock by one second in total; computeScroll after each
        // step moves the drawer's slide on.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (drawer != null) drawer.computeScroll();
        }
    }

    private Fragment shown() {
        // The fragment now in the main container, as swapped by the bottom tabs.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private View listView() {
        return shown().getView();
    }

    private RecyclerView list() {
        return listView().findViewById(R.id.recycler_list);
    }

    /** Opens the main screen and waits for the list's first load. */
    private void openList() throws Exception {
        main = openMain();
        // Needs both the list fragment and at least one row; the add row counts, so a project with
        // no activities still passes.
        waitFor(() -> shown() instanceof ListActivityFragment && list().getAdapter().getItemCount() > 0);
    }

    /** Taps a filter tab and waits for the list to load again. */
    private void tab(int id) {
        listView().findViewById(id).performClick();
        // The count check passes as soon as any row is there, the add row included, so settle
        // follows to give the reload time to finish.
        waitFor(() -> list().getAdapter().getItemCount() > 0);
        settle();
    }

    private RecyclerView.ViewHolder row(RecyclerView recycler, int position) {
        // RecyclerView creates holders only during layout, so each poll measures it 720 pixels
        // wide and at most 20000 tall and lays it out until the holder for the position exists; a
        // position of -1 never gets one.
        waitFor(() -> {
            recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            recycler.layout(0, 0, 720, recycler.getMeasuredHeight());
            return recycler.findViewHolderForAdapterPosition(position) != null;
        });
        return recycler.findViewHolderForAdapterPosition(position);
    }

    private static String text(View row, int id) {
        TextView t = row.findViewById(id);
        // null when the row has no such view, which titles uses to tell row kinds apart.
        return t == null ? null : t.getText().toString();
    }

    /** The titles of the list's rows at one level: plain rows, detail rows and groups; add rows are "+". */
    private List<String> titles(RecyclerView recycler) {
        List<String> out = new ArrayList<>();
        // Each row's title is tried first, then its subtitle, and a row with neither is reported
        // as +; for example a group with one member yields [member, +] for its nested list.
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            View v = row(recycler, i).itemView;
            String t = text(v, R.id.text_title);
            if (t == null) t = text(v, R.id.subtitle_text);
            out.add(t == null ? "+" : t);
        }
        return out;
    }

    /** Stores an activity through the app's ActivityService (saved locally from the answer). */
    private ProjectAttachment store(String name, String start, Long parent, int type) {
        return store(name, start, parent, type, 1);
    }

    /** The same, lasting the given days: more than one makes the list show it as a detail row. */
    private ProjectAttachment store(String name, String start, Long parent, int type, int days) {
        // The attachment's fields carry the activity: file name and path hold the start date,
        // count the days, updatedBy the parent id (null at top level) and status the activity
        // type.
        ProjectAttachment a = new ProjectAttachment();
        a.setName(name);
        a.setFileName(start);
        a.setPath(start);
        a.setCount(days);
        a.setUpdatedBy(parent);
        a.setStatus(type);
        a.setProjectId(UserSession.getCurrentServerId());
        // The service is run through send, which must end in FINAL_SUCCESS; getMarahelSakht then
        // gives back the activity with its id, which the tests use as parent and lookup key.
        ActivityService service = new ActivityService(UserSession.getCurrentServerId(), TypeActionServerEnum.STORE, a);
        assertEquals("FINAL_SUCCESS", send(service));
        return service.getMarahelSakht();
    }

    private static String today() {
        // Today in the Persian calendar, in DateFormatter's text form, as stored for activities
        // that the today tab shows.
        return DateFormatter.format(PersianDateUtils.today());
    }

    private static String tomorrow() {
        // The day after today in the same form, for an activity the today tab leaves out and the
        // tomorrow tab shows.
        return DateFormatter.format(DateFormatter.nextDay(PersianDateUtils.today()));
    }

    /** Taps the list's first (add) row, types a title into it and confirms it. */
    private void typeFirstRow(String title) {
        // Clicking the add row turns it into an input; the holder is fetched again after settle,
        // as the row's view may have been replaced.
        row(list(), 0).itemView.findViewById(R.id.layout_item).performClick();
        settle();
        View typing = row(list(), 0).itemView;
        DCEditText input = typing.findViewById(R.id.edit_input);
        input.requestFocus();
        input.setText(title);
        // Clicking the label confirms the typed title.
        typing.findViewById(R.id.text_label).performClick();
    }

    /** Long-presses the first row to enter selection mode, then taps the given rows. */
    private void select(int... positions) {
        // The long press only enters selection mode; each given position, the first included, is
        // then tapped to select it, as groupsAndDayFilters shows when a second tap leaves nothing
        // selected.
        row(list(), positions[0]).itemView.findViewById(R.id.layout_root).performLongClick();
        settle();
        for (int p : positions) {
            row(list(), p).itemView.findViewById(R.id.layout_root).performClick();
            settle();
        }
    }

    /** Opens the three-dot menu of the selection and taps one entry. */
    private void threeDot(int entry) {
        listView().findViewById(R.id.layout_menu).performClick();
        settle();
        // The menu button opens a dialog fragment tagged three_dot_menu_dialog from the list
        // fragment's manager.
        DialogFragment menu = (DialogFragment) shown().getParentFragmentManager().findFragmentByTag("three_dot_menu_dialog");
        assertNotNull(menu);
        View item = menu.getDialog().findViewById(entry);
        // Checked because performClick would run the listener of a hidden entry too.
        assertEquals(View.VISIBLE, item.getVisibility());
        item.performClick();
        settle();
    }

    private <T extends Activity> T started(Class<T> expected) {
        // getNextStartedActivity takes the intent off the queue, so each started screen is taken
        // once; it is then built from that intent and run through setup.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
    private int position(String title) {
        // -1 when no row has the title.
        return titles(list()).indexOf(title);
    }

    private int requests(String path) {
        // Counts entries containing the text, so a prefix such as POST /api/v2/projects/ matches
        // every request under it.
        return (int) server.getRequestLog().stream().filter(r -> r.contains(path)).count();
    }

    // ------------------------------------------------------------------ MainActivity

    @Test
    public void drawerOpensEachScreenAndTabsSwapFragments() throws Exception {
        openList();
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        int[] menus = {R.id.contactsMenu, R.id.structureMenu, R.id.phasesMenu, R.id.bazkhordMenu,
                R.id.communicationMenu, R.id.projectLayout};
        Class<?>[] screens = {MokhatabinActivity.class, AjzaSakht1Activity.class, MarahelSakhtActivity.class,
                BazkhrdActivity.class, ErtebatBaMaActivity.class, ProjectActivity.class};
        // Each entry is reached through a freshly opened drawer, and taking the intent each round
        // means every round checks only its own screen.
        for (int i = 0; i < menus.length; i++) {
            listView().findViewById(R.id.layout_menu).performClick();
            settle();
            assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
            main.findViewById(menus[i]).performClick();
            settle();
            Intent intent = shadowOf(main).getNextStartedActivity();
            // A missing intent is compared as null, so the failure names the expected screen.
            assertEquals(screens[i].getName(), intent == null ? null : intent.getComponent().getClassName());
        }
        // Opened without animation, so no settle is needed before the switcher click.
        drawer.openDrawer(Gravity.RIGHT, false);
        // The switcher shows the project list in the side menu; tapping help shows the help toast
        // and brings the normal menu back.
        main.findViewById(R.id.projectSwitcher).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.listProjectSideMenu).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.normalSideMenu).getVisibility());
        main.findViewById(R.id.helpMenu).performClick();
        settle();
        assertEquals(main.getString(R.string.helpText), toast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.normalSideMenu).getVisibility());

        int[] tabs = {R.id.trelloButton, R.id.reportButton, R.id.settingButton, R.id.listActivityButton};
        Class<?>[] fragments = {TrelloMainFragment.class, ReportFragment.class, SettingFragment.class, ListActivityFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            // the label under the tab's icon is drawn whole
            TextView label = (TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) main.findViewById(tabs[i])).getChildAt(0)).getChildAt(1);
            assertTrue(label.getHeight() >= label.getLayout().getHeight() + label.getTotalPaddingTop() + label.getTotalPaddingBottom());
            main.findViewById(tabs[i]).performClick();
            settle();
            assertEquals(fragments[i], shown().getClass());
        }

        drawer.openDrawer(Gravity.RIGHT, false);
        // Exit from the drawer finishes the main screen.
        main.findViewById(R.id.exitMenu).performClick();
        settle();
        assertTrue(main.isFinishing());
    }

    // ------------------------------------------------------------------ the list

    @Test
    public void addInlineThenSelectAndDelete() throws Exception {
        openList();
        typeFirstRow("پی‌ریزی");
        // Waits for both the create request and an empty pending queue, as the request alone can
        // be logged before the answer is saved locally.
        waitFor(() -> requests("POST /api/v2/projects/") > 0 && MyApplication.getPendingItems().isEmpty());
        settle();
        // Cleared before each read of stored data, so the load reflects what was saved.
        MyApplication.getDatabase().clear();
        List<ProjectAttachment> stored = StageRepository.loadActivities(UserSession.getCurrentServerId());
        assertEquals(1, stored.size());
        assertEquals("پی‌ریزی", stored.get(0).getName());
        assertEquals("پی‌ریزی", text(row(list(), 0).itemView, R.id.text_title));

        select(0);
        threeDot(R.id.deleteLayout);
        // After the delete only the add row is left, hence a count of one.
        waitFor(() -> requests("constructionPhasesDeleteActivity") == 1 && list().getAdapter().getItemCount() == 1);
        MyApplication.getDatabase().clear();
        assertTrue(StageRepository.loadActivities(UserSession.getCurrentServerId()).isEmpty());
    }

    /** A row that failed to send: its icon sends it again, its error hint drops it. */
    @Test
    public void aRowThatFailedIsSentAgainOrDropped() throws Exception {
        openList();
        int rows = list().getAdapter().getItemCount();
        // With the server stopped, the new row's send fails; the pending queue then empties and
        // the row shows its action layout.
        server.stop();
        typeFirstRow("پی‌ریزی");
        waitFor(() -> MyApplication.getPendingItems().isEmpty()
                && row(list(), 0).itemView.findViewById(R.id.layout_action).getVisibility() == View.VISIBLE);
        // The icon queues the row again, so one pending item appears at once, and it fails again
        // the same way.
        row(list(), 0).itemView.findViewById(R.id.image_icon).performClick();
        assertEquals(1, MyApplication.getPendingItems().size());
        waitFor(() -> MyApplication.getPendingItems().isEmpty()
                && row(list(), 0).itemView.findViewById(R.id.layout_action).getVisibility() == View.VISIBLE);
        // The action layout drops the row, leaving the row count from before the add.
        row(list(), 0).itemView.findViewById(R.id.layout_action).performClick();
        settle();
        assertEquals(rows, list().getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ search

    @Test
    public void searchByNameOpensTaskDetail() throws Exception {
        openList();
        // Two activities are stored so the query must tell them apart: only the second name
        // contains the query text.
        store("خاکبرداری", today(), null, ActivityType.ACTIVITY.getValue());
        ProjectAttachment wanted = store("بتن‌ریزی", today(), null, ActivityType.ACTIVITY.getValue());
        listView().findViewById(R.id.layout_search_menu).performClick();
        SearchActivity search = started(SearchActivity.class);
        DCEditText query = search.findViewById(R.id.searchEditText);
        query.setText("بتن");
        settle();
        RecyclerView results = search.findViewById(R.id.recycler_1);
        assertEquals(1, results.getAdapter().getItemCount());
        row(results, 0).itemView.findViewById(R.id.container_1).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the chosen activity's id as a serializable extra.
        assertEquals(wanted.getId(), detail.getSerializableExtra("activity_id"));
    }

    // ------------------------------------------------------------------ pick an activity

    @Test
    public void createGroupPicksTheParentAmongTheOthers() throws Exception {
        openList();
        ProjectAttachment a = store("آجرچینی", today(), null, ActivityType.ACTIVITY.getValue());
        ProjectAttachment b = store("گچکاری", today(), null, ActivityType.ACTIVITY.getValue());
        ProjectAttachment c = store("نازک‌کاری", today(), null, ActivityType.ACTIVITY.getValue());
        // The today tab lists the three activities stored with today's date.
        tab(R.id.layout_tab_emrooz);
        // Two are selected for the group, so the picker offers only the third as their parent.
        select(position("آجرچینی"), position("گچکاری"));
        threeDot(R.id.createGroupLayout);
        SelectOneFaaliatActivity pick = started(SelectOneFaaliatActivity.class);
        RecyclerView choices = pick.findViewById(R.id.recycler_1);
        assertEquals(List.of("نازک‌کاری"), List.of(text(row(choices, 0).itemView, R.id.title)));
        assertEquals(1, choices.getAdapter().getItemCount());
        row(choices, 0).itemView.findViewById(R.id.container_1).performClick();
        // Picking the parent closes the picker.
        assertTrue(pick.isFinishing());
        // the answer is saved locally after the request is logged: wait for the two children
        waitFor(() -> {
            // The clear sits inside the poll so each try reads the saved data afresh.
            MyApplication.getDatabase().clear();
            return requests("constructionPhasesCreateGroup") == 1
                    && StageRepository.loadActivitiesByParent(UserSession.getCurrentServerId(), c.getId()).size() == 2;
        });
    }

    /** "Leave the group" on a group's menu: its members come out and the emptied group stays in the list as an activity. */
    @Test
    public void leavingTheGroupKeepsTheFormerGroupAsAnActivity() throws Exception {
        openList();
        // An entry of the dependent-activity type with one child stored under its id forms the
        // group.
        ProjectAttachment group = store("سفت‌کاری", today(), null, ActivityType.DEPENDENT_ACTIVITY.getValue());
        store("تیرریزی", today(), group.getId(), ActivityType.ACTIVITY.getValue());
        tab(R.id.layout_tab_emrooz);
        // The group's nested layout opens the same dialog, this time for the group itself, with
        // its remove-group entry.
        row(list(), position("سفت‌کاری")).itemView.findViewById(R.id.layout_nested).performClick();
        settle();
        DialogFragment menu = (DialogFragment) shown().getParentFragmentManager().findFragmentByTag("three_dot_menu_dialog");
        menu.getDialog().findViewById(R.id.removeGroupLayout).performClick();
        waitFor(() -> requests("constructionPhasesExtractChild") == 1 && "زیرمجموعه‌ها بیرون آورده شدند".equals(toast()));
        // the list is reloaded after the answer: wait for its three rows before reading them
        waitFor(() -> list().getAdapter().getItemCount() == 3);
        // Sorted because row order is not what is checked; + is the add row.
        assertEquals(List.of("+", "تیرریزی", "سفت‌کاری"), sorted(titles(list())));
    }

    // ------------------------------------------------------------------ timing

    @Test
    public void timingSendsTheNewOrder() throws Exception {
        openList();
        // Kept by name, because the order on the timing screen is read back by name to find the
        // id.
        java.util.Map<String, ProjectAttachment> stored = new java.util.HashMap<>();
        for (String name : List.of("اسکلت", "سقف", "نما"))
            stored.put(name, store(name, today(), null, ActivityType.ACTIVITY.getValue()));
        tab(R.id.layout_tab_emrooz);
        select(position("اسکلت"), position("سقف"), position("نما"));
        threeDot(R.id.timingLayout);
        TimingActivity timing = started(TimingActivity.class);
        RecyclerView rows = timing.findViewById(R.id.recyclerView);
        // a deleted row leaves the list that is shown and sent; the rest are renumbered
        row(rows, 0).itemView.findViewById(R.id.deleteButton).performClick();
        settle();
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("۲", text(row(rows, 1).itemView, R.id.rowNumberView));
        String first = text(row(rows, 0).itemView, R.id.nameView);
        // Moving row 0 down swaps it with row 1, so the name read before is now second.
        row(rows, 0).itemView.findViewById(R.id.downButton).performClick();
        settle();
        assertEquals(first, text(row(rows, 1).itemView, R.id.nameView));
        timing.findViewById(R.id.sendButton).performClick();
        waitFor(() -> requests("constructionPhasesMakeLink") == 1 && timing.isFinishing());
        MyApplication.getDatabase().clear();
        // The activity moved to second place has exactly one prerequisite stored after the
        // make-link answer.
        assertEquals(1, PreRequirementRepository.loadByStage(stored.get(first).getId()).size());
    }

    // ------------------------------------------------------------------ the list's rules

    @Test
    public void groupsAndDayFilters() throws Exception {
        openList();
        Long dependent = (long) ActivityType.DEPENDENT_ACTIVITY.getValue();
        int activity = ActivityType.ACTIVITY.getValue();
        store("امروز", today(), null, activity);
        store("فردا", tomorrow(), null, activity);
        ProjectAttachment group = store("گروه", today(), null, dependent.intValue());
        // Three days long, so the member shows as a detail row inside the group.
        store("عضو", today(), group.getId(), activity, 3);
        // An empty group, absent from every tab checked below.
        store("گروه خالی", today(), null, dependent.intValue());

        // The tomorrow tab shows today's and tomorrow's entries, the today tab leaves tomorrow's
        // out and the all tab shows both; the empty group appears in none.
        tab(R.id.layout_tab_farda);
        assertEquals(List.of("+", "امروز", "فردا", "گروه"), sorted(titles(list())));
        tab(R.id.layout_tab_emrooz);
        assertEquals(List.of("+", "امروز", "گروه"), sorted(titles(list())));
        tab(R.id.layout_tab_all);
        assertEquals(List.of("+", "امروز", "فردا", "گروه"), sorted(titles(list())));
        RecyclerView nested = row(list(), position("گروه")).itemView.findViewById(R.id.recycler_nested);
        // The nested list is not sorted: members come first and its add row last.
        assertEquals(List.of("عضو", "+"), titles(nested));

        // a member typed into the group and still being sent is kept when the day filter changes
        tab(R.id.layout_tab_farda);
        nested = row(list(), position("گروه")).itemView.findViewById(R.id.recycler_nested);
        row(nested, 1).itemView.findViewById(R.id.layout_item).performClick();
        settle();
        // Fetched again after the tap, as the outer row may have been rebuilt.
        nested = row(list(), position("گروه")).itemView.findViewById(R.id.recycler_nested);
        View typing = row(nested, 1).itemView;
        DCEditText input = typing.findViewById(R.id.edit_input);
        input.requestFocus();
        input.setText("عضو دوم");
        typing.findViewById(R.id.text_label).performClick();
        tab(R.id.layout_tab_emrooz);
        assertEquals(List.of("+", "امروز", "گروه"), sorted(titles(list())));

        // selection mode with nothing selected: the menu warns and sends nothing
        int before = server.getRequestLog().size();
        // The long press and tap leave the today row selected; the later tap on the same row
        // unselects it, leaving selection mode with nothing selected.
        select(position("امروز"));
        // the member's detail row in selection mode shows its check box, its end date and its parent's name
        nested = row(list(), position("گروه")).itemView.findViewById(R.id.recycler_nested);
        View member = row(nested, titles(nested).indexOf("عضو")).itemView;
        for (int id : new int[]{R.id.select_check_box, R.id.status_text, R.id.date_text})
            assertTrue(member.findViewById(id).isShown() && member.findViewById(id).getHeight() > 0);
        // In selection mode the member's date field shows its parent's name.
        assertEquals("گروه", text(member, R.id.date_text));
        row(list(), position("امروز")).itemView.findViewById(R.id.layout_root).performClick();
        listView().findViewById(R.id.layout_menu).performClick();
        settle();
        assertEquals(main.getString(R.string.error_no_select_item), toast());
        // Counted from before the selection, so no step since then sent anything.
        assertEquals(before, server.getRequestLog().size());
    }

    private static List<String> sorted(List<String> in) {
        // Copied first so the caller's list keeps its order.
        List<String> out = new ArrayList<>(in);
        java.util.Collections.sort(out);
        return out;
    }
}
