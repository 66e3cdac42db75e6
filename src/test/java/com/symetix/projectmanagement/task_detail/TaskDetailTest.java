/*
 * Drives the activity detail screen and the screens it opens under Robolectric. Each test creates
 * activities through the inline add row of the main list, opens the first one with openDetail,
 * edits fields or goes into a sub-screen (calendar, contacts, steps, prerequisites, costs,
 * images), presses save and reads the outcome from the local database through stored. The static
 * helpers click, dialog, row and step idle the main looper or lay out a RecyclerView first,
 * because Robolectric neither runs posted work nor lays out lists on its own. Screen rotation is
 * simulated with ActivityController.recreate, and dialogs opened before it are checked to be gone
 * afterwards.
 */
package com.symetix.projectmanagement.task_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.AppTest;
import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.main.main.MainActivity;
import com.symetix.projectmanagement.mokhatab.list.MokhatabinActivity;
import com.symetix.projectmanagement.model.server.upload.ContactService;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;
import com.symetix.projectmanagement.select_one_activity.SelectOneFaaliatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.data.ContactDetails;
import app.data.ProjectAttachment;
import app.data.ProjectStep;
import app.project.StageRepository;
import app.project.StepHelper;
import app.project.UserSession;
import com.symetix.projectmanagement.base.MyApplication;
import persian.DateFormatter;
import persian.PersianDate;
import persian.PersianDateUtils;

/** The activity's detail screen and the screens it opens, reached from the activity list. */
public class TaskDetailTest extends AppTest {

    /**
     * The main screen whose list created the activities; openDetail sets it and the later next
     * call is made on it.
     */
    private MainActivity main;

    /** After login and the first sync, adds an activity through the list's inline add row and opens it. */
    private TaskDetailActivity openDetail(String... titles) throws Exception {
        // Signs in and runs the first sync, as the name and the detail comment say.
        main = openMain();
        RecyclerView list = main.findViewById(R.id.recycler_list);
        // The list's add item opens an inline input row at the end of the list.
        list.findViewById(R.id.layout_item).performClick();
        for (String title : titles) {
            // The input row is looked up again for every title, since each submit rebinds the
            // rows.
            waitFor(() -> editInput(list) != null);
            // Clicking the label next to the input submits the typed title, and the row comes back
            // for the next one.
            editInput(list).setText(title);
            ((View) editInput(list).getParent()).findViewById(R.id.text_label).performClick();
        }
        // The wait ends only when the first title's row exists and has a click listener, and the
        // last title is stored, so every title has been saved before the detail opens.
        View[] row = {null};
        waitFor(() -> {
            row[0] = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(R.id.text_title);
                if (t != null && t.getText().toString().equals(titles[0])) row[0] = list.getChildAt(i).findViewById(R.id.layout_root);
            }
            return row[0] != null && row[0].hasOnClickListeners() && stored(titles[titles.length - 1]) != null;
        });
        row[0].performClick();
        return next(main, TaskDetailActivity.class);
    }

    private static TextView editInput(RecyclerView list) {
        // Searches from the bottom so the newest input row is found first; returns null when no
        // row holds an input.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            View e = list.getChildAt(i).findViewById(R.id.edit_input);
            if (e != null) return (TextView) e;
        }
        return null;
    }

    private static ProjectAttachment stored(String name) {
        // The database session is cleared before each lookup so rows changed by the app since the
        // last read are loaded afresh.
        MyApplication.getDatabase().clear();
        // Returns the first stored activity of the current project whose name matches, or null
        // when none does.
        for (ProjectAttachment a : StageRepository.loadAllByProject(UserSession.getCurrentServerId()))
            if (name.equals(a.getName())) return a;
        return null;
    }

    private static <T extends DialogFragment> T dialog(Activity a, String tag) {
        // Dialogs are committed asynchronously, so this waits for the tag before casting to the
        // type the caller expects.
        waitFor(() -> ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag) != null);
        @SuppressWarnings("unchecked")
        T d = (T) ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
        return d;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling after each click runs the work the click posted, such as opening a dialog or
        // rebinding a list.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Presses save and waits for the screen to come back in its normal toolbar (saved and reloaded). */
    private void save(TaskDetailActivity detail) {
        // Counting log entries first lets the wait below see that save really sent a request.
        int before = server.getRequestLog().size();
        click(detail, R.id.textPlan);
        // The normal toolbar returns only after the save and reload, so both conditions together
        // mark the end of the save.
        waitFor(() -> server.getRequestLog().size() > before
                && detail.findViewById(R.id.toolbarNormal).getVisibility() == View.VISIBLE);
    }

    @Test
    public void editsTitleDatesProgressAndContactAndSaves() throws Exception {
        TaskDetailActivity detail = openDetail("پی‌ریزی");
        // A contact is created on the server first, so the contact picker has a row to choose.
        ContactDetails c = new ContactDetails();
        c.setFirstName("رضا");
        c.setLastName("کریمی");
        ContactService addContact = new ContactService(c, new ArrayList<>(), new ArrayList<>(), TypeActionServerEnum.STORE);
        assertEquals("FINAL_SUCCESS", send(addContact));

        TextView title = detail.findViewById(R.id.inputTitle);
        assertEquals(detail.getColor(R.color.accent), title.getBackgroundTintList().getDefaultColor());   // tinted, not see-through
        title.setText("پی‌ریزی و بتن");

        // planned start: the next month's page of the calendar, its 10th (or 11th when the 10th is a Friday)
        click(detail, R.id.layoutStartTime);
        DialogFragment calendar = dialog(detail, "calender_dialog");
        ViewPager pager = calendar.requireView().findViewById(R.id.calenderPager_fr);
        pager.setCurrentItem(pager.getCurrentItem() - 1);   // pages run from the newest month down
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        PersianDate today = PersianDateUtils.today();
        // Month and year of next month: month 5 gives month 6 of the same year, while month 12
        // wraps to month 1 of the next year.
        int year = today.getMonth() == 12 ? today.getYear() + 1 : today.getYear(), month = today.getMonth() % 12 + 1;
        View day = null;
        int dayOfMonth = 0;
        // A month page has 42 cells, six weeks of seven; i % 7 == 6 is the last column, skipped as
        // the Friday, so the first visible 10th or 11th outside it is chosen.
        for (int i = 0; i < 42 && day == null; i++) {
            // Cells are looked up by the resource names calenderDay1 to calenderDay42 because each
            // has its own id.
            View cell = page.requireView().findViewById(detail.getResources().getIdentifier("calenderDay" + (i + 1), "id", detail.getPackageName()));
            String text = ((TextView) cell.findViewById(R.id.calenderText)).getText().toString();
            if (cell.getVisibility() == View.VISIBLE && i % 7 != 6 && (text.equals("۱۰") || text.equals("۱۱"))) {
                day = cell.findViewById(R.id.calenderLayout);
                dayOfMonth = text.equals("۱۰") ? 10 : 11;
            }
        }
        day.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Expected stored start, built from the same year, month and day that were clicked.
        String start = DateFormatter.format(new PersianDate(year, month, dayOfMonth));

        click(detail, R.id.buttonActual);          // actual start: today
        click(detail, R.id.layoutPlusProgress);    // 5 %
        click(detail, R.id.layoutPlusProgress);    // 10 %
        assertEquals("۱۰ %", ((TextView) detail.findViewById(R.id.textProgressPercent)).getText().toString());

        click(detail, R.id.fabAddOther);
        click(detail, R.id.layoutOtherContact);
        // The contact picker opens from the detail screen, and picking a row must close it and
        // show that contact's full name on the detail screen.
        MokhatabinActivity contacts = next(detail, MokhatabinActivity.class);
        contacts.findViewById(R.id.layoutRoot).performClick();
        assertTrue(contacts.isFinishing());
        assertEquals("رضا کریمی", ((TextView) detail.findViewById(R.id.textContactName)).getText().toString());

        save(detail);
        // At least one logged PUT to an activity-phase path must have returned 200.
        assertTrue(server.getRequestLog().stream().anyMatch(r -> r.startsWith("PUT ") && r.contains("/activityConstructionPhases/") && r.endsWith(" 200")));
        ProjectAttachment saved = stored("پی‌ریزی و بتن");
        assertNotNull(saved);
        // The stored record keeps the planned start in fileName, the actual start in note and the
        // progress in level; two presses of 5 give 10.
        assertEquals(start, saved.getFileName());
        assertEquals(DateFormatter.format(today), saved.getNote());
        assertEquals(10, saved.getLevel());
        assertEquals(addContact.getContactDB().getId(), saved.getContactId());
        // No parent was chosen, so updatedBy stays null.
        assertNull(saved.getUpdatedBy());
        assertEquals("پی‌ریزی و بتن", ((TextView) detail.findViewById(R.id.inputTitle)).getText().toString());
    }

    @Test
    public void addsTicksAndDeletesSteps() throws Exception {
        TaskDetailActivity detail = openDetail("قالب‌بندی");
        click(detail, R.id.fabAddOther);
        click(detail, R.id.layoutOtherStep);      // the steps section opens with a blank step
        RecyclerView steps = detail.findViewById(R.id.listStep);
        // Ticking the first step is expected to save it with progress 100.
        step(steps, 0).<TextView>findViewById(R.id.edit_step_title).setText("آرماتوربندی");
        step(steps, 0).findViewById(R.id.check_step).performClick();
        // Position 1 is the add row after one step; clicking it puts a blank step there and moves
        // the add row down.
        step(steps, 1).findViewById(R.id.text_add_step).performClick();
        step(steps, 1).<TextView>findViewById(R.id.edit_step_title).setText("بتن‌ریزی");
        step(steps, 2).findViewById(R.id.text_add_step).performClick();
        step(steps, 2).<TextView>findViewById(R.id.edit_step_title).setText("عمل‌آوری");
        // Removing the middle step leaves the first and third, and the saved progresses show the
        // tick stayed with the first.
        step(steps, 1).findViewById(R.id.layout_remove_step).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, steps.getAdapter().getItemCount());   // two steps and the add row

        save(detail);
        List<ProjectStep> saved = StepHelper.getStepsByMainMarhale(stored("قالب‌بندی").getId());
        assertEquals(2, saved.size());
        assertEquals("آرماتوربندی", saved.get(0).getTitle());
        assertEquals(100, saved.get(0).getProgress());
        assertEquals("عمل‌آوری", saved.get(1).getTitle());
        assertEquals(0, saved.get(1).getProgress());
    }

    private static View step(RecyclerView steps, int position) {
        // Lists are not laid out automatically, so the list is measured 720 wide and laid out
        // before each lookup; findViewHolderForAdapterPosition returns null for positions that
        // were not laid out.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        steps.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        steps.layout(0, 0, 720, steps.getMeasuredHeight());
        return steps.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void groupsUnderAParentThroughTheMenuThenDeletes() throws Exception {
        // Two activities are made; the detail opened is the first, and the second serves as the
        // parent.
        TaskDetailActivity detail = openDetail("نازک‌کاری", "سفت‌کاری");
        ProjectAttachment parent = stored("سفت‌کاری");

        // a change dropped through the cancel dialog
        ((TextView) detail.findViewById(R.id.inputTitle)).setText("کاشی‌کاری");
        // Leaving with an unsaved title goes through the cancel dialog; accepting drops the change
        // and restores the stored title.
        click(detail, R.id.layoutOption1);
        DialogFragment cancel = dialog(detail, "cancel_dialog");
        cancel.requireView().findViewById(R.id.accept_text).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("نازک‌کاری", ((TextView) detail.findViewById(R.id.inputTitle)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.toolbarNormal).getVisibility());

        // the menu's "group": the parent is picked from the activities
        click(detail, R.id.layoutOption2);
        // Group in the three-dot menu opens the activity picker, where the parent row is found
        // among the rows already on screen.
        dialog(detail, "three_dot_menu_dialog").requireView().findViewById(R.id.createGroupLayout).performClick();
        SelectOneFaaliatActivity pick = next(detail, SelectOneFaaliatActivity.class);
        RecyclerView list = pick.findViewById(R.id.recycler_1);
        View choice = null;
        for (int i = 0; i < list.getChildCount(); i++)
            if (((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString().equals("سفت‌کاری"))
                choice = list.getChildAt(i).findViewById(R.id.container_1);
        choice.performClick();
        // Choosing a parent closes the detail screen, and the parent's id is stored in updatedBy.
        waitFor(detail::isFinishing);
        assertEquals(parent.getId(), stored("نازک‌کاری").getUpdatedBy());

        // opened again: the group shows, and a save keeps the parent
        org.robolectric.android.controller.ActivityController<TaskDetailActivity> screen =
                Robolectric.buildActivity(TaskDetailActivity.class, detail.getIntent()).setup();
        TaskDetailActivity again = screen.get();
        assertEquals("سفت‌کاری", ((TextView) again.findViewById(R.id.textNameParent)).getText().toString());
        click(again, R.id.layoutPlusModat);
        save(again);
        assertEquals(parent.getId(), stored("نازک‌کاری").getUpdatedBy());
        // After a single press of layoutPlusModat the stored count is expected to be 2.
        assertEquals(2, (int) stored("نازک‌کاری").getCount());

        // the menu and the camera/gallery choice, open while the screen turns, close; then the menu's "delete"
        click(again, R.id.layoutOption2);
        dialog(again, "three_dot_menu_dialog");
        click(again, R.id.fabAddOther);
        click(again, R.id.layoutOtherImage);
        dialog(again, "edit_delete_dialog");
        // Both dialogs are open when the screen turns; neither may come back after recreate.
        screen.recreate();
        TaskDetailActivity turned = screen.get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("three_dot_menu_dialog"));
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("edit_delete_dialog"));
        click(turned, R.id.layoutOption2);
        // Delete in the menu removes only this activity, not its parent, and closes the screen.
        dialog(turned, "three_dot_menu_dialog").requireView().findViewById(R.id.deleteLayout).performClick();
        waitFor(turned::isFinishing);
        assertNull(stored("نازک‌کاری"));
        assertNotNull(stored("سفت‌کاری"));
    }

    private static View row(RecyclerView list, int position) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Same layout pass as step, with a taller limit so longer lists show all their rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void pickActivity(SelectOneFaaliatActivity pick, String name) {
        RecyclerView list = pick.findViewById(R.id.recycler_1);
        View choice = null;
        // Goes over every adapter position, not only the visible children, and takes the last row
        // with that title; the click fails if none matches.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            if (((TextView) row(list, i).findViewById(R.id.title)).getText().toString().equals(name))
                choice = row(list, i).findViewById(R.id.container_1);
        choice.performClick();
    }

    @Test
    public void addsAPrerequisiteWithRelationAndLag() throws Exception {
        // Two activities, so the picker has one other activity to offer as a prerequisite.
        TaskDetailActivity detail = openDetail("اسکلت", "فونداسیون");
        ProjectAttachment before = stored("فونداسیون");
        click(detail, R.id.layoutStep);
        com.symetix.projectmanagement.faaliat_pishniaz.FaaliatPishNiazActivity pre =
                next(detail, com.symetix.projectmanagement.faaliat_pishniaz.FaaliatPishNiazActivity.class);
        SelectOneFaaliatActivity pick = next(pre, SelectOneFaaliatActivity.class);   // no prerequisite yet: the picker opens at once
        assertEquals(1, ((RecyclerView) pick.findViewById(R.id.recycler_1)).getAdapter().getItemCount());   // not itself
        pickActivity(pick, "فونداسیون");
        RecyclerView list = pre.findViewById(R.id.prerequisiteRecycler);
        // The chosen prerequisite is found at position 1 of the list, where its relation and lag
        // controls are.
        row(list, 1).findViewById(R.id.itemRelationLayout).performClick();
        dialog(pre, "menu_type_relation_dialog").requireView().findViewById(R.id.relationSs).performClick();
        row(list, 1).findViewById(R.id.itemLagLayout).performClick();
        DialogFragment lag = dialog(pre, "picker_lag_dialog");
        android.widget.NumberPicker picker = lag.requireView().findViewById(R.id.lag_picker);
        // NumberPicker's internal setter with notify true fires the value listener as a scroll
        // would, which the public setValue does not do.
        java.lang.reflect.Method scroll = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        scroll.setAccessible(true);
        scroll.invoke(picker, 3, true);                                // the picker's row for -3 days
        lag.requireView().findViewById(R.id.confirm_text).performClick();
        // The relation picked in the menu shows on the row as its label.
        assertEquals("شروع به شروع", ((TextView) row(list, 1).findViewById(R.id.itemRelationText)).getText().toString());
        // Save on the prerequisite screen closes it; the detail's own save then stores the record.
        pre.findViewById(R.id.saveText).performClick();
        assertTrue(pre.isFinishing());

        save(detail);
        List<app.data.AssignmentRecord> saved = app.project.PreRequirementRepository.loadByStage(stored("اسکلت").getId());
        assertEquals(1, saved.size());
        // Stored fields: userId holds the prerequisite's id, type the relation value and status
        // the lag, so -3 means three days.
        assertEquals(before.getId(), saved.get(0).getUserId());
        assertEquals(app.enums.RelationType.START_START.getValue(), (int) saved.get(0).getType());
        assertEquals(-3, (int) saved.get(0).getStatus());

        // opened again, the lag picker and the relation choice, open while the screen turns, close
        click(detail, R.id.layoutStep);
        // The prerequisite screen is rebuilt from the intent the detail screen sent, so it can be
        // recreated with both dialogs open.
        org.robolectric.android.controller.ActivityController<com.symetix.projectmanagement.faaliat_pishniaz.FaaliatPishNiazActivity> screen =
                Robolectric.buildActivity(com.symetix.projectmanagement.faaliat_pishniaz.FaaliatPishNiazActivity.class,
                        shadowOf(detail).getNextStartedActivity()).setup();
        row(screen.get().findViewById(R.id.prerequisiteRecycler), 1).findViewById(R.id.itemLagLayout).performClick();
        dialog(screen.get(), "picker_lag_dialog");
        row(screen.get().findViewById(R.id.prerequisiteRecycler), 1).findViewById(R.id.itemRelationLayout).performClick();
        dialog(screen.get(), "menu_type_relation_dialog");
        screen.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("picker_lag_dialog"));
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("menu_type_relation_dialog"));
    }

    @Test
    public void addsACostRowOfTwoComponentLevels() throws Exception {
        TaskDetailActivity detail = openDetail("بتن‌ریزی");
        // Two components in two levels: the second one's startDate holds the first one's id,
        // linking it under the first.
        app.data.ProjectTask concrete = new app.data.ProjectTask();
        concrete.setTitle("بتن");
        com.symetix.projectmanagement.model.server.upload.AjzaSakhtService c1 =
                new com.symetix.projectmanagement.model.server.upload.AjzaSakhtService(concrete, TypeActionServerEnum.STORE);
        assertEquals("FINAL_SUCCESS", send(c1));
        app.data.ProjectTask cement = new app.data.ProjectTask();
        cement.setTitle("سیمان");
        cement.setStartDate(c1.getAjzaSakhtDB().getId());
        com.symetix.projectmanagement.model.server.upload.AjzaSakhtService c2 =
                new com.symetix.projectmanagement.model.server.upload.AjzaSakhtService(cement, TypeActionServerEnum.STORE);
        assertEquals("FINAL_SUCCESS", send(c2));

        click(detail, R.id.textMoreCosts);
        click(detail, R.id.layoutCostEntry);
        com.symetix.projectmanagement.detail_hazineha.DetailHazinehaActivity costs =
                next(detail, com.symetix.projectmanagement.detail_hazineha.DetailHazinehaActivity.class);
        // The cost screen opens the first-level picker at once; its result is handed back through
        // pickResult.
        Activity level1 = next(costs, com.symetix.projectmanagement.ajza_sakht.list.AjzaSakht1Activity.class);
        pickResult(costs, level1, "بتن");
        RecyclerView rows = costs.findViewById(R.id.recycler_view);
        // The second level is chosen from the row's own action button and must then show on the
        // row.
        row(rows, 0).findViewById(R.id.img_action_ajza_sakht2).performClick();
        Activity level2 = next(costs, com.symetix.projectmanagement.ajza_sakht.list.AjzaSakht2Activity.class);
        pickResult(costs, level2, "سیمان");
        assertEquals("سیمان", ((TextView) row(rows, 0).findViewById(R.id.tv_ajza_sakht2)).getText().toString());

        costs.findViewById(R.id.btn_confirm).performClick();          // no amount yet: told, and the screen stays
        assertEquals(costs.getString(R.string.insert_mablagh_elzami), shownToast());
        assertTrue(!costs.isFinishing());

        ((TextView) row(rows, 1).findViewById(R.id.edit_meghdar)).setText("3");
        ((TextView) row(rows, 2).findViewById(R.id.edit_nerkh)).setText("1500");
        // the total is the typed amount, not the quantity times the rate worked out from it (3 × 3333)
        ((TextView) row(rows, 3).findViewById(R.id.edit_mablagh)).setText("10000");
        assertEquals(com.symetix.projectmanagement.utils.NumberFormatter.formatMoney(10000), ((TextView) costs.findViewById(R.id.tv_sum)).getText().toString());
        ((TextView) row(rows, 3).findViewById(R.id.edit_mablagh)).setText("4500");
        costs.findViewById(R.id.btn_confirm).performClick();
        assertTrue(costs.isFinishing());
        save(detail);
        List<app.data.ScheduleRecord> saved = app.project.DetailCostRepository.loadByStage(stored("بتن‌ریزی").getId());
        assertEquals(1, saved.size());
        assertEquals(c1.getAjzaSakhtDB().getId(), saved.get(0).getPlanId());
        // The row keeps the first level in planId, the second in parentId, the quantity in
        // startTime and the amount in duration.
        assertEquals(c2.getAjzaSakhtDB().getId(), saved.get(0).getParentId());
        assertEquals(3, saved.get(0).getStartTime());
        assertEquals(4500, saved.get(0).getDuration());
    }

    /** Picks the row titled NAME in a component picker and hands its result back to the caller. */
    private static void pickResult(Activity caller, Activity picker, String name) {
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView t = row(list, i).findViewById(R.id.titleView);
            // The title's grandparent is the clickable row; picking it must finish the picker with
            // a result.
            if (t != null && t.getText().toString().equals(name)) ((View) t.getParent().getParent()).performClick();
        }
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver results between activities itself, so the picker's result
        // code and intent are passed to the caller by hand.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String shownToast() {
        // Runs posted work first so a toast raised by it is already there when read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return toast();
    }

    @Test
    public void anEmptyTitleIsToldAndNothingIsSent() throws Exception {
        TaskDetailActivity detail = openDetail("نماکاری");
        ((TextView) detail.findViewById(R.id.inputTitle)).setText("");
        int before = server.getRequestLog().size();
        // Save with an empty title shows the missing-name message, sends no request and leaves the
        // stored activity as it was.
        click(detail, R.id.textPlan);
        assertEquals(detail.getString(R.string.errorNoName), shownToast());
        assertEquals(before, server.getRequestLog().size());
        assertNotNull(stored("نماکاری"));
    }

    /** A small picture file made by the test, standing in for what the camera or the gallery gives. */
    private static void writePicture(java.io.OutputStream out, int color) throws Exception {
        // A 40 by 30 bitmap in one colour, written as a JPEG at quality 90; the stream is closed
        // here, so the caller must not reuse it.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    @Test
    public void takesAndPicksImagesUploadsAndShowsThem() throws Exception {
        TaskDetailActivity detail = openDetail("گچ‌کاری");
        // Camera permission is granted ahead, so the camera choice starts the capture intent
        // instead of asking for it.
        shadowOf(detail.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);

        // gallery
        click(detail, R.id.fabAddOther);
        click(detail, R.id.layoutOtherImage);
        dialog(detail, "edit_delete_dialog").requireView().findViewById(R.id.gallery_layout).performClick();
        android.content.Intent pickIntent = shadowOf(detail).getNextStartedActivity();
        java.io.File picked = new java.io.File(detail.getCacheDir(), "picked.jpg");
        writePicture(new java.io.FileOutputStream(picked), android.graphics.Color.RED);
        // The gallery result carries a file Uri to the written picture.
        shadowOf(detail).receiveResult(pickIntent, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picked)));

        // camera
        RecyclerView images = detail.findViewById(R.id.listImage);
        // After one picture, position 1 of the image list is the add slot.
        row(images, 1).findViewById(R.id.layout_add_image).performClick();
        dialog(detail, "edit_delete_dialog").requireView().findViewById(R.id.camera_layout).performClick();
        android.content.Intent camera = shadowOf(detail).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The capture file sits in the app's external Pictures folder under the last segment of
        // the Uri the app passed in EXTRA_OUTPUT.
        java.io.File shot = new java.io.File(detail.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        assertTrue(shot.exists());                                   // the camera writes into the file the app made
        writePicture(new java.io.FileOutputStream(shot), android.graphics.Color.BLUE);
        // No result data is needed, since the camera writes into that file.
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(3, images.getAdapter().getItemCount());         // two pictures and the add slot

        save(detail);
        // Each picture is uploaded by its own POST, so two successful image posts are expected.
        assertEquals(2, server.getRequestLog().stream().filter(r -> r.startsWith("POST ") && r.contains("/images ") && r.endsWith(" 200")).count());
        List<app.data.DocumentRecord> saved = app.project.ImageRepository.loadByModel(app.enums.PaymentType.MARHALE_SAKHT, stored("گچ‌کاری").getId());
        assertEquals(2, saved.size());

        // shown after the reload (downloaded from the stand-in), then full screen
        waitFor(() -> row(images, 0).findViewById(R.id.loading_image).getVisibility() != View.VISIBLE
                && row(images, 1).findViewById(R.id.loading_image).getVisibility() != View.VISIBLE);
        // Opening the second picture starts the viewer on page 1, with a count of 2 of 2 in
        // Persian digits.
        row(images, 1).findViewById(R.id.image_item).performClick();
        org.robolectric.android.controller.ActivityController<com.symetix.projectmanagement.show_image.ShowImageActivity> fullScreen =
                Robolectric.buildActivity(com.symetix.projectmanagement.show_image.ShowImageActivity.class,
                        shadowOf(detail).getNextStartedActivity()).setup();
        com.symetix.projectmanagement.show_image.ShowImageActivity full = fullScreen.get();
        assertEquals("۲ از ۲", ((TextView) full.findViewById(R.id.text_count)).getText().toString());
        ViewPager pages = full.findViewById(R.id.view_pager);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        full.findViewById(R.id.image_medium1).performClick();           // the first thumbnail
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, pages.getCurrentItem());
        full.findViewById(R.id.layout_share).performClick();
        // Share opens a chooser wrapping an ACTION_SEND intent.
        android.content.Intent chooser = shadowOf(full).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(android.content.Intent.ACTION_SEND,
                ((android.content.Intent) chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT)).getAction());

        fullScreen.recreate();                  // the screen turned: each page gets its picture's path back
        ViewPager turned = fullScreen.get().findViewById(R.id.view_pager);
        // instantiateItem returns the current page fragment, whose image must load after the
        // rebuild.
        Fragment page = (Fragment) turned.getAdapter().instantiateItem(turned, turned.getCurrentItem());
        waitFor(() -> page.getView() != null
                && ((android.widget.ImageView) page.getView().findViewById(R.id.image_show)).getDrawable() != null);
    }
}
