/*
 * Loads, deletes and writes AssignmentRecord rows that share one MainMarhaleId, using the
 * application's DAO session. delete walks the list from getFaaliatPishNiazMarahelSakht and removes
 * each row, and insert writes with insertOrReplace, so delete followed by insert replaces the set.
 */
package com.symetix.projectmanagement.model.database_utils;

import com.symetix.projectmanagement.base.MyApplication;
import app.data.AssignmentRecord;
import com.symetix.projectmanagement.model.database.FaaliatPishNiazDBDao;

import java.util.ArrayList;
import java.util.List;

public class FaaliatPishNiazMarahelSakhtUtils {

    private static FaaliatPishNiazDBDao getFaaliatPishNiazDao() {
        return MyApplication.getDaoSession().getFaaliatPishNiazDBDao();
    }

    public static List<AssignmentRecord> getFaaliatPishNiazMarahelSakht(Long mainMarhaleId) {
        try {
            return FaaliatPishNiazMarahelSakhtUtils.getFaaliatPishNiazDao().queryBuilder().
                    where(FaaliatPishNiazDBDao.Properties.MainMarhaleId.eq(mainMarhaleId)).list();
        } catch (Exception ex) {
            ex.printStackTrace();
            return new ArrayList<>();
        }

    }

    /**
     * A failed lookup returns an empty list, so nothing is deleted; errors from the deletes
     * themselves reach the caller.
     */
    public static void delete(Long mainMarahelId) {
        for (AssignmentRecord faaliatPishNiazDB : getFaaliatPishNiazMarahelSakht(mainMarahelId))
            getFaaliatPishNiazDao().delete(faaliatPishNiazDB);
    }

    /**
     * Existing rows with the same key are overwritten.
     */
    public static void insert(List<AssignmentRecord> faaliatPishNiazDBS) {
        for (AssignmentRecord faaliatPishNiazDB : faaliatPishNiazDBS)
            getFaaliatPishNiazDao().insertOrReplace(faaliatPishNiazDB);
    }
}
