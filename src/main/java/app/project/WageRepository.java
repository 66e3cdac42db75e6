/*
 * Stores ChangeLog rows keyed by contact id, which ContactRepository clears and rewrites for one
 * contact. Deleting loads that contact's rows and removes them one by one.
 */
package app.project;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.database.NerkhDastmozdDBDao;

import app.data.ChangeLog;

import java.util.ArrayList;
import java.util.List;

public abstract class WageRepository {

    static void deleteByContact(Long id) {
        try {
            List<ChangeLog> changeLogs = loadByContact(id);
            for (ChangeLog log : changeLogs)
                getDao().delete(log);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static List<ChangeLog> loadByContact(Long contactId) {
        try {
            // Sorted by TarikhShoro in descending order; deleteByContact does not depend on this
            // order.
            return getDao().queryBuilder().where(NerkhDastmozdDBDao.Properties.ContactId.eq(contactId))
                    .orderDesc(NerkhDastmozdDBDao.Properties.TarikhShoro)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    private static NerkhDastmozdDBDao getDao() {
        return MyApplication.getDatabase().getNerkhDastmozdDBDao();
    }

    public static void saveAll(List<ChangeLog> changeLogs) {
        try {
            // One try covers the loop, so the first failing row stops the remaining ones.
            for (ChangeLog log : changeLogs)
                getDao().insertOrReplace(log);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
