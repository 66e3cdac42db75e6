/*
 * Keeps AssignmentRecord rows linked to a stage by MainMarhaleId. Deletes run row by row over a
 * guarded load, while delete and save errors are not caught here and reach the caller.
 */
package app.project;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.database.FaaliatPishNiazDBDao;

import app.data.AssignmentRecord;

import java.util.ArrayList;
import java.util.List;

public abstract class PreRequirementRepository {

    public static void deleteByStage(Long id) {
        List<AssignmentRecord> records = loadByStage(id);
        for (AssignmentRecord r : records)
            getDao().delete(r);
    }

    private static FaaliatPishNiazDBDao getDao() {
        return MyApplication.getDatabase().getFaaliatPishNiazDBDao();
    }

    public static List<AssignmentRecord> loadByStage(Long id) {
        try {
            return getDao().queryBuilder().where(FaaliatPishNiazDBDao.Properties.MainMarhaleId.eq(id))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static void saveAll(List<AssignmentRecord> preRequirements) {
        // Each record must already carry its MainMarhaleId; nothing here sets it.
        for (AssignmentRecord p : preRequirements)
            getDao().insertOrReplace(p);
    }
}
