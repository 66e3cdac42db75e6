/*
 * Reads, deletes and saves ProjectStep rows grouped by their MainMarhaleSakhtId through the
 * session's StepMarhaleSakhtDBDao. delete reuses the getter's query, so it removes exactly the
 * rows the getter returns.
 */
package com.symetix.projectmanagement.model.database_utils;

import com.symetix.projectmanagement.base.MyApplication;
import app.data.ProjectStep;
import com.symetix.projectmanagement.model.database.StepMarhaleSakhtDBDao;

import java.util.ArrayList;
import java.util.List;

public class StepMarahelSakhtUtils {
    private static StepMarhaleSakhtDBDao getStepMarahelSakhtDao(){
        return MyApplication.getDaoSession().getStepMarhaleSakhtDBDao();
    }

    /**
     * Returns an empty list when the query throws, never null, so callers can loop over the result
     * without a null check.
     */
    public static List<ProjectStep> getStepMarahelSakht(Long mainMarhaleSakhtServerId){
        try {
            return getStepMarahelSakhtDao().queryBuilder()
                    .where(StepMarhaleSakhtDBDao.Properties.MainMarhaleSakhtId.eq(mainMarhaleSakhtServerId))
                    .list();
        }catch (Exception e){
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Deletes row by row; if the query fails, the empty fallback list makes this do nothing.
     */
    public static void delete(Long mainMarhaleSakhtServerId){
        for (ProjectStep mStepMarhaleSakhtDB: getStepMarahelSakht(mainMarhaleSakhtServerId))
            getStepMarahelSakhtDao().delete(mStepMarhaleSakhtDB);
    }

    /**
     * insertOrReplace overwrites a row whose key already exists instead of failing on the
     * duplicate.
     */
    public static void insert(List<ProjectStep> stepMarhaleSakhtList){
        for (ProjectStep mStepMarhaleSakhtDB: stepMarhaleSakhtList)
            getStepMarahelSakhtDao().insertOrReplace(mStepMarhaleSakhtDB);
    }
}
