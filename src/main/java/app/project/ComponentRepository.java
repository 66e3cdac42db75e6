/*
 * Reads and writes ProjectTask rows through AjzaSakhtDBDao, scoped by project id and arranged as a
 * tree through ParentId. A null ParentId marks a top-level task, and loadChildren fetches one
 * level below a given parent. Every list query sorts by Name and returns an empty list when the
 * query throws; findByServerId returns null in that case.
 */
package app.project;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.database.AjzaSakhtDBDao;

import app.data.ProjectTask;

import java.util.ArrayList;
import java.util.List;

public abstract class ComponentRepository {

    public static void saveAndDelete(List<ProjectTask> tasks, List<ProjectTask> deleted) {
        // Every save runs before any delete, so a task present in both lists ends up removed.
        for (ProjectTask t : tasks)
            save(t);
        for (ProjectTask t : deleted)
            delete(t);
    }

    public static void delete(ProjectTask projectTask) {
        try {
            getDao().delete(projectTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each delete catches its own exception, so one failing row does not stop the others.
     */
    public static void deleteByProject(Long projectId) {
        List<ProjectTask> tasks = loadByProject(projectId);
        for (ProjectTask task : tasks) {
            delete(task);
        }
    }

    private static AjzaSakhtDBDao getDao() {
        return MyApplication.getDatabase().getAjzaSakhtDBDao();
    }

    private static List<ProjectTask> loadByProject(Long id) {
        try {
            return getDao().queryBuilder().where(AjzaSakhtDBDao.Properties.ProjectId.eq(id))
                    .orderAsc(AjzaSakhtDBDao.Properties.Name)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<ProjectTask> loadTopLevel(Long id) {
        try {
            // Top level means ParentId IS NULL; deeper levels must be fetched one at a time with
            // loadChildren.
            return getDao().queryBuilder().where(
                    AjzaSakhtDBDao.Properties.ProjectId.eq(id),
                    AjzaSakhtDBDao.Properties.ParentId.isNull()
            ).orderAsc(AjzaSakhtDBDao.Properties.Name)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<ProjectTask> loadChildren(Long projectId, Long parentId) {
        try {
            return getDao().queryBuilder().where(
                    AjzaSakhtDBDao.Properties.ProjectId.eq(projectId),
                    AjzaSakhtDBDao.Properties.ParentId.eq(parentId)
            ).orderAsc(AjzaSakhtDBDao.Properties.Name)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static String getDisplayName(ProjectTask ajzaSakht) {
        try {
            // Example: title "Wall" with code "A1" gives "Wall A1", and a null code leaves just
            // the title. A null task throws inside the try and yields "".
            String name = ajzaSakht.getTitle();
            if (ajzaSakht.getCode() != null)
                name += " " + ajzaSakht.getCode();
            return name;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static ProjectTask findByServerId(Long projectId, Long serverId) {
        try {
            // Server ids are matched within one project only; unique() expects at most one row,
            // and any exception from the query gives null.
            return getDao().queryBuilder().where(
                    AjzaSakhtDBDao.Properties.ProjectId.eq(projectId),
                    AjzaSakhtDBDao.Properties.ServerId.eq(serverId))
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void save(ProjectTask projectTask) {
        try {
            // insertOrReplace writes a new row or overwrites the one with the same key; a failure
            // is printed and not reported to the caller.
            getDao().insertOrReplace(projectTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
