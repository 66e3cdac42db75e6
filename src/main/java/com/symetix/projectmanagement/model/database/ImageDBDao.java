/*
 * Persists DocumentRecord objects in a six-column SQLite table through greenDAO's AbstractDao
 * hooks. createTable and dropTable manage the schema, both bind methods fill slots 1 to 6, and
 * both readEntity methods read columns offset to offset + 5. updateKeyAfterInsert stores the
 * generated row id on the record. Three integer columns are NOT NULL and bound without checks,
 * while _id and the two TEXT columns can be null and are skipped when they are.
 */
package com.symetix.projectmanagement.model.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.DocumentRecord;

public class ImageDBDao extends AbstractDao<DocumentRecord, Long> {

    /**
     * The same name is written as a literal in createTable and dropTable, so a rename must cover
     * them as well.
     */
    public static final String TABLENAME = "IMAGE_DB";

    /**
     * Ordinals 0 to 5 follow the column order. Besides the two Long ids, two properties are int
     * and two are String.
     */
    public static class Properties {
        public final static Property ServerId = new Property(0, Long.class, "serverId", true, "_id");
        public final static Property ModelType = new Property(1, int.class, "modelType", false, "MODEL_TYPE");
        public final static Property ModelId = new Property(2, Long.class, "modelId", false, "MODEL_ID");
        public final static Property SizeImage = new Property(3, int.class, "sizeImage", false, "SIZE_IMAGE");
        public final static Property NameImage = new Property(4, String.class, "nameImage", false, "NAME_IMAGE");
        public final static Property PathLocal = new Property(5, String.class, "pathLocal", false, "PATH_LOCAL");
    }


    public ImageDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Only when ifNotExists is true does the statement tolerate an existing table; otherwise
        // execSQL fails on one.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"IMAGE_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: serverId
                "\"MODEL_TYPE\" INTEGER NOT NULL ," + // 1: modelType
                "\"MODEL_ID\" INTEGER NOT NULL ," + // 2: modelId
                "\"SIZE_IMAGE\" INTEGER NOT NULL ," + // 3: sizeImage
                "\"NAME_IMAGE\" TEXT," + // 4: nameImage
                "\"PATH_LOCAL\" TEXT);"); // 5: pathLocal
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMAGE_DB\"";
        db.execSQL(sql);
    }

    // Binds the entity to a database statement.
    @Override
    protected final void bindValues(DatabaseStatement stmt, DocumentRecord entity) {
        // The statement is reused, and slots 1, 5 and 6 are skipped when null. Clearing first
        // keeps a previous record's values out of those slots.
        stmt.clearBindings();

        Long serverId = entity.getId();
        if (null != serverId) {
            stmt.bindLong(1, serverId);
        }
        // Slots 2 to 4 take getType, getUserId and getLevel into MODEL_TYPE, MODEL_ID and
        // SIZE_IMAGE. readEntity reads them back with getInt, getLong and getInt into the matching
        // setters.
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getLevel());

        // The two text columns are optional. A null value leaves its slot unbound, so the column
        // stores NULL and readEntity returns null for it.
        String nameImage = entity.getName();
        if (null != nameImage) {
            stmt.bindString(5, nameImage);
        }

        // getDescription fills PATH_LOCAL, and column 5 returns to setDescription, so the pairing
        // holds by position rather than by name.
        String description = entity.getDescription();
        if (null != description) {
            stmt.bindString(6, description);
        }
    }

    // Binds the entity to a native SQLite statement.
    @Override
    protected void bindValues(SQLiteStatement stmt, DocumentRecord item) {
        // Delegates to bindSqliteValues, whose six slots must match the DatabaseStatement overload
        // exactly.
        bindSqliteValues(stmt, (DocumentRecord) item);
    }

    protected final void bindSqliteValues(SQLiteStatement stmt, DocumentRecord entity) {
        stmt.clearBindings();

        Long serverId = entity.getId();
        if (null != serverId) {
            stmt.bindLong(1, serverId);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getLevel());

        String nameImage = entity.getName();
        if (null != nameImage) {
            stmt.bindString(5, nameImage);
        }

        String description = entity.getDescription();
        if (null != description) {
            stmt.bindString(6, description);
        }
    }

    // Returns the entity's key.
    @Override
    public Long getKey(DocumentRecord entity) {
        return getEntityKey((DocumentRecord) entity);
    }

    /**
     * Null for a null record and for a record whose id is still null.
     */
    public Long getEntityKey(DocumentRecord entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    // Reads the key column at the given offset.
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at offset + 0, turning a NULL key into null through the isNull test.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    // Builds an entity from the cursor row starting at the given offset.
    @Override
    public DocumentRecord readEntity(Cursor cursor, int offset) {
        // With offset 6 the id comes from column 6 and PATH_LOCAL from column 11. Columns offset +
        // 0, + 4 and + 5 are checked with isNull, while the three NOT NULL integers are read
        // directly.
        DocumentRecord entity = new DocumentRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // serverId
                cursor.getInt(offset + 1), // modelType
                cursor.getLong(offset + 2), // modelId
                cursor.getInt(offset + 3), // sizeImage
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nameImage
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // pathLocal
        );
        return entity;
    }

    /**
     * Refills an existing record at the same positions, overwriting the id too. A NULL text column
     * sets the field to null.
     */
    @Override
    public void readEntity(Cursor cursor, DocumentRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setUserId(cursor.getLong(offset + 2));
        entity.setLevel(cursor.getInt(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    // Stores the row id assigned on insert as the entity's key.
    @Override
    protected Long updateKeyAfterInsert(DocumentRecord entity, long rowId) {
        return updateKeyInternal((DocumentRecord) entity, rowId);
    }

    protected final Long updateKeyInternal(DocumentRecord ImageDB, long rowId) {
        // The _id of an INTEGER PRIMARY KEY table is the rowid. A record inserted with a null id
        // and stored as row 9 ends with getId() equal to 9, and 9 is returned as the key.
        ImageDB.setId(rowId);
        return rowId;
    }

    /**
     * Unlike getEntityKey, a null record here throws NullPointerException. False means the id is
     * still null.
     */
    @Override
    public boolean hasKey(DocumentRecord entity) {
        return entity.getId() != null;
    }

    /**
     * Constant true, so AbstractDao may write keys and refreshed values onto DocumentRecord
     * instances.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
