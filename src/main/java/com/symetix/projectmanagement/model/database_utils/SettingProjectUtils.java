/*
 * Reads and writes per-project settings rows through the session's SettingProjectDBDao, and keeps
 * the coding rows tied to each setting in step with it. The single-value getters query by project
 * id and fall back to a fixed default when the lookup fails or finds nothing. Saves and deletes
 * first clear two coding types, keyed by the setting's project id and server id, and then touch
 * the settings row itself. addListAndDeleteList drives both paths for batches of settings.
 */
package com.symetix.projectmanagement.model.database_utils;

import com.symetix.projectmanagement.base.MyApplication;
import app.data.WorkStep;
import app.data.SettingProject;
import com.symetix.projectmanagement.model.database.SettingProjectDBDao;
import com.symetix.projectmanagement.model.database_enum.ModelTypeCodingEnum;
import com.symetix.projectmanagement.model.entity.ObjectSettingProject;

import java.util.List;

public class SettingProjectUtils {

    private static SettingProjectDBDao getSettingProjectDao(){
        return MyApplication.getDaoSession().getSettingProjectDBDao();
    }

    /**
     * Returns null both when no row matches and when the query throws, so callers cannot tell the
     * two cases apart.
     */
    public static SettingProject getSettingProject(Long projectId){
        try {
            return getSettingProjectDao().queryBuilder()
                    .where(SettingProjectDBDao.Properties.ProjectId.eq(projectId))
                    .unique();
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null result from unique() makes the chained getter throw, and the catch turns that into
     * false; getUseCoding does the same.
     */
    public static boolean getUseTankhah(Long projectId){
        try {
            return getSettingProjectDao().queryBuilder()
                    .where(SettingProjectDBDao.Properties.ProjectId.eq(projectId))
                    .unique().getUseTankhah();
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    public static boolean getUseCoding(Long projectId){
        try {
            return getSettingProjectDao().queryBuilder()
                    .where(SettingProjectDBDao.Properties.ProjectId.eq(projectId))
                    .unique().getIsHesabdari();
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Falls back to 1 rather than 0 when the row is missing or the query throws; getTedadMarahel
     * uses the same default.
     */
    public static int getTedadAjza(Long projectId){
        try {
            return getSettingProjectDao().queryBuilder()
                    .where(SettingProjectDBDao.Properties.ProjectId.eq(projectId))
                    .unique().getTedadAjzaSakht();
        }catch (Exception e){
            e.printStackTrace();
            return 1;
        }
    }

    public static int getTedadMarahel(Long projectId){
        try {
            return getSettingProjectDao().queryBuilder()
                    .where(SettingProjectDBDao.Properties.ProjectId.eq(projectId))
                    .unique().getTedadMarahelSakht();
        }catch (Exception e){
            e.printStackTrace();
            return 1;
        }
    }

    public static void insert(SettingProject mSettingProjectDB,
                              List<WorkStep> codingProjectDarjaryanList,
                              List<WorkStep> codingProjectTankhahList){
        // All five steps share one try, so an exception at any step skips the steps after it and
        // is only printed; for example, a failure in the settings write leaves both coding types
        // deleted and not re-inserted.
        try {
            // The first coding type is cleared by the setting's project id and the second by its
            // server id, and delete below clears them the same way.
            CodingUtils.delete(ModelTypeCodingEnum.TANZIMAT_PROJECT_DAR_JARYAN, mSettingProjectDB.getProjectId());
            CodingUtils.delete(ModelTypeCodingEnum.TANZIMAT_TANKHAH_DAR, mSettingProjectDB.getServerId());
            getSettingProjectDao().insertOrReplace(mSettingProjectDB);
            CodingUtils.insert(codingProjectDarjaryanList);
            CodingUtils.insert(codingProjectTankhahList);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteAllProject(Long projectId){
        // Uses list() instead of unique(), so every settings row for the project is removed even
        // if several exist; this query runs outside any try, so its exceptions reach the caller.
        List<SettingProject> settingProjectDBList = getAllSettingProject(projectId);
        for (SettingProject mSettingProjectDB: settingProjectDBList)
            delete(mSettingProjectDB);
    }

    /**
     * Clears the same two coding types that insert clears and then deletes the row; any failure is
     * printed and swallowed.
     */
    private static void delete(SettingProject mSettingProjectDB){
        try {
            CodingUtils.delete(ModelTypeCodingEnum.TANZIMAT_PROJECT_DAR_JARYAN, mSettingProjectDB.getProjectId());
            CodingUtils.delete(ModelTypeCodingEnum.TANZIMAT_TANKHAH_DAR, mSettingProjectDB.getServerId());
            getSettingProjectDao().delete(mSettingProjectDB);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static List<SettingProject> getAllSettingProject(Long projectId){
        return getSettingProjectDao().queryBuilder()
                .where(SettingProjectDBDao.Properties.ProjectId.eq(projectId))
                .list();
    }

    public static void addListAndDeleteList(List<ObjectSettingProject> objectSettingProjectAddList,
                                            List<ObjectSettingProject> objectSettingProjectDeleteList){
        // Additions run before deletions, so an entry that appears in both lists ends up deleted.
        for (ObjectSettingProject m: objectSettingProjectAddList)
            insert(m.getSettingProject(), m.getCodingProjectDarjaryan(), m.getCodingTankhahdar());
        for (ObjectSettingProject m: objectSettingProjectDeleteList)
            delete(m.getSettingProject());
    }
}
