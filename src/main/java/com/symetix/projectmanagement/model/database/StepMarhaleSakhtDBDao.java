/*
 * Maps ProjectStep objects to rows of the four-column STEP_MARHALE_SAKHT_DB table for greenDAO,
 * with positions fixed by Properties. The bindValues overloads write an entity into parameters
 * ordinal + 1, and the readEntity methods read it back from cursor columns offset + ordinal. After
 * an insert, updateKeyAfterInsert stores the generated row id in serverId.
 */
package com.symetix.projectmanagement.model.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.ProjectStep;

public class StepMarhaleSakhtDBDao extends AbstractDao<ProjectStep, Long> {

    public static final String TABLENAME = "STEP_MARHALE_SAKHT_DB";

    /**
     * Properties of entity ProjectStep.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * serverId is the key and lives in the _id column.
         */
        public final static Property ServerId = new Property(0, Long.class, "serverId", true, "_id");
        public final static Property MainMarhaleSakhtId = new Property(1, Long.class, "mainMarhaleSakhtId", false, "MAIN_MARHALE_SAKHT_ID");
        /**
         * title is the only nullable value column; mainMarhaleSakhtId and percent are NOT NULL.
         */
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Percent = new Property(3, int.class, "percent", false, "PERCENT");
        };


    public StepMarhaleSakhtDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When true, this adds "IF NOT EXISTS ", so an existing table is kept rather than raising
        // an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"STEP_MARHALE_SAKHT_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: serverId
                "\"MAIN_MARHALE_SAKHT_ID\" INTEGER NOT NULL ," + // 1: mainMarhaleSakhtId
                "\"TITLE\" TEXT," + // 2: title
                "\"PERCENT\" INTEGER NOT NULL );"); // 3: percent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEP_MARHALE_SAKHT_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProjectStep entity) {
        // Resetting every parameter to NULL stops a skipped null serverId or title from reusing
        // the previous entity's value.
        stmt.clearBindings();

        Long serverId = entity.getServerId();
        // With serverId null, _id stays NULL and SQLite assigns the next row id.
        if (serverId != null) {
            stmt.bindLong(1, serverId);
        }
        stmt.bindLong(2, entity.getMainMarhaleSakhtId());

        String title = entity.getTitle();
        if (title !=null){
            stmt.bindString(3,title);
        }
        // percent goes to parameter 4 because its ordinal is 3.
        stmt.bindLong(4, entity.getPercent());
    }

    /**
     * Mirrors the DatabaseStatement overload; change both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProjectStep entity) {
        stmt.clearBindings();

        Long serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindLong(1, serverId);
        }
        stmt.bindLong(2, entity.getMainMarhaleSakhtId());

        String title = entity.getTitle();
        if (title !=null){
            stmt.bindString(3,title);
        }
        stmt.bindLong(4, entity.getPercent());
    }

    @Override
    public Long getKey(ProjectStep entity) {
        if(entity != null) {
            return entity.getServerId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the first of this entity's columns, which start at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ProjectStep readEntity(Cursor cursor, int offset) {
        // Only the key and title are checked with isNull, so a NULL title stays null. Reading the
        // key at offset is the same as offset + 0.
        ProjectStep entity = new ProjectStep( //
                cursor.isNull(offset) ? null : cursor.getLong(offset), // serverId
                cursor.getLong(offset + 1), // mainMarhaleSakhtId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Title
                cursor.getInt(offset + 3) // Percent
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ProjectStep entity, int offset) {
        // Updates an existing object in place from the same columns.
        entity.setServerId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setMainMarhaleSakhtId(cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPercent(cursor.getInt(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(ProjectStep entity, long rowId) {
        // Records the row id as serverId so later updates and deletes address this row.
        entity.setServerId(rowId);
        return rowId;
    }

    @Override
    public boolean hasKey(ProjectStep entity) {
        // A null serverId means the step has no key yet.
        return entity.getServerId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
