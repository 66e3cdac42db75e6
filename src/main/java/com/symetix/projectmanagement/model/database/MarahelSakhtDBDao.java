/*
 * Maps ProjectAttachment objects to rows of the MARAHEL_SAKHT_DB SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long held in the _id column. createTable and dropTable issue
 * the table's DDL. The two bindValues overloads copy an entity's fields into the 18 parameters of
 * an insert or update statement, and the readEntity methods copy a cursor row back. readKey,
 * getKey and updateKeyAfterInsert handle the key. Properties, the CREATE TABLE text, the bind
 * indices and the cursor offsets all share one column order, so adding or moving a column means
 * changing every one of them together.
 */
package com.symetix.projectmanagement.model.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.ProjectAttachment;

/** 
 * DAO for table "MARAHEL_SAKHT_DB".
*/
public class MarahelSakhtDBDao extends AbstractDao<ProjectAttachment, Long> {

    /**
     * This is the same name that createTable and dropTable quote literally in their SQL, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "MARAHEL_SAKHT_DB";

    /**
     * Properties of the table's entity.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is flagged as the primary key and maps to SQLite's _id column rather than to a
         * column named after the property. For every Property, the ordinal equals its cursor
         * offset in readEntity and is one less than its bind index.
         */
        public final static Property ServerId = new Property(0, Long.class, "serverId", true, "_id");
        public final static Property ProjectId = new Property(1, Long.class, "projectId", false, "PROJECT_ID");
        public final static Property UserCreatorId = new Property(2, Long.class, "userCreatorId", false, "USER_CREATOR_ID");
        public final static Property ParentId = new Property(3, Long.class, "parentId", false, "PARENT_ID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Sharh = new Property(5, String.class, "sharh", false, "SHARH");
        public final static Property Code = new Property(6, String.class, "code", false, "CODE");
        /**
         * typeMarhale and darsadTakmil are primitive ints, matching NOT NULL columns, while the
         * two modatZaman properties are Integer so their columns can hold NULL.
         */
        public final static Property TypeMarhale = new Property(7, int.class, "typeMarhale", false, "TYPE_MARHALE");
        public final static Property TarikhShoroPishbini = new Property(8, String.class, "tarikhShoroPishbini", false, "TARIKH_SHORO_PISHBINI");
        public final static Property TarikhPayanPishbini = new Property(9, String.class, "tarikhPayanPishbini", false, "TARIKH_PAYAN_PISHBINI");
        public final static Property ModatZamanPishbini = new Property(10, Integer.class, "modatZamanPishbini", false, "MODAT_ZAMAN_PISHBINI");
        public final static Property TarikhShoroVagheai = new Property(11, String.class, "tarikhShoroVagheai", false, "TARIKH_SHORO_VAGHEAI");
        public final static Property TarikhPayanVagheai = new Property(12, String.class, "tarikhPayanVagheai", false, "TARIKH_PAYAN_VAGHEAI");
        public final static Property ModatZamanVagheai = new Property(13, Integer.class, "modatZamanVagheai", false, "MODAT_ZAMAN_VAGHEAI");
        public final static Property DarsadTakmil = new Property(14, int.class, "darsadTakmil", false, "DARSAD_TAKMIL");
        public final static Property ContactId = new Property(15, Long.class, "contactId", false, "CONTACT_ID");
        /**
         * Declared boolean but stored in an INTEGER column as 0 or 1, because SQLite has no
         * boolean type.
         */
        public final static Property IsMillstone = new Property(16, boolean.class, "isMillstone", false, "IS_MILLSTONE");
        public final static Property CreateAt = new Property(17, String.class, "createAt", false, "CREATE_AT");
    }

    /**
     * The config carries the table's statements and column metadata, and the session owns this
     * DAO; both are handed to AbstractDao unchanged.
     */
    public MarahelSakhtDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which makes it an alias of SQLite's rowid, so an
        // insert that leaves it unbound lets SQLite choose the key. The NOT NULL columns
        // correspond to the values that bindValues binds without a null check.
        db.execSQL("CREATE TABLE " + constraint + "\"MARAHEL_SAKHT_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: serverId
                "\"PROJECT_ID\" INTEGER NOT NULL ," + // 1: projectId
                "\"USER_CREATOR_ID\" INTEGER NOT NULL ," + // 2: userCreatorId
                "\"PARENT_ID\" INTEGER," + // 3: parentId
                "\"NAME\" TEXT," + // 4: name
                "\"SHARH\" TEXT," + // 5: sharh
                "\"CODE\" TEXT," + // 6: code
                "\"TYPE_MARHALE\" INTEGER NOT NULL ," + // 7: typeMarhale
                "\"TARIKH_SHORO_PISHBINI\" TEXT," + // 8: tarikhShoroPishbini
                "\"TARIKH_PAYAN_PISHBINI\" TEXT," + // 9: tarikhPayanPishbini
                "\"MODAT_ZAMAN_PISHBINI\" INTEGER," + // 10: modatZamanPishbini
                "\"TARIKH_SHORO_VAGHEAI\" TEXT," + // 11: tarikhShoroVagheai
                "\"TARIKH_PAYAN_VAGHEAI\" TEXT," + // 12: tarikhPayanVagheai
                "\"MODAT_ZAMAN_VAGHEAI\" INTEGER," + // 13: modatZamanVagheai
                "\"DARSAD_TAKMIL\" INTEGER NOT NULL ," + // 14: darsadTakmil
                "\"CONTACT_ID\" INTEGER," + // 15: contactId
                "\"IS_MILLSTONE\" INTEGER NOT NULL ," + // 16: isMillstone
                "\"CREATE_AT\" TEXT);"); // 17: createAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MARAHEL_SAKHT_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProjectAttachment entity) {
        // Statements are reused across entities. Each null field below is skipped rather than
        // bound, and only this reset makes that skipped parameter NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so on insert SQLite assigns the rowid, which
        // updateKeyAfterInsert then writes back into the entity.
        Long serverId = entity.getId();
        if (serverId != null) {
            stmt.bindLong(1, serverId);
        }
        // Bind indices are the Property ordinal plus one; for example, PROJECT_ID has ordinal 1
        // and goes to parameter 2. These two values are bound without a null check, matching their
        // NOT NULL columns.
        stmt.bindLong(2, entity.getProjectId());
        stmt.bindLong(3, entity.getCreatedBy());
 
        // Entity getters are paired with columns by position, not by name. Parameter 4, the
        // PARENT_ID column, receives getUpdatedBy, and the same positional pairing continues
        // through parameter 18.
        Long parentId = entity.getUpdatedBy();
        if (parentId != null) {
            stmt.bindLong(4, parentId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String sharh = entity.getCode();
        if (sharh != null) {
            stmt.bindString(6, sharh);
        }
 
        String code = entity.getType();
        if (code != null) {
            stmt.bindString(7, code);
        }
        // getStatus fills TYPE_MARHALE, a NOT NULL column, so it is bound unconditionally.
        stmt.bindLong(8, entity.getStatus());
 
        String typeMarhale = entity.getFileName();
        if (typeMarhale != null) {
            stmt.bindString(9, typeMarhale);
        }
 
        String tarikhShoroPishbini = entity.getPath();
        if (tarikhShoroPishbini != null) {
            stmt.bindString(10, tarikhShoroPishbini);
        }
 
        // The Integer count is widened to long for binding. When it is null, MODAT_ZAMAN_PISHBINI
        // stays NULL.
        Integer tarikhPayanPishbini = entity.getCount();
        if (tarikhPayanPishbini != null) {
            stmt.bindLong(11, tarikhPayanPishbini);
        }
 
        String modatZamanPishbini = entity.getNote();
        if (modatZamanPishbini != null) {
            stmt.bindString(12, modatZamanPishbini);
        }
 
        String tarikhShoroVagheai = entity.getUrl();
        if (tarikhShoroVagheai != null) {
            stmt.bindString(13, tarikhShoroVagheai);
        }
 
        Integer tarikhPayanVagheai = entity.getRank();
        if (tarikhPayanVagheai != null) {
            stmt.bindLong(14, tarikhPayanVagheai);
        }
        // getLevel fills DARSAD_TAKMIL, another NOT NULL column, and is therefore always bound.
        stmt.bindLong(15, entity.getLevel());
 
        Long modatZamanVagheai = entity.getParentId();
        if (modatZamanVagheai != null) {
            stmt.bindLong(16, modatZamanVagheai);
        }
        // isActive is stored as 1 or 0 in IS_MILLSTONE, and readEntity turns any nonzero value
        // back into true.
        stmt.bindLong(17, entity.isActive() ? 1L: 0L);
 
        String createAt = entity.getToken();
        if (createAt != null) {
            stmt.bindString(18, createAt);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but on Android's
     * SQLiteStatement. AbstractDao uses whichever overload matches the statement it holds, so both
     * must keep identical indices and getters, or rows would differ depending on the path taken.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProjectAttachment entity) {
        stmt.clearBindings();
 
        Long serverId = entity.getId();
        if (serverId != null) {
            stmt.bindLong(1, serverId);
        }
        stmt.bindLong(2, entity.getProjectId());
        stmt.bindLong(3, entity.getCreatedBy());
 
        Long parentId = entity.getUpdatedBy();
        if (parentId != null) {
            stmt.bindLong(4, parentId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String sharh = entity.getCode();
        if (sharh != null) {
            stmt.bindString(6, sharh);
        }
 
        String code = entity.getType();
        if (code != null) {
            stmt.bindString(7, code);
        }
        stmt.bindLong(8, entity.getStatus());
 
        String typeMarhale = entity.getFileName();
        if (typeMarhale != null) {
            stmt.bindString(9, typeMarhale);
        }
 
        String tarikhShoroPishbini = entity.getPath();
        if (tarikhShoroPishbini != null) {
            stmt.bindString(10, tarikhShoroPishbini);
        }
 
        Integer tarikhPayanPishbini = entity.getCount();
        if (tarikhPayanPishbini != null) {
            stmt.bindLong(11, tarikhPayanPishbini);
        }
 
        String modatZamanPishbini = entity.getNote();
        if (modatZamanPishbini != null) {
            stmt.bindString(12, modatZamanPishbini);
        }
 
        String tarikhShoroVagheai = entity.getUrl();
        if (tarikhShoroVagheai != null) {
            stmt.bindString(13, tarikhShoroVagheai);
        }
 
        Integer tarikhPayanVagheai = entity.getRank();
        if (tarikhPayanVagheai != null) {
            stmt.bindLong(14, tarikhPayanVagheai);
        }
        stmt.bindLong(15, entity.getLevel());
 
        Long modatZamanVagheai = entity.getParentId();
        if (modatZamanVagheai != null) {
            stmt.bindLong(16, modatZamanVagheai);
        }
        stmt.bindLong(17, entity.isActive() ? 1L: 0L);
 
        String createAt = entity.getToken();
        if (createAt != null) {
            stmt.bindString(18, createAt);
        }
    }

    /**
     * offset is the index of this entity's first column in the cursor. It is nonzero when the
     * query selects other columns first. The key sits at offset + 0 and may be NULL, giving null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ProjectAttachment readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order exactly. Nullable columns are checked with
        // isNull because getLong and getInt cannot return null, while NOT NULL columns are read
        // directly. For example, with offset 2, TYPE_MARHALE is read from cursor column 9.
        ProjectAttachment entity = new ProjectAttachment(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // serverId
            cursor.getLong(offset + 1), // projectId
            cursor.getLong(offset + 2), // userCreatorId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // parentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sharh
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // code
            cursor.getInt(offset + 7), // typeMarhale
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tarikhShoroPishbini
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tarikhPayanPishbini
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // modatZamanPishbini
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // tarikhShoroVagheai
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // tarikhPayanVagheai
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // modatZamanVagheai
            cursor.getInt(offset + 14), // darsadTakmil
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // contactId
            cursor.getShort(offset + 16) != 0, // isMillstone
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // createAt
        );
        return entity;
    }

    /**
     * Refreshes an existing entity in place, using the same offsets as the constructor path.
     * Setters are paired with columns by position, mirroring bindValues, so column 3 (PARENT_ID)
     * goes to setUpdatedBy and column 17 (CREATE_AT) goes to setToken.
     */
    @Override
    public void readEntity(Cursor cursor, ProjectAttachment entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProjectId(cursor.getLong(offset + 1));
        entity.setCreatedBy(cursor.getLong(offset + 2));
        entity.setUpdatedBy(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStatus(cursor.getInt(offset + 7));
        entity.setFileName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCount(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setNote(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRank(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setLevel(cursor.getInt(offset + 14));
        entity.setParentId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        // Any nonzero stored value becomes true, and 0 becomes false.
        entity.setActive(cursor.getShort(offset + 16) != 0);
        entity.setToken(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /**
     * Called after an insert with the rowid that SQLite returned. Because _id is INTEGER PRIMARY
     * KEY, that rowid is the row's key, and storing it lets later updates and deletes by key reach
     * this row.
     */
    @Override
    protected final Long updateKeyAfterInsert(ProjectAttachment entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity, and also for an entity that has no id yet.
     */
    @Override
    public Long getKey(ProjectAttachment entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this requires a non-null entity. A false result means the entity has no id,
     * so it has not been inserted or assigned one.
     */
    @Override
    public boolean hasKey(ProjectAttachment entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets AbstractDao update entities of this type and refresh them in place
     * through the three-argument readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
