/*
 * Persists ScheduleRecord objects in a seven-column SQLite table through greenDAO's AbstractDao
 * hooks. Both bind methods write an entity into slots 1 to 7 of an insert or update statement, and
 * both readEntity methods read columns offset to offset + 6 back. updateKeyAfterInsert copies the
 * generated row id onto the entity. Slot n holds the column at ordinal n - 1, so a new field has
 * to be added at the same position in Properties, createTable, both binders and both readers.
 */
package com.symetix.projectmanagement.model.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.ScheduleRecord;

public class DetailHazinehMarhaleSakhtDBDao extends AbstractDao<ScheduleRecord, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so a rename must touch them too.
     */
    public static final String TABLENAME = "DETAIL_HAZINEH_MARHALE_SAKHT_DB";

    /**
     * Ordinals 0 to 6 match the createTable column order. Of the three Long ids only ServerId is
     * the key, and the last three properties are primitive long.
     */
    public static class Properties {
        public final static Property ServerId = new Property(0, Long.class, "serverId", true, "_id");
        public final static Property MarhaleSakhtId = new Property(1, Long.class, "marhaleSakhtId", false, "MARHALE_SAKHT_ID");
        public final static Property AjzaSakht1Id = new Property(2, Long.class, "ajzaSakht1Id", false, "AJZA_SAKHT1_ID");
        public final static Property AjzaSakht2Id = new Property(3, Long.class, "ajzaSakht2Id", false, "AJZA_SAKHT2_ID");
        public final static Property Meghdar = new Property(4, long.class, "meghdar", false, "MEGHDAR");
        public final static Property Nerkh = new Property(5, long.class, "nerkh", false, "NERKH");
        public final static Property Mablagh = new Property(6, long.class, "mablagh", false, "MABLAGH");
    }


    public DetailHazinehMarhaleSakhtDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true. Without it, creating a table that
        // already exists fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // MARHALE_SAKHT_ID is NOT NULL, while the two AJZA_SAKHT columns are nullable. bindValues,
        // bindSqliteValues and readEntity all follow the same split.
        db.execSQL("CREATE TABLE " + constraint + "\"DETAIL_HAZINEH_MARHALE_SAKHT_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: serverId
                "\"MARHALE_SAKHT_ID\" INTEGER NOT NULL ," + // 1: marhaleSakhtId
                "\"AJZA_SAKHT1_ID\" INTEGER," + // 2: ajzaSakht1Id
                "\"AJZA_SAKHT2_ID\" INTEGER," + // 3: ajzaSakht2Id
                "\"MEGHDAR\" INTEGER NOT NULL ," + // 4: meghdar
                "\"NERKH\" INTEGER NOT NULL ," + // 5: nerkh
                "\"MABLAGH\" INTEGER NOT NULL );"); // 6: mablagh
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DETAIL_HAZINEH_MARHALE_SAKHT_DB\"";
        db.execSQL(sql);
    }

    // Binds the entity to a database statement.
    @Override
    protected final void bindValues(DatabaseStatement stmt, ScheduleRecord entity) {
        // Reset before binding because the statement is reused and slots 1, 3 and 4 are skipped
        // when null. A leftover value from the previous record would otherwise be written in their
        // place.
        stmt.clearBindings();

        Long serverId = entity.getId();
        if (null != serverId) {
            stmt.bindLong(1, serverId);
        }
        // getProjectId fills MARHALE_SAKHT_ID with no check, while getPlanId and getParentId go to
        // the two nullable AJZA_SAKHT columns. readEntity returns columns 1 to 3 through
        // setProjectId, setPlanId and setParentId, so each value comes back to the property it
        // left.
        stmt.bindLong(2, entity.getProjectId());
        Long ajzaSakht1Id = entity.getPlanId();
        if (null != ajzaSakht1Id) {
            stmt.bindLong(3, ajzaSakht1Id);
        }

        Long ajzaSakht2Id = entity.getParentId();
        if (null != ajzaSakht2Id) {
            stmt.bindLong(4, ajzaSakht2Id);
        }
        // getStartTime, getEndTime and getDuration fill MEGHDAR, NERKH and MABLAGH. They are read
        // back with getLong into setStartTime, setEndTime and setDuration.
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getEndTime());
        stmt.bindLong(7, entity.getDuration());
    }

    // Binds the entity to a native SQLite statement.
    @Override
    protected void bindValues(SQLiteStatement stmt, ScheduleRecord item) {
        // Delegates to bindSqliteValues, whose slots must stay identical to those of the
        // DatabaseStatement overload.
        bindSqliteValues(stmt, (ScheduleRecord) item);
    }

    protected final void bindSqliteValues(SQLiteStatement stmt, ScheduleRecord entity) {
        stmt.clearBindings();

        Long serverId = entity.getId();
        if (null != serverId) {
            stmt.bindLong(1, serverId);
        }
        stmt.bindLong(2, entity.getProjectId());
        Long ajzaSakht1Id = entity.getPlanId();
        if (null != ajzaSakht1Id) {
            stmt.bindLong(3, ajzaSakht1Id);
        }

        Long ajzaSakht2Id = entity.getParentId();
        if (null != ajzaSakht2Id) {
            stmt.bindLong(4, ajzaSakht2Id);
        }
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getEndTime());
        stmt.bindLong(7, entity.getDuration());
    }

    // Returns the entity's key.
    @Override
    public Long getKey(ScheduleRecord entity) {
        return getEntityKey((ScheduleRecord) entity);
    }

    /**
     * Returns null both for a null record and for a record whose id is still null.
     */
    public Long getEntityKey(ScheduleRecord entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    // Reads the key column at the given offset.
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    // Builds an entity from the cursor row starting at the given offset.
    @Override
    public ScheduleRecord readEntity(Cursor cursor, int offset) {
        // With offset 7, as when this record follows a seven-column entity in a joined row, the id
        // comes from column 7 and MABLAGH from column 13. Only columns offset + 0, + 2 and + 3 are
        // checked with isNull.
        ScheduleRecord entity = new ScheduleRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // serverId
                cursor.getLong(offset + 1), // marhaleSakhtId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // ajzaSakht1Id
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // ajzaSakht2Id
                cursor.getLong(offset + 4), // meghdar
                cursor.getLong(offset + 5), // nerkh
                cursor.getLong(offset + 6) // mablagh
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing record in place, using the same positions and null
     * checks as the constructing readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, ScheduleRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProjectId(cursor.getLong(offset + 1));
        entity.setPlanId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setParentId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setStartTime(cursor.getLong(offset + 4));
        entity.setEndTime(cursor.getLong(offset + 5));
        entity.setDuration(cursor.getLong(offset + 6));
     }

    // Stores the row id assigned on insert as the entity's key.
    @Override
    protected Long updateKeyAfterInsert(ScheduleRecord entity, long rowId) {
        return updateKeyInternal((ScheduleRecord) entity, rowId);
    }

    protected final Long updateKeyInternal(ScheduleRecord scheduleRecord, long rowId) {
        // The rowid of an INTEGER PRIMARY KEY table is the _id value. A record inserted with a
        // null id and stored as row 5 ends with getId() equal to 5.
        scheduleRecord.setId(rowId);
        return rowId;
    }

    /**
     * There is no null check on the record itself, so a null record throws NullPointerException.
     * False means its id is still null.
     */
    @Override
    public boolean hasKey(ScheduleRecord entity) {
        return entity.getId() != null;
    }

    /**
     * Constant true, so AbstractDao may write the generated key and refreshed values onto
     * ScheduleRecord instances.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
