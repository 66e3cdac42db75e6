/*
 * Defines the greenDAO schema at version 1 for thirteen DAOs. The constructor registers each DAO
 * class, so that the base master builds its DaoConfig into daoConfigMap. newSession hands that map
 * to a DaoSession, which looks up each of these classes in it. createAllTables and dropAllTables
 * run each DAO's static table statements, and the two nested open helpers call them when the
 * database file is created or its version changes. A DAO added to DaoSession but not registered
 * here makes the session constructor fail when it looks up the DAO's config.
 */
package app.data;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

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

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoSchema extends AbstractDaoMaster {
    /**
     * Passed both to the base master and to the open helper; raising it sends an existing database
     * file through onUpgrade, and with UpgradeHelper that loses the stored rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, each statement fails if its table already exists; true makes the
        // call skip existing tables, so it can run on a database that already holds some of them.
        AjzaSakhtDBDao.createTable(db, ifNotExists);
        CodingDBDao.createTable(db, ifNotExists);
        ContactDBDao.createTable(db, ifNotExists);
        DetailHazinehMarhaleSakhtDBDao.createTable(db, ifNotExists);
        FaaliatPishNiazDBDao.createTable(db, ifNotExists);
        ImageDBDao.createTable(db, ifNotExists);
        MarahelSakhtDBDao.createTable(db, ifNotExists);
        NerkhDastmozdDBDao.createTable(db, ifNotExists);
        ProjectUserDBDao.createTable(db, ifNotExists);
        SettingProjectDBDao.createTable(db, ifNotExists);
        StepMarhaleSakhtDBDao.createTable(db, ifNotExists);
        SyncDBDao.createTable(db, ifNotExists);
        UserDBDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true the calls go through even when some tables are missing; with false, a
        // missing table makes its dropTable throw.
        AjzaSakhtDBDao.dropTable(db, ifExists);
        CodingDBDao.dropTable(db, ifExists);
        ContactDBDao.dropTable(db, ifExists);
        DetailHazinehMarhaleSakhtDBDao.dropTable(db, ifExists);
        FaaliatPishNiazDBDao.dropTable(db, ifExists);
        ImageDBDao.dropTable(db, ifExists);
        MarahelSakhtDBDao.dropTable(db, ifExists);
        NerkhDastmozdDBDao.dropTable(db, ifExists);
        ProjectUserDBDao.dropTable(db, ifExists);
        SettingProjectDBDao.dropTable(db, ifExists);
        StepMarhaleSakhtDBDao.dropTable(db, ifExists);
        SyncDBDao.dropTable(db, ifExists);
        UserDBDao.dropTable(db, ifExists);
    }

    /**
     * Each registerDaoClass call adds that class's DaoConfig to daoConfigMap; newSession relies on
     * all thirteen being present.
     */
    public DaoSchema(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AjzaSakhtDBDao.class);
        registerDaoClass(CodingDBDao.class);
        registerDaoClass(ContactDBDao.class);
        registerDaoClass(DetailHazinehMarhaleSakhtDBDao.class);
        registerDaoClass(FaaliatPishNiazDBDao.class);
        registerDaoClass(ImageDBDao.class);
        registerDaoClass(MarahelSakhtDBDao.class);
        registerDaoClass(NerkhDastmozdDBDao.class);
        registerDaoClass(ProjectUserDBDao.class);
        registerDaoClass(SettingProjectDBDao.class);
        registerDaoClass(StepMarhaleSakhtDBDao.class);
        registerDaoClass(SyncDBDao.class);
        registerDaoClass(UserDBDao.class);
    }

    /**
     * Each call builds a new session with its own cloned configs and Session identity scope, so
     * entities cached in one session are not seen by another; all sessions share the same db.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables} if the tables do not yet exist.
     */
    public abstract static class CreateHelper extends DatabaseOpenHelper {
        public CreateHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        /**
         * Runs only when the database file has no schema yet, so no table can exist and false is
         * enough.
         */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all tables on upgrade and creates them again.
     */
    public static class UpgradeHelper extends CreateHelper {
        public UpgradeHelper(Context context, String name) {
            super(context, name);
        }

        /**
         * Drops with ifExists true so that a table absent from the old file does not stop the
         * upgrade, then reuses onCreate to build the current schema; oldVersion and newVersion are
         * only logged and never used to migrate data.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
