/*
 * Static helpers read and remove project-user rows through the DAO taken from MyApplication's
 * session on every call, so the class holds no state of its own. Lookups filter on user id,
 * project id, server id, the state column matched against ProjectStatus.ACTIVE's value and the
 * owner flag, and lists are sorted by the Naam column. Each query catches its own exceptions,
 * prints them and falls back to an empty list, 0 or null. The bulk delete methods first collect
 * matching rows with a private query and then remove them one at a time through saveProjectUser.
 */
package app.project;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.database.ProjectUserDBDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.data.ProjectUser;
import app.enums.ProjectStatus;

public abstract class ProjectUserHelper {
    /**
     * Removes the given row through the DAO's delete. Failures are printed and swallowed, so
     * callers cannot tell whether the row is gone.
     */
    public static void saveProjectUser(ProjectUser item) {
        try {
            getProjectUserDao().delete(item);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only rows whose state equals the active status value are returned. On a query failure the
     * result is a fresh empty list, not null.
     */
    public static List getActiveProjectUsers(Long userId) {
        try {
            return getProjectUserDao().queryBuilder().where(ProjectUserDBDao.Properties.UserId.eq(userId), ProjectUserDBDao.Properties.State.eq(ProjectStatus.ACTIVE.getValue())).orderAsc(ProjectUserDBDao.Properties.Naam).list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }

    private static List getProjectUsersByUser(Long userId) {
        try {
            return getProjectUserDao().queryBuilder().where(ProjectUserDBDao.Properties.UserId.eq(userId)).orderAsc(ProjectUserDBDao.Properties.Naam).list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }

    private static List getProjectUsersByProject(Long projectId) {
        try {
            return getProjectUserDao().queryBuilder().where(ProjectUserDBDao.Properties.ProjectId.eq(projectId)).orderAsc(ProjectUserDBDao.Properties.Naam).list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }

    /**
     * Counts active rows where the user is not the owner by loading the full list and taking its
     * size. The 0 returned on failure looks the same as having no memberships.
     */
    public static int countActiveMemberships(Long userId) {
        try {
            return getProjectUserDao().queryBuilder().where(ProjectUserDBDao.Properties.UserId.eq(userId), ProjectUserDBDao.Properties.State.eq(ProjectStatus.ACTIVE.getValue()), ProjectUserDBDao.Properties.IsOwner.eq(false)).list().size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Unlike countActiveMemberships, owner rows are counted whatever their state.
     */
    public static int countOwnedProjects(Long userId) {
        try {
            return getProjectUserDao().queryBuilder().where(ProjectUserDBDao.Properties.UserId.eq(userId), ProjectUserDBDao.Properties.IsOwner.eq(true)).list().size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * unique() yields null when nothing matches and throws when several rows match; the catch
     * turns that second case into null as well.
     */
    public static ProjectUser getActiveProjectUserByServerId(Long userId, Long projectServerId) {
        try {
            return (ProjectUser)getProjectUserDao().queryBuilder().where(ProjectUserDBDao.Properties.UserId.eq(userId), ProjectUserDBDao.Properties.State.eq(ProjectStatus.ACTIVE.getValue()), ProjectUserDBDao.Properties.ServerId.eq(projectServerId)).unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static ProjectUser getActiveProjectUserByProject(Long userId, Long projectId) {
        try {
            return (ProjectUser)getProjectUserDao().queryBuilder().where(ProjectUserDBDao.Properties.UserId.eq(userId), ProjectUserDBDao.Properties.State.eq(ProjectStatus.ACTIVE.getValue()), ProjectUserDBDao.Properties.ProjectId.eq(projectId)).unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static ProjectUserDBDao getProjectUserDao() {
        return MyApplication.getDaoSession().getProjectUserDBDao();
    }

    /**
     * insertOrReplace overwrites the row with the same key or inserts a new one.
     */
    public static void updateProjectUser(ProjectUser projectUser) {
        try {
            getProjectUserDao().insertOrReplace(projectUser);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rows are gathered first and each removal goes through saveProjectUser, so a row that fails
     * to delete is skipped and the loop goes on.
     */
    public static void deleteProjectUsersByUser(Long userId) {
        Iterator iterator = getProjectUsersByUser(userId).iterator();

        while(iterator.hasNext()) {
            ProjectUser item = (ProjectUser)iterator.next();
            saveProjectUser(item);
        }

    }

    public static void deleteProjectUsersByProject(Long projectId) {
        Iterator iterator = getProjectUsersByProject(projectId).iterator();

        while(iterator.hasNext()) {
            ProjectUser item = (ProjectUser)iterator.next();
            saveProjectUser(item);
        }

    }
}
