/*
 * Stores WorkStep rows that belong to a model, identified by an ActorType value plus a model id,
 * and reads them back in ascending Level order. Deleting and saving each wrap their whole loop in
 * one try, so the first row that throws stops the rest and the error is only printed.
 */
package app.project;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.database.CodingDBDao;

import app.data.WorkStep;
import app.enums.ActorType;

import java.util.ArrayList;
import java.util.List;

public abstract class CodingRepository {
    public static void deleteByModel(ActorType modelType, Long id) {
        try {
            // deleteByModel loads before deleting, so it removes exactly the rows loadByModel
            // would return. If that load fails it gets an empty list and deletes nothing.
            List<WorkStep> workSteps = loadByModel(modelType, id);
            for (WorkStep w : workSteps)
                getDao().delete(w);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<WorkStep> loadByModel(ActorType modelType, Long modelId) {
        try {
            return getDao().queryBuilder().where(
                    CodingDBDao.Properties.ModelType.eq(modelType.getValue()),
                    CodingDBDao.Properties.ModelId.eq(modelId))
                    .orderAsc(CodingDBDao.Properties.Level)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    private static CodingDBDao getDao() {
        return MyApplication.getDatabase().getCodingDBDao();
    }

    public static void saveAll(List<WorkStep> workSteps) {
        try {
            for (WorkStep w : workSteps)
                getDao().insertOrReplace(w);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
