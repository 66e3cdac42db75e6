/*
 * Drives the contact screens under Robolectric and checks both what they show and what they send.
 * Contacts are stored through ContactService, as the add screen does, so the list and the pickers
 * find them. The list is opened either from the main drawer or directly by an intent whose extras
 * choose a picker mode. The helpers count, text and requested read the list adapter, a row's name
 * or header, and the request log of server inherited from AppTest. store takes its parent id from
 * UserSession, so it needs a signed-in session from openMain or signInWithProject first.
 */
package com.symetix.projectmanagement.mokhatab;

import static com.symetix.projectmanagement.ajza_sakht.ComponentsFixture.deleteByLongPress;
import static com.symetix.projectmanagement.ajza_sakht.ComponentsFixture.dialog;
import static com.symetix.projectmanagement.ajza_sakht.ComponentsFixture.fromDrawer;
import static com.symetix.projectmanagement.ajza_sakht.ComponentsFixture.list;
import static com.symetix.projectmanagement.ajza_sakht.ComponentsFixture.row;
import static com.symetix.projectmanagement.ajza_sakht.ComponentsFixture.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.AppTest;
import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.main.main.MainActivity;
import com.symetix.projectmanagement.mokhatab.add.AddMokhatabActivity;
import com.symetix.projectmanagement.mokhatab.list.MokhatabinActivity;
import com.symetix.projectmanagement.mokhatab.list.OnSelectContact;
import com.symetix.projectmanagement.model.server.upload.ContactService;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.data.ContactDetails;
import app.project.ContactRepository;
import app.project.UserSession;
import ir.valvatec.dcfontview.DCEditText;

/** Contacts, from the drawer against the stand-in. */
public class ContactsTest extends AppTest {

    /** Stores a contact through the app's own service, as the add screen does. */
    private ContactDetails store(String first, String last) {
        ContactDetails contact = new ContactDetails();
        contact.setParentId(UserSession.getCurrentServerId());
        contact.setFirstName(first);
        contact.setLastName(last);
        contact.setEmail("09120000000");
        contact.setRank(1);
        // The two empty lists fill the constructor's remaining arguments. send must return
        // FINAL_SUCCESS before getContactDB is read, so the returned contact carries the id that
        // later request patterns embed.
        ContactService service = new ContactService(contact, new ArrayList<>(), new ArrayList<>(), TypeActionServerEnum.STORE);
        assertEquals("FINAL_SUCCESS", send(service));
        return service.getContactDB();
    }

    private static int count(Activity activity) {
        // The count includes the letter header rows as well as the contacts, so two contacts whose
        // first names start with different letters give 4.
        return list(activity, R.id.recyclerContacts).getAdapter().getItemCount();
    }

    /** The full name on a contact row, or the title of a header row. */
    private static String text(Activity activity, int position) {
        // This relies on the position already being bound. RecyclerView returns a null holder for
        // a position it has not laid out, and this line would then throw.
        View item = list(activity, R.id.recyclerContacts).findViewHolderForAdapterPosition(position).itemView;
        TextView name = item.findViewById(R.id.txtName);
        // Header rows have no txtName view, so the lookup falls back to txtHeader and returns the
        // section letter instead of a name.
        return (name != null ? name : (TextView) item.findViewById(R.id.txtHeader)).getText().toString();
    }

    private boolean requested(String line) {
        // String.matches needs the whole log entry to match. Patterns must therefore cover the
        // method, the path and the trailing status, with a leading .* for the host part.
        return server.getRequestLog().stream().anyMatch(r -> r.matches(line));
    }

    private static Intent picker(int type) {
        // The tests pass 1 to pick a single contact and 2 to pick several.
        return new Intent(RuntimeEnvironment.getApplication(), MokhatabinActivity.class).putExtra("type_mokhatabin_key", type);
    }

    @Test
    public void listHasLetterHeadersSearchesAndDeletes() throws Exception {
        MainActivity main = openMain();
        ContactDetails bahram = store("بهرام", "کاظمی");
        store("علی", "رضایی");
        MokhatabinActivity contacts = fromDrawer(main, R.id.contactsMenu, MokhatabinActivity.class);
        // The rows are header, contact, header, contact, one pair for each distinct first letter.
        assertEquals(4, count(contacts));
        assertEquals("ب", text(contacts, 0));
        assertEquals("بهرام کاظمی", text(contacts, 1));
        assertEquals("ع", text(contacts, 2));
        contacts.findViewById(R.id.btnSearch).performClick();
        ((DCEditText) contacts.findViewById(R.id.edtSearch)).setText("رضا");
        // The search text matches only the second contact's last name, so one header and that one
        // row remain.
        assertEquals(2, count(contacts));
        contacts.findViewById(R.id.btnClearSearch).performClick();
        assertEquals(4, count(contacts));

        // Position 1 is the first stored contact, right under its header.
        deleteByLongPress(contacts, row(contacts, R.id.recyclerContacts, 1, R.id.layoutRoot));
        // After a delete the screen finishes itself and starts a fresh copy of the list, which
        // next picks up below.
        waitFor(contacts::isFinishing);
        assertTrue(requested("DELETE .*/contacts/" + bahram.getId() + " 200"));
        MokhatabinActivity again = next(contacts, MokhatabinActivity.class);
        // Only one header and the remaining contact are left, and that contact sits at position 1.
        assertEquals(2, count(again));
        assertEquals("علی رضایی", text(again, 1));
    }

    @Test
    public void addsAContactWithTypeThenEditsIt() throws Exception {
        MokhatabinActivity contacts = fromDrawer(openMain(), R.id.contactsMenu, MokhatabinActivity.class);
        contacts.findViewById(R.id.fabAdd).performClick();
        AddMokhatabActivity add = next(contacts, AddMokhatabActivity.class);
        ((DCEditText) add.findViewById(R.id.edtFirstName)).setText("مریم");
        ((DCEditText) add.findViewById(R.id.edtLastName)).setText("احمدی");
        ((DCEditText) add.findViewById(R.id.edtNumber)).setText("۰۹۱۲۳۴۵۶۷۸۹");
        add.findViewById(R.id.layoutContactType).performClick();
        RecyclerView typeList = dialog(add, "chose_one_item_dialog").findViewById(R.id.item_recycler);
        // The dialog's list is never laid out by the test host. It is measured and laid out by
        // hand so that the holder for position 1 exists before it is clicked.
        typeList.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        typeList.layout(0, 0, 720, 1280);
        typeList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_layout).performClick(); // the second type listed
        // The second entry of the type list is the paymankaran type, which is later saved as rank
        // 3.
        assertEquals(add.getString(R.string.paymankaran), ((TextView) add.findViewById(R.id.txtContactType)).getText().toString());
        frames(add, 50);
        assertTrue(add.findViewById(R.id.txtContactType).getHeight() > 0);   // the picked type is drawn
        add.findViewById(R.id.btnSave).performClick();
        waitFor(add::isFinishing);
        assertTrue(requested("POST .*/contacts 200"));
        // Unlike after a delete, this list refreshes in place and now holds one header plus the
        // new contact.
        assertEquals(2, count(contacts));
        assertEquals("مریم احمدی", text(contacts, 1));
        // Index 0 is valid only because this test's project has no other stored contact.
        ContactDetails saved = ContactRepository.loadByProject(UserSession.getCurrentServerId()).get(0);
        // The number was typed in Persian digits and is stored in the email field as ASCII digits.
        assertEquals("09123456789", saved.getEmail());
        assertEquals(3, saved.getRank());

        // A long press on the row opens the edit or delete menu, and the edit entry then starts
        // the add screen filled with the contact.
        row(contacts, R.id.recyclerContacts, 1, R.id.layoutRoot).performLongClick();
        tapInDialog(contacts, "edit_delete_dialog", R.id.editLayout);
        AddMokhatabActivity edit = next(contacts, AddMokhatabActivity.class);
        DCEditText last = edit.findViewById(R.id.edtLastName);
        assertEquals("احمدی", last.getText().toString());
        last.setText("محمدی");
        edit.findViewById(R.id.btnSave).performClick();
        waitFor(edit::isFinishing);
        // The edit goes out as a PUT to the saved contact's id, not as a second POST.
        assertTrue(requested("PUT .*/contacts/" + saved.getId() + " 200"));
        assertEquals("مریم محمدی", text(contacts, 1));
    }

    @Test
    public void pickOneHandsTheContactToTheListener() {
        signInWithProject();
        ContactDetails ali = store("علی", "رضایی");
        List<ContactDetails> picked = new ArrayList<>();
        // As TaskDetailActivity.startSelectContact does.
        MokhatabinActivity.setSelectListener(new OnSelectContact() {
            @Override
            public void onOneSelectContact(ContactDetails contact) {
                picked.add(contact);
            }

            @Override
            public void onSeveralSelectContact(List contacts) {
            }
        });
        // Mode 1 makes a tap on a row pick that contact.
        MokhatabinActivity contacts = Robolectric.buildActivity(MokhatabinActivity.class, picker(1)).setup().get();
        row(contacts, R.id.recyclerContacts, 1, R.id.layoutRoot).performClick();
        // A single pick finishes the picker at once, synchronously within performClick.
        assertTrue(contacts.isFinishing());
        assertEquals(1, picked.size());
        assertEquals(ali.getId(), picked.get(0).getId());
    }

    @Test
    public void pickSeveralMarksThePreselectedAndToggles() {
        signInWithProject();
        ContactDetails bahram = store("بهرام", "کاظمی");
        store("علی", "رضایی");
        // The preselected contacts are passed as an array of server ids.
        Intent intent = picker(2).putExtra("list_mokhatabin_key", new long[]{bahram.getId()});
        MokhatabinActivity contacts = Robolectric.buildActivity(MokhatabinActivity.class, intent).setup().get();
        // Positions 1 and 3 are the two contact rows under their headers. A visible layoutAction
        // marks a row as selected.
        assertEquals(View.VISIBLE, row(contacts, R.id.recyclerContacts, 1, R.id.layoutAction).getVisibility());
        assertEquals(View.GONE, row(contacts, R.id.recyclerContacts, 3, R.id.layoutAction).getVisibility());
        // Each tap toggles its row, so this selects the second contact and the next line deselects
        // the first.
        row(contacts, R.id.recyclerContacts, 3, R.id.layoutRoot).performClick();
        row(contacts, R.id.recyclerContacts, 1, R.id.layoutRoot).performClick();
        assertEquals(View.GONE, row(contacts, R.id.recyclerContacts, 1, R.id.layoutAction).getVisibility());
        assertEquals(View.VISIBLE, row(contacts, R.id.recyclerContacts, 3, R.id.layoutAction).getVisibility());
    }

    @Test
    public void mistakesShowTheirMessageAndSendNothing() {
        signInWithProject();
        AddMokhatabActivity add = Robolectric.buildActivity(AddMokhatabActivity.class).setup().get();
        add.findViewById(R.id.btnSave).performClick();
        // With every field empty, the name check fires first.
        assertEquals(add.getString(R.string.msgNameRequired), toast());
        ((DCEditText) add.findViewById(R.id.edtLastName)).setText("احمدی");
        add.findViewById(R.id.btnSave).performClick();
        assertEquals(add.getString(R.string.msgTypeRequired), toast());
        assertFalse(add.isFinishing());
        // A refused save must leave no contacts request of any method in the log.
        assertFalse(requested(".*/contacts.*"));
    }
}
