/*
 * Drives the building-component screens as a user would, starting from MainActivity's drawer. It
 * covers the level-one list, the level-two list, the add and edit screen, the default-components
 * screen and the unit picker. Components are usually seeded through store, which sends
 * AjzaSakhtService as the add screen does, so the lists open already filled. Results are checked
 * in three places: row counts and titles from laid-out RecyclerView rows, request-log lines
 * matched by regex, and the rows ComponentRepository keeps. List counts include one extra end
 * item. Deleting through the long-press menu finishes the list screen and opens a fresh one, which
 * the tests pick up with next.
 */
package com.symetix.projectmanagement.ajza_sakht;

import static com.symetix.projectmanagement.ajza_sakht.ComponentsFixture.deleteByLongPress;
import static com.symetix.projectmanagement.ajza_sakht.ComponentsFixture.fromDrawer;
import static com.symetix.projectmanagement.ajza_sakht.ComponentsFixture.list;
import static com.symetix.projectmanagement.ajza_sakht.ComponentsFixture.row;
import static com.symetix.projectmanagement.ajza_sakht.ComponentsFixture.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.symetix.projectmanagement.AppTest;
import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.ajza_sakht.add.AddAjzaSakhtActivity;
import com.symetix.projectmanagement.ajza_sakht.default_ajza_sakht.AjzaSakhtPishFarzActivity;
import com.symetix.projectmanagement.ajza_sakht.list.AjzaSakht1Activity;
import com.symetix.projectmanagement.ajza_sakht.list.AjzaSakht2Activity;
import com.symetix.projectmanagement.ajza_sakht.unit_ajza_sakht.UnitActivity;
import com.symetix.projectmanagement.main.main.MainActivity;
import com.symetix.projectmanagement.model.server.upload.AjzaSakhtService;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.data.ProjectTask;
import app.project.ComponentRepository;
import app.project.UserSession;
import ir.valvatec.dcfontview.DCEditText;

/** Building components, from the drawer against the stand-in. */
public class ComponentsTest extends AppTest {

    /** Stores a component through the app's own service, as the add screen does. */
    private ProjectTask store(String name, Long parent) {
        ProjectTask task = new ProjectTask();
        // The task is tied to the current project's server id and the signed-in user;
        // ComponentRepository later looks components up by that server id.
        task.setParentId(UserSession.getCurrentServerId());
        task.setOwnerId(UserSession.getCurrentUserId());
        task.setTitle(name);
        // The parent goes into the start-date field. Null makes a top-level component, and an id
        // puts it under that parent, as the level-two checks read back.
        task.setStartDate(parent);
        AjzaSakhtService service = new AjzaSakhtService(task, TypeActionServerEnum.STORE);
        // send returns the final state's name; anything but FINAL_SUCCESS fails the seeding.
        assertEquals("FINAL_SUCCESS", send(service));
        // Returns the service's own record, which carries the id the server assigned.
        return service.getAjzaSakhtDB();
    }

    private static AjzaSakht1Activity levelOne(MainActivity main) {
        // The structure entry of the drawer must start level one; fromDrawer throws if it starts
        // anything else.
        return fromDrawer(main, R.id.structureMenu, AjzaSakht1Activity.class);
    }

    /**
     * Counts adapter items after laying the list out, the end item included.
     */
    private static int count(Activity activity) {
        return list(activity, R.id.recycler_view).getAdapter().getItemCount();
    }

    private static String title(Activity activity, int position) {
        return ((TextView) row(activity, R.id.recycler_view, position, R.id.titleView)).getText().toString();
    }

    private boolean requested(String line) {
        return server.getRequestLog().stream().anyMatch(r -> r.matches(line));
    }

    @Test
    public void levelOneSearchesOpensLevelTwoAndDeletes() throws Exception {
        MainActivity main = openMain();
        ProjectTask wall = store("دیوار", null);
        ProjectTask roof = store("سقف", null);
        // The child goes under the first parent, so level one shows only the two top-level
        // components.
        store("آجر", wall.getId());
        AjzaSakht1Activity level1 = levelOne(main);
        assertEquals(3, count(level1)); // two rows and the list's end
        level1.findViewById(R.id.layout_search_open).performClick();
        ((DCEditText) level1.findViewById(R.id.edit_search)).setText("سقف");
        // Searching for the second name leaves its row plus the end item.
        assertEquals(2, count(level1));
        level1.findViewById(R.id.layout_search_close).performClick();
        // Closing the search brings the full list back, with the first stored component in the
        // first row.
        assertEquals("دیوار", title(level1, 0));

        // Tapping a top-level row opens level two for it, which lists the child stored under it.
        row(level1, R.id.recycler_view, 0, R.id.rowLayout).performClick();
        AjzaSakht2Activity level2 = next(level1, AjzaSakht2Activity.class);
        assertEquals("آجر", title(level2, 0));

        // Deletes the second row, the other top-level component; the DELETE for its id with status
        // 200 is checked below.
        deleteByLongPress(level1, row(level1, R.id.recycler_view, 1, R.id.rowLayout));
        waitFor(level1::isFinishing);
        assertTrue(requested("DELETE .*/constructionComponents/" + roof.getId() + " 200"));
        // The list is restarted after a delete, so the count is read from the new instance: one
        // row plus the end item.
        AjzaSakht1Activity again = next(level1, AjzaSakht1Activity.class);
        assertEquals(2, count(again));
        assertEquals("دیوار", title(again, 0));
    }

    @Test
    public void levelTwoListsChildrenDeletesAndAddsUnderItsParent() throws Exception {
        MainActivity main = openMain();
        ProjectTask wall = store("دیوار", null);
        // Two children under one parent: level two shows them plus its end item.
        ProjectTask brick = store("آجر", wall.getId());
        store("ملات", wall.getId());
        AjzaSakht1Activity level1 = levelOne(main);
        row(level1, R.id.recycler_view, 0, R.id.rowLayout).performClick();
        AjzaSakht2Activity level2 = next(level1, AjzaSakht2Activity.class);
        assertEquals(3, count(level2));
        // the default-components link and its header belong to level 1 alone
        assertEquals(View.VISIBLE, level1.findViewById(R.id.text_default_link).getVisibility());
        assertEquals(View.GONE, level2.findViewById(R.id.text_default_link).getVisibility());
        // Level two opens its search with button_search, whereas level one uses
        // layout_search_open.
        level2.findViewById(R.id.button_search).performClick();
        ((DCEditText) level2.findViewById(R.id.edit_search)).setText("ملات");
        assertEquals(2, count(level2));
        level2.findViewById(R.id.layout_search_close).performClick();

        // Adding from level two opens the add screen titled for level two, and the new component
        // is saved under the parent level two shows.
        level2.findViewById(R.id.fab_add).performClick();
        AddAjzaSakhtActivity add = next(level2, AddAjzaSakhtActivity.class);
        assertEquals(add.getString(R.string.ajza_sakht2_title), ((TextView) add.findViewById(R.id.txtTitle)).getText().toString());
        ((DCEditText) add.findViewById(R.id.edtName)).setText("تیرچه");
        add.findViewById(R.id.btnSave).performClick();
        waitFor(add::isFinishing);
        // The new child appears in the open level-two list without a restart: three children plus
        // the end item.
        assertEquals(4, count(level2));
        // Children returned for the parent carry its id in the start-date field.
        assertEquals(wall.getId(), ComponentRepository.loadChildren(UserSession.getCurrentServerId(), wall.getId()).get(1).getStartDate());

        // Deletes the first child; the fresh level two then shows the remaining two plus the end
        // item.
        deleteByLongPress(level2, row(level2, R.id.recycler_view, 0, R.id.rowLayout));
        waitFor(level2::isFinishing);
        assertTrue(requested("DELETE .*/constructionComponents/" + brick.getId() + " 200"));
        assertEquals(3, count(next(level2, AjzaSakht2Activity.class)));
    }

    @Test
    public void pickModeReturnsTheTappedComponent() {
        // Pick mode needs only a signed-in user with a project, not MainActivity.
        signInWithProject();
        ProjectTask wall = store("دیوار", null);
        ProjectTask brick = store("آجر", wall.getId());
        // As DetailHazinehaActivity.startSelectOneAjzaSakht and startSelectOneAjzaSakht2 start them.
        Intent one = new Intent(RuntimeEnvironment.getApplication(), AjzaSakht1Activity.class).putExtra("type_call_ajza_sakhat1", 1);
        // A type_call_ajza_sakhat1 value of 1 makes a row tap finish the screen with RESULT_OK and
        // the component id, instead of opening level two.
        AjzaSakht1Activity level1 = Robolectric.buildActivity(AjzaSakht1Activity.class, one).setup().get();
        row(level1, R.id.recycler_view, 0, R.id.rowLayout).performClick();
        assertTrue(level1.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(level1).getResultCode());
        assertEquals((long) wall.getId(), shadowOf(level1).getResultIntent().getLongExtra("id_ajza_sakhat1", 0));

        Intent two = new Intent(RuntimeEnvironment.getApplication(), AjzaSakht2Activity.class)
                .putExtra("type_call_ajza_sakhat2", 1).putExtra("id_ajza_sakht1_for_get_ajza2", wall.getId());
        AjzaSakht2Activity level2 = Robolectric.buildActivity(AjzaSakht2Activity.class, two).setup().get();
        row(level2, R.id.recycler_view, 0, R.id.rowLayout).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(level2).getResultCode());
        assertEquals((long) brick.getId(), shadowOf(level2).getResultIntent().getLongExtra("id_ajza_sakhat2", 0));
    }

    @Test
    public void defaultsChosenAreSentAndListed() throws Exception {
        // Nothing is seeded, so level one afterwards shows only what the defaults add.
        AjzaSakht1Activity level1 = levelOne(openMain());
        level1.findViewById(R.id.text_default_link).performClick();
        AjzaSakhtPishFarzActivity defaults = next(level1, AjzaSakhtPishFarzActivity.class);
        // Seven default components are offered.
        waitFor(() -> list(defaults, R.id.recycler_view).getAdapter().getItemCount() == 7);
        row(defaults, R.id.recycler_view, 0, R.id.layout_item).performClick(); // all start chosen: leave out the first
        defaults.findViewById(R.id.send_button).performClick();
        waitFor(defaults::isFinishing);
        assertTrue(requested("POST .*/defaultConstructionComponents 200"));
        assertEquals(7, count(level1)); // six rows and the list's end
        // The repository holds the same six top-level components the list shows.
        assertEquals(6, ComponentRepository.loadTopLevel(UserSession.getCurrentServerId()).size());
    }

    @Test
    public void addsAComponentWithCodeAndUnitThenEditsIt() throws Exception {
        AjzaSakht1Activity level1 = levelOne(openMain());
        level1.findViewById(R.id.fab_add).performClick();
        AddAjzaSakhtActivity add = next(level1, AddAjzaSakhtActivity.class);
        ((DCEditText) add.findViewById(R.id.edtName)).setText("دیوار");
        ((DCEditText) add.findViewById(R.id.edtCode)).setText("۱۲");
        // The unit is picked on UnitActivity, which finishes on the tap and hands its choice back
        // to the add screen.
        add.findViewById(R.id.layoutUnit).performClick();
        UnitActivity units = next(add, UnitActivity.class);
        // Six units are listed, and the first one appears on the add screen as Meter(m).
        waitFor(() -> list(units, R.id.recyclerView).getAdapter().getItemCount() == 6);
        row(units, R.id.recyclerView, 0, R.id.layoutItem).performClick();
        assertTrue(units.isFinishing());
        assertEquals("Meter(m)", ((TextView) add.findViewById(R.id.txtUnit)).getText().toString());
        add.findViewById(R.id.btnSave).performClick();
        waitFor(add::isFinishing);
        assertTrue(requested("POST .*/constructionComponents 200"));
        assertEquals("دیوار", title(level1, 0));
        ProjectTask saved = ComponentRepository.loadTopLevel(UserSession.getCurrentServerId()).get(0);
        // The code typed in Persian digits is stored with Latin digits, and the list row shows it
        // that way. The edit screen below shows it again as it was typed.
        assertEquals("12", saved.getCode());
        assertEquals("12", ((TextView) row(level1, R.id.recycler_view, 0, R.id.titleText)).getText().toString());
        // The stored weight is 1 even though the screen never asks for one.
        assertEquals(Long.valueOf(1), saved.getWeight());

        // Long-press, then the edit entry of the same menu used for delete, opens the add screen
        // filled with the saved values.
        row(level1, R.id.recycler_view, 0, R.id.rowLayout).performLongClick();
        tapInDialog(level1, "edit_delete_dialog", R.id.editLayout);
        AddAjzaSakhtActivity edit = next(level1, AddAjzaSakhtActivity.class);
        assertEquals("Meter(m)", ((TextView) edit.findViewById(R.id.txtUnit)).getText().toString());
        DCEditText name = edit.findViewById(R.id.edtName);
        assertEquals("دیوار", name.getText().toString());
        assertEquals("۱۲", ((TextView) edit.findViewById(R.id.edtCode)).getText().toString());
        name.setText("دیوار حائل");
        edit.findViewById(R.id.btnSave).performClick();
        waitFor(edit::isFinishing);
        // The edit goes out as a PUT to the saved component's id.
        assertTrue(requested("PUT .*/constructionComponents/" + saved.getId() + " 200"));
        assertEquals("دیوار حائل", title(level1, 0));
        // Still one row plus the end item: the edit replaced the row rather than adding one.
        assertEquals(2, count(level1));
    }

    @Test
    public void mistakesShowTheirMessageAndSendNothing() {
        signInWithProject();
        AddAjzaSakhtActivity add = Robolectric.buildActivity(AddAjzaSakhtActivity.class).setup().get();
        ((DCEditText) add.findViewById(R.id.edtName)).setText("  ");
        add.findViewById(R.id.btnSave).performClick();
        assertEquals(add.getString(R.string.error_name_empty), toast());
        assertFalse(add.isFinishing());

        AjzaSakhtPishFarzActivity defaults = Robolectric.buildActivity(AjzaSakhtPishFarzActivity.class).setup().get();
        waitFor(() -> list(defaults, R.id.recycler_view).getAdapter().getItemCount() == 7);
        // Tapping all seven rows turns each one off, leaving nothing chosen.
        for (int i = 0; i < 7; i++) row(defaults, R.id.recycler_view, i, R.id.layout_item).performClick();
        defaults.findViewById(R.id.send_button).performClick();
        assertEquals(defaults.getString(R.string.error_no_select_item), toast());
        // No component request of any kind went out for either mistake.
        assertFalse(requested(".*constructionComponents.*|POST .*defaultConstructionComponents.*"));
    }
}
