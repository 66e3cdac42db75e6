/*
 * Maps ProjectUser objects to the PROJECT_USER_DB table through greenDAO's AbstractDao, keyed by a
 * nullable Long held in _id. The two bindValues overloads copy seventeen fields into statement
 * parameters for inserts and updates. The readEntity methods copy a cursor row back, either into a
 * new ProjectUser or into an existing one, and readKey, getKey and updateKeyAfterInsert handle the
 * key. Properties, the CREATE TABLE text, the bind indices and the cursor offsets share one column
 * order, so any column change has to touch all four.
 */
package com.symetix.projectmanagement.model.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.ProjectUser;

/** 
 * DAO for table "PROJECT_USER_DB".
*/
public class ProjectUserDBDao extends AbstractDao<ProjectUser, Long> {

    public static final String TABLENAME = "PROJECT_USER_DB";

    /**
     * Properties of the table's entity.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key in SQLite's _id column. For every Property, the ordinal
         * equals its cursor offset and is one less than its bind index.
         */
        public final static Property ServerId = new Property(0, Long.class, "serverId", true, "_id");
        public final static Property ProjectId = new Property(1, Long.class, "projectId", false, "PROJECT_ID");
        public final static Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
        public final static Property NaamUser = new Property(3, String.class, "naamUser", false, "NAAM_USER");
        public final static Property NaamKhanvadegiUser = new Property(4, String.class, "naamKhanvadegiUser", false, "NAAM_KHANVADEGI_USER");
        public final static Property ShomareUser = new Property(5, String.class, "shomareUser", false, "SHOMARE_USER");
        /**
         * isOwner is stored in an INTEGER column as 0 or 1. Both it and state are primitives in
         * NOT NULL columns.
         */
        public final static Property IsOwner = new Property(6, boolean.class, "isOwner", false, "IS_OWNER");
        public final static Property State = new Property(7, int.class, "state", false, "STATE");
        public final static Property Naam = new Property(8, String.class, "naam", false, "NAAM");
        public final static Property Sharh = new Property(9, String.class, "sharh", false, "SHARH");
        /**
         * The ostan and shahr pairs each keep an id and a name in separate nullable columns. type
         * is an Integer, so unlike state it may be NULL.
         */
        public final static Property OstanId = new Property(10, Long.class, "ostanId", false, "OSTAN_ID");
        public final static Property Ostan = new Property(11, String.class, "ostan", false, "OSTAN");
        public final static Property ShahrId = new Property(12, Long.class, "shahrId", false, "SHAHR_ID");
        public final static Property Shahr = new Property(13, String.class, "shahr", false, "SHAHR");
        public final static Property Type = new Property(14, Integer.class, "type", false, "TYPE");
        public final static Property TarikhShoro = new Property(15, String.class, "tarikhShoro", false, "TARIKH_SHORO");
        public final static Property TimeSaveBaseLine = new Property(16, String.class, "timeSaveBaseLine", false, "TIME_SAVE_BASE_LINE");
    }

    /**
     * The config supplies table and column metadata and the session owns this DAO; both go to
     * AbstractDao unchanged.
     */
    public ProjectUserDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, creating the table on a database that already has it is a
        // no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Four columns are NOT NULL: PROJECT_ID, USER_ID, IS_OWNER and STATE, and bindValues
        // always binds them. Every other non-key column accepts NULL and is bound only when its
        // getter returns non-null. _id, as INTEGER PRIMARY KEY, is filled by SQLite when left
        // unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"PROJECT_USER_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: serverId
                "\"PROJECT_ID\" INTEGER NOT NULL ," + // 1: projectId
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"NAAM_USER\" TEXT," + // 3: naamUser
                "\"NAAM_KHANVADEGI_USER\" TEXT," + // 4: naamKhanvadegiUser
                "\"SHOMARE_USER\" TEXT," + // 5: shomareUser
                "\"IS_OWNER\" INTEGER NOT NULL ," + // 6: isOwner
                "\"STATE\" INTEGER NOT NULL ," + // 7: state
                "\"NAAM\" TEXT," + // 8: naam
                "\"SHARH\" TEXT," + // 9: sharh
                "\"OSTAN_ID\" INTEGER," + // 10: ostanId
                "\"OSTAN\" TEXT," + // 11: ostan
                "\"SHAHR_ID\" INTEGER," + // 12: shahrId
                "\"SHAHR\" TEXT," + // 13: shahr
                "\"TYPE\" INTEGER," + // 14: type
                "\"TARIKH_SHORO\" TEXT," + // 15: tarikhShoro
                "\"TIME_SAVE_BASE_LINE\" TEXT);"); // 16: timeSaveBaseLine
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROJECT_USER_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProjectUser entity) {
        // Clearing the reused statement first means that any field skipped below because it is
        // null ends up NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so SQLite picks the rowid on insert.
        Long serverId = entity.getId();
        if (serverId != null) {
            stmt.bindLong(1, serverId);
        }
        // The bind index is the ordinal plus one; for example, USER_ID has ordinal 2 and goes to
        // parameter 3.
        stmt.bindLong(2, entity.getProjectId());
        stmt.bindLong(3, entity.getUserId());
 
        String naamUser = entity.getNaamUser();
        if (naamUser != null) {
            stmt.bindString(4, naamUser);
        }
 
        String naamKhanvadegiUser = entity.getNaamKhanvadegiUser();
        if (naamKhanvadegiUser != null) {
            stmt.bindString(5, naamKhanvadegiUser);
        }
 
        String shomareUser = entity.getShomareUser();
        if (shomareUser != null) {
            stmt.bindString(6, shomareUser);
        }
        // true is stored as 1 and false as 0. readEntity restores true from any nonzero value.
        stmt.bindLong(7, entity.isOwner() ? 1L: 0L);
        stmt.bindLong(8, entity.getState());
 
        // The NAAM column is filled from getName, and the three-argument readEntity fills it back
        // through setName.
        String naam = entity.getName();
        if (naam != null) {
            stmt.bindString(9, naam);
        }
 
        String sharh = entity.getSharh();
        if (sharh != null) {
            stmt.bindString(10, sharh);
        }
 
        // getOstanId and getShahrId feed the two nullable id columns, and each is bound as a long
        // only when present.
        Long ostanId = entity.getOstanId();
        if (ostanId != null) {
            stmt.bindLong(11, ostanId);
        }
 
        String ostan = entity.getOstan();
        if (ostan != null) {
            stmt.bindString(12, ostan);
        }
 
        Long shahrId = entity.getShahrId();
        if (shahrId != null) {
            stmt.bindLong(13, shahrId);
        }
 
        String shahr = entity.getShahr();
        if (shahr != null) {
            stmt.bindString(14, shahr);
        }
 
        // A non-null Integer type is widened to long for binding. A null type leaves the TYPE
        // column NULL.
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(15, type);
        }
 
        String tarikhShoro = entity.getTarikhShoro();
        if (tarikhShoro != null) {
            stmt.bindString(16, tarikhShoro);
        }
 
        String timeSaveBaseLine = entity.getTimeSaveBaseLine();
        if (timeSaveBaseLine != null) {
            stmt.bindString(17, timeSaveBaseLine);
        }
    }

    /**
     * This repeats the DatabaseStatement overload for Android's SQLiteStatement. Both must use the
     * same indices and getters so that rows come out the same on either path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProjectUser entity) {
        stmt.clearBindings();
 
        Long serverId = entity.getId();
        if (serverId != null) {
            stmt.bindLong(1, serverId);
        }
        stmt.bindLong(2, entity.getProjectId());
        stmt.bindLong(3, entity.getUserId());
 
        String naamUser = entity.getNaamUser();
        if (naamUser != null) {
            stmt.bindString(4, naamUser);
        }
 
        String naamKhanvadegiUser = entity.getNaamKhanvadegiUser();
        if (naamKhanvadegiUser != null) {
            stmt.bindString(5, naamKhanvadegiUser);
        }
 
        String shomareUser = entity.getShomareUser();
        if (shomareUser != null) {
            stmt.bindString(6, shomareUser);
        }
        stmt.bindLong(7, entity.isOwner() ? 1L: 0L);
        stmt.bindLong(8, entity.getState());
 
        String naam = entity.getName();
        if (naam != null) {
            stmt.bindString(9, naam);
        }
 
        String sharh = entity.getSharh();
        if (sharh != null) {
            stmt.bindString(10, sharh);
        }
 
        Long ostanId = entity.getOstanId();
        if (ostanId != null) {
            stmt.bindLong(11, ostanId);
        }
 
        String ostan = entity.getOstan();
        if (ostan != null) {
            stmt.bindString(12, ostan);
        }
 
        Long shahrId = entity.getShahrId();
        if (shahrId != null) {
            stmt.bindLong(13, shahrId);
        }
 
        String shahr = entity.getShahr();
        if (shahr != null) {
            stmt.bindString(14, shahr);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(15, type);
        }
 
        String tarikhShoro = entity.getTarikhShoro();
        if (tarikhShoro != null) {
            stmt.bindString(16, tarikhShoro);
        }
 
        String timeSaveBaseLine = entity.getTimeSaveBaseLine();
        if (timeSaveBaseLine != null) {
            stmt.bindString(17, timeSaveBaseLine);
        }
    }

    /**
     * offset points at this entity's first column in the cursor, which is nonzero when other
     * columns precede it. The key at offset + 0 may be NULL, giving null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ProjectUser readEntity(Cursor cursor, int offset) {
        // With offset 0, a row whose IS_OWNER is 1 and whose TYPE is NULL yields isOwner true and
        // type null. NOT NULL columns such as PROJECT_ID and USER_ID are read without an isNull
        // check because they cannot hold NULL.
        ProjectUser entity = new ProjectUser(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // serverId
            cursor.getLong(offset + 1), // projectId
            cursor.getLong(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // naamUser
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // naamKhanvadegiUser
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // shomareUser
            cursor.getShort(offset + 6) != 0, // isOwner
            cursor.getInt(offset + 7), // state
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // naam
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sharh
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // ostanId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ostan
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // shahrId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // shahr
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // type
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // tarikhShoro
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // timeSaveBaseLine
        );
        return entity;
    }

    /**
     * Refreshes an existing ProjectUser in place. The setters are paired with columns by position,
     * and some differ from the getters that bindValues uses. Columns 3 to 5 go to setNaam,
     * setNaamKhanevadegi and setShomare, and columns 9 to 13 go to setDescription, setProvinceId,
     * setProvinceName, setCityId and setCityName.
     */
    @Override
    public void readEntity(Cursor cursor, ProjectUser entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProjectId(cursor.getLong(offset + 1));
        entity.setUserId(cursor.getLong(offset + 2));
        entity.setNaam(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNaamKhanevadegi(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShomare(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Any nonzero IS_OWNER value becomes true.
        entity.setOwner(cursor.getShort(offset + 6) != 0);
        entity.setState(cursor.getInt(offset + 7));
        entity.setName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDescription(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProvinceId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setProvinceName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCityId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setCityName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // TYPE is read as an int only when non-NULL, so a missing type stays null instead of
        // becoming 0.
        entity.setType(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setTarikhShoro(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTimeSaveBaseLine(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /**
     * Called after an insert with the rowid SQLite returned. Because _id aliases the rowid, this
     * becomes the entity's key for later updates and deletes.
     */
    @Override
    protected final Long updateKeyAfterInsert(ProjectUser entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one not yet given an id.
     */
    @Override
    public Long getKey(ProjectUser entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this expects a non-null entity. false means the entity has no id yet.
     */
    @Override
    public boolean hasKey(ProjectUser entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets AbstractDao update these entities and refresh them in place through the
     * three-argument readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
