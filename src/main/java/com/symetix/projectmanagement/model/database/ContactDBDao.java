/*
 * Stores ContactDetails objects in one SQLite table and loads them back, supplying the hooks
 * greenDAO's AbstractDao calls. createTable and dropTable manage the schema, and the two bind
 * methods copy an entity into a compiled insert or update statement. The two readEntity methods
 * rebuild or refill an entity from a cursor row, and updateKeyAfterInsert hands the generated row
 * id back to the entity. Slot, column and offset positions are matched by hand, so adding or
 * reordering a field means editing Properties, createTable, both binders and both readers
 * together.
 */
package com.symetix.projectmanagement.model.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.ContactDetails;

/**
 * Maps ContactDetails to the CONTACT_DB table. One number ties each field together: its property
 * ordinal, its place in createTable, and its cursor offset in readEntity. The bind index is always that
 * number plus one. For example, FirstName is ordinal 3, read at offset + 3 and bound at index 4.
 */
public class ContactDBDao extends AbstractDao<ContactDetails, Long> {

    /**
     * The SQL strings in createTable and dropTable spell the table name out instead of using this
     * constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "CONTACT_DB";

    /**
     * Descriptors for building greenDAO queries on this table. The first argument is the column
     * ordinal, the boolean marks the primary key, and the last is the SQL column name. Only
     * ServerId is the key, and it maps to _id.
     */
    public static class Properties {
        public final static Property ServerId = new Property(0, Long.class, "serverId", true, "_id");
        public final static Property ProjectId = new Property(1, Long.class, "projectId", false, "PROJECT_ID");
        public final static Property UserCreatorId = new Property(2, Long.class, "userCreatorId", false, "USER_CREATOR_ID");
        public final static Property FirstName = new Property(3, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(4, String.class, "lastName", false, "LAST_NAME");
        public final static Property Sherkat = new Property(5, String.class, "sherkat", false, "SHERKAT");
        public final static Property Mobail = new Property(6, String.class, "mobail", false, "MOBAIL");
        public final static Property Email = new Property(7, String.class, "email", false, "EMAIL");
        public final static Property MozoHamkari = new Property(8, String.class, "mozoHamkari", false, "MOZO_HAMKARI");
        public final static Property Telephone = new Property(9, String.class, "telephone", false, "TELEPHONE");
        public final static Property Fax = new Property(10, String.class, "fax", false, "FAX");
        public final static Property Address = new Property(11, String.class, "address", false, "ADDRESS");
        public final static Property Sharh = new Property(12, String.class, "sharh", false, "SHARH");
        public final static Property TypeHamkari = new Property(13, int.class, "TypeHamkari", false, "TYPE_HAMKARI");
        public final static Property CountUse = new Property(14, long.class, "countUse", false, "COUNT_USE");
    }


    public ContactDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY without NOT NULL, so an insert that leaves it unbound
        // receives a rowid from SQLite. The two non-text columns after it and the last two are NOT
        // NULL and are bound without a null check, while the ten TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: serverId
                "\"PROJECT_ID\" INTEGER NOT NULL ," + // 1: projectId
                "\"USER_CREATOR_ID\" INTEGER NOT NULL ," + // 2: userCreatorId
                "\"FIRST_NAME\" TEXT," + // 3: firstName
                "\"LAST_NAME\" TEXT," + // 4: lastName
                "\"SHERKAT\" TEXT," + // 5: sherkat
                "\"MOBAIL\" TEXT," + // 6: mobail
                "\"EMAIL\" TEXT," + // 7: email
                "\"MOZO_HAMKARI\" TEXT," + // 8: mozoHamkari
                "\"TELEPHONE\" TEXT," + // 9: telephone
                "\"FAX\" TEXT," + // 10: fax
                "\"ADDRESS\" TEXT," + // 11: address
                "\"SHARH\" TEXT," + // 12: sharh
                "\"TYPE_HAMKARI\" INTEGER NOT NULL ," + // 13: TypeHamkari
                "\"COUNT_USE\" INTEGER NOT NULL );"); // 14: countUse
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw instead of
        // succeeding quietly.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_DB\"";
        db.execSQL(sql);
    }

    // Binds the entity to a database statement.
    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactDetails entity) {
        // Compiled statements are reused across entities, and SQLite keeps old bindings until they
        // are cleared. Without this step, a null field whose slot is skipped below would take the
        // previous entity's value instead of NULL.
        stmt.clearBindings();

        // A null id leaves slot 1 unbound, so the INTEGER PRIMARY KEY column gets a rowid chosen
        // by SQLite. updateKeyAfterInsert then writes that rowid back onto the entity.
        Long serverId = entity.getId();
        if (null != serverId) {
            stmt.bindLong(1, serverId);
        }
        // PROJECT_ID and USER_CREATOR_ID are NOT NULL, so slots 2 and 3 are bound without a null
        // check.
        stmt.bindLong(2, entity.getParentId());
        stmt.bindLong(3, entity.getRefId());

        // Null text fields are skipped rather than bound, so the row stores NULL there and readEntity reads
        // them back as null.
        String firstName = entity.getFirstName();
        if (null != firstName) {
            stmt.bindString(4, firstName);
        }

        String lastName = entity.getLastName();
        if (null != lastName) {
            stmt.bindString(5, lastName);
        }

        // Slots follow the column list rather than the getter names. For example, getPhone fills
        // SHERKAT at slot 6, and the in-place reader sends column 5 back through setPhone. Every
        // slot is read back through the setter that matches the getter that filled it, so a round
        // trip returns each value to the same property.
        String sherkat = entity.getPhone();
        if (null != sherkat) {
            stmt.bindString(6, sherkat);
        }

        String mobail = entity.getEmail();
        if (null != mobail) {
            stmt.bindString(7, mobail);
        }

        String mozoHamkari = entity.getAddress();
        if (null != mozoHamkari) {
            stmt.bindString(8, mozoHamkari);
        }

        String telephone = entity.getCity();
        if (null != telephone) {
            stmt.bindString(9, telephone);
        }

        String fax = entity.getRegion();
        if (null != fax) {
            stmt.bindString(10, fax);
        }

        String address = entity.getZip();
        if (null != address) {
            stmt.bindString(11, address);
        }

        String email = entity.getCountry();
        if (null != email) {
            stmt.bindString(12, email);
        }

        String sharh = entity.getNotes();
        if (null != sharh) {
            stmt.bindString(13, sharh);
        }

        // The last two slots fill the NOT NULL TYPE_HAMKARI and COUNT_USE columns. getRank's value
        // comes back through getInt and getTimestamp's through getLong.
        stmt.bindLong(14, entity.getRank());
        stmt.bindLong(15, entity.getTimestamp());
    }

    // Binds the entity to a native SQLite statement.
    @Override
    protected void bindValues(SQLiteStatement stmt, ContactDetails item) {
        // The native-statement path delegates to bindSqliteValues, which repeats the slot layout
        // of the DatabaseStatement overload line for line. A change to one must be copied to the
        // other, or the two paths will store different rows.
        bindSqliteValues(stmt, (ContactDetails) item);
    }

    protected final void bindSqliteValues(SQLiteStatement stmt, ContactDetails entity) {
        stmt.clearBindings();

        Long serverId = entity.getId();
        if (null != serverId) {
            stmt.bindLong(1, serverId);
        }
        stmt.bindLong(2, entity.getParentId());
        stmt.bindLong(3, entity.getRefId());

        String firstName = entity.getFirstName();
        if (null != firstName) {
            stmt.bindString(4, firstName);
        }

        String lastName = entity.getLastName();
        if (null != lastName) {
            stmt.bindString(5, lastName);
        }

        String sherkat = entity.getPhone();
        if (null != sherkat) {
            stmt.bindString(6, sherkat);
        }

        String mobail = entity.getEmail();
        if (null != mobail) {
            stmt.bindString(7, mobail);
        }

        String mozoHamkari = entity.getAddress();
        if (null != mozoHamkari) {
            stmt.bindString(8, mozoHamkari);
        }

        String telephone = entity.getCity();
        if (null != telephone) {
            stmt.bindString(9, telephone);
        }

        String fax = entity.getRegion();
        if (null != fax) {
            stmt.bindString(10, fax);
        }

        String address = entity.getZip();
        if (null != address) {
            stmt.bindString(11, address);
        }

        String email = entity.getCountry();
        if (null != email) {
            stmt.bindString(12, email);
        }

        String sharh = entity.getNotes();
        if (null != sharh) {
            stmt.bindString(13, sharh);
        }

        stmt.bindLong(14, entity.getRank());
        stmt.bindLong(15, entity.getTimestamp());
    }

    // Returns the entity's key.
    @Override
    public Long getKey(ContactDetails entity) {
        return getEntityKey((ContactDetails) entity);
    }

    /**
     * Returns null for a null entity rather than throwing, and also for an entity whose id is
     * still null.
     */
    public Long getEntityKey(ContactDetails entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    // Reads the key column at the given offset.
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is _id. It is tested with isNull first so that a NULL key yields null
        // rather than whatever getLong returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    // Builds an entity from the cursor row starting at the given offset.
    @Override
    public ContactDetails readEntity(Cursor cursor, int offset) {
        // The offset lets one cursor row carry several entities side by side, as in joined
        // queries. With offset 15, this entity's _id comes from column 15 and COUNT_USE from
        // column 29. Nullable columns pass through isNull and become null, while NOT NULL columns
        // are read directly.
        ContactDetails entity = new ContactDetails(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // serverId
                cursor.getLong(offset + 1), // projectId
                cursor.getLong(offset + 2), // userCreatorId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // firstName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lastName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sherkat
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mobail
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // email
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mozoHamkari
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // telephone
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // fax
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // address
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sharh
                cursor.getInt(offset + 13), // TypeHamkari
                cursor.getLong(offset + 14) // countUse
        );
        return entity;
    }

    /**
     * Refills an existing instance from the same column positions, overwriting every field
     * including the id. A NULL text column sets the field to null instead of keeping its earlier
     * value.
     */
    @Override
    public void readEntity(Cursor cursor, ContactDetails entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParentId(cursor.getLong(offset + 1));
        entity.setRefId(cursor.getLong(offset + 2));
        entity.setFirstName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLastName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCity(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRegion(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZip(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCountry(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNotes(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRank(cursor.getInt(offset + 13));
        entity.setTimestamp(cursor.getLong(offset + 14));
     }

    // Stores the row id assigned on insert as the entity's key.
    @Override
    protected Long updateKeyAfterInsert(ContactDetails entity, long rowId) {
        return updateKeyInternal((ContactDetails) entity, rowId);
    }

    protected final Long updateKeyInternal(ContactDetails contact, long rowId) {
        // With an INTEGER PRIMARY KEY the rowid is the _id value itself. An entity inserted with a
        // null id that SQLite stores as row 42 ends with getId() equal to 42, and 42 is returned
        // as the key.
        contact.setId(rowId);
        return rowId;
    }

    /**
     * A false result means the id is still null. Unlike getEntityKey there is no null check, so a
     * null entity throws NullPointerException.
     */
    @Override
    public boolean hasKey(ContactDetails entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true with no condition, marking ContactDetails as a type whose fields AbstractDao
     * may set, as updateKeyAfterInsert and the in-place readEntity do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
