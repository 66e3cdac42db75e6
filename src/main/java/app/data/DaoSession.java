/*
 * For one database connection, builds a DAO for each of the thirteen tables and lets callers reach
 * them by getter or through the base session's generic entity methods. The constructor runs in
 * three fixed phases. First it clones and scopes every DaoConfig from the master's map, then it
 * constructs each DAO over its own cloned config and this session, and last it registers each
 * entity class with its DAO. The configs are the session's shared state: a DAO and clearDaoCaches
 * work on the same config object, so clearing it empties the cache that DAO reads through.
 * DaoSchema.newSession creates sessions with IdentityScopeType.Session.
 */
package app.data;

import com.symetix.projectmanagement.model.database.AjzaSakhtDBDao;
import com.symetix.projectmanagement.model.database.CodingDBDao;
import com.symetix.projectmanagement.model.database.ContactDBDao;
import com.symetix.projectmanagement.model.database.DetailHazinehMarhaleSakhtDBDao;
import com.symetix.projectmanagement.model.database.FaaliatPishNiazDBDao;
import com.symetix.projectmanagement.model.database.ImageDBDao;
import com.symetix.projectmanagement.model.database.MarahelSakhtDBDao;
import com.symetix.projectmanagement.model.database.NerkhDastmozdDBDao;
import com.symetix.projectmanagement.model.database.ProjectUserDBDao;
import com.symetix.projectmanagement.model.database.SettingProjectDBDao;
import com.symetix.projectmanagement.model.database.StepMarhaleSakhtDBDao;
import com.symetix.projectmanagement.model.database.SyncDBDao;
import com.symetix.projectmanagement.model.database.UserDBDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAO configurations and DAO instances of one session.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One cloned config per DAO; each holds this session's identity scope, which clearDaoCaches
     * empties.
     */
    private final DaoConfig ajzaSakhtDaoConfig;
    private final DaoConfig codingDaoConfig;
    private final DaoConfig contactDaoConfig;
    private final DaoConfig detailHazinehDaoConfig;
    private final DaoConfig faaliatDaoConfig;
    private final DaoConfig imageDaoConfig;
    private final DaoConfig marahelDaoConfig;
    private final DaoConfig nerkhDaoConfig;
    private final DaoConfig projectUserDaoConfig;
    private final DaoConfig settingProjectDaoConfig;
    private final DaoConfig stepMarhaleDaoConfig;
    private final DaoConfig syncDaoConfig;
    private final DaoConfig userDaoConfig;

    /**
     * Built once in the constructor and never replaced, so every getter call returns the same DAO
     * instance for the life of the session.
     */
    private final AjzaSakhtDBDao ajzaSakhtDao;
    private final CodingDBDao codingDao;
    private final ContactDBDao contactDao;
    private final DetailHazinehMarhaleSakhtDBDao detailHazinehDao;
    private final FaaliatPishNiazDBDao faaliatDao;
    private final ImageDBDao imageDao;
    private final MarahelSakhtDBDao marahelDao;
    private final NerkhDastmozdDBDao nerkhDao;
    private final ProjectUserDBDao projectUserDao;
    private final SettingProjectDBDao settingProjectDao;
    private final StepMarhaleSakhtDBDao stepMarhaleDao;
    private final SyncDBDao syncDao;
    private final UserDBDao userDao;

    /**
     * daoConfigMap is a raw Map. Each value must be a DaoConfig keyed by its DAO class. Otherwise
     * the cast throws a ClassCastException, and a missing key throws a NullPointerException at
     * clone().
     */
    public DaoSession(Database db, IdentityScopeType type, Map daoConfigMap) {
        // super(db) stores the connection that every DAO of this session uses.
        super(db);

        // Cloned so that initIdentityScope(type) changes this session's copy and leaves the entry in daoConfigMap
        // as it was.
        ajzaSakhtDaoConfig = ((DaoConfig) daoConfigMap.get(AjzaSakhtDBDao.class)).clone();
        // initIdentityScope must run before the DAOs are built below, because each greenDAO DAO
        // takes its identity scope from the config when it is constructed; scoping a config later
        // would leave its DAO without a cache.
        ajzaSakhtDaoConfig.initIdentityScope(type);

        codingDaoConfig = ((DaoConfig) daoConfigMap.get(CodingDBDao.class)).clone();
        codingDaoConfig.initIdentityScope(type);

        contactDaoConfig = ((DaoConfig) daoConfigMap.get(ContactDBDao.class)).clone();
        contactDaoConfig.initIdentityScope(type);

        detailHazinehDaoConfig = ((DaoConfig) daoConfigMap.get(DetailHazinehMarhaleSakhtDBDao.class)).clone();
        detailHazinehDaoConfig.initIdentityScope(type);

        faaliatDaoConfig = ((DaoConfig) daoConfigMap.get(FaaliatPishNiazDBDao.class)).clone();
        faaliatDaoConfig.initIdentityScope(type);

        imageDaoConfig = ((DaoConfig) daoConfigMap.get(ImageDBDao.class)).clone();
        imageDaoConfig.initIdentityScope(type);

        marahelDaoConfig = ((DaoConfig) daoConfigMap.get(MarahelSakhtDBDao.class)).clone();
        marahelDaoConfig.initIdentityScope(type);

        nerkhDaoConfig = ((DaoConfig) daoConfigMap.get(NerkhDastmozdDBDao.class)).clone();
        nerkhDaoConfig.initIdentityScope(type);

        projectUserDaoConfig = ((DaoConfig) daoConfigMap.get(ProjectUserDBDao.class)).clone();
        projectUserDaoConfig.initIdentityScope(type);

        settingProjectDaoConfig = ((DaoConfig) daoConfigMap.get(SettingProjectDBDao.class)).clone();
        settingProjectDaoConfig.initIdentityScope(type);

        stepMarhaleDaoConfig = ((DaoConfig) daoConfigMap.get(StepMarhaleSakhtDBDao.class)).clone();
        stepMarhaleDaoConfig.initIdentityScope(type);

        syncDaoConfig = ((DaoConfig) daoConfigMap.get(SyncDBDao.class)).clone();
        syncDaoConfig.initIdentityScope(type);

        userDaoConfig = ((DaoConfig) daoConfigMap.get(UserDBDao.class)).clone();
        userDaoConfig.initIdentityScope(type);

        // Each DAO gets its own session-specific config and this session as its owner; every
        // config is already scoped at this point.
        ajzaSakhtDao = new AjzaSakhtDBDao(ajzaSakhtDaoConfig, this);
        codingDao = new CodingDBDao(codingDaoConfig, this);
        contactDao = new ContactDBDao(contactDaoConfig, this);
        detailHazinehDao = new DetailHazinehMarhaleSakhtDBDao(detailHazinehDaoConfig, this);
        faaliatDao = new FaaliatPishNiazDBDao(faaliatDaoConfig, this);
        imageDao = new ImageDBDao(imageDaoConfig, this);
        marahelDao = new MarahelSakhtDBDao(marahelDaoConfig, this);
        nerkhDao = new NerkhDastmozdDBDao(nerkhDaoConfig, this);
        projectUserDao = new ProjectUserDBDao(projectUserDaoConfig, this);
        settingProjectDao = new SettingProjectDBDao(settingProjectDaoConfig, this);
        stepMarhaleDao = new StepMarhaleSakhtDBDao(stepMarhaleDaoConfig, this);
        syncDao = new SyncDBDao(syncDaoConfig, this);
        userDao = new UserDBDao(userDaoConfig, this);

        // registerDao links each entity class to its DAO, so the base session's generic calls,
        // such as insert(entity) or load(Class, key), find the right DAO from the object's class.
        // An entity class left out here can only be used through its DAO getter. For example, a
        // ChangeLog passed to insert goes to nerkhDao.
        registerDao(ProjectTask.class, ajzaSakhtDao);
        registerDao(WorkStep.class, codingDao);
        registerDao(ContactDetails.class, contactDao);
        registerDao(ScheduleRecord.class, detailHazinehDao);
        registerDao(AssignmentRecord.class, faaliatDao);
        registerDao(DocumentRecord.class, imageDao);
        registerDao(ProjectAttachment.class, marahelDao);
        registerDao(ChangeLog.class, nerkhDao);
        registerDao(ProjectUser.class, projectUserDao);
        registerDao(SettingProject.class, settingProjectDao);
        registerDao(ProjectStep.class, stepMarhaleDao);
        registerDao(SyncRecord.class, syncDao);
        registerDao(TokenModel.class, userDao);
    }

    /**
     * Empties the identity scope of all thirteen configs, so the next load of any key reads the
     * row from the database and builds a new object. Instances already handed to callers stay as
     * they are, but later loads no longer return them.
     */
    public void clearDaoCaches() {
        ajzaSakhtDaoConfig.clearIdentityScope();
        codingDaoConfig.clearIdentityScope();
        contactDaoConfig.clearIdentityScope();
        detailHazinehDaoConfig.clearIdentityScope();
        faaliatDaoConfig.clearIdentityScope();
        imageDaoConfig.clearIdentityScope();
        marahelDaoConfig.clearIdentityScope();
        nerkhDaoConfig.clearIdentityScope();
        projectUserDaoConfig.clearIdentityScope();
        settingProjectDaoConfig.clearIdentityScope();
        stepMarhaleDaoConfig.clearIdentityScope();
        syncDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    /**
     * These getters return the DAOs built in the constructor; a caller that keeps a DAO from one
     * session keeps that session's cache even after a newer session is created.
     */
    public AjzaSakhtDBDao getAjzaSakhtDao() {
        return ajzaSakhtDao;
    }

    public CodingDBDao getCodingDao() {
        return codingDao;
    }

    public ContactDBDao getContactDao() {
        return contactDao;
    }

    public DetailHazinehMarhaleSakhtDBDao getDetailHazinehDao() {
        return detailHazinehDao;
    }

    public FaaliatPishNiazDBDao getFaaliatDao() {
        return faaliatDao;
    }

    public ImageDBDao getImageDao() {
        return imageDao;
    }

    public MarahelSakhtDBDao getMarahelDao() {
        return marahelDao;
    }

    public NerkhDastmozdDBDao getNerkhDao() {
        return nerkhDao;
    }

    public ProjectUserDBDao getProjectUserDao() {
        return projectUserDao;
    }

    public SettingProjectDBDao getSettingProjectDao() {
        return settingProjectDao;
    }

    public StepMarhaleSakhtDBDao getStepMarhaleDao() {
        return stepMarhaleDao;
    }

    public SyncDBDao getSyncDao() {
        return syncDao;
    }

    public UserDBDao getUserDao() {
        return userDao;
    }

}
