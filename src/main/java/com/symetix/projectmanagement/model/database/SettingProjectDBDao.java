/*
 * Maps SettingProject objects to and from rows of the SETTING_PROJECT_DB SQLite table for
 * greenDAO's AbstractDao. Properties fixes each field's position. createTable and dropTable manage
 * the schema, the two bindValues overloads turn an entity into statement parameters, and readKey
 * and readEntity turn a cursor row back into an entity. Every method shares one column order:
 * property ordinal n is cursor column offset + n and statement parameter n + 1, so adding or
 * moving a field means changing all of them together.
 */
package com.symetix.projectmanagement.model.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.SettingProject;

public class SettingProjectDBDao extends AbstractDao<SettingProject, Long> {

    /**
     * Must match the table name written out literally in createTable and dropTable.
     */
    public static final String TABLENAME = "SETTING_PROJECT_DB";

    /**
     * Properties of entity SettingProject.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * serverId is the primary key, stored in the _id column; as a Long it may be null until
         * the row is inserted.
         */
        public final static Property ServerId = new Property(0, Long.class, "serverId", true, "_id");
        public final static Property ProjectId = new Property(1, Long.class, "projectId", false, "PROJECT_ID");
        public final static Property UserCreatorId = new Property(2, Long.class, "userCreatorId", false, "USER_CREATOR_ID");
        public final static Property TedadMarahelSakht = new Property(3, int.class, "tedadMarahelSakht", false, "TEDAD_MARAHEL_SAKHT");
        public final static Property TedadAjzaSakht = new Property(4, int.class, "tedadAjzaSakht", false, "TEDAD_AJZA_SAKHT");
        /**
         * The two boolean fields are stored as INTEGER 1 or 0 and read back as true for any
         * non-zero value.
         */
        public final static Property UseTankhah = new Property(5, boolean.class, "useTankhah", false, "USE_TANKHAH");
        public final static Property IsHesabdari = new Property(6, boolean.class, "isHesabdari", false, "IS_HESABDARI");
        public final static Property NaamNarmAfzahesabdari = new Property(7, String.class, "naamNarmAfzahesabdari", false, "NAAM_NARM_AFZAHESABDARI");
        public final static Property NaamNarmAfzarHesabdariId = new Property(8, Long.class, "naamNarmAfzarHesabdariId", false, "NAAM_NARM_AFZAR_HESABDARI_ID");
    };


    public SettingProjectDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS
        // "SETTING_PROJECT_DB", so an existing table is left as it is. With false, SQLite raises
        // an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SETTING_PROJECT_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: serverId
                "\"PROJECT_ID\" INTEGER NOT NULL ," + // 1: projectId
                "\"USER_CREATOR_ID\" INTEGER NOT NULL ," + // 2: userCreatorId
                "\"TEDAD_MARAHEL_SAKHT\" INTEGER NOT NULL ," + // 3: tedadMarahelSakht
                "\"TEDAD_AJZA_SAKHT\" INTEGER NOT NULL ," + // 4: tedadAjzaSakht
                "\"USE_TANKHAH\" INTEGER NOT NULL ," + // 5: useTankhah
                "\"IS_HESABDARI\" INTEGER NOT NULL ," + // 6: isHesabdari
                "\"NAAM_NARM_AFZAHESABDARI\" TEXT," + // 7: naamNarmAfzahesabdari
                "\"NAAM_NARM_AFZAR_HESABDARI_ID\" INTEGER);"); // 8: naamNarmAfzarHesabdariId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SETTING_PROJECT_DB\"";
        db.execSQL(sql);
    }

    /**
     * Parameters are 1-based, so ordinal n is bound at n + 1. For example, projectId has ordinal 1
     * and goes to parameter 2. Keep this overload identical to the SQLiteStatement one.
     */
    protected final void bindValues(DatabaseStatement stmt, SettingProject entity) {
        // Clearing sets every parameter to NULL, so a null field skipped below is stored as NULL
        // and does not keep the previous entity's value on a reused statement.
        stmt.clearBindings();

        Long serverId = entity.getServerId();
        // A null serverId leaves _id NULL, and SQLite then assigns a new row id to the INTEGER
        // PRIMARY KEY.
        if (serverId != null) {
            stmt.bindLong(1, serverId);
        }
        // These four fields are bound without a null check, matching their NOT NULL columns.
        stmt.bindLong(2, entity.getProjectId());
        stmt.bindLong(3, entity.getUserCreatorId());
        stmt.bindLong(4, entity.getTedadMarahelSakht());
        stmt.bindLong(5, entity.getTedadAjzaSakht());
        stmt.bindLong(6, entity.getUseTankhah() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsHesabdari() ? 1L: 0L);

        String naam_afzahesabdari = entity.getNaamNarmAfzahesabdari();
        if (naam_afzahesabdari !=null){
            stmt.bindString(8,naam_afzahesabdari);
        }

        Long narm_id = entity.getNaamNarmAfzarHesabdariId();
        if (narm_id != null) {
            stmt.bindLong(9, narm_id);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for an Android SQLiteStatement.
     */
    protected final void bindValues(SQLiteStatement stmt, SettingProject entity) {
        stmt.clearBindings();

        Long serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindLong(1, serverId);
        }
        stmt.bindLong(2, entity.getProjectId());
        stmt.bindLong(3, entity.getUserCreatorId());
        stmt.bindLong(4, entity.getTedadMarahelSakht());
        stmt.bindLong(5, entity.getTedadAjzaSakht());
        stmt.bindLong(6, entity.getUseTankhah() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsHesabdari() ? 1L: 0L);

        String naam_afzahesabdari = entity.getNaamNarmAfzahesabdari();
        if (naam_afzahesabdari !=null){
            stmt.bindString(8,naam_afzahesabdari);
        }

        Long narm_id = entity.getNaamNarmAfzarHesabdariId();
        if (narm_id != null) {
            stmt.bindLong(9, narm_id);
        }
    }

    @Override
    public Long getKey(SettingProject entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getServerId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public SettingProject readEntity(Cursor cursor, int offset) {
        // Reads the nine columns in property order. isNull guards the nullable ones so that they
        // come back as null instead of 0.
        SettingProject entity = new SettingProject( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // serverId
                cursor.getLong(offset + 1), // projectId
                cursor.getLong(offset + 2), // userCreatorId
                cursor.getInt(offset + 3), // tedadMarahelSakht
                cursor.getInt(offset + 4), // tedadAjzaSakht
                cursor.getShort(offset + 5) != 0, // useTankhah
                cursor.getShort(offset + 6) != 0, // isHesabdari
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // naam afzahesabdari
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // narm afzar hesabdariId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SettingProject entity, int offset) {
        // Refreshes an existing object from the same column positions as the constructor path
        // above.
        entity.setServerId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProjectId(cursor.getLong(offset + 1));
        entity.setUserCreatorId(cursor.getLong(offset + 2));
        entity.setTedadMarahelSakht(cursor.getInt(offset + 3));
        entity.setTedadAjzaSakht(cursor.getInt(offset + 4));
        entity.setUseTankhah(cursor.getShort(offset + 5) != 0);
        entity.setIsHesabdari(cursor.getShort(offset + 6) != 0);
        entity.setNaamNarmAfzahesabdari(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNaamNarmAfzarHesabdariId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(SettingProject entity, long rowId) {
        // For an INTEGER PRIMARY KEY the SQLite row id is the _id value, so the entity now carries
        // the key it was stored under.
        entity.setServerId(rowId);
        return rowId;
    }

    @Override
    public boolean hasKey(SettingProject entity) {
        // Null means no key has been assigned yet.
        return entity.getServerId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that fields can be set after construction, as updateKeyAfterInsert
        // and the in-place readEntity do.
        return true;
    }
}
