/*
 * Keeps sync timestamps in SyncDBDao rows scoped to the current user from UserUtils.getUserId: one
 * BASE row per user with a null project id, and one DETAIL row per user and project. Each update
 * finds the matching row and overwrites its time. If that lookup throws or yields no row, the
 * catch builds a fresh row with the same keys instead. Reads return "" when nothing is stored, and
 * reset writes "", so a reset and a never-synced state look the same to callers.
 */
package com.symetix.projectmanagement.model.database_utils;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.database.DaoSession;
import app.data.SyncRecord;
import com.symetix.projectmanagement.model.database.SyncDBDao;
import com.symetix.projectmanagement.model.database_enum.TypeSyncEnum;

public class SyncUtils {
    /**
     * Public so that other code can reach the same session this class writes through.
     */
    public static DaoSession getDaoSession(){
        return MyApplication.getDaoSession();
    }

    private static SyncDBDao getSyncDao(){
        return getDaoSession().getSyncDBDao();
    }

    public static void updateTimeSyncBase(String timestampServer){
        try {
            // With no user loaded, getUserId gives -1, so rows are then read and written under
            // that id.
            SyncRecord mSyncDB =  getSyncDao().queryBuilder()
                    .where(SyncDBDao.Properties.UserServerId.eq(UserUtils.getUserId()),
                            SyncDBDao.Properties.TypeSync.eq(TypeSyncEnum.BASE.getType()))
                    .unique();
            // A null row throws here, which sends control to the catch that creates the record.
            mSyncDB.setTimeSync(timestampServer);
            getDaoSession().insertOrReplace(mSyncDB);
        }catch (Exception e){
            e.printStackTrace();
            // Only the key fields and the time are set before the new record is written with
            // insertOrReplace.
            SyncRecord mSyncDB = new SyncRecord();
            mSyncDB.setTimeSync(timestampServer);
            mSyncDB.setProjectId(null);
            mSyncDB.setTypeSync(TypeSyncEnum.BASE.getType());
            mSyncDB.setUserServerId(UserUtils.getUserId());
            getDaoSession().insertOrReplace(mSyncDB);
        }
    }

    public static String getTimeSyncBase(){
        try {
            return getSyncDao().queryBuilder()
                    .where(SyncDBDao.Properties.UserServerId.eq(UserUtils.getUserId()),
                            SyncDBDao.Properties.TypeSync.eq(TypeSyncEnum.BASE.getType()))
                    .unique().getTimeSync();
        }catch (Exception e){
            e.printStackTrace();
            // An empty string stands for no timestamp, the same value resetTimeSyncBase stores.
            return "";
        }
    }

    public static void resetTimeSyncBase(){
        try {
            SyncRecord mSyncDB = getSyncDao().queryBuilder()
                    .where(SyncDBDao.Properties.UserServerId.eq(UserUtils.getUserId()),
                            SyncDBDao.Properties.TypeSync.eq(TypeSyncEnum.BASE.getType()))
                    .unique();
            // The existing row is kept and only its time is blanked.
            mSyncDB.setTimeSync("");
            getDaoSession().insertOrReplace(mSyncDB);
        }catch (Exception e){
            e.printStackTrace();
            SyncRecord mSyncDB = new SyncRecord();
            mSyncDB.setTimeSync("");
            mSyncDB.setProjectId(null);
            mSyncDB.setTypeSync(TypeSyncEnum.BASE.getType());
            mSyncDB.setUserServerId(UserUtils.getUserId());
            getDaoSession().insertOrReplace(mSyncDB);
        }
    }

    public static void updateTimeSyncDetail(Long projectId, String timestampServer){
        try {
            // Adding the project id to the key gives each project its own detail timestamp.
            SyncRecord mSyncDB =  getSyncDao().queryBuilder()
                    .where(SyncDBDao.Properties.UserServerId.eq(UserUtils.getUserId()),
                            SyncDBDao.Properties.ProjectId.eq(projectId),
                            SyncDBDao.Properties.TypeSync.eq(TypeSyncEnum.DETAIL.getType()))
                    .unique();
            mSyncDB.setTimeSync(timestampServer);
            getDaoSession().insertOrReplace(mSyncDB);
        }catch (Exception e){
            e.printStackTrace();
            SyncRecord mSyncDB = new SyncRecord();
            mSyncDB.setTimeSync(timestampServer);
            // Unlike the base record, the detail record carries the project id it was looked up
            // by.
            mSyncDB.setProjectId(projectId);
            mSyncDB.setTypeSync(TypeSyncEnum.DETAIL.getType());
            mSyncDB.setUserServerId(UserUtils.getUserId());
            getDaoSession().insertOrReplace(mSyncDB);
        }
    }

    public static String getTimeSyncDetail(Long projectId){
        try {
            return getSyncDao().queryBuilder()
                    .where(SyncDBDao.Properties.UserServerId.eq(UserUtils.getUserId()),
                            SyncDBDao.Properties.ProjectId.eq(projectId),
                            SyncDBDao.Properties.TypeSync.eq(TypeSyncEnum.DETAIL.getType()))
                    .unique().getTimeSync();
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }
}
