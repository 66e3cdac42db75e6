/*
 * Loads, deletes and writes ScheduleRecord rows linked to one MarhaleSakhtId through the
 * application's DAO session. delete removes the rows that getStepMarahelSakht returns, and insert
 * writes a list with insertOrReplace, so calling delete before insert replaces a step's records.
 */
package com.symetix.projectmanagement.model.database_utils;

import com.symetix.projectmanagement.base.MyApplication;
import app.data.ScheduleRecord;
import com.symetix.projectmanagement.model.database.DetailHazinehMarhaleSakhtDBDao;

import java.util.ArrayList;
import java.util.List;

public class DetailHazineMarahelSakhtUtils {

    private static DetailHazinehMarhaleSakhtDBDao getDetailHazinehMarhaleSakhtDao() {
        return MyApplication.getDaoSession().getDetailHazinehMarhaleSakhtDBDao();
    }

    public static List<ScheduleRecord> getStepMarahelSakht(Long marhaleSakhtId) {
        try {
            return DetailHazineMarahelSakhtUtils.getDetailHazinehMarhaleSakhtDao().queryBuilder().
                    where(DetailHazinehMarhaleSakhtDBDao.Properties.MarhaleSakhtId.eq(marhaleSakhtId)).list();
        } catch (Exception ex) {
            ex.printStackTrace();
            return new ArrayList<>();
        }

    }

    /**
     * Deletes row by row. A failed lookup yields an empty list and deletes nothing, but an error
     * from a delete propagates to the caller.
     */
    public static void delete(Long maraheId) {
        for (ScheduleRecord detailHazinehMarhaleSakhtDB : getStepMarahelSakht(maraheId))
            getDetailHazinehMarhaleSakhtDao().delete(detailHazinehMarhaleSakhtDB);
    }

    /**
     * insertOrReplace overwrites rows with the same key instead of failing on them.
     */
    public static void insert(List<ScheduleRecord> detailHazinehMarhaleSakhtDBS) {
        for (ScheduleRecord detailHazinehMarhaleSakhtDB : detailHazinehMarhaleSakhtDBS)
            getDetailHazinehMarhaleSakhtDao().insertOrReplace(detailHazinehMarhaleSakhtDB);
    }
}
