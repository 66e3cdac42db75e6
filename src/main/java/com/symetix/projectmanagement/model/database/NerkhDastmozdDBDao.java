/*
 * Maps ChangeLog objects to the NERKH_DASTMOZD_DB table through greenDAO's AbstractDao, keyed by a
 * nullable Long held in _id. Writes go through the two bindValues overloads, which fill five
 * statement parameters. Reads go through readEntity, which takes the same five columns from a
 * cursor starting at a given offset. Properties, the DDL, the bind indices and the offsets share
 * one column order, so they must change together.
 */
package com.symetix.projectmanagement.model.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.ChangeLog;

/** 
 * DAO for table "NERKH_DASTMOZD_DB".
*/
public class NerkhDastmozdDBDao extends AbstractDao<ChangeLog, Long> {

    public static final String TABLENAME = "NERKH_DASTMOZD_DB";

    /**
     * Properties of the table's entity.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key, stored in SQLite's _id column. Each ordinal is also the cursor
         * offset used in readEntity and one less than the bind index.
         */
        public final static Property ServerId = new Property(0, Long.class, "serverId", true, "_id");
        public final static Property ContactId = new Property(1, Long.class, "contactId", false, "CONTACT_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        /**
         * nerkh is a primitive long in a NOT NULL INTEGER column, so this table never holds NULL
         * there.
         */
        public final static Property Nerkh = new Property(3, long.class, "nerkh", false, "NERKH");
        public final static Property TarikhShoro = new Property(4, String.class, "tarikhShoro", false, "TARIKH_SHORO");
    }

    public NerkhDastmozdDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Four of the five columns are NOT NULL, matching the values bound without null checks.
        // Because _id is INTEGER PRIMARY KEY, SQLite assigns it when the id is left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"NERKH_DASTMOZD_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: serverId
                "\"CONTACT_ID\" INTEGER NOT NULL ," + // 1: contactId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"NERKH\" INTEGER NOT NULL ," + // 3: nerkh
                "\"TARIKH_SHORO\" TEXT);"); // 4: tarikhShoro
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NERKH_DASTMOZD_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChangeLog entity) {
        // The statement is reused, so clearing it first makes a skipped null parameter NULL rather
        // than a value left over from the previous entity.
        stmt.clearBindings();
 
        // When the id is null, parameter 1 stays unbound and the insert receives a rowid from
        // SQLite.
        Long serverId = entity.getId();
        if (serverId != null) {
            stmt.bindLong(1, serverId);
        }
        // Pairing is by position: CONTACT_ID receives getParentId, TYPE receives getSortOrder,
        // NERKH receives getTimestamp, and TARIKH_SHORO receives getLabel. The three-argument
        // readEntity uses the matching setters.
        stmt.bindLong(2, entity.getParentId());
        stmt.bindLong(3, entity.getSortOrder());
        stmt.bindLong(4, entity.getTimestamp());
 
        String tarikhShoro = entity.getLabel();
        if (tarikhShoro != null) {
            stmt.bindString(5, tarikhShoro);
        }
    }

    /**
     * This mirrors the DatabaseStatement overload for Android's SQLiteStatement, and both must
     * keep the same indices and getters.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChangeLog entity) {
        stmt.clearBindings();
 
        Long serverId = entity.getId();
        if (serverId != null) {
            stmt.bindLong(1, serverId);
        }
        stmt.bindLong(2, entity.getParentId());
        stmt.bindLong(3, entity.getSortOrder());
        stmt.bindLong(4, entity.getTimestamp());
 
        String tarikhShoro = entity.getLabel();
        if (tarikhShoro != null) {
            stmt.bindString(5, tarikhShoro);
        }
    }

    /**
     * The key is read from the cursor's first column for this entity, at offset + 0, and is null
     * when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ChangeLog readEntity(Cursor cursor, int offset) {
        // With offset 0, a row holding 7, 12, 1, 500 and NULL passes 7, 12, 1, 500 and null to the
        // constructor in that order. Only the first and last columns are checked for NULL.
        ChangeLog entity = new ChangeLog(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // serverId
            cursor.getLong(offset + 1), // contactId
            cursor.getInt(offset + 2), // type
            cursor.getLong(offset + 3), // nerkh
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // tarikhShoro
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChangeLog entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParentId(cursor.getLong(offset + 1));
        entity.setSortOrder(cursor.getInt(offset + 2));
        entity.setTimestamp(cursor.getLong(offset + 3));
        entity.setLabel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * Writes the rowid assigned by SQLite back as the entity's id, so a later update or delete by
     * key targets this row.
     */
    @Override
    protected final Long updateKeyAfterInsert(ChangeLog entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity or for one that has no id yet.
     */
    @Override
    public Long getKey(ChangeLog entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this requires a non-null entity.
     */
    @Override
    public boolean hasKey(ChangeLog entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows AbstractDao to update and refresh these entities in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
