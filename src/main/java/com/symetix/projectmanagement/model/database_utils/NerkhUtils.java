/*
 * Lists rows, finds the next row by TarikhShoro, and inserts and deletes ChangeLog rows held by
 * the application's NerkhDastmozdDBDao. getNerkhs and getNextSalary let query errors reach the
 * caller, while the other methods print and swallow them.
 */
package com.symetix.projectmanagement.model.database_utils;

import com.symetix.projectmanagement.base.MyApplication;
import app.data.ChangeLog;
import com.symetix.projectmanagement.model.database.NerkhDastmozdDBDao;
import com.symetix.projectmanagement.model.database_enum.TypeKarkardEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers over ChangeLog rows, looked up by ContactId and Type.
 */
public class NerkhUtils {
    private static NerkhDastmozdDBDao getNerkhDastmozdDao(){
        return MyApplication.getDaoSession().getNerkhDastmozdDBDao();
    }
    /**
     * Returns rows with the newest TarikhShoro first; typeKarkard must not be null, since
     * getType() is called on it before the query runs.
     */
    public static List<ChangeLog>getNerkhs(Long contactId,TypeKarkardEnum typeKarkard){
        return getNerkhDastmozdDao().queryBuilder().where(NerkhDastmozdDBDao.Properties.ContactId.eq(contactId),NerkhDastmozdDBDao.Properties.Type.eq(typeKarkard.getType())).orderDesc(NerkhDastmozdDBDao.Properties.TarikhShoro).list();
    }
    /**
     * Takes rows of the same contact and type with a strictly later TarikhShoro, sorted
     * ascending, and returns the first. With rows at 1, 2 and 3, input 1 returns 2.
     */
    public static ChangeLog getNextSalary(ChangeLog nerkhDastmozdDB){
        // The passed row supplies the filter values: getParentId is used as ContactId,
        // getSortOrder as Type and getLabel as the TarikhShoro lower bound.
        List<ChangeLog> nerkhDastmozdDBS=getNerkhDastmozdDao().queryBuilder().where(NerkhDastmozdDBDao.Properties.ContactId.eq(nerkhDastmozdDB.getParentId()),NerkhDastmozdDBDao.Properties.Type.eq(nerkhDastmozdDB.getSortOrder()),NerkhDastmozdDBDao.Properties.TarikhShoro.gt(nerkhDastmozdDB.getLabel())).orderAsc(NerkhDastmozdDBDao.Properties.TarikhShoro).list();
        // When no later row exists the result is null; the argument itself is never returned,
        // because the bound is strict.
        if(nerkhDastmozdDBS.size()==0){
            return null;
        }else{
            return nerkhDastmozdDBS.get(0);
        }
    }
    private static List<ChangeLog> getAllNerkh(Long contactId){
        try{
            return getNerkhDastmozdDao().queryBuilder().where(NerkhDastmozdDBDao.Properties.ContactId.eq(contactId)).orderDesc(NerkhDastmozdDBDao.Properties.TarikhShoro).list();
        }catch (Exception e){
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
    /**
     * Deletes the contact's rows one at a time. getAllNerkh turns errors into an empty list, so a
     * failed lookup deletes nothing; an exception partway through stops the loop and leaves the
     * remaining rows.
     */
    static void deleteCodings(Long contactId){
        try{
            for(ChangeLog nerkhDastmozdDB:getAllNerkh(contactId)){
                getNerkhDastmozdDao().delete(nerkhDastmozdDB);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * insertOrReplace overwrites a row with the same key instead of failing; an exception stops
     * the loop, and rows already written stay.
     */
    public static void insert(List<ChangeLog> nerkhDastmozdDBS){
        try{
            for(ChangeLog nerkhDastmozdDB:nerkhDastmozdDBS){
                getNerkhDastmozdDao().insertOrReplace(nerkhDastmozdDB);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    public static void insert(ChangeLog nerkhDastmozdDB){
        try{
            getNerkhDastmozdDao().insertOrReplace(nerkhDastmozdDB);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public static void delete(ChangeLog nerkhDastmozdDB){
        try{
            getNerkhDastmozdDao().delete(nerkhDastmozdDB);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
