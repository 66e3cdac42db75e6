/*
 * Static helpers query, save and delete ProjectStep rows keyed by their MainMarhaleSakhtId column,
 * using the DAO from MyApplication's session.
 */
package app.project;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.database.StepMarhaleSakhtDBDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.data.ProjectStep;

public abstract class StepHelper {
    /**
     * There is no catch here: a failing delete stops the loop with earlier rows already removed,
     * and the exception reaches the caller.
     */
    public static void deleteStepsByMainMarhale(Long mainMarhaleId) {
        Iterator iterator = getStepDao().queryBuilder().where(StepMarhaleSakhtDBDao.Properties.MainMarhaleSakhtId.eq(mainMarhaleId)).list().iterator();

        while(iterator.hasNext()) {
            ProjectStep item = (ProjectStep)iterator.next();
            getStepDao().delete(item);
        }

    }

    /**
     * Returns an empty list on any exception.
     */
    public static List getStepsByMainMarhale(Long mainMarhaleId) {
        try {
            return getStepDao().queryBuilder().where(StepMarhaleSakhtDBDao.Properties.MainMarhaleSakhtId.eq(mainMarhaleId)).list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }

    private static StepMarhaleSakhtDBDao getStepDao() {
        return MyApplication.getDaoSession().getStepMarhaleSakhtDBDao();
    }

    /**
     * Items are written one by one with insertOrReplace. An exception midway propagates after the
     * earlier items are stored, and an element that is not a ProjectStep fails at the cast.
     */
    public static void saveSteps(List items) {
        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
            ProjectStep item = (ProjectStep)iterator.next();
            getStepDao().insertOrReplace(item);
        }

    }
}
