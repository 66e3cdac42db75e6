/*
 * Persists AssignmentRecord objects in a five-column SQLite table where every column except _id is
 * NOT NULL, using greenDAO's AbstractDao hooks. Both bind methods fill slots 1 to 5 of a reused
 * statement, and both readEntity methods read columns offset to offset + 4. updateKeyAfterInsert
 * copies the row id SQLite assigns onto the record. Only the id can be absent: a null id leaves
 * slot 1 unbound so SQLite chooses one, and the other four slots are bound without checks.
 */
package com.symetix.projectmanagement.model.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.AssignmentRecord;

public class FaaliatPishNiazDBDao extends AbstractDao<AssignmentRecord, Long> {

    /**
     * Also written as a literal inside createTable and dropTable, so the three must change
     * together.
     */
    public static final String TABLENAME = "FAALIAT_PISH_NIAZ_DB";

    /**
     * Two Long references and two int fields follow the key. The ordinals match both the column
     * order and readEntity's offsets.
     */
    public static class Properties {
        public final static Property ServerId = new Property(0, Long.class, "serverId", true, "_id");
        public final static Property MainMarhaleId = new Property(1, Long.class, "mainMarhaleId", false, "MAIN_MARHALE_ID");
        public final static Property RequeireMarhalId = new Property(2, Long.class, "requeireMarhalId", false, "REQUEIRE_MARHAL_ID");
        public final static Property TypeRelation = new Property(3, int.class, "typeRelation", false, "TYPE_RELATION");
        public final static Property Lag = new Property(4, int.class, "lag", false, "LAG");
    }


    public FaaliatPishNiazDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Chooses between plain CREATE TABLE, which fails if the table exists, and CREATE TABLE IF
        // NOT EXISTS.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FAALIAT_PISH_NIAZ_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: serverId
                "\"MAIN_MARHALE_ID\" INTEGER NOT NULL ," + // 1: mainMarhaleId
                "\"REQUEIRE_MARHAL_ID\" INTEGER NOT NULL ," + // 2: requeireMarhalId
                "\"TYPE_RELATION\" INTEGER NOT NULL ," + // 3: typeRelation
                "\"LAG\" INTEGER NOT NULL );"); // 4: lag
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAALIAT_PISH_NIAZ_DB\"";
        db.execSQL(sql);
    }

    // Binds the entity to a database statement.
    @Override
    protected final void bindValues(DatabaseStatement stmt, AssignmentRecord entity) {
        // Clears the previous record's bindings. This matters for slot 1, which is skipped when
        // the id is null and would otherwise reuse the last record's id.
        stmt.clearBindings();

        Long serverId = entity.getId();
        if (null != serverId) {
            stmt.bindLong(1, serverId);
        }
        // getProjectId and getUserId fill MAIN_MARHALE_ID and REQUEIRE_MARHAL_ID. readEntity
        // returns columns 1 and 2 through setProjectId and setUserId.
        stmt.bindLong(2, entity.getProjectId());
        stmt.bindLong(3, entity.getUserId());
        // Slots 4 and 5 are stored as INTEGER through long binds, and readEntity reads them back with
        // getInt for the int properties.
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getStatus());
    }

    // Binds the entity to a native SQLite statement.
    @Override
    protected void bindValues(SQLiteStatement stmt, AssignmentRecord item) {
        // Delegates to bindSqliteValues, which must keep the same five slots as the
        // DatabaseStatement overload.
        bindSqliteValues(stmt, (AssignmentRecord) item);
    }

    protected final void bindSqliteValues(SQLiteStatement stmt, AssignmentRecord entity) {
        stmt.clearBindings();

        Long serverId = entity.getId();
        if (null != serverId) {
            stmt.bindLong(1, serverId);
        }
        stmt.bindLong(2, entity.getProjectId());
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getStatus());
    }

    // Returns the entity's key.
    @Override
    public Long getKey(AssignmentRecord entity) {
        return getEntityKey((AssignmentRecord) entity);
    }

    /**
     * Gives null for a null record and for a record whose id has not been set.
     */
    public Long getEntityKey(AssignmentRecord entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    // Reads the key column at the given offset.
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is nullable, so it alone is tested with isNull before getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    // Builds an entity from the cursor row starting at the given offset.
    @Override
    public AssignmentRecord readEntity(Cursor cursor, int offset) {
        // With offset 10 the id is read from column 10 and LAG from column 14. Only the id goes
        // through isNull; the rest are NOT NULL columns read directly.
        AssignmentRecord entity = new AssignmentRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // serverId
                cursor.getLong(offset + 1), // mainMarhaleId
                cursor.getLong(offset + 2), // requeireMarhalId
                cursor.getInt(offset + 3), // typeRelation
                cursor.getInt(offset + 4) // lag
        );
        return entity;
    }

    /**
     * Overwrites all five fields of an existing record, the id included, from the same positions
     * as the constructing reader.
     */
    @Override
    public void readEntity(Cursor cursor, AssignmentRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProjectId(cursor.getLong(offset + 1));
        entity.setUserId(cursor.getLong(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
     }

    // Stores the row id assigned on insert as the entity's key.
    @Override
    protected Long updateKeyAfterInsert(AssignmentRecord entity, long rowId) {
        return updateKeyInternal((AssignmentRecord) entity, rowId);
    }

    protected final Long updateKeyInternal(AssignmentRecord assignmentRecord, long rowId) {
        // The _id of an INTEGER PRIMARY KEY table is its rowid. A record inserted with a null id
        // and stored as row 3 ends with getId() equal to 3, and 3 is returned.
        assignmentRecord.setId(rowId);
        return rowId;
    }

    /**
     * No null check, so a null record throws NullPointerException. False means the id is still
     * null.
     */
    @Override
    public boolean hasKey(AssignmentRecord entity) {
        return entity.getId() != null;
    }

    /**
     * Constant true, so AbstractDao may set the key and field values on AssignmentRecord
     * instances, as updateKeyInternal and the in-place readEntity do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
