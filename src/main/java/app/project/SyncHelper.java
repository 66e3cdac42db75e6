/*
 * Keeps sync strings per user in the sync table, keyed by UserSession.getCurrentUserId plus a
 * DetailLevel type: one BASE row per user and one DETAIL row per user and project. Readers return
 * an empty string when the row is missing or the lookup fails. Writers look up the existing row
 * and overwrite its value. When that lookup throws, including the null dereference when no row
 * exists, they build a new record with the same keys and insert it. With no user loaded,
 * getCurrentUserId returns -1, so rows are read and written under that id.
 */
package app.project;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.database.SyncDBDao;

import com.symetix.projectmanagement.model.database.DaoSession;
import app.data.SyncRecord;
import app.enums.DetailLevel;

public abstract class SyncHelper {
    /**
     * Returns the shared DAO session, not an application object; the writers below call
     * insertOrReplace on it directly.
     */
    public static DaoSession getApplication() {
        return MyApplication.getDaoSession();
    }

    private static SyncDBDao getSyncDao() {
        return getApplication().getSyncDBDao();
    }

    /**
     * The BASE lookup does not filter on project id.
     */
    public static String getBaseSyncData() {
        try {
            return ((SyncRecord)getSyncDao().queryBuilder().where(SyncDBDao.Properties.UserServerId.eq(UserSession.getCurrentUserId()), SyncDBDao.Properties.TypeSync.eq(DetailLevel.BASE.getValue())).unique()).getSyncValue();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getProjectSyncDetail(Long projectId) {
        try {
            return ((SyncRecord)getSyncDao().queryBuilder().where(SyncDBDao.Properties.UserServerId.eq(UserSession.getCurrentUserId()), SyncDBDao.Properties.ProjectId.eq(projectId), SyncDBDao.Properties.TypeSync.eq(DetailLevel.DETAIL.getValue())).unique()).getSyncValue();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Behaves like setBaseSync called with an empty string.
     */
    public static void resetBaseSync() {
        try {
            SyncRecord record = (SyncRecord)getSyncDao().queryBuilder().where(SyncDBDao.Properties.UserServerId.eq(UserSession.getCurrentUserId()), SyncDBDao.Properties.TypeSync.eq(DetailLevel.BASE.getValue())).unique();
            // When no row exists, unique() returns null and this call throws. That sends control
            // to the catch, which creates the row.
            record.setSyncValue("");
            getApplication().insertOrReplace(record);
        } catch (Exception e) {
            e.printStackTrace();
            SyncRecord newRecord = new SyncRecord();
            newRecord.setSyncValue("");
            newRecord.setProjectId(null);
            newRecord.setTypeSync(DetailLevel.BASE.getValue());
            newRecord.setUserServerId(UserSession.getCurrentUserId());
            getApplication().insertOrReplace(newRecord);
        }

    }

    public static void setBaseSync(String value) {
        try {
            SyncRecord record = (SyncRecord)getSyncDao().queryBuilder().where(SyncDBDao.Properties.UserServerId.eq(UserSession.getCurrentUserId()), SyncDBDao.Properties.TypeSync.eq(DetailLevel.BASE.getValue())).unique();
            record.setSyncValue(value);
            getApplication().insertOrReplace(record);
        } catch (Exception e) {
            e.printStackTrace();
            SyncRecord newRecord = new SyncRecord();
            newRecord.setSyncValue(value);
            newRecord.setProjectId(null);
            newRecord.setTypeSync(DetailLevel.BASE.getValue());
            newRecord.setUserServerId(UserSession.getCurrentUserId());
            getApplication().insertOrReplace(newRecord);
        }

    }

    public static void setProjectSyncDetail(Long projectId, String value) {
        try {
            SyncRecord record = (SyncRecord)getSyncDao().queryBuilder().where(SyncDBDao.Properties.UserServerId.eq(UserSession.getCurrentUserId()), SyncDBDao.Properties.ProjectId.eq(projectId), SyncDBDao.Properties.TypeSync.eq(DetailLevel.DETAIL.getValue())).unique();
            record.setSyncValue(value);
            getApplication().insertOrReplace(record);
        } catch (Exception e) {
            e.printStackTrace();
            SyncRecord newRecord = new SyncRecord();
            newRecord.setSyncValue(value);
            newRecord.setProjectId(projectId);
            newRecord.setTypeSync(DetailLevel.DETAIL.getValue());
            newRecord.setUserServerId(UserSession.getCurrentUserId());
            getApplication().insertOrReplace(newRecord);
        }

    }
}
