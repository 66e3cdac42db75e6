/*
 * Manages a project's ContactDetails rows together with their dependent rows: WorkStep rows
 * through CodingRepository under ActorType.CONTACT, and ChangeLog rows through WageRepository
 * keyed by contact id. Saving and deleting a contact clear those dependents first, and saving then
 * writes the supplied lists, so the stored dependents become exactly what the caller passed. It
 * also builds display strings and a flat list of letter headers, each followed by its contacts,
 * where fullName and firstLetter supply both the sort key and the header.
 */
package app.project;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.database.ContactDBDao;

import app.data.ChangeLog;
import app.data.ContactDetails;
import app.data.WorkStep;
import app.enums.ActorType;
import com.symetix.projectmanagement.model.entity.ContactEntity;
import com.symetix.projectmanagement.model.entity.ContactListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class ContactRepository {
    public static void saveAllWithDetails(List<ContactEntity> contactEntities) {
        for (ContactEntity c : contactEntities)
            saveWithDetails(c.getContact(), c.getWorkSteps(), c.getChangeLogs());
    }

    private static boolean matchesLetter(ContactDetails contact, String letter) {
        // A contact matches the header that firstLetter gives it: a name starting with either of
        // the two listed characters matches only "الف", and an empty name only "#".
        return letter.equals(firstLetter(contact));
    }

    public static List<ContactDetails> topByAmount(List<ContactDetails> list) {
        // Works on a copy so the caller's list keeps its order, then sorts by timestamp with the
        // newest first.
        List<ContactDetails> mList = new ArrayList<>(list);
        Collections.sort(mList, new Comparator<ContactDetails>() {
            @Override
            public int compare(ContactDetails t1, ContactDetails t2) {
                return Long.compare(t2.getTimestamp(), t1.getTimestamp());
            }
        });
        List<ContactDetails> result = new ArrayList<>();
        // Stops at the fifth entry or at the first non-positive timestamp, whichever comes first.
        // Example: timestamps 30, 0, 50, 10 sort to 50, 30, 10, 0 and yield the first three.
        for (ContactDetails c : mList) {
            if (c.getTimestamp() > 0 && result.size() < 5)
                result.add(c);
            else
                break;
        }
        return result;
    }

    public static List<ContactListItem> groupByInitial(List<ContactDetails> list) {
        // Sorts the caller's list in place by fullName, which places contacts with the same header
        // next to each other.
        sortByName(list);
        String letter = "";
        List<ContactListItem> mList = new ArrayList<>();
        for (ContactDetails c : list) {
            // The empty starting letter forces a header before the first contact; after that a
            // header is added whenever a contact's letter differs from the current one. Example:
            // "Ali", "Amir", "Bob" give header A, Ali, Amir, header B, Bob.
            if (letter.equals("") || !matchesLetter(c, letter)) {
                letter = firstLetter(c);
                ContactListItem header = new ContactListItem();
                header.setContactItem(false);
                header.setLetter(letter);
                mList.add(header);
            }
            ContactListItem item = new ContactListItem();
            item.setContactItem(true);
            item.setContact(c);
            mList.add(item);
        }
        return mList;
    }

    public static void delete(ContactDetails contact) {
        try {
            // Dependents are removed before the contact row; if one step throws, the later steps
            // are skipped and the contact row may remain.
            CodingRepository.deleteByModel(ActorType.CONTACT, contact.getId());
            WageRepository.deleteByContact(contact.getId());
            getDao().delete(contact);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll(List<ContactEntity> contacts) {
        for (ContactEntity c : contacts)
            delete(c.getContact());
    }

    public static List<ContactDetails> loadByProject(Long id) {
        try {
            return getDao().queryBuilder().where(ContactDBDao.Properties.ProjectId.eq(id))
                    .orderAsc(ContactDBDao.Properties.FirstName)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    private static ContactDBDao getDao() {
        return MyApplication.getDatabase().getContactDBDao();
    }

    public static String initials(ContactDetails c) {
        String result = "";
        if (c.getFirstName() != null && !c.getFirstName().equals(""))
            result += c.getFirstName().charAt(0);
        if (c.getLastName() != null && !c.getLastName().equals(""))
            result += "\u200c" + c.getLastName().charAt(0);
        return result;
    }

    public static String fullName(ContactDetails contact) {
        String result = "";
        if (contact != null) {
            // With only a first name the result keeps a trailing space, e.g. "Ali "; a null
            // contact or two missing names give "".
            if (contact.getFirstName() != null && !contact.getFirstName().equals(""))
                result += contact.getFirstName() + " ";
            if (contact.getLastName() != null && !contact.getLastName().equals(""))
                result += contact.getLastName();
        }
        return result;
    }

    public static ContactDetails findByServerId(Long projectId, Long serverId) {
        try {
            return getDao().queryBuilder().where(
                    ContactDBDao.Properties.ProjectId.eq(projectId),
                    ContactDBDao.Properties.ServerId.eq(serverId))
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String firstLetter(ContactDetails c) {
        String name = fullName(c);
        if (name.isEmpty())
            return "#";
        char first = name.charAt(0);
        return first == "ا".charAt(0) || first ==  "آ".charAt(0)? "الف": String.valueOf(first);
    }

    private static void sortByName(List<ContactDetails> list) {
        Collections.sort(list, new Comparator<ContactDetails>() {
            @Override
            public int compare(ContactDetails t1, ContactDetails t2) {
                // String.compareTo orders by UTF-16 code unit, so the order is not locale-aware,
                // and contacts with an empty fullName sort first.
                return fullName(t1).compareTo(fullName(t2));
            }
        });
    }

    public static void saveWithDetails(ContactDetails contact, List<WorkStep> workSteps, List<ChangeLog> changeLogs) {
        try {
            // Existing dependents are cleared before the contact is written, so the lists passed
            // in replace, rather than extend, what was stored.
            CodingRepository.deleteByModel(ActorType.CONTACT, contact.getId());
            WageRepository.deleteByContact(contact.getId());
            getDao().insertOrReplace(contact);
            CodingRepository.saveAll(workSteps);
            WageRepository.saveAll(changeLogs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteByProject(Long projectId) {
        List<ContactDetails> contacts = loadByProject(projectId);
        for (ContactDetails contact : contacts) {
            delete(contact);
        }
    }
}
