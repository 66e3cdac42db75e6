/*
 * Reads and writes AjzaSakhtDB rows through the greenDAO session held by MyApplication, scoping
 * each query by project id and sorting by Name. The public queries split a project's rows into
 * roots with no ParentId and children of one given parent. A private query over the whole project
 * feeds deleteAll. Query and write failures are caught and printed, so callers get an empty list,
 * null or a silent no-op instead of an exception.
 */
package com.symetix.projectmanagement.model.database_utils;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.database.AjzaSakhtDB;
import com.symetix.projectmanagement.model.database.AjzaSakhtDBDao;

import java.util.ArrayList;
import java.util.List;

public class AjzaSakhtUtils {

    /**
     * Fetches the DAO from the application-wide session on each call, so no DAO reference is held
     * here.
     */
    private static AjzaSakhtDBDao getAjzaSakhtDao() {
        return MyApplication.getDaoSession().getAjzaSakhtDBDao();
    }

    /**
     * Private because only deleteAll needs every row of the project, roots and children alike.
     */
    private static List<AjzaSakhtDB> getAllAjzaSakht(Long projectId) {
        try {
            return AjzaSakhtUtils.getAjzaSakhtDao().queryBuilder().where(
                    AjzaSakhtDBDao.Properties.ProjectId.eq(projectId)).orderAsc(AjzaSakhtDBDao.Properties.Name).list();
        } catch (Exception ex) {
            ex.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Root rows only: ParentId must be NULL, so a row with a parent is returned by
     * getAllChildAjzaSakht instead.
     */
    public static List<AjzaSakhtDB> getAllAjzaSakht1(Long projectId) {
        try {
            return AjzaSakhtUtils.getAjzaSakhtDao().queryBuilder().where(
                    AjzaSakhtDBDao.Properties.ProjectId.eq(projectId),
                    AjzaSakhtDBDao.Properties.ParentId.isNull()).orderAsc(AjzaSakhtDBDao.Properties.Name).list();
        } catch (Exception ex) {
            ex.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<AjzaSakhtDB> getAllChildAjzaSakht(Long projectId, Long parentId) {
        try {
            return AjzaSakhtUtils.getAjzaSakhtDao().queryBuilder().where(
                    AjzaSakhtDBDao.Properties.ProjectId.eq(projectId),
                    AjzaSakhtDBDao.Properties.ParentId.eq(parentId)).orderAsc(AjzaSakhtDBDao.Properties.Name).list();
        } catch (Exception ex) {
            ex.printStackTrace();
            return new ArrayList<>();
        }

    }

    /**
     * Builds the text used for searching: the name, then a space and Sharh when Sharh is set, so
     * name "A" with Sharh "B" gives "A B". A null argument is caught and yields an empty string.
     */
    public static String getNameSearch(AjzaSakhtDB ajzaSakhtDB) {
        try {
            String name = ajzaSakhtDB.getName();
            if (ajzaSakhtDB.getSharh() != null)
                name = name + " " + ajzaSakhtDB.getSharh();
            return name;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * unique() returns null when no row matches and throws when several share the project and
     * server id; the catch turns that case into null as well.
     */
    public static AjzaSakhtDB getOneAjzaSakhat(Long projectId, Long serverId) {
        try {
            return AjzaSakhtUtils.getAjzaSakhtDao().queryBuilder().where
                    (AjzaSakhtDBDao.Properties.ProjectId.eq(projectId),
                            AjzaSakhtDBDao.Properties.ServerId.eq(serverId)).unique();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * insertOrReplace overwrites a row with the same key, so this method also serves as an update.
     */
    public static void insert(AjzaSakhtDB ajzaSakhtDB) {
        try {
            AjzaSakhtUtils.getAjzaSakhtDao().insertOrReplace(ajzaSakhtDB);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void delete(AjzaSakhtDB ajzaSakhtDB) {
        try {
            AjzaSakhtUtils.getAjzaSakhtDao().delete(ajzaSakhtDB);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Deletes one row at a time; if the project query fails it returns an empty list and nothing
     * is deleted.
     */
    public static void deleteAll(Long projectId) {
        for (AjzaSakhtDB ajzaSakhtDB : getAllAjzaSakht(projectId))
            AjzaSakhtUtils.delete(ajzaSakhtDB);
    }

    /**
     * Inserts run before deletes, so an object present in both lists ends up deleted.
     */
    public static void addListAndDeleteList(List<AjzaSakhtDB> insert,List<AjzaSakhtDB> delete){
        for (AjzaSakhtDB ajzaSakhtDB : insert)
            AjzaSakhtUtils.insert(ajzaSakhtDB);

        for (AjzaSakhtDB ajzaSakhtDB : delete)
            AjzaSakhtUtils.delete(ajzaSakhtDB);
    }
}
