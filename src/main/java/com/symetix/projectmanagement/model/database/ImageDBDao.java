package com.symetix.projectmanagement.model.database;

import U3.a_2;
import U3.g_2;

import V3.c_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.DaoSession;
import app.data.DocumentRecord;

/**
 * Maps DocumentRecord to IMAGE_DB. Property ordinal, column position and cursor offset are the
 * same number, and the bind index is that number plus one.
 */
public class ImageDBDao extends a_2 {

    public static final String TABLENAME = "IMAGE_DB";

    public static class Properties {
        public final static g_2 ServerId = new g_2(0, Long.class, "serverId", true, "_id");
        public final static g_2 ModelType = new g_2(1, int.class, "modelType", false, "MODEL_TYPE");
        public final static g_2 ModelId = new g_2(2, Long.class, "modelId", false, "MODEL_ID");
        public final static g_2 SizeImage = new g_2(3, int.class, "sizeImage", false, "SIZE_IMAGE");
        public final static g_2 NameImage = new g_2(4, String.class, "nameImage", false, "NAME_IMAGE");
        public final static g_2 PathLocal = new g_2(5, String.class, "pathLocal", false, "PATH_LOCAL");
    }


    public ImageDBDao(X3.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(V3.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // MODEL_ID is NOT NULL although its property type is Long.class. It is always bound, and
        // it is read with getLong without a NULL check.
        db.c("CREATE TABLE " + constraint + "\"IMAGE_DB\" (" +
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
    public static void dropTable(V3.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMAGE_DB\"";
        db.c(sql);
    }

    // Binds the entity to a database statement.
    @Override
    protected void d(c_2 stmt, Object item) {
        bindValues(stmt, (DocumentRecord) item);
    }

    protected final void bindValues(c_2 stmt, DocumentRecord entity) {
        stmt.i();

        Long serverId = entity.getId();
        if (null != serverId) {
            stmt.f(1, serverId);
        }
        // Slots 2 to 4 fill MODEL_TYPE, MODEL_ID and SIZE_IMAGE, all NOT NULL, so they are bound
        // unconditionally.
        stmt.f(2, entity.getType());
        stmt.f(3, entity.getUserId());
        stmt.f(4, entity.getLevel());

        // The two text columns are optional. A null value leaves its slot unbound, so the column
        // stores NULL and z returns null for it.
        String nameImage = entity.getName();
        if (null != nameImage) {
            stmt.d(5, nameImage);
        }

        String description = entity.getDescription();
        if (null != description) {
            stmt.d(6, description);
        }
    }

    // Binds the entity to a native SQLite statement.
    @Override
    protected void e(SQLiteStatement stmt, Object item) {
        bindSqliteValues(stmt, (DocumentRecord) item);
    }

    protected final void bindSqliteValues(SQLiteStatement stmt, DocumentRecord entity) {
        // Clearing first keeps a skipped text slot from carrying over the previous entity's string
        // when the statement is reused.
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
    public Object l(Object entity) {
        return getEntityKey((DocumentRecord) entity);
    }

    public Long getEntityKey(DocumentRecord entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    // Reads the key column at the given offset.
    @Override
    public Long A(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    // Builds an entity from the cursor row starting at the given offset.
    @Override
    public DocumentRecord z(Cursor cursor, int offset) {
        // MODEL_TYPE and SIZE_IMAGE are read with getInt to match their int properties. The text
        // columns come back as null when stored as NULL.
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

    // Stores the row id assigned on insert as the entity's key.
    @Override
    protected Object B(Object entity, long rowId) {
        return updateKeyInternal((DocumentRecord) entity, rowId);
    }

    /**
     * Stores the rowid SQLite assigned as the entity's id, so the object carries its table key
     * after insert.
     */
    protected final Long updateKeyInternal(DocumentRecord ImageDB, long rowId) {
        ImageDB.setId(rowId);
        return rowId;
    }
}
