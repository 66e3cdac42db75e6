package com.symetix.projectmanagement.model.database;

import U3.a_2;
import U3.g_2;

import V3.c_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.ContactDetails;
import app.data.DaoSession;

/**
 * Maps ContactDetails to the CONTACT_DB table. One number ties each field together: its property
 * ordinal, its place in createTable, and its cursor offset in z. The bind index is always that
 * number plus one. For example, FirstName is ordinal 3, read at offset + 3 and bound at index 4.
 */
public class ContactDBDao extends a_2 {

    public static final String TABLENAME = "CONTACT_DB";

    /**
     * The first argument of each entry is that ordinal. Inserting a column in the middle means
     * renumbering every later entry, bind index and cursor offset by one.
     */
    public static class Properties {
        public final static g_2 ServerId = new g_2(0, Long.class, "serverId", true, "_id");
        public final static g_2 ProjectId = new g_2(1, Long.class, "projectId", false, "PROJECT_ID");
        public final static g_2 UserCreatorId = new g_2(2, Long.class, "userCreatorId", false, "USER_CREATOR_ID");
        public final static g_2 FirstName = new g_2(3, String.class, "firstName", false, "FIRST_NAME");
        public final static g_2 LastName = new g_2(4, String.class, "lastName", false, "LAST_NAME");
        public final static g_2 Sherkat = new g_2(5, String.class, "sherkat", false, "SHERKAT");
        public final static g_2 Mobail = new g_2(6, String.class, "mobail", false, "MOBAIL");
        public final static g_2 Email = new g_2(7, String.class, "email", false, "EMAIL");
        public final static g_2 MozoHamkari = new g_2(8, String.class, "mozoHamkari", false, "MOZO_HAMKARI");
        public final static g_2 Telephone = new g_2(9, String.class, "telephone", false, "TELEPHONE");
        public final static g_2 Fax = new g_2(10, String.class, "fax", false, "FAX");
        public final static g_2 Address = new g_2(11, String.class, "address", false, "ADDRESS");
        public final static g_2 Sharh = new g_2(12, String.class, "sharh", false, "SHARH");
        public final static g_2 TypeHamkari = new g_2(13, int.class, "TypeHamkari", false, "TYPE_HAMKARI");
        public final static g_2 CountUse = new g_2(14, long.class, "countUse", false, "COUNT_USE");
    }


    public ContactDBDao(X3.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(V3.a_2 db, boolean ifNotExists) {
        // With ifNotExists false, running this against a database that already has the table
        // fails, because SQLite rejects creating an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order must match the Properties ordinals, because rows are read back by position,
        // not by name.
        db.c("CREATE TABLE " + constraint + "\"CONTACT_DB\" (" +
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
    public static void dropTable(V3.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_DB\"";
        db.c(sql);
    }

    // Binds the entity to a database statement.
    @Override
    protected void d(c_2 stmt, Object item) {
        bindValues(stmt, (ContactDetails) item);
    }

    protected final void bindValues(c_2 stmt, ContactDetails entity) {
        stmt.i();

        // A null id leaves slot 1 unbound, so the INTEGER PRIMARY KEY column gets a rowid chosen
        // by SQLite. B then writes that rowid back onto the entity.
        Long serverId = entity.getId();
        if (null != serverId) {
            stmt.f(1, serverId);
        }
        // Slots 2 and 3 are bound without a null check, matching the NOT NULL columns PROJECT_ID
        // and USER_CREATOR_ID.
        stmt.f(2, entity.getParentId());
        stmt.f(3, entity.getRefId());

        // Null text fields are skipped rather than bound, so the row stores NULL there and z reads
        // them back as null.
        String firstName = entity.getFirstName();
        if (null != firstName) {
            stmt.d(4, firstName);
        }

        String lastName = entity.getLastName();
        if (null != lastName) {
            stmt.d(5, lastName);
        }

        String sherkat = entity.getPhone();
        if (null != sherkat) {
            stmt.d(6, sherkat);
        }

        String mobail = entity.getEmail();
        if (null != mobail) {
            stmt.d(7, mobail);
        }

        String mozoHamkari = entity.getAddress();
        if (null != mozoHamkari) {
            stmt.d(8, mozoHamkari);
        }

        String telephone = entity.getCity();
        if (null != telephone) {
            stmt.d(9, telephone);
        }

        String fax = entity.getRegion();
        if (null != fax) {
            stmt.d(10, fax);
        }

        String address = entity.getZip();
        if (null != address) {
            stmt.d(11, address);
        }

        String email = entity.getCountry();
        if (null != email) {
            stmt.d(12, email);
        }

        String sharh = entity.getNotes();
        if (null != sharh) {
            stmt.d(13, sharh);
        }

        // Indices 14 and 15 fill TYPE_HAMKARI and COUNT_USE, the last two NOT NULL columns, so
        // they are always bound.
        stmt.f(14, entity.getRank());
        stmt.f(15, entity.getTimestamp());
    }

    // Binds the entity to a native SQLite statement.
    @Override
    protected void e(SQLiteStatement stmt, Object item) {
        bindSqliteValues(stmt, (ContactDetails) item);
    }

    protected final void bindSqliteValues(SQLiteStatement stmt, ContactDetails entity) {
        // Clearing first matters when the statement is reused. Without it, a skipped null field
        // would keep the value bound for the previous entity.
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
    public Object l(Object entity) {
        return getEntityKey((ContactDetails) entity);
    }

    public Long getEntityKey(ContactDetails entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    // Reads the key column at the given offset.
    @Override
    public Long A(Cursor cursor, int offset) {
        // Returns null for a row whose _id is NULL. The offset shifts every read, so this table's
        // columns may begin at any position in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    // Builds an entity from the cursor row starting at the given offset.
    @Override
    public ContactDetails z(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull before reading, so NULL comes back as null
        // rather than a default. NOT NULL columns are read directly, and TYPE_HAMKARI uses getInt
        // to fit its int property.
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

    // Stores the row id assigned on insert as the entity's key.
    @Override
    protected Object B(Object entity, long rowId) {
        return updateKeyInternal((ContactDetails) entity, rowId);
    }

    /**
     * The rowid becomes the entity's id, so the object carries the key the table assigned on
     * insert.
     */
    protected final Long updateKeyInternal(ContactDetails contact, long rowId) {
        contact.setId(rowId);
        return rowId;
    }
}
