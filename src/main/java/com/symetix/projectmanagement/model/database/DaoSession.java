/*
 * Holds, for one unit of work, a DAO for each entity table together with its own copy of that
 * DAO's configuration. The constructor takes the shared configurations built by DaoMaster, clones
 * each one and attaches an identity scope of the requested type. It then builds the DAO on the
 * clone and registers it under an entity class for the session's generic methods. clear empties
 * every identity scope, and the getters hand out the DAOs built once in the constructor. All DAOs
 * in a session share the Database passed to super, so they work over the same connection.
 */
package com.symetix.projectmanagement.model.database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import app.data.AssignmentRecord;
import app.data.ChangeLog;
import app.data.ContactDetails;
import app.data.DocumentRecord;
import app.data.ProjectAttachment;
import app.data.ProjectStep;
import app.data.ProjectTask;
import app.data.ProjectUser;
import app.data.ScheduleRecord;
import app.data.SettingProject;
import app.data.SyncRecord;
import app.data.TokenModel;
import app.data.WorkStep;

public class DaoSession extends AbstractDaoSession {

    /**
     * Kept as fields so that clear can reach each config's identity scope after construction.
     */
    private final DaoConfig ajzaSakhtDBDaoConfig;
    private final DaoConfig codingDBDaoConfig;
    private final DaoConfig contactDBDaoConfig;
    private final DaoConfig detailHazinehMarhaleSakhtDBDaoConfig;
    private final DaoConfig faaliatPishNiazDBDaoConfig;
    private final DaoConfig imageDBDaoConfig;
    private final DaoConfig marahelSakhtDBDaoConfig;
    private final DaoConfig nerkhDastmozdDBDaoConfig;
    private final DaoConfig projectUserDBDaoConfig;
    private final DaoConfig settingProjectDBDaoConfig;
    private final DaoConfig stepMarhaleSakhtDBDaoConfig;
    private final DaoConfig syncDBDaoConfig;
    private final DaoConfig userDBDaoConfig;

    /**
     * Built once per session and never reassigned, so every getter call returns the same instance.
     */
    private final AjzaSakhtDBDao ajzaSakhtDBDao;
    private final CodingDBDao codingDBDao;
    private final ContactDBDao contactDBDao;
    private final DetailHazinehMarhaleSakhtDBDao detailHazinehMarhaleSakhtDBDao;
    private final FaaliatPishNiazDBDao faaliatPishNiazDBDao;
    private final ImageDBDao imageDBDao;
    private final MarahelSakhtDBDao marahelSakhtDBDao;
    private final NerkhDastmozdDBDao nerkhDastmozdDBDao;
    private final ProjectUserDBDao projectUserDBDao;
    private final SettingProjectDBDao settingProjectDBDao;
    private final StepMarhaleSakhtDBDao stepMarhaleSakhtDBDao;
    private final SyncDBDao syncDBDao;
    private final UserDBDao userDBDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Passing db to the base class gives the session-level insert, update, delete and query
        // helpers their connection.
        super(db);

        // The clone keeps this session's identity cache apart from other sessions built from the
        // same map; without it, sessions would share one cache. A class missing from daoConfigMap
        // makes get return null and the clone call throw.
        ajzaSakhtDBDaoConfig = daoConfigMap.get(AjzaSakhtDBDao.class).clone();
        // With IdentityScopeType.Session a cache keyed by row id is attached; with None no cache
        // is kept and each load builds a new object.
        ajzaSakhtDBDaoConfig.initIdentityScope(type);

        codingDBDaoConfig = daoConfigMap.get(CodingDBDao.class).clone();
        codingDBDaoConfig.initIdentityScope(type);

        contactDBDaoConfig = daoConfigMap.get(ContactDBDao.class).clone();
        contactDBDaoConfig.initIdentityScope(type);

        detailHazinehMarhaleSakhtDBDaoConfig = daoConfigMap.get(DetailHazinehMarhaleSakhtDBDao.class).clone();
        detailHazinehMarhaleSakhtDBDaoConfig.initIdentityScope(type);

        faaliatPishNiazDBDaoConfig = daoConfigMap.get(FaaliatPishNiazDBDao.class).clone();
        faaliatPishNiazDBDaoConfig.initIdentityScope(type);

        imageDBDaoConfig = daoConfigMap.get(ImageDBDao.class).clone();
        imageDBDaoConfig.initIdentityScope(type);

        marahelSakhtDBDaoConfig = daoConfigMap.get(MarahelSakhtDBDao.class).clone();
        marahelSakhtDBDaoConfig.initIdentityScope(type);

        nerkhDastmozdDBDaoConfig = daoConfigMap.get(NerkhDastmozdDBDao.class).clone();
        nerkhDastmozdDBDaoConfig.initIdentityScope(type);

        projectUserDBDaoConfig = daoConfigMap.get(ProjectUserDBDao.class).clone();
        projectUserDBDaoConfig.initIdentityScope(type);

        settingProjectDBDaoConfig = daoConfigMap.get(SettingProjectDBDao.class).clone();
        settingProjectDBDaoConfig.initIdentityScope(type);

        stepMarhaleSakhtDBDaoConfig = daoConfigMap.get(StepMarhaleSakhtDBDao.class).clone();
        stepMarhaleSakhtDBDaoConfig.initIdentityScope(type);

        syncDBDaoConfig = daoConfigMap.get(SyncDBDao.class).clone();
        syncDBDaoConfig.initIdentityScope(type);

        userDBDaoConfig = daoConfigMap.get(UserDBDao.class).clone();
        userDBDaoConfig.initIdentityScope(type);

        // A DAO picks up its config's identity scope when it is built, so every scope is
        // initialised first; each DAO also receives this session as its owner.
        ajzaSakhtDBDao = new AjzaSakhtDBDao(ajzaSakhtDBDaoConfig, this);
        codingDBDao = new CodingDBDao(codingDBDaoConfig, this);
        contactDBDao = new ContactDBDao(contactDBDaoConfig, this);
        detailHazinehMarhaleSakhtDBDao = new DetailHazinehMarhaleSakhtDBDao(detailHazinehMarhaleSakhtDBDaoConfig, this);
        faaliatPishNiazDBDao = new FaaliatPishNiazDBDao(faaliatPishNiazDBDaoConfig, this);
        imageDBDao = new ImageDBDao(imageDBDaoConfig, this);
        marahelSakhtDBDao = new MarahelSakhtDBDao(marahelSakhtDBDaoConfig, this);
        nerkhDastmozdDBDao = new NerkhDastmozdDBDao(nerkhDastmozdDBDaoConfig, this);
        projectUserDBDao = new ProjectUserDBDao(projectUserDBDaoConfig, this);
        settingProjectDBDao = new SettingProjectDBDao(settingProjectDBDaoConfig, this);
        stepMarhaleSakhtDBDao = new StepMarhaleSakhtDBDao(stepMarhaleSakhtDBDaoConfig, this);
        syncDBDao = new SyncDBDao(syncDBDaoConfig, this);
        userDBDao = new UserDBDao(userDBDaoConfig, this);

        // The session's generic methods find a DAO by the entity class given or by the object's
        // runtime class, so each DAO is reachable that way only through the class it is registered
        // under here; an object of any other class finds no DAO.
        registerDao(ProjectTask.class, ajzaSakhtDBDao);
        registerDao(WorkStep.class, codingDBDao);
        registerDao(ContactDetails.class, contactDBDao);
        registerDao(ScheduleRecord.class, detailHazinehMarhaleSakhtDBDao);
        registerDao(AssignmentRecord.class, faaliatPishNiazDBDao);
        registerDao(DocumentRecord.class, imageDBDao);
        registerDao(ProjectAttachment.class, marahelSakhtDBDao);
        registerDao(ChangeLog.class, nerkhDastmozdDBDao);
        registerDao(ProjectUser.class, projectUserDBDao);
        registerDao(SettingProject.class, settingProjectDBDao);
        registerDao(ProjectStep.class, stepMarhaleSakhtDBDao);
        registerDao(SyncRecord.class, syncDBDao);
        registerDao(TokenModel.class, userDBDao);
    }

    /**
     * Emptying the caches makes later loads read rows from the database again instead of returning
     * objects held from earlier loads; objects already handed out are left as they are.
     */
    public void clear() {
        ajzaSakhtDBDaoConfig.clearIdentityScope();
        codingDBDaoConfig.clearIdentityScope();
        contactDBDaoConfig.clearIdentityScope();
        detailHazinehMarhaleSakhtDBDaoConfig.clearIdentityScope();
        faaliatPishNiazDBDaoConfig.clearIdentityScope();
        imageDBDaoConfig.clearIdentityScope();
        marahelSakhtDBDaoConfig.clearIdentityScope();
        nerkhDastmozdDBDaoConfig.clearIdentityScope();
        projectUserDBDaoConfig.clearIdentityScope();
        settingProjectDBDaoConfig.clearIdentityScope();
        stepMarhaleSakhtDBDaoConfig.clearIdentityScope();
        syncDBDaoConfig.clearIdentityScope();
        userDBDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor; it shares this session's identity cache, so
     * objects it loads are the same ones the session's generic methods return for the same key.
     */
    public AjzaSakhtDBDao getAjzaSakhtDBDao() {
        return ajzaSakhtDBDao;
    }

    public CodingDBDao getCodingDBDao() {
        return codingDBDao;
    }

    public ContactDBDao getContactDBDao() {
        return contactDBDao;
    }

    public DetailHazinehMarhaleSakhtDBDao getDetailHazinehMarhaleSakhtDBDao() {
        return detailHazinehMarhaleSakhtDBDao;
    }

    public FaaliatPishNiazDBDao getFaaliatPishNiazDBDao() {
        return faaliatPishNiazDBDao;
    }

    public ImageDBDao getImageDBDao() {
        return imageDBDao;
    }

    public MarahelSakhtDBDao getMarahelSakhtDBDao() {
        return marahelSakhtDBDao;
    }

    public NerkhDastmozdDBDao getNerkhDastmozdDBDao() {
        return nerkhDastmozdDBDao;
    }

    public ProjectUserDBDao getProjectUserDBDao() {
        return projectUserDBDao;
    }

    public SettingProjectDBDao getSettingProjectDBDao() {
        return settingProjectDBDao;
    }

    public StepMarhaleSakhtDBDao getStepMarhaleSakhtDBDao() {
        return stepMarhaleSakhtDBDao;
    }

    public SyncDBDao getSyncDBDao() {
        return syncDBDao;
    }

    public UserDBDao getUserDBDao() {
        return userDBDao;
    }

}
