/*
 * Static helpers persist and remove project setting rows together with entries that
 * CodingRepository keeps under two ActorType keys, taken from each setting's getProjectDarJaryan
 * and getTankhahDar values. Saving and deleting both pass those two keys to
 * CodingRepository.deleteByModel before touching the setting row. Single-setting reads look the
 * row up by project id and fall back to fixed defaults when that fails.
 */
package app.project;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.database.SettingProjectDBDao;

import java.util.Iterator;
import java.util.List;

import app.data.SettingProject;
import app.enums.ActorType;
import com.symetix.projectmanagement.model.entity.ProjectSettingBundle;

public abstract class SettingProjectHelper {
    /**
     * Every bundle in itemList is saved before any bundle in removeList is deleted, so a bundle
     * present in both lists ends up deleted.
     */
    public static void saveSettingBundles(List itemList, List removeList) {
        Iterator iterator = itemList.iterator();

        ProjectSettingBundle removeItem;
        while(iterator.hasNext()) {
            removeItem = (ProjectSettingBundle)iterator.next();
            saveSettingProject(removeItem.getSettingProject(), removeItem.getProjectCodings(), removeItem.getTankhahCodings());
        }

        iterator = removeList.iterator();

        while(iterator.hasNext()) {
            removeItem = (ProjectSettingBundle)iterator.next();
            deleteSettingProject(removeItem.getSettingProject());
        }

    }

    private static void deleteSettingProject(SettingProject setting) {
        try {
            CodingRepository.deleteByModel(ActorType.TANZIMAT_PROJECT_DAR_JARYAN, setting.getProjectDarJaryan());
            CodingRepository.deleteByModel(ActorType.TANZIMAT_TANKHAH_DAR, setting.getTankhahDar());
            getSettingProjectDao().delete(setting);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * getSettingsByProject has no catch, so a query failure propagates from here, while each
     * per-row delete swallows its own errors.
     */
    public static void deleteSettingsByProject(Long projectId) {
        Iterator iterator = getSettingsByProject(projectId).iterator();

        while(iterator.hasNext()) {
            SettingProject item = (SettingProject)iterator.next();
            deleteSettingProject(item);
        }

    }

    private static List getSettingsByProject(Long projectId) {
        return getSettingProjectDao().queryBuilder().where(SettingProjectDBDao.Properties.ProjectId.eq(projectId)).list();
    }

    private static SettingProjectDBDao getSettingProjectDao() {
        return MyApplication.getDaoSession().getSettingProjectDBDao();
    }

    /**
     * When no row matches, unique() returns null and getMode throws; the catch then returns 1, as
     * it also does when several rows match.
     */
    public static int getProjectMode(Long projectId) {
        try {
            return ((SettingProject)getSettingProjectDao().queryBuilder().where(SettingProjectDBDao.Properties.ProjectId.eq(projectId)).unique()).getMode();
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * Same lookup as getProjectMode, falling back to false instead of 1.
     */
    public static boolean isProjectEnabled(Long projectId) {
        try {
            return ((SettingProject)getSettingProjectDao().queryBuilder().where(SettingProjectDBDao.Properties.ProjectId.eq(projectId)).unique()).isEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * An exception at any step skips the later ones without undoing earlier ones. For example, if
     * insertOrReplace fails, both deleteByModel calls have already run but neither code list is
     * saved.
     */
    public static void saveSettingProject(SettingProject projectLevel, List extraProjectCodes, List extraTankhahCodes) {
        try {
            CodingRepository.deleteByModel(ActorType.TANZIMAT_PROJECT_DAR_JARYAN, projectLevel.getProjectDarJaryan());
            CodingRepository.deleteByModel(ActorType.TANZIMAT_TANKHAH_DAR, projectLevel.getTankhahDar());
            getSettingProjectDao().insertOrReplace(projectLevel);
            CodingRepository.saveAll(extraProjectCodes);
            CodingRepository.saveAll(extraTankhahCodes);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
