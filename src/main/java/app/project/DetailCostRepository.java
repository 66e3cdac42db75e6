/*
 * Keeps ScheduleRecord rows attached to a stage through MarhaleSakhtId. Only the load catches
 * errors; the deletes in deleteByStage and the writes in saveAll let exceptions reach the caller.
 */
package app.project;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.database.DetailHazinehMarhaleSakhtDBDao;

import app.data.ScheduleRecord;

import java.util.ArrayList;
import java.util.List;

public abstract class DetailCostRepository {

    public static void deleteByStage(Long id) {
        // A failed load gives an empty list, so nothing is deleted.
        List<ScheduleRecord> records = loadByStage(id);
        for (ScheduleRecord r : records)
            getDao().delete(r);
    }

    private static DetailHazinehMarhaleSakhtDBDao getDao() {
        return MyApplication.getDatabase().getDetailHazinehMarhaleSakhtDBDao();
    }

    public static List<ScheduleRecord> loadByStage(Long id) {
        try {
            return getDao().queryBuilder().where(DetailHazinehMarhaleSakhtDBDao.Properties.MarhaleSakhtId.eq(id))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static void saveAll(List<ScheduleRecord> detailCosts) {
        // Records are written as given; their MarhaleSakhtId must already be set by the caller.
        for (ScheduleRecord d : detailCosts)
            getDao().insertOrReplace(d);
    }
}
