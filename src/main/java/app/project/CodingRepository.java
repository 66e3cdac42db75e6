package app.project;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.database.CodingDBDao;

import app.data.WorkStep;
import app.enums.ActorType;

import java.util.ArrayList;
import java.util.List;

/**
 * Work steps keyed by an ActorType value and a model id.
 */
public abstract class CodingRepository {
    /**
     * A single try wraps the whole loop, so the first exception ends it. Steps after the failing
     * one stay stored.
     */
    public static void deleteByModel(ActorType modelType, Long id) {
        try {
            List<WorkStep> workSteps = loadByModel(modelType, id);
            for (WorkStep w : workSteps)
                getDao().f(w);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<WorkStep> loadByModel(ActorType modelType, Long modelId) {
        try {
            return getDao().y().o(
                    CodingDBDao.Properties.ModelType.a(modelType.getValue()),
                    CodingDBDao.Properties.ModelId.a(modelId))
                    .k(CodingDBDao.Properties.Level)
                    .j();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    private static CodingDBDao getDao() {
        return MyApplication.getDatabase().getCodingDBDao();
    }

    /**
     * The first exception stops the loop. Steps handled before it are not rolled back.
     */
    public static void saveAll(List<WorkStep> workSteps) {
        try {
            for (WorkStep w : workSteps)
                getDao().q(w);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
