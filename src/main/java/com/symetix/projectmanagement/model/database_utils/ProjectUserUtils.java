/*
 * Queries and edits ProjectUser rows, each tying a UserId to a ProjectId, through the
 * application's greenDAO session. Lookups filter by UserId, ProjectId, State (ACTIVE in the active
 * variants) and IsOwner, and the list lookups other than getAllUserNotOwnerInProject sort by Naam.
 * The bulk removers first list the matching rows with a private query, then pass them one at a
 * time to delete.
 */
package com.symetix.projectmanagement.model.database_utils;

import com.symetix.projectmanagement.base.MyApplication;
import app.data.ProjectUser;
import com.symetix.projectmanagement.model.database.ProjectUserDBDao;
import com.symetix.projectmanagement.model.database_enum.StateUserShareEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers over ProjectUser rows. Lookups swallow errors and return null, an empty list or 0, the
 * same as when nothing matches.
 */
public class ProjectUserUtils {
    private static ProjectUserDBDao getProjectUserDao(){
        return MyApplication.getDaoSession().getProjectUserDBDao();
    }
    /**
     * Matches user, ACTIVE state and serverId together. greenDAO's unique() throws on more than
     * one match; that is caught, so several matches also give null.
     */
    public static ProjectUser getOneProjectActive(Long id,Long serverId){
        try{
            return getProjectUserDao().queryBuilder().where(ProjectUserDBDao.Properties.UserId.eq(id),ProjectUserDBDao.Properties.State.eq(StateUserShareEnum.ACTIVE.getState()),ProjectUserDBDao.Properties.ServerId.eq(serverId)).unique();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Same as getOneProjectActive but keyed by ProjectId; a user whose row for the project is not
     * ACTIVE gets null.
     */
    public static ProjectUser getOneProjectActiveByUserIdProjectId(Long id,Long projectId){
        try{
            return getProjectUserDao().queryBuilder().where(ProjectUserDBDao.Properties.UserId.eq(id),ProjectUserDBDao.Properties.State.eq(StateUserShareEnum.ACTIVE.getState()),ProjectUserDBDao.Properties.ProjectId.eq(projectId)).unique();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Only ACTIVE rows for the user, sorted by Naam; getAllProjectForUser below runs the same
     * query without the state filter.
     */
    public static List<ProjectUser> getAllProjectActiveForUser(Long id){
        try{
            return getProjectUserDao().queryBuilder().where(ProjectUserDBDao.Properties.UserId.eq(id),ProjectUserDBDao.Properties.State.eq(StateUserShareEnum.ACTIVE.getState())).orderAsc(ProjectUserDBDao.Properties.Naam).list();
        }catch (Exception e){
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
    private static List<ProjectUser> getAllProjectForUser(Long id){
        try{
            return getProjectUserDao().queryBuilder().where(ProjectUserDBDao.Properties.UserId.eq(id)).orderAsc(ProjectUserDBDao.Properties.Naam).list();
        }catch (Exception e){
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
    private static List<ProjectUser> getAllUserInProject(Long projectId){
        try {
            return getProjectUserDao().queryBuilder().where(ProjectUserDBDao.Properties.ProjectId.eq(projectId)).orderAsc(ProjectUserDBDao.Properties.Naam).list();
        }catch (Exception e){
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
    public static void insert(ProjectUser projectUserDB){
        try{
            getProjectUserDao().insertOrReplace(projectUserDB);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public static void delete(ProjectUser projectUserDB){
        try{
            getProjectUserDao().delete(projectUserDB);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * delete swallows its own errors, so one failing row does not stop removal of the rest; a
     * failed lookup yields an empty list and removes nothing.
     */
    public static void removeAllProjectForUser(Long userId){
        for(ProjectUser projectUserDB:getAllProjectForUser(userId)){
            delete(projectUserDB);
        }
    }
    /**
     * Removes every row of the project, whatever its state or owner flag.
     */
    public static void removeAllUserInProject(Long projectId){
        for(ProjectUser projectUserDB:getAllUserInProject(projectId)){
            delete(projectUserDB);
        }
    }
    /**
     * Non-owner rows of the project in any state, unsorted.
     */
    public static List<ProjectUser>getAllUserNotOwnerInProject(Long projectId){
        try{
            return getProjectUserDao().queryBuilder().where(ProjectUserDBDao.Properties.ProjectId.eq(projectId),ProjectUserDBDao.Properties.IsOwner.eq(false)).list();
        }catch (Exception e){
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
    /**
     * id is matched against UserId, so this counts the rows in which that user is owner, across
     * all projects, by loading them and taking the list size; errors give 0.
     */
    public static int getAllUserOwnerInProject(Long id){
        try{
            return getProjectUserDao().queryBuilder().where(ProjectUserDBDao.Properties.UserId.eq(id),ProjectUserDBDao.Properties.IsOwner.eq(true)).list().size();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Counts the user's ACTIVE non-owner rows across all projects; returns 0 on error as well as
     * when nothing matches.
     */
    public static int getAllUserNotOwnerActiveInProject(Long id){
        try{
            return getProjectUserDao().queryBuilder().where(ProjectUserDBDao.Properties.UserId.eq(id),ProjectUserDBDao.Properties.State.eq(StateUserShareEnum.ACTIVE.getState()),ProjectUserDBDao.Properties.IsOwner.eq(false)).list().size();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }
}
