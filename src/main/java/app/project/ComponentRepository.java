package app.project;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.database.AjzaSakhtDBDao;

import app.data.ProjectTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Static access to stored project tasks. Every query catches its own exceptions and returns an
 * empty list or null, so callers cannot tell "nothing stored" from a failed read.
 */
public abstract class ComponentRepository {

    /**
     * All saves run before any deletes. Each call catches its own exceptions, so one failing task
     * does not stop the others.
     */
    public static void saveAndDelete(List<ProjectTask> tasks, List<ProjectTask> deleted) {
        for (ProjectTask t : tasks)
            save(t);
        for (ProjectTask t : deleted)
            delete(t);
    }

    public static void delete(ProjectTask projectTask) {
        try {
            getDao().f(projectTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the lookup fails it yields an empty list, and then nothing is removed.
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
            return getDao().y().o(AjzaSakhtDBDao.Properties.ProjectId.a(id))
                    .k(AjzaSakhtDBDao.Properties.Name)
                    .j();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<ProjectTask> loadTopLevel(Long id) {
        try {
            return getDao().y().o(
                    AjzaSakhtDBDao.Properties.ProjectId.a(id),
                    AjzaSakhtDBDao.Properties.ParentId.c()
            ).k(AjzaSakhtDBDao.Properties.Name)
                    .j();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<ProjectTask> loadChildren(Long projectId, Long parentId) {
        try {
            return getDao().y().o(
                    AjzaSakhtDBDao.Properties.ProjectId.a(projectId),
                    AjzaSakhtDBDao.Properties.ParentId.a(parentId)
            ).k(AjzaSakhtDBDao.Properties.Name)
                    .j();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Title, then a space and the code when a code is set: title "Wall" with code "A1" gives "Wall
     * A1". A null task gives "".
     */
    public static String getDisplayName(ProjectTask ajzaSakht) {
        try {
            String name = ajzaSakht.getTitle();
            if (ajzaSakht.getCode() != null)
                name += " " + ajzaSakht.getCode();
            return name;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Server ids are matched only within the given project. Null is returned both when nothing
     * matches and when the query throws.
     */
    public static ProjectTask findByServerId(Long projectId, Long serverId) {
        try {
            return getDao().y().o(
                    AjzaSakhtDBDao.Properties.ProjectId.a(projectId),
                    AjzaSakhtDBDao.Properties.ServerId.a(serverId))
                    .n();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void save(ProjectTask projectTask) {
        try {
            getDao().q(projectTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
