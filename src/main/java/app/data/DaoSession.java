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

/**
 * Holds the DAO configurations and DAO instances of one session.
 */
public class DaoSession extends U3.c_2 {

    /**
     * One config per DAO, each cloned for this session alone.
     */
    private final X3.a_2 ajzaSakhtDaoConfig;
    private final X3.a_2 codingDaoConfig;
    private final X3.a_2 contactDaoConfig;
    private final X3.a_2 detailHazinehDaoConfig;
    private final X3.a_2 faaliatDaoConfig;
    private final X3.a_2 imageDaoConfig;
    private final X3.a_2 marahelDaoConfig;
    private final X3.a_2 nerkhDaoConfig;
    private final X3.a_2 projectUserDaoConfig;
    private final X3.a_2 settingProjectDaoConfig;
    private final X3.a_2 stepMarhaleDaoConfig;
    private final X3.a_2 syncDaoConfig;
    private final X3.a_2 userDaoConfig;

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
     * daoConfigMap is a raw Map. Each value must be an X3.a_2 keyed by its DAO class. Otherwise
     * the cast throws a ClassCastException, and a missing key throws a NullPointerException at
     * clone().
     */
    public DaoSession(V3.a_2 db, W3.d_2 type, Map daoConfigMap) {
        super(db);

        // Cloned so that d(type) changes this session's copy and leaves the entry in daoConfigMap
        // as it was.
        ajzaSakhtDaoConfig = ((X3.a_2) daoConfigMap.get(AjzaSakhtDBDao.class)).clone();
        ajzaSakhtDaoConfig.d(type);

        codingDaoConfig = ((X3.a_2) daoConfigMap.get(CodingDBDao.class)).clone();
        codingDaoConfig.d(type);

        contactDaoConfig = ((X3.a_2) daoConfigMap.get(ContactDBDao.class)).clone();
        contactDaoConfig.d(type);

        detailHazinehDaoConfig = ((X3.a_2) daoConfigMap.get(DetailHazinehMarhaleSakhtDBDao.class)).clone();
        detailHazinehDaoConfig.d(type);

        faaliatDaoConfig = ((X3.a_2) daoConfigMap.get(FaaliatPishNiazDBDao.class)).clone();
        faaliatDaoConfig.d(type);

        imageDaoConfig = ((X3.a_2) daoConfigMap.get(ImageDBDao.class)).clone();
        imageDaoConfig.d(type);

        marahelDaoConfig = ((X3.a_2) daoConfigMap.get(MarahelSakhtDBDao.class)).clone();
        marahelDaoConfig.d(type);

        nerkhDaoConfig = ((X3.a_2) daoConfigMap.get(NerkhDastmozdDBDao.class)).clone();
        nerkhDaoConfig.d(type);

        projectUserDaoConfig = ((X3.a_2) daoConfigMap.get(ProjectUserDBDao.class)).clone();
        projectUserDaoConfig.d(type);

        settingProjectDaoConfig = ((X3.a_2) daoConfigMap.get(SettingProjectDBDao.class)).clone();
        settingProjectDaoConfig.d(type);

        stepMarhaleDaoConfig = ((X3.a_2) daoConfigMap.get(StepMarhaleSakhtDBDao.class)).clone();
        stepMarhaleDaoConfig.d(type);

        syncDaoConfig = ((X3.a_2) daoConfigMap.get(SyncDBDao.class)).clone();
        syncDaoConfig.d(type);

        userDaoConfig = ((X3.a_2) daoConfigMap.get(UserDBDao.class)).clone();
        userDaoConfig.d(type);

        // Every config must be ready before this point, since each DAO is built with its own. Each
        // DAO also receives this while the constructor is still running, and DAO fields assigned
        // after it are still null at that moment.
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

        // Entity names do not follow DAO names. Only here is ProjectTask tied to AjzaSakhtDBDao,
        // WorkStep to CodingDBDao, ContactDetails to ContactDBDao, and so on. Swapping two pairs
        // still compiles but mismatches entities and DAOs.
        c(ProjectTask.class, ajzaSakhtDao);
        c(WorkStep.class, codingDao);
        c(ContactDetails.class, contactDao);
        c(ScheduleRecord.class, detailHazinehDao);
        c(AssignmentRecord.class, faaliatDao);
        c(DocumentRecord.class, imageDao);
        c(ProjectAttachment.class, marahelDao);
        c(ChangeLog.class, nerkhDao);
        c(ProjectUser.class, projectUserDao);
        c(SettingProjectDB.class, settingProjectDao);
        c(ProjectStep.class, stepMarhaleDao);
        c(SyncRecord.class, syncDao);
        c(TokenModel.class, userDao);
    }

    /**
     * Covers all thirteen configs. A DAO added to the session must be added here as well, or its
     * config is left out.
     */
    public void clearDaoCaches() {
        ajzaSakhtDaoConfig.a();
        codingDaoConfig.a();
        contactDaoConfig.a();
        detailHazinehDaoConfig.a();
        faaliatDaoConfig.a();
        imageDaoConfig.a();
        marahelDaoConfig.a();
        nerkhDaoConfig.a();
        projectUserDaoConfig.a();
        settingProjectDaoConfig.a();
        stepMarhaleDaoConfig.a();
        syncDaoConfig.a();
        userDaoConfig.a();
    }

    /**
     * The getters return the instances built once in the constructor. The fields are final, so
     * each DAO stays the same for the session's lifetime.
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
