/*
 * Manages a project's ContactDB rows and shapes them for display. Writing or deleting a contact
 * first clears its WorkStep codings through CodingUtils and its rates through NerkhUtils, keyed by
 * the contact's server id; insert then writes fresh ones, so a contact and its linked rows are
 * replaced together. Display helpers build names from first and last name, pick the most used
 * contacts, and turn a name-sorted list into header and contact entries. Sync lists of
 * ContactSyncEntity are applied one contact at a time.
 */
package com.symetix.projectmanagement.model.database_utils;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.database.ContactDB;
import com.symetix.projectmanagement.model.database.ContactDBDao;
import com.symetix.projectmanagement.model.database_enum.ModelTypeCodingEnum;
import com.symetix.projectmanagement.model.entity.ContactSyncEntity;
import com.symetix.projectmanagement.model.entity.MokhatbShowEntity;

import app.data.ChangeLog;
import app.data.WorkStep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContactUtils {

    private static ContactDBDao getContactDao() {
        return MyApplication.getDaoSession().getContactDBDao();
    }

    /**
     * Ordered by FirstName here; converFormatShow re-sorts by the full name built in
     * getNameContact.
     */
    public static List<ContactDB> getAllContact(Long projectId) {
        try {
            return getContactDao().queryBuilder().where(ContactDBDao.Properties.ProjectId.eq(projectId))
                    .orderAsc(ContactDBDao.Properties.FirstName).list();
        } catch (Exception ex) {
            ex.printStackTrace();
            return new ArrayList<>();
        }
    }


    /**
     * unique() gives null for no match and throws for several; the catch maps that case to null
     * too.
     */
    public static ContactDB getOneContact(Long projectId, Long serverId) {
        try {
            return getContactDao().queryBuilder().where
                    (ContactDBDao.Properties.ProjectId.eq(projectId),
                            ContactDBDao.Properties.ServerId.eq(serverId)).unique();

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Yields "first last", "first " with a trailing space when the last name is missing, only the
     * last name when the first is missing, and an empty string for a null contact or blank names.
     */
    public static String getNameContact(ContactDB contactDB) {
        String name = "";
        if (contactDB != null) {
            if (contactDB.getFirstName() != null && !contactDB.getFirstName().equals("")) {
                name = contactDB.getFirstName() + " ";
            }
            if (contactDB.getLastName() != null && !contactDB.getLastName().equals(""))
                name = name + contactDB.getLastName();
        }
        return name;
    }

    // Up to five contacts with the highest use count, skipping unused ones
    public static List<ContactDB> clculateMustUse(List<ContactDB> contactDBList) {
        // Sorts a copy so the caller's list keeps its order.
        List<ContactDB> listNew = new ArrayList<>(contactDBList);
        Collections.sort(listNew, new Comparator<ContactDB>() {
            @Override
            public int compare(ContactDB obj1, ContactDB obj2) {
                // Descending by use count, so the most used contacts come first.
                return (int) (obj2.getCountUse() - obj1.getCountUse());
            }
        });
        List<ContactDB> contactDBSList = new ArrayList<>();
        // Since the list is sorted descending, the first contact with a count of 0 or less means
        // none after it qualify, so the loop stops there.
        for (ContactDB contactDB : listNew) {
            if (contactDB.getCountUse() > 0) {
                if (contactDBSList.size() < 5)
                    contactDBSList.add(contactDB);
                else
                    break;
            } else
                break;
        }
        return contactDBSList;
    }

    // Sorted contacts with an alphabet header entry before each new first letter
    public static List<MokhatbShowEntity> converFormatShow(List<ContactDB> contactList) {
        // Sorts the caller's list in place by getNameContact, which brings names with the same
        // first character together.
        ContactUtils.sort(contactList);
        List<MokhatbShowEntity> showEntityList = new ArrayList<>();

        // Header of the current group; while it is empty, each contact opens a new header.
        String stringAlphabet = "";
        for (ContactDB contactDB : contactList) {

            // The empty check comes first so checkAlphabetAdded never reads charAt(0) of an empty
            // header. For example, names "Ali", "Amir", "Bahram" give header A, Ali, Amir, header
            // B, Bahram.
            if (!stringAlphabet.equals("") && ContactUtils.checkAlphabetAdded(contactDB, stringAlphabet)) {
                MokhatbShowEntity showEntity = new MokhatbShowEntity();
                showEntity.setFlagContact(true);
                showEntity.setContact(contactDB);
                showEntityList.add(showEntity);
            } else {
                stringAlphabet = ContactUtils.getalphabet(contactDB);
                MokhatbShowEntity showEntityA = new MokhatbShowEntity();
                showEntityA.setFlagContact(false);
                showEntityA.setAlphabet(stringAlphabet);
                showEntityList.add(showEntityA);

                MokhatbShowEntity showEntity = new MokhatbShowEntity();
                showEntity.setFlagContact(true);
                showEntity.setContact(contactDB);
                showEntityList.add(showEntity);

            }
        }
        return showEntityList;
    }

    /**
     * The two letters tested here share the single header "الف", and any other name uses its first
     * character. A contact whose full name is empty gets an empty header.
     */
    private static String getalphabet(ContactDB contactDB) {
        // Checked first because the charAt(0) calls below would throw on an empty name.
        if (ContactUtils.getNameContact(contactDB).isEmpty())
            return "";
        if (ContactUtils.getNameContact(contactDB).charAt(0) == "ا".charAt(0)
                || ContactUtils.getNameContact(contactDB).charAt(0) == "آ".charAt(0))
            return "الف";

        return String.valueOf(ContactUtils.getNameContact(contactDB).charAt(0));
    }

    /**
     * Both letters that getalphabet folds into "الف" match only that header, and any other name
     * matches when its first character equals the header's first character. The name must be
     * non-empty, since its first character is read directly.
     */
    private static boolean checkAlphabetAdded(ContactDB contactDB, String stringAlphabet) {
        if (ContactUtils.getNameContact(contactDB).charAt(0) == "ا".charAt(0)
                || ContactUtils.getNameContact(contactDB).charAt(0) == "آ".charAt(0))
            return stringAlphabet.equals("الف");

        if (ContactUtils.getNameContact(contactDB).charAt(0) == stringAlphabet.charAt(0))
            return true;

        return false;
    }

    /**
     * Sorts in place with String.compareTo, which orders by UTF-16 code unit rather than by locale
     * collation.
     */
    private static void sort(List<ContactDB> contactList) {
        Collections.sort(contactList, new Comparator<ContactDB>() {
            @Override
            public int compare(ContactDB obj1, ContactDB obj2) {
                return getNameContact(obj1).compareTo(getNameContact(obj2));
            }
        });
    }

    /**
     * Initials are the first letter of the first name, then a zero-width non-joiner (U+200C) and
     * the first letter of the last name. The joiner is added only with a last name, so a contact
     * with only a last name gets the joiner as its first character.
     */
    public static String getFirstAlphabet(ContactDB contactDB) {
        String firstAlphabet = "";
        if (contactDB.getFirstName() != null && !contactDB.getFirstName().equals(""))
            firstAlphabet += contactDB.getFirstName().charAt(0);
        if (contactDB.getLastName() != null && !contactDB.getLastName().equals("")) {
            firstAlphabet += "\u200c";
            firstAlphabet += contactDB.getLastName().charAt(0);
        }
        return firstAlphabet;
    }

    /**
     * Zeroing the count drops the contact from clculateMustUse, which skips counts of 0. The write
     * has no try, so DAO errors reach the caller.
     */
    public static void clearMustUse(ContactDB contactDB) {
        contactDB.setCountUse((long) 0);
        ContactUtils.getContactDao().insertOrReplace(contactDB);
    }

    /**
     * Old codings and rates are deleted before the contact is written and the new lists are
     * inserted, so rows missing from the new lists do not remain. All steps share one try, so a
     * failure skips the steps after it, while those before it stay done.
     */
    public static void insert(ContactDB contactDB, List<WorkStep> codingDBS, List<ChangeLog> nerkhDastmozdDBS) {
        try {
            CodingUtils.delete(ModelTypeCodingEnum.CONTACT, contactDB.getServerId());
            NerkhUtils.deleteCodings(contactDB.getServerId());
            ContactUtils.getContactDao().insertOrReplace(contactDB);
            CodingUtils.insert(codingDBS);
            NerkhUtils.insert(nerkhDastmozdDBS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linked codings and rates are removed first by server id, then the contact row itself.
     */
    public static void delete(ContactDB contactDB) {
        try {
            CodingUtils.delete(ModelTypeCodingEnum.CONTACT, contactDB.getServerId());
            NerkhUtils.deleteCodings(contactDB.getServerId());
            ContactUtils.getContactDao().delete(contactDB);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each contact goes through delete, so its linked codings and rates are removed with it.
     */
    public static void removeAllContact(Long projectId) {
        for (final ContactDB contactDB : getAllContact(projectId))
            delete(contactDB);

    }

    /**
     * Each entity goes through insert, which replaces that contact's codings and rates with the
     * ones carried in the entity.
     */
    public static void addContactSync(List<ContactSyncEntity> syncEntityList) {
        for (ContactSyncEntity contactSyncEntity : syncEntityList) {
            ContactUtils.insert(contactSyncEntity.getContact(),
                    contactSyncEntity.getCodings(), contactSyncEntity.getDastMozds());
        }
    }

    public static void deleteContactSync(List<ContactSyncEntity> syncEntityList) {
        for (final ContactSyncEntity contactSyncEntity : syncEntityList) {
            ContactUtils.delete(contactSyncEntity.getContact());
        }
    }
}
