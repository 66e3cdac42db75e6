/*
 * greenDAO data-access object that stores ProjectTask entities in the AJZA_SAKHT_DB table. Writing
 * goes through the bindValues overloads, which copy getters into 1-based statement parameters.
 * Reading goes through readEntity, which maps cursor columns back in the same order. Columns are
 * mapped by position, not by name: in order they take getId, getParentId, getOwnerId,
 * getStartDate, getTitle, getCode, getDescription, getStatus, getWeight, getNote and getComment.
 * The Properties table, the CREATE statement, both bindValues overloads and both readEntity
 * methods must all keep this one column order.
 */
package com.symetix.projectmanagement.model.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.ProjectTask;

/**
 * DAO for table "AJZA_SAKHT_DB".
*/
public class AjzaSakhtDBDao extends AbstractDao<ProjectTask, Long> {

    /**
     * createTable and dropTable write this name as a literal, so a rename has to change all three
     * places.
     */
    public static final String TABLENAME = "AJZA_SAKHT_DB";

    /**
     * Properties of entity ProjectTask.
     */
    public static class Properties {
        /**
         * Each ordinal is the 0-based cursor offset used in readEntity and is one less than the
         * bind index used in bindValues. The true flag marks _id as the primary key.
         */
        public final static Property ServerId = new Property(0, Long.class, "serverId", true, "_id");
        public final static Property ProjectId = new Property(1, Long.class, "projectId", false, "PROJECT_ID");
        public final static Property UserCreatorId = new Property(2, Long.class, "userCreatorId", false, "USER_CREATOR_ID");
        public final static Property ParentId = new Property(3, Long.class, "parentId", false, "PARENT_ID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Sharh = new Property(5, String.class, "sharh", false, "SHARH");
        public final static Property Code = new Property(6, String.class, "code", false, "CODE");
        public final static Property Type = new Property(7, Integer.class, "type", false, "TYPE");
        public final static Property UnitId = new Property(8, Long.class, "unitId", false, "UNIT_ID");
        public final static Property NameUnit = new Property(9, String.class, "nameUnit", false, "NAME_UNIT");
        public final static Property SymbolUnit = new Property(10, String.class, "symbolUnit", false, "SYMBOL_UNIT");
    }


    public AjzaSakhtDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without ifNotExists the CREATE statement has no guard, so creating the table a second
        // time fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id INTEGER PRIMARY KEY" makes the column SQLite's rowid alias, so a row inserted
        // without an id gets one from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"AJZA_SAKHT_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: serverId
                "\"PROJECT_ID\" INTEGER NOT NULL ," + // 1: projectId
                "\"USER_CREATOR_ID\" INTEGER NOT NULL ," + // 2: userCreatorId
                "\"PARENT_ID\" INTEGER," + // 3: parentId
                "\"NAME\" TEXT," + // 4: name
                "\"SHARH\" TEXT," + // 5: sharh
                "\"CODE\" TEXT," + // 6: code
                "\"TYPE\" INTEGER," + // 7: type
                "\"UNIT_ID\" INTEGER," + // 8: unitId
                "\"NAME_UNIT\" TEXT," + // 9: nameUnit
                "\"SYMBOL_UNIT\" TEXT);"); // 10: symbolUnit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AJZA_SAKHT_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProjectTask entity) {
        // The statement is reused between rows. Clearing first means that a null field, which is
        // skipped below, is written as NULL and not as the previous row's value.
        stmt.clearBindings();
 
        Long serverId = entity.getId();
        if (serverId != null) {
            stmt.bindLong(1, serverId);
        }
        // PROJECT_ID and USER_CREATOR_ID are NOT NULL columns, so they are bound with no null
        // check.
        stmt.bindLong(2, entity.getParentId());
        stmt.bindLong(3, entity.getOwnerId());
 
        // The local names follow the column each value goes into, not the getter it comes from.
        Long parentId = entity.getStartDate();
        if (parentId != null) {
            stmt.bindLong(4, parentId);
        }
 
        String name = entity.getTitle();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String sharh = entity.getCode();
        if (sharh != null) {
            stmt.bindString(6, sharh);
        }
 
        String code = entity.getDescription();
        if (code != null) {
            stmt.bindString(7, code);
        }
 
        Integer type = entity.getStatus();
        if (type != null) {
            stmt.bindLong(8, type);
        }
 
        Long unitId = entity.getWeight();
        if (unitId != null) {
            stmt.bindLong(9, unitId);
        }
 
        String nameUnit = entity.getNote();
        if (nameUnit != null) {
            stmt.bindString(10, nameUnit);
        }
 
        String symbolUnit = entity.getComment();
        if (symbolUnit != null) {
            stmt.bindString(11, symbolUnit);
        }
    }
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProjectTask entity) {
        stmt.clearBindings();
        Long serverId_long=entity.getId();
        //bind serverId
        if (serverId_long != null) {
            stmt.bindLong(1, serverId_long);
        }
        //bind projectId
        stmt.bindLong(2, entity.getParentId());
        //bind userCreatorId
        stmt.bindLong(3, entity.getOwnerId());
        //bind parentId
        Long parentId_long=entity.getStartDate();
        if (parentId_long != null) {
            stmt.bindLong(4, parentId_long);
        }
        //bind name
        String name_String=entity.getTitle();
        if (name_String != null) {
            stmt.bindString(5, name_String);
        }
        //bind sharh

        String sharh_String=entity.getCode();
        if (sharh_String != null) {
            stmt.bindString(6, sharh_String);
        }
        //bind code
        String code_String=entity.getDescription();
        if (code_String != null) {
            stmt.bindString(7, code_String);
        }
        //bind type
        Integer type_Integer=entity.getStatus();
        if (type_Integer != null) {
            stmt.bindLong(8, type_Integer);
        }
        //bind unitId
        Long unit_Id_long=entity.getWeight();
        if (unit_Id_long != null) {
            stmt.bindLong(9, unit_Id_long);
        }
        //bind nameUnit
        String nameUnit_String=entity.getNote();
        if (nameUnit_String != null) {
            stmt.bindString(10, nameUnit_String);
        }
        //bind symbolUnit
        String symbolUnit_String=entity.getComment();
        if (symbolUnit_String != null) {
            stmt.bindString(11, symbolUnit_String);
        }
    }

    @Override
    public Long getKey(ProjectTask entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public ProjectTask readEntity(Cursor cursor, int offset) {
        ProjectTask entity = new ProjectTask(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // serverId
            cursor.getLong(offset + 1), // projectId
            cursor.getLong(offset + 2), // userCreatorId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // parentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sharh
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // code
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // type
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // unitId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // nameUnit
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // symbolUnit
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ProjectTask entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParentId(cursor.getLong(offset + 1));
        entity.setOwnerId(cursor.getLong(offset + 2));
        entity.setStartDate(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setWeight(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setNote(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setComment(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
     
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    protected final Long updateKeyAfterInsert(ProjectTask entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public boolean hasKey(ProjectTask entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
