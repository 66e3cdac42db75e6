/*
 * Drives the repository helpers and the user session directly against the database, with no
 * screens. Each test writes rows, reads them back through several lookups, then changes or deletes
 * them and checks what is left. A stage's child rows are read by its id 100, and a contact's work
 * step by its id 200. The session test depends on call order: saveUser, then a stored membership,
 * each followed by reloadCurrentUser before the state is read.
 */
package app.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.symetix.projectmanagement.AppTest;
import com.symetix.projectmanagement.model.entity.ContactListItem;
import com.symetix.projectmanagement.model.entity.MarhaleSakht;
import com.symetix.projectmanagement.utils.FileNames;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.AssignmentRecord;
import app.data.ChangeLog;
import app.data.ContactDetails;
import app.data.DocumentRecord;
import app.data.ProjectAttachment;
import app.data.ProjectStep;
import app.data.ProjectUser;
import app.data.ScheduleRecord;
import app.data.TokenModel;
import app.data.WorkStep;
import app.enums.ActivityType;
import app.enums.ActorType;
import app.enums.PaymentType;
import app.enums.ProjectStatus;

/**
 * The app/project helpers on the database that MyApplication opens ("v4") at start.
 */
public class DataLayerTest extends AppTest {

    /**
     * Project id under which every stage, contact and membership row here is filed; PROJECT + 1
     * serves as a project with no rows.
     */
    private static final long PROJECT = 7L;

    /** A stage is stored with its details, read back by project and by stage, replaced by a sync, then deleted. */
    @Test
    public void stageIsSavedWithItsDetailsReadBackAndDeleted() throws Exception {
        // Stage with id 100 in PROJECT, of ActivityType.ACTIVITY, with contact id 200; the reads
        // below expect its name, the second date string through getPath, and 200 back.
        ProjectAttachment stage = new ProjectAttachment(100L, PROJECT, 5L, null, "پی‌ریزی", "شرح", "C1",
                ActivityType.ACTIVITY.getValue(), "1402/01/01", "1402/02/01", 30, null, null, null, 0, 200L, false, null);
        // Kept in a variable for its file name a.jpg, whose local file the later sync must delete.
        DocumentRecord oldImage = new DocumentRecord(41L, PaymentType.MARHALE_SAKHT.getValue(), 100L, 1, "a.jpg", null);
        // Writes the stage and every child list together and returns true on success; the trailing
        // empty list adds no rows.
        assertTrue(StageRepository.saveStageWithDetails(stage,
                list(new AssignmentRecord(11L, 100L, 99L, 1, 2)),
                list(new ScheduleRecord(21L, 100L, 5L, 6L, 3, 1000, 3000)),
                list(new ProjectStep(31L, 100L, "قالب‌بندی", 40)),
                list(oldImage), new ArrayList<>()));

        List<ProjectAttachment> activities = StageRepository.loadActivities(PROJECT);
        assertEquals(1, activities.size());
        ProjectAttachment read = activities.get(0);
        assertEquals("پی‌ریزی", read.getName());
        assertEquals("1402/02/01", read.getPath());
        assertEquals(Long.valueOf(200L), read.getContactId());
        // As an ACTIVITY the stage appears in loadActivities but not in loadNotActivityRoots, so
        // its type value decides which list it lands in.
        assertTrue(StageRepository.loadNotActivityRoots(PROJECT).isEmpty());
        assertEquals("پی‌ریزی", StageRepository.findByServerId(PROJECT, 100L).getName());
        assertEquals(Long.valueOf(99L), PreRequirementRepository.loadByStage(100L).get(0).getUserId());
        assertEquals(3000L, DetailCostRepository.loadByStage(100L).get(0).getDuration());
        assertEquals(40, ((ProjectStep) StepHelper.getStepsByMainMarhale(100L).get(0)).getPercent());
        assertEquals("a.jpg", ImageRepository.loadByModel(PaymentType.MARHALE_SAKHT, 100L).get(0).getName());

        // A sync brings the stage again with another cost row and another image: the old ones go,
        // the dropped image with its downloaded file.
        File oldFile = new File(FileNames.getFilePath("a.jpg"));
        // createNewFile returns true only if the file did not exist yet, so this fails if an
        // earlier run left a.jpg behind.
        assertTrue(oldFile.createNewFile());
        MarhaleSakht synced = new MarhaleSakht();
        synced.setProjectAttachment(stage);
        synced.setDetailCosts(list(new ScheduleRecord(22L, 100L, 5L, 6L, 3, 500, 1500)));
        synced.setImages(list(new DocumentRecord(42L, PaymentType.MARHALE_SAKHT.getValue(), 100L, 1, "b.jpg", null)));
        // Rows to save come first, rows to delete second; the synced stage brings one cost with
        // duration 1500 and image b.jpg.
        StageRepository.saveAndDelete(list(synced), new ArrayList<>());
        List<ScheduleRecord> costs = DetailCostRepository.loadByStage(100L);
        assertEquals(1, costs.size());
        assertEquals(1500L, costs.get(0).getDuration());
        List<DocumentRecord> images = ImageRepository.loadByModel(PaymentType.MARHALE_SAKHT, 100L);
        assertEquals(1, images.size());
        assertEquals("b.jpg", images.get(0).getName());
        assertFalse(oldFile.exists());
        // The sync carried no assignments, yet the one for user 99 is gone too: saving a synced
        // stage replaces every child kind, not only the lists it sets.
        assertTrue(PreRequirementRepository.loadByStage(100L).isEmpty());

        StageRepository.saveAndDelete(new ArrayList<>(), list(synced));
        assertTrue(StageRepository.loadAllByProject(PROJECT).isEmpty());
        assertTrue(DetailCostRepository.loadByStage(100L).isEmpty());
        assertTrue(ImageRepository.loadByModel(PaymentType.MARHALE_SAKHT, 100L).isEmpty());
    }

    /** Contacts are saved with their work steps and wages, found, grouped under their initials and deleted. */
    @Test
    public void contactIsSavedSearchedAndDeleted() {
        // The last argument goes into setTimestamp; the counts 3 and 0 decide which contact
        // topByAmount keeps.
        ContactDetails ali = contact(200L, "علی", "رضایی", 3);
        ContactDetails arash = contact(201L, "آرش", "", 0);
        // A work step is filed for a contact through ActorType.CONTACT's value in priority and
        // contact id 200 in ownerId, the two keys loadByModel reads it back by.
        WorkStep step = new WorkStep();
        step.setPriority(ActorType.CONTACT.getValue());
        step.setOwnerId(200L);
        step.setName("101");
        ContactRepository.saveWithDetails(ali, list(step), list(new ChangeLog(301L, 200L, 1, 50000, "1402/01/01")));
        ContactRepository.saveWithDetails(arash, new ArrayList<>(), new ArrayList<>());

        List<ContactDetails> all = ContactRepository.loadByProject(PROJECT);
        assertEquals(2, all.size());
        assertEquals("رضایی", ContactRepository.findByServerId(PROJECT, 200L).getLastName());
        assertNull(ContactRepository.findByServerId(PROJECT + 1, 200L));
        assertEquals("101", CodingRepository.loadByModel(ActorType.CONTACT, 200L).get(0).getName());
        // Of the two contacts, with counts 3 and 0, only the one with 3 is returned.
        List<ContactDetails> top = ContactRepository.topByAmount(all);
        assertEquals(1, top.size());
        assertEquals("علی", top.get(0).getFirstName());
        List<ContactListItem> grouped = ContactRepository.groupByInitial(all);
        // Two contacts give four items, a header before each: the name starting with آ falls under
        // the header الف, then the header ع precedes the other name.
        assertEquals(4, grouped.size());
        assertEquals("الف", grouped.get(0).getTitle());
        assertEquals("آرش", grouped.get(1).getContactDetails().getFirstName());
        assertEquals("ع", grouped.get(2).getTitle());
        assertEquals("علی", grouped.get(3).getContactDetails().getFirstName());

        ContactRepository.delete(ContactRepository.findByServerId(PROJECT, 200L));
        assertNull(ContactRepository.findByServerId(PROJECT, 200L));
        assertTrue(CodingRepository.loadByModel(ActorType.CONTACT, 200L).isEmpty());
        assertEquals(1, ContactRepository.loadByProject(PROJECT).size());
    }

    /** The signed-in user is stored as the one row, reloaded, and its login state follows project and token. */
    @Test
    public void currentUserIsStoredReloadedAndItsLoginStateFollowsProjectAndToken() {
        TokenModel user = new TokenModel();
        user.setServerIdUser(5L);
        user.setNaam("مریم");
        user.setShomare("09121234567");
        user.setTokenType("Bearer");
        user.setAccessToken("abc");
        user.setRefreshToken("refresh");
        user.setExpiresIn(3600000L);
        user.setTokenTime(System.currentTimeMillis());
        // The test reads the user back only through reloadCurrentUser, and reloads again after
        // each change.
        UserSession.saveUser(user);

        assertFalse(UserSession.markLoggedIn()); // no project yet
        UserSession.reloadCurrentUser();
        assertEquals(Long.valueOf(5L), UserSession.getCurrentUserId());
        // Only a first name is set, and the expected display string is that name followed by one
        // space.
        assertEquals("مریم ", UserSession.getUserDisplayName(UserSession.getCurrentUserData()));
        assertEquals(UserSession.AuthState.NOT_PROJECT, UserSession.getLoginState());
        assertEquals("Bearer abc", UserSession.getSessionLabel());

        ProjectUser member = new ProjectUser();
        member.setId(70L);
        member.setProjectId(PROJECT);
        member.setUserId(5L);
        // A membership for user 5 in PROJECT with state ACTIVE; once it is stored, made current
        // and reloaded, the state turns from NOT_PROJECT to LOGIN.
        member.setState(ProjectStatus.ACTIVE.getValue());
        ProjectUserHelper.updateProjectUser(member);
        UserSession.setCurrentProjectId(member);
        UserSession.reloadCurrentUser();
        assertEquals(Long.valueOf(PROJECT), UserSession.getCurrentServerId());
        assertEquals(UserSession.AuthState.LOGIN, UserSession.getLoginState());

        UserSession.logout();
        assertNull(UserSession.getSessionLabel());
        assertEquals(UserSession.AuthState.EXIT, UserSession.getLoginState());
        UserSession.reloadCurrentUser();
        assertNull(UserSession.getCurrentUserData());
    }

    /**
     * parentId files the contact under PROJECT, so loadByProject and findByServerId(PROJECT, id)
     * find it; uses goes into setTimestamp.
     */
    private static ContactDetails contact(long id, String first, String last, long uses) {
        ContactDetails c = new ContactDetails();
        c.setId(id);
        c.setParentId(PROJECT);
        c.setRefId(5L);
        c.setFirstName(first);
        c.setLastName(last);
        c.setTimestamp(uses);
        return c;
    }

    @SafeVarargs
    private static <T> List<T> list(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
