/*
 * Sets up the SQLite schema for the entity tables and builds sessions over it. createAllTables and
 * dropAllTables run each DAO's table statement in the same fixed list. The open helpers call them
 * when Android first creates or upgrades the database file. The constructor registers the same DAO
 * classes so that their configurations sit in daoConfigMap. A caller opens a Database through a
 * helper, wraps it in a DaoMaster and then asks for a DaoSession, which newDevSession does in one
 * step.
 */
package com.symetix.projectmanagement.model.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Handed to the open helper as the database version; Android compares it with the version
     * stored in the file, so raising it makes an existing database go through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true each statement skips a table that already exists, so the call can
        // be repeated; onCreate passes false because the file is new at that point.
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

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true a table that is absent is skipped instead of raising an SQL error,
        // which lets the upgrade path run on a partly built database.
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
     * Leaves onUpgrade to subclasses; only table creation for a brand-new database file is fixed
     * here.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every listed table is dropped and recreated empty, so all stored rows are lost on
            // any version change; because onCreate then creates without IF NOT EXISTS, a table
            // left out of dropAllTables would make the recreate fail.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in the Database interface so both constructors share one
        // setup path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration stores a DaoConfig for that class in daoConfigMap; DaoSession reads
        // this map by class, so a DAO not registered here leaves it nothing to look up.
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

    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so loading the same row twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, which runs onCreate for a new file or the
        // drop-and-recreate upgrade on a version change.
        Database db = new DevOpenHelper(context,name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        return daoSession;
    }

}
