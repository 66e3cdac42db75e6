/*
 * greenDAO data-access object that stores WorkStep entities in the CODING_DB table, with a 0-based
 * column order shared by Properties, the CREATE statement, binding and reading. Columns are mapped
 * by position: in order they take getId, getPriority, getOwnerId, getOrder, getLevel, getName and
 * getLabel. Binding uses 1-based statement indexes, so column n binds at index n + 1, and
 * readEntity reads the same order back starting at the cursor offset.
 */
package com.symetix.projectmanagement.model.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.WorkStep;

/**
 * DAO for table "CODING_DB".
*/
public class CodingDBDao extends AbstractDao<WorkStep, Long> {

    /**
     * createTable and dropTable write this name as a literal, so a rename has to change all three
     * places.
     */
    public static final String TABLENAME = "CODING_DB";

    /**
     * Properties of entity WorkStep.
     */
    public static class Properties {
        /**
         * The four int.class/Long columns after _id are NOT NULL in the table, and only CODE and
         * SHARH may be null.
         */
        public final static Property ServerId = new Property(0, Long.class, "serverId", true, "_id");
        public final static Property ModelType = new Property(1, int.class, "modelType", false, "MODEL_TYPE");
        public final static Property ModelId = new Property(2, Long.class, "modelId", false, "MODEL_ID");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Level = new Property(4, int.class, "level", false, "LEVEL");
        public final static Property Code = new Property(5, String.class, "code", false, "CODE");
        public final static Property Sharh = new Property(6, String.class, "sharh", false, "SHARH");
    }


    public CodingDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without ifNotExists the CREATE statement has no guard, so creating the table a second
        // time fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CODING_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: serverId
                "\"MODEL_TYPE\" INTEGER NOT NULL ," + // 1: modelType
                "\"MODEL_ID\" INTEGER NOT NULL ," + // 2: modelId
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"LEVEL\" INTEGER NOT NULL ," + // 4: level
                "\"CODE\" TEXT," + // 5: code
                "\"SHARH\" TEXT);"); // 6: sharh
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CODING_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkStep entity) {
        // Clearing first makes a skipped null string write NULL and not the previous row's value.
        stmt.clearBindings();
 
        Long serverId = entity.getId();
        if (serverId != null) {
            stmt.bindLong(1, serverId);
        }
        // The four NOT NULL columns are bound with no null check, at indexes 2 to 5.
        stmt.bindLong(2, entity.getPriority());
        stmt.bindLong(3, entity.getOwnerId());
        stmt.bindLong(4, entity.getOrder());
        stmt.bindLong(5, entity.getLevel());
 
        String code = entity.getName();
        if (code != null) {
            stmt.bindString(6, code);
        }
 
        String sharh = entity.getLabel();
        if (sharh != null) {
            stmt.bindString(7, sharh);
        }
    }
    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkStep entity) {
        stmt.clearBindings();
        Long serverId_long=entity.getId();
        if (serverId_long != null) {
            stmt.bindLong(1, serverId_long);
        }
        stmt.bindLong(2, entity.getPriority());
        stmt.bindLong(3, entity.getOwnerId());
        stmt.bindLong(4, entity.getOrder());
        stmt.bindLong(5, entity.getLevel());
        String code_String=entity.getName();
        if (code_String != null) {
            stmt.bindString(6, code_String);
        }
        String sharh_String=entity.getLabel();
        if (sharh_String != null) {
            stmt.bindString(7, sharh_String);
        }
    }

    @Override
    public Long getKey(WorkStep entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public WorkStep readEntity(Cursor cursor, int offset) {
        WorkStep entity = new WorkStep(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // serverId
            cursor.getInt(offset + 1), // modelType
            cursor.getLong(offset + 2), // modelId
            cursor.getInt(offset + 3), // type
            cursor.getInt(offset + 4), // level
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // code
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // sharh
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WorkStep entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPriority(cursor.getInt(offset + 1));
        entity.setOwnerId(cursor.getLong(offset + 2));
        entity.setOrder(cursor.getInt(offset + 3));
        entity.setLevel(cursor.getInt(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLabel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
     
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    protected final Long updateKeyAfterInsert(WorkStep entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public boolean hasKey(WorkStep entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
