/*
 * Maps SyncRecord objects to rows of the SYNC_DB table for greenDAO. Properties fixes five
 * positions, bindValues binds ordinal n at parameter n + 1, and readEntity reads cursor column
 * offset + n. Every column except TYPE_SYNC accepts NULL, so each object field is bound only when
 * present and read back through isNull. updateKeyAfterInsert stores the generated row id in id.
 */
package com.symetix.projectmanagement.model.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.SyncRecord;

public class SyncDBDao extends AbstractDao<SyncRecord, Long> {

    public static final String TABLENAME = "SYNC_DB";

    /**
     * Properties of entity SyncRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * id is the key, stored in _id and null until the record is inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserServerId = new Property(1, Long.class, "userServerId", false, "USER_SERVER_ID");
        public final static Property ProjectId = new Property(2, Long.class, "ProjectId", false, "PROJECT_ID");
        /**
         * timeSync is kept as TEXT, not as a number.
         */
        public final static Property TimeSync = new Property(3, String.class, "timeSync", false, "TIME_SYNC");
        /**
         * typeSync is an int with a NOT NULL column, so it is always bound and read with getInt.
         */
        public final static Property TypeSync = new Property(4, int.class, "typeSync", false, "TYPE_SYNC");
    };

    public SyncDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The true case adds "IF NOT EXISTS " so an existing SYNC_DB is left in place.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SYNC_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_SERVER_ID\" INTEGER," + // 1: userServerId
                "\"PROJECT_ID\" INTEGER," + // 2: ProjectId
                "\"TIME_SYNC\" TEXT," + // 3: timeSync
                "\"TYPE_SYNC\" INTEGER NOT NULL );"); // 4: typeSync
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYNC_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SyncRecord entity) {
        // Every parameter starts as NULL, so any field skipped below stays NULL in the row.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id for SQLite to assign.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userServerId = entity.getUserServerId();
        if (userServerId != null) {
            stmt.bindLong(2, userServerId);
        }

        // projectId is ordinal 2, so it binds at parameter 3.
        Long Projectid = entity.getProjectId();
        if (Projectid != null) {
            stmt.bindLong(3, Projectid);
        }

        String timeSync = entity.getTimeSync();
        if (timeSync !=null) {
            stmt.bindString(4, timeSync);
        }

        // Bound unconditionally at parameter 5, which is ordinal 4.
        stmt.bindLong(5, entity.getTypeSync());
    }

    /**
     * Same bindings as the DatabaseStatement overload; keep the two in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SyncRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userServerId = entity.getUserServerId();
        if (userServerId != null) {
            stmt.bindLong(2, userServerId);
        }

        Long Projectid = entity.getProjectId();
        if (Projectid != null) {
            stmt.bindLong(3, Projectid);
        }

        String timeSync = entity.getTimeSync();
        if (timeSync !=null) {
            stmt.bindString(4, timeSync);
        }

        stmt.bindLong(5, entity.getTypeSync());
    }

    @Override
    public Long getKey(SyncRecord entity) {
        // Returns null for a null record instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public SyncRecord readEntity(Cursor cursor, int offset) {
        // Each of the four nullable columns is checked with isNull, so a stored NULL comes back as
        // null rather than 0. Only typeSync is read directly.
        SyncRecord entity = new SyncRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userServerId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // ProjectId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time sync
                cursor.getInt(offset + 4) // typeSync
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SyncRecord entity, int offset) {
        // Fills an existing record from the same column positions.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserServerId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setProjectId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTimeSync(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTypeSync(cursor.getInt(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(SyncRecord entity, long rowId) {
        // The SQLite row id equals the _id value, so the record now knows its stored key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public boolean hasKey(SyncRecord entity) {
        // Null id means the record has not been given a key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class set fields on existing records, such as the key after insert.
        return true;
    }
}
